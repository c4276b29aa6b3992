/*
 * Wires a RemoteGuidanceAdapter.ViewHolder to its views for ButterKnife. bind looks up the icon,
 * teacher name and guide count views by id in the source and assigns them to the holder's fields;
 * unbind clears those fields. findRequiredView fails when an id is missing from the layout.
 * castView converts each view to the field's type, and the quoted field name appears in its error
 * messages.
 */
package cn.com.ralvalor.app.ui.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.widget.CircleImageView;

public class RemoteGuidanceAdapter$ViewHolder$$ViewBinder<T extends RemoteGuidanceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tvTeacherName'");
        target.tvTeacherName = finder.castView(view, R.id.tv_teacher_name, "field 'tvTeacherName'");
        view = finder.findRequiredView(source, R.id.tv_guide_count, "field 'tvGuideCount'");
        target.tvGuideCount = finder.castView(view, R.id.tv_guide_count, "field 'tvGuideCount'");
    }

    /**
     * Nulling the three fields drops the holder's references to the row's views.
     */
    @Override
    public void unbind(T target) {
        target.ivIcon = null;
        target.tvTeacherName = null;
        target.tvGuideCount = null;
    }
}
