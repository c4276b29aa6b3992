/*
 * Wraps a StapleFoodItemBean list in a BaseResponse; the package-private data field can be reached
 * directly from this package.
 */
package cn.com.ralvalor.app.ui.home.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class StapleFoodBean extends BaseResponse implements Serializable {

    List<StapleFoodItemBean> data;

    public List<StapleFoodItemBean> getData() {
        return data;
    }

    public void setData(List<StapleFoodItemBean> data) {
        this.data = data;
    }
}
