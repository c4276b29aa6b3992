/*
 * Holds the reply that UploadPswGetCodeParser builds from JSON: a top-level message plus a nested
 * data object whose only field is a validation code. fastjson fills each private field through its
 * public setter.
 */
package cn.com.ralvalor.app.ui.login.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

public class NewRegisterResponse extends BaseResponse {

    private DataEntity data;
    private String message;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataEntity {

        private String validationCode;

        public void setValidationCode(String validationCode) {
            this.validationCode = validationCode;
        }

        public String getValidationCode() {
            return validationCode;
        }
    }
}
