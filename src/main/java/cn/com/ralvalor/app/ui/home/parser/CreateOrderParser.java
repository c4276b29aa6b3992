/*
 * Turns a response string into a CreateOrderResponse with fastjson.
 */
package cn.com.ralvalor.app.ui.home.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.ui.home.bean.CreateOrderResponse;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * 创建订单
 */
public class CreateOrderParser extends BaseParser<CreateOrderResponse> {
    @Override
    public CreateOrderResponse parse(String paramString) {
        CreateOrderResponse response = null;
        try {
            response = JSONObject.parseObject(paramString, CreateOrderResponse.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null when fastjson throws JSONException, so callers must check for it; exceptions of
        // other types are not caught here and reach the caller.
        return response;
    }
}
