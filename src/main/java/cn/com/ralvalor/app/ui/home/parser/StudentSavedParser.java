/*
 * Turns a response string into a StudentSavedBean with fastjson.
 */
package cn.com.ralvalor.app.ui.home.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.ui.home.bean.StudentSavedBean;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * 学生已保存的指标
 */
public class StudentSavedParser extends BaseParser<StudentSavedBean> {
    @Override
    public StudentSavedBean parse(String paramString) {
        StudentSavedBean response = null;
        try {
            response = JSONObject.parseObject(paramString, StudentSavedBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null after a JSONException, which is only printed, so callers must check for null;
        // exceptions of other types are not caught here.
        return response;
    }
}
