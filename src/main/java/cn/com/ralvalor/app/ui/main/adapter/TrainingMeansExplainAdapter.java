/*
 * Shows video entries as rows of a name and an image, with the image fetched by URL through the
 * application's shared loader. getView inflates a row only when none is recycled, caching its two
 * views in a tagged ViewHolder. On every call it rewrites both views from the item at that
 * position.
 */
package cn.com.ralvalor.app.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.adapter.MyBaseAdapter;
import cn.com.ralvalor.app.framework.application.SoftApplication;
import cn.com.ralvalor.app.ui.home.bean.VideosBean;

public class TrainingMeansExplainAdapter extends MyBaseAdapter<VideosBean.DataEntity> {

    public TrainingMeansExplainAdapter(Context ct) {
        super(ct);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder = null;
        if (v == null) {
            holder = new ViewHolder();
            v = View.inflate(ct, R.layout.adapter_trainingmeansexplain, null);
            holder.img = (ImageView) v.findViewById(R.id.img);
            holder.video_tv = (TextView) v.findViewById(R.id.video_tv);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        VideosBean.DataEntity bean = getItem(position);
        holder.video_tv.setText(bean.getName());
        // The load is started on every bind, so a recycled row requests the new item's image
        // instead of keeping the previous one's.
        SoftApplication.softApplication.loadImgUrlNyImgLoader(bean.getImageUrl(),holder.img);
        return v;
    }


    class ViewHolder {
        ImageView img;
        TextView video_tv;
    }

}
