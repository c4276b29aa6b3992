package cn.com.ralvalor.app.ui.home.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.ui.home.bean.OrderBean;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * 全部订单
 */
public class getAllOrderParser extends BaseParser<OrderBean> {
    @Override
    public OrderBean parse(String paramString) {
        OrderBean response = null;
        try {
            response = JSONObject.parseObject(paramString, OrderBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
