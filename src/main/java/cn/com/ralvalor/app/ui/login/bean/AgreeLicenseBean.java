package cn.com.ralvalor.app.ui.login.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

/**
 * 同意训练协议的返回
 */
public class AgreeLicenseBean extends BaseResponse {
}
