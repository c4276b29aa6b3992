/*
 * Wraps a TeacherItemBean list in a BaseResponse; data is package-private and stays null until
 * setData runs.
 */
package cn.com.ralvalor.app.ui.home.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

import java.util.List;

public class TeacherBean extends BaseResponse {

    List<TeacherItemBean> data;

    public List<TeacherItemBean> getData() {
        return data;
    }

    public void setData(List<TeacherItemBean> data) {
        this.data = data;
    }

}
