/*
 * Turns a response string into a FirstProgramBean with fastjson.
 */
package cn.com.ralvalor.app.ui.home.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.ui.home.bean.FirstProgramBean;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * 第一步训练项目
 */
public class FirstTrainingParser extends BaseParser<FirstProgramBean> {
    @Override
    public FirstProgramBean parse(String paramString) {
        FirstProgramBean response = null;
        try {
            response = JSONObject.parseObject(paramString, FirstProgramBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null after a JSONException, whose stack trace is only printed; callers must check for
        // null, and other exception types pass straight through.
        return response;
    }
}
