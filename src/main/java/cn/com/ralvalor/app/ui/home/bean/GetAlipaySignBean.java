/*
 * Adds one String data field to BaseResponse; data is null when the response lacks it.
 */
package cn.com.ralvalor.app.ui.home.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

/**
 * 支付宝签名，data 为签名后的订单串
 */
public class GetAlipaySignBean extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
