/*
 * One day: its name and a list of SelectedMeansParentBean groups, each of which
 * SelectedMeansParentAdapter shows as one row with its nested means.
 */
package cn.com.ralvalor.app.ui.home.bean;

import java.util.List;

/**
 * 一周中的一天及其训练手段
 */
public class WeekItemBean {

    private String name;
    /**
     * Null until set; the getter returns this list itself, not a copy.
     */
    private List<SelectedMeansParentBean> dataList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SelectedMeansParentBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<SelectedMeansParentBean> dataList) {
        this.dataList = dataList;
    }
}
