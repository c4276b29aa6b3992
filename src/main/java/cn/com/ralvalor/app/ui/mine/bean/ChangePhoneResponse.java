package cn.com.ralvalor.app.ui.mine.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

/**
 * 修改手机号码的返回
 */
public class ChangePhoneResponse extends BaseResponse {
}
