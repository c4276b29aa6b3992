/*
 * Turns a JSON reply into a NewRegisterResponse, whose data holds a validation code, using
 * fastjson; malformed JSON prints a stack trace and returns null.
 */
package cn.com.ralvalor.app.ui.login.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.ui.login.bean.NewRegisterResponse;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

public class UploadPswGetCodeParser extends BaseParser<NewRegisterResponse>{
    @Override
    public NewRegisterResponse parse(String json) {
        NewRegisterResponse response=null;
        try {
            response = JSONObject.parseObject(json,NewRegisterResponse.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
