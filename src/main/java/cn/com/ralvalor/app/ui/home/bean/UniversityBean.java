/*
 * Wraps a UniversityItemBean list in a BaseResponse; data is package-private, null until set, and
 * the class is not Serializable.
 */
package cn.com.ralvalor.app.ui.home.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

import java.util.List;

public class UniversityBean extends BaseResponse {

    List<UniversityItemBean> data;

    public List<UniversityItemBean> getData() {
        return data;
    }

    public void setData(List<UniversityItemBean> data) {
        this.data = data;
    }
}
