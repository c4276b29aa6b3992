package cn.com.ralvalor.app.ui.login.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

/**
 * 注册、登录的返回
 */
public class RegisterResponse extends BaseResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private int id;
        private String sessionId;
        private String userName;
        private String validationCode;
        private String validationKey;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getValidationCode() {
            return validationCode;
        }

        public void setValidationCode(String validationCode) {
            this.validationCode = validationCode;
        }

        public String getValidationKey() {
            return validationKey;
        }

        public void setValidationKey(String validationKey) {
            this.validationKey = validationKey;
        }
    }
}
