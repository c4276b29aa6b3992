/*
 * Adds a single name field to BaseResponse; name is null when the response lacks it.
 */
package cn.com.ralvalor.app.ui.home.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

/**
 * 学校
 */
public class UniversityItemBean extends BaseResponse {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
