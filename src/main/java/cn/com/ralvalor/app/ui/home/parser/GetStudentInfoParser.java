/*
 * Turns a response string into a UserInfoBean with fastjson.
 */
package cn.com.ralvalor.app.ui.home.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.ui.login.bean.UserInfoBean;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * 学生信息
 */
public class GetStudentInfoParser extends BaseParser<UserInfoBean> {
    @Override
    public UserInfoBean parse(String paramString) {
        UserInfoBean response = null;
        try {
            response = JSONObject.parseObject(paramString, UserInfoBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null when fastjson throws JSONException, so callers must check; exceptions of other
        // types are not caught and reach the caller.
        return response;
    }
}
