/*
 * BaseResponse subtype adding one public head_url string; toString prints only that field, not
 * inherited ones.
 */
package cn.com.ralvalor.app.framework.uploadimage;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

/**
 * 更多相关信息参考 {@link BaseResponse}
 */
public class UpLoadingImageResponse extends BaseResponse {
    private static final long serialVersionUID = 1747569043717239435L;
    public String head_url;

    @Override
    public String toString() {
        return "UpLoadingImageResponse [head_url=" + head_url + "]";
    }
}
