/*
 * Wraps a StudentSavedItemBean list in a BaseResponse; data is package-private, null until set,
 * and the bean is Serializable.
 */
package cn.com.ralvalor.app.ui.home.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class StudentSavedBean extends BaseResponse implements Serializable {
    List<StudentSavedItemBean> data;

    public List<StudentSavedItemBean> getData() {
        return data;
    }

    public void setData(List<StudentSavedItemBean> data) {
        this.data = data;
    }
}
