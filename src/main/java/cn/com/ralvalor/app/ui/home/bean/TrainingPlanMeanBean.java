/*
 * Wraps a MostPowerfulBean list in a BaseResponse, the same item type that SelectedMeansParentBean
 * groups under a name; data is package-private.
 */
package cn.com.ralvalor.app.ui.home.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class TrainingPlanMeanBean extends BaseResponse implements Serializable {

    List<MostPowerfulBean> data;

    public List<MostPowerfulBean> getData() {
        return data;
    }

    public void setData(List<MostPowerfulBean> data) {
        this.data = data;
    }
}
