/*
 * Turns a response string into a TeacherBean with fastjson.
 */
package cn.com.ralvalor.app.ui.home.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.ui.home.bean.TeacherBean;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * 指导老师列表
 */
public class TeacherParser extends BaseParser<TeacherBean> {
    @Override
    public TeacherBean parse(String paramString) {
        TeacherBean response = null;
        try {
            response = JSONObject.parseObject(paramString, TeacherBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null when fastjson throws JSONException, so callers must check; other exception types
        // are not caught and reach the caller.
        return response;
    }
}
