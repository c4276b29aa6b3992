/*
 * Adds an int data field to BaseResponse; data stays 0 when the response lacks it.
 */
package cn.com.ralvalor.app.ui.home.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

/**
 * 创建订单的返回，data 为订单 id
 */
public class CreateOrderResponse extends BaseResponse {

    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
