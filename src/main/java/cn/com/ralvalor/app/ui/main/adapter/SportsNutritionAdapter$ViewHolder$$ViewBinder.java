/*
 * Connects a SportsNutritionAdapter.ViewHolder to its views for ButterKnife. bind finds the title,
 * content image and background layout by id and assigns them to the holder's fields, casting each
 * to the field's type. unbind sets the three fields back to null. A layout missing any of the
 * three ids makes findRequiredView fail, and the quoted field name appears in the error.
 */
package cn.com.ralvalor.app.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;

public class SportsNutritionAdapter$ViewHolder$$ViewBinder<T extends SportsNutritionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_name, "field 'itemName'");
        target.itemName = finder.castView(view, R.id.item_name, "field 'itemName'");
        view = finder.findRequiredView(source, R.id.iv_content, "field 'ivContent'");
        target.ivContent = finder.castView(view, R.id.iv_content, "field 'ivContent'");
        view = finder.findRequiredView(source, R.id.rl_background, "field 'rlBackground'");
        target.rlBackground = finder.castView(view, R.id.rl_background, "field 'rlBackground'");
    }

    /**
     * Clearing the fields drops the holder's references to the row's views.
     */
    @Override
    public void unbind(T target) {
        target.itemName = null;
        target.ivContent = null;
        target.rlBackground = null;
    }
}
