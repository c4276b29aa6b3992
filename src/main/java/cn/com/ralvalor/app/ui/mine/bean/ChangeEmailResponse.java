package cn.com.ralvalor.app.ui.mine.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

/**
 * 修改邮箱的返回
 */
public class ChangeEmailResponse extends BaseResponse {
}
