/*
 * Lists teachers for remote guidance. Each row shows a round avatar, the teacher's name and how
 * many people they have guided. The ViewHolder fields are filled by ButterKnife.bind, which
 * applies the matching ViewBinder in its constructor. Tapping any row opens TeacherIntroduceAct.
 */
package cn.com.ralvalor.app.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.adapter.MyBaseAdapter;
import cn.com.ralvalor.app.framework.application.SoftApplication;
import cn.com.ralvalor.app.ui.main.activity.remoteguidance.TeacherIntroduceAct;
import cn.com.ralvalor.app.ui.main.bean.RemoteGuidanceBean;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.widget.CircleImageView;

public class RemoteGuidanceAdapter extends MyBaseAdapter<RemoteGuidanceBean> {

    public RemoteGuidanceAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.item_remote_guidance, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        
        RemoteGuidanceBean item = getItem(position);
        
        // The count follows the fixed label with no separator, so a count of 12 shows as 辅导人数12.
        viewHolder.tvGuideCount.setText("辅导人数" + item.getCount());
        viewHolder.tvTeacherName.setText(item.getName());
        // Avatars use the application's head-image loader rather than the plain image loader used
        // by the order lists.
        SoftApplication.softApplication.loadImgUrlNyImgLoaderForHead(item.getIcon(),viewHolder.ivIcon);

        // The click listener is set again on every bind and starts TeacherIntroduceAct through
        // UIManager.turnToAct.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIManager.turnToAct(ct, TeacherIntroduceAct.class);
            }
        });
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.iv_icon)
        CircleImageView ivIcon;
        @Bind(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @Bind(R.id.tv_guide_count)
        TextView tvGuideCount;

        /**
         * Binding in the constructor gives each holder its views before it is stored as the row's
         * tag.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
