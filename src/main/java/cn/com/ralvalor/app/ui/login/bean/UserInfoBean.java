package cn.com.ralvalor.app.ui.login.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;
import cn.com.ralvalor.app.framework.bean.UserInfo;

/**
 * 学生信息
 */
public class UserInfoBean extends BaseResponse {

    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }
}
