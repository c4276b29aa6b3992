/*
 * Wraps a NutritionTonicItemBean list in a BaseResponse; data has no modifier, so classes in this
 * package can read it directly.
 */
package cn.com.ralvalor.app.ui.home.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class NutritionTonicBean extends BaseResponse implements Serializable {

    List<NutritionTonicItemBean> data;

    public List<NutritionTonicItemBean> getData() {
        return data;
    }

    public void setData(List<NutritionTonicItemBean> data) {
        this.data = data;
    }
}
