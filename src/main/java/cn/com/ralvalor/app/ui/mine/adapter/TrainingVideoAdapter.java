/*
 * Adapter for a list or grid of previously watched teaching videos, built over
 * HaveSeenVideoBean.DataEntity items. getView reuses a row view together with its tagged
 * ViewHolder, sizes the row and its two halves from the screen width, then fills in the name,
 * description, discount price and image.
 */
package cn.com.ralvalor.app.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.adapter.MyBaseAdapter;
import cn.com.ralvalor.app.framework.application.SoftApplication;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.ui.mine.bean.HaveSeenVideoBean;

/**
 * Description:看过的教学视频
 */
public class TrainingVideoAdapter extends MyBaseAdapter<HaveSeenVideoBean.DataEntity> {

    public TrainingVideoAdapter(Context ct) {
        super(ct);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A row is inflated only when none is recycled. Its holder is stored as the tag, so
        // recycled rows skip the view lookups.
        if (null == view) {
            view = View.inflate(ct, R.layout.adapter_trainingvideo, null);
            holder = new ViewHolder(view);
            holder.itemImage = (ImageView) view.findViewById(R.id.item_image);
            holder.itemVideoRl = (RelativeLayout) view.findViewById(R.id.item_video_rl);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        //动态设置每个gridView的高度
        int h = ScreenUtils.getScreenWidth(ct) / 3;
        // Row height is a third of the screen width; for example, a 1080 px wide screen gives 360
        // px rows.
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, h));
        //动态设置每个gridView的小图片的宽度
        ViewGroup.LayoutParams img = holder.itemImage.getLayoutParams();
        // The image and the details block (next step) each take half the screen width, 540 px each
        // on a 1080 px screen, so together they span the full row.
        img.width = ScreenUtils.getScreenWidth(ct) / 2;
        holder.itemImage.setLayoutParams(img);
        //动态设置图片右侧内容介绍的宽度
        ViewGroup.LayoutParams details_lp = holder.itemVideoRl.getLayoutParams();
        details_lp.width = ScreenUtils.getScreenWidth(ct) / 2;
        holder.itemVideoRl.setLayoutParams(details_lp);

        HaveSeenVideoBean.DataEntity item = getItem(position);
        holder.itemVideoName.setText(item.getName());
        holder.itemVideoContent.setText(item.getDescription());
        // Concatenating with an empty string passes a String to setText. A numeric price is
        // therefore shown as text instead of being looked up as a resource ID.
        holder.itemVideoPrice.setText(item.getDiscountPrice() + "");
        // The URL and the target ImageView are handed to the application-wide image loader.
        SoftApplication.softApplication.loadImgUrlNyImgLoader(item.getImageUrl(), holder.itemImage);




        return view;
    }

    class ViewHolder {
        @Bind(R.id.item_image)
        ImageView itemImage;
        @Bind(R.id.item_video_name)
        TextView itemVideoName;
        @Bind(R.id.item_video_content)
        TextView itemVideoContent;
        @Bind(R.id.item_video_price)
        TextView itemVideoPrice;
        @Bind(R.id.item_video_rl)
        RelativeLayout itemVideoRl;
        @Bind(R.id.pay_wares)
        LinearLayout payWares;

        public ViewHolder(View view) {
            // Fills all six annotated fields from the row view through the generated ViewBinder.
            ButterKnife.bind(this, view);
        }
    }
}
