/*
 * Turns a response string into a SecondProgramBean with fastjson.
 */
package cn.com.ralvalor.app.ui.home.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.ui.home.bean.SecondProgramBean;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * 第二步训练指标
 */
public class SecondTrainingParser extends BaseParser<SecondProgramBean> {
    @Override
    public SecondProgramBean parse(String paramString) {
        SecondProgramBean response = null;
        try {
            response = JSONObject.parseObject(paramString, SecondProgramBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null when fastjson throws JSONException, so callers must check for null; exceptions of
        // other types are not caught and reach the caller.
        return response;
    }
}
