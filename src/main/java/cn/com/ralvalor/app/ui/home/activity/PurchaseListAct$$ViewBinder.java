/*
 * Binds each of PurchaseListAct's four view fields by looking up its layout id through the
 * ButterKnife finder, and clears them all again on unbind.
 */
package cn.com.ralvalor.app.ui.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;


public class PurchaseListAct$$ViewBinder<T extends PurchaseListAct>  implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the id is absent, so each of
        // these views must exist in the layout.
        view = finder.findRequiredView(source, R.id.topView, "field 'topView'");
        // topView is stored as a plain View, so it needs no cast.
        target.topView = view;
        view = finder.findRequiredView(source, R.id.mTitleBar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.mTitleBar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.lv_goods_list, "field 'lvGoodsList'");
        target.lvGoodsList = finder.castView(view, R.id.lv_goods_list, "field 'lvGoodsList'");
        view = finder.findRequiredView(source, R.id.btn_add_to_cart, "field 'btnAddToCart'");
        target.btnAddToCart = finder.castView(view, R.id.btn_add_to_cart, "field 'btnAddToCart'");
    }

    /**
     * Nulls every bound field so the activity no longer holds its views once unbound.
     */
    @Override public void unbind(T target) {
        target.topView = null;
        target.mTitleBar = null;
        target.lvGoodsList = null;
        target.btnAddToCart = null;
    }
}
