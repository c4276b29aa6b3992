/*
 * Turns a JSON reply into a RegisterResponse with fastjson; malformed JSON prints a stack trace
 * and yields null instead of an exception.
 */
package cn.com.ralvalor.app.ui.login.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.ui.login.bean.RegisterResponse;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

public class RegisterGetCodeParser extends BaseParser<RegisterResponse> {
    @Override
    public RegisterResponse parse(String json) {
        RegisterResponse response=null;
        try {
            response = JSONObject.parseObject(json,RegisterResponse.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
