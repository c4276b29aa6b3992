/*
 * Wraps a PurchaseListItemBean list in a BaseResponse; the package-private data field can also be
 * read or replaced directly within this package.
 */
package cn.com.ralvalor.app.ui.home.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class PurchaseListBean extends BaseResponse implements Serializable {

    List<PurchaseListItemBean> data;

    public List<PurchaseListItemBean> getData() {
        return data;
    }

    public void setData(List<PurchaseListItemBean> data) {
        this.data = data;
    }
}
