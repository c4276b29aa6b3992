/*
 * Turns a response string into a PutAndPostSaveBean with fastjson.
 */
package cn.com.ralvalor.app.ui.home.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.ui.home.bean.PutAndPostSaveBean;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * 保存测试成绩的结果
 */
public class GetPutAndPostSaveResultParser extends BaseParser<PutAndPostSaveBean> {
    @Override
    public PutAndPostSaveBean parse(String paramString) {
        PutAndPostSaveBean response = null;
        try {
            response = JSONObject.parseObject(paramString, PutAndPostSaveBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null after a JSONException, which is only printed, so callers must check for null;
        // exceptions of any other type are not caught here.
        return response;
    }
}
