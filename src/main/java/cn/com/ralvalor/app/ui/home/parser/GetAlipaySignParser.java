/*
 * Turns a response string into a GetAlipaySignBean with fastjson.
 */
package cn.com.ralvalor.app.ui.home.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.ui.home.bean.GetAlipaySignBean;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * 获取支付宝签名
 */
public class GetAlipaySignParser extends BaseParser<GetAlipaySignBean> {
    @Override
    public GetAlipaySignBean parse(String paramString) {
        GetAlipaySignBean response = null;
        try {
            response = JSONObject.parseObject(paramString, GetAlipaySignBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null when parsing throws JSONException, so callers must null-check before reading data;
        // any other exception type is not caught here.
        return response;
    }
}
