/*
 * BaseResponse subtype that adds nothing beyond its own serialVersionUID.
 */
package cn.com.ralvalor.app.framework.uploadimage;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

/**
 * 更多相关信息参考 {@link BaseResponse}
 */
public class PublishResponse extends BaseResponse {
    private static final long serialVersionUID = -7280159653638982409L;
}
