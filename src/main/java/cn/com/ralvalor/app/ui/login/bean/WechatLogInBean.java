package cn.com.ralvalor.app.ui.login.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

/**
 * 第三方登录的返回
 */
public class WechatLogInBean extends BaseResponse {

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
        private boolean isExistingUser;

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

        public boolean isIsExistingUser() {
            return isExistingUser;
        }

        public void setIsExistingUser(boolean isExistingUser) {
            this.isExistingUser = isExistingUser;
        }
    }
}
