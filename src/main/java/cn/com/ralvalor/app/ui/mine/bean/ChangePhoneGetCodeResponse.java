/*
 * Carries a validation code response: a BaseResponse subclass wraps a nested ValidationCodeEntity
 * whose only field is the code string. Both classes are Serializable.
 */
package cn.com.ralvalor.app.ui.mine.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

import java.io.Serializable;

public class ChangePhoneGetCodeResponse extends BaseResponse implements Serializable {
    private ValidationCodeEntity data;

    public ValidationCodeEntity getData() {
        return data;
    }

    public void setData(ValidationCodeEntity data) {
        this.data = data;
    }

    public static class ValidationCodeEntity implements Serializable {
        /**
         * Package-private, so other classes in this package can read or assign it directly without
         * the accessors.
         */
        String validationCode;

        public String getValidationCode() {
            return validationCode;
        }

        public void setValidationCode(String validationCode) {
            this.validationCode = validationCode;
        }
    }
}
