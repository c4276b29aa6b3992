/*
 * Turns a response string into a GetWechatSignBean with fastjson.
 */
package cn.com.ralvalor.app.ui.home.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.ui.home.bean.GetWechatSignBean;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * 获取微信支付签名
 */
public class GetWechatSignParser extends BaseParser<GetWechatSignBean> {
    @Override
    public GetWechatSignBean parse(String paramString) {
        GetWechatSignBean response = null;
        try {
            response = JSONObject.parseObject(paramString, GetWechatSignBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null after a JSONException, whose stack trace is only printed; callers must null-check,
        // and other exception types pass straight through.
        return response;
    }
}
