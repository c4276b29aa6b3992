/*
 * Turns a response string into a PurchaseListBean with fastjson.
 */
package cn.com.ralvalor.app.ui.home.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.ui.home.bean.PurchaseListBean;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * 购买列表
 */
public class PurchaseListParser extends BaseParser<PurchaseListBean> {
    @Override
    public PurchaseListBean parse(String paramString) {
        PurchaseListBean response = null;
        try {
            response = JSONObject.parseObject(paramString, PurchaseListBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null when parsing throws JSONException, so callers must check for null; any other
        // exception type is not caught here.
        return response;
    }
}
