/*
 * Turns a JSON reply into a WechatLogInBean with fastjson; when parsing throws JSONException the
 * stack trace is printed and null is returned.
 */
package cn.com.ralvalor.app.ui.login.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.ui.login.bean.WechatLogInBean;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

public class WechatLogInParser extends BaseParser<WechatLogInBean> {
    @Override
    public WechatLogInBean parse(String json) {
        WechatLogInBean response=null;
        try {
            response=JSONObject.parseObject(json,WechatLogInBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
