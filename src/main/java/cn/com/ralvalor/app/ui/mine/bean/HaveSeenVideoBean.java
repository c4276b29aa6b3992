package cn.com.ralvalor.app.ui.mine.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;
import cn.com.ralvalor.app.ui.home.bean.VideosBean;

import java.util.List;

/**
 * 已观看的视频
 */
public class HaveSeenVideoBean extends BaseResponse {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /** 与视频列表的条目相同 */
    public static class DataEntity extends VideosBean.DataEntity {
    }
}
