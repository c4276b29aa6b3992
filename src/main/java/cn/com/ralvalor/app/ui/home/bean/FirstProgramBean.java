/*
 * Adds to BaseResponse a private list of ProgramBean entries; getData returns null until setData
 * stores one.
 */
package cn.com.ralvalor.app.ui.home.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

import java.util.List;

public class FirstProgramBean extends BaseResponse{
    private List<ProgramBean> data;

    public List<ProgramBean> getData() {
        return data;
    }

    public void setData(List<ProgramBean> dataList) {
        data = dataList;
    }
}
