/*
 * Adds a private SecondProgramBeanItem list to BaseResponse; getData returns null until setData
 * stores one.
 */
package cn.com.ralvalor.app.ui.home.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

import java.util.List;

public class SecondProgramBean extends BaseResponse{
    private List<SecondProgramBeanItem> data;

    public List<SecondProgramBeanItem> getData() {
        return data;
    }

    public void setData(List<SecondProgramBeanItem> data) {
        this.data = data;
    }
}
