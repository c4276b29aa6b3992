/*
 * Maps the avatar-upload response JSON onto an UpLoadIconBean with fastjson. It catches only
 * fastjson's JSONException, printing the stack trace and returning null; other exceptions are not
 * caught here and reach the caller.
 */
package cn.com.ralvalor.app.ui.mine.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.ui.mine.bean.UpLoadIconBean;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * 上传头像
 * 
 * @ClassName: UpdateIconParser
 */

public class UpdateIconParser extends BaseParser<UpLoadIconBean> {

    @Override
    public UpLoadIconBean parse(String json) {
        UpLoadIconBean response = null;
        try {
            response = JSONObject.parseObject(json, UpLoadIconBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

}
