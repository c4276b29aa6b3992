/*
 * Shows a list of CourseBean entries, each row with a network-loaded picture, a name, a
 * description and a full price. It extends BaseAdapter directly and keeps its own public list, so
 * getCount, getItem and getItemId are implemented here. On first inflation getView fixes the row
 * height to a third of the screen width and sets both the image and the text block to half the
 * screen width. Recycled rows keep those sizes and only have their image and text rebound.
 */
package cn.com.ralvalor.app.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.ui.main.bean.CourseBean;
import cn.com.ralvalor.app.widget.NetWorkImageView;

import java.util.List;

public class NearlyAdapter extends BaseAdapter {

    /**
     * Both fields are public and the list is kept by reference, so the adapter reads whatever the
     * caller later puts in it.
     */
    public Context context;
    public List<CourseBean> list;

    public NearlyAdapter(Context context, List<CourseBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw CourseBean with no null or range check; the position must lie inside the
        // list.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so an id follows the slot rather than the course
        // when the list changes.
        return position;
    }

    @Override
    public View getView(int p, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.adapter_nearly, null);
            holder.item_image = (NetWorkImageView) convertView.findViewById(R.id.item_image);
            holder.item_video_name = (TextView) convertView.findViewById(R.id.item_video_name);
            holder.item_video_content = (TextView) convertView.findViewById(R.id.item_video_content);
            holder.item_video_price = (TextView) convertView.findViewById(R.id.item_video_price);
            holder.item_video_rl = (RelativeLayout) convertView.findViewById(R.id.item_video_rl);
            convertView.setTag(holder);
            //设置条目的高度
            int h = ScreenUtils.getScreenWidth(context) / 3;
            // On a 1080-pixel-wide screen rows are 360 tall.
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));

            // The params the inflated layout gave item_image are changed in place and set back so
            // the new width takes effect; 1080 pixels gives an image 540 wide.
            ViewGroup.LayoutParams lp = holder.item_image.getLayoutParams();
            int h2 = ScreenUtils.getScreenWidth(context) / 2;
            lp.width = h2;
            holder.item_image.setLayoutParams(lp);

            // The text block gets the same half-screen width as the image.
            ViewGroup.LayoutParams lp2 = holder.item_video_rl.getLayoutParams();
            int h3 = ScreenUtils.getScreenWidth(context) / 2;
            lp2.width = h3;
            holder.item_video_rl.setLayoutParams(lp2);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CourseBean courseBean = list.get(p);
        // Each null field is turned into an empty string, so a recycled row is always overwritten
        // rather than keeping the previous course's text. A null URL is passed as an empty string
        // together with R.mipmap.test_2.
        holder.item_image.loadBitmap(courseBean.imageUrl==null?"":courseBean.imageUrl, R.mipmap.test_2);
        holder.item_video_name.setText(courseBean.courseName==null?"":courseBean.courseName);
        holder.item_video_content.setText(courseBean.description==null?"":courseBean.description);
        holder.item_video_price.setText(courseBean.fullPrice==null?"":courseBean.fullPrice);
        return convertView;
    }

    /**
     * Caches the five child views looked up when the row is first inflated.
     */
    class ViewHolder {
        NetWorkImageView item_image;
        TextView item_video_name;        
        TextView item_video_content;
        TextView item_video_price;
        RelativeLayout item_video_rl;

    }
}
