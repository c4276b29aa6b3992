/*
 * Wraps an upload result as a BaseResponse subclass that holds a message string and a boolean
 * flag.
 */
package cn.com.ralvalor.app.ui.mine.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

public class UpLoadIconBean extends BaseResponse {

    private String message;
    private boolean data;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns false when setData was never called, the boolean default.
     */
    public boolean isData() {
        return data;
    }
}
