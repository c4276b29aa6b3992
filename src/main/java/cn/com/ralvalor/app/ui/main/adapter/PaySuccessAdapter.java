/*
 * Builds rows for a list of Strings from the adapter_paysuccess layout. Each row's height is a
 * third of the screen width, and its image and text block are each half the screen wide. getView
 * creates and sizes a row only when no recycled view is given. Otherwise it takes the ViewHolder
 * from the recycled view's tag and returns that view as it is.
 */
package cn.com.ralvalor.app.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.adapter.MyBaseAdapter;
import cn.com.ralvalor.app.framework.util.ScreenUtils;

public class PaySuccessAdapter extends MyBaseAdapter<String> {

    public PaySuccessAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.adapter_paysuccess, null);
            viewHolder = new ViewHolder();
            viewHolder.item_image = (ImageView) convertView.findViewById(R.id.item_image);
            viewHolder.item_video_name = (TextView) convertView.findViewById(R.id.item_video_name);
            viewHolder.item_video_content = (TextView) convertView.findViewById(R.id.item_video_content);
            viewHolder.item_video_price = (TextView) convertView.findViewById(R.id.item_video_price);
            viewHolder.item_video_rl = (RelativeLayout) convertView.findViewById(R.id.item_video_rl);
            convertView.setTag(viewHolder);
            //设置条目的高度
            int h = ScreenUtils.getScreenWidth(ct) / 3;
            // Height is screen width divided by 3 with integer division, so a 720-pixel screen
            // gives rows 240 tall.
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));

            // The width is changed on the params the inflated layout already has and then set
            // back, which applies the new size; 720 gives an image 360 wide.
            ViewGroup.LayoutParams lp = viewHolder.item_image.getLayoutParams();
            int h2 = ScreenUtils.getScreenWidth(ct) / 2;
            lp.width = h2;
            viewHolder.item_image.setLayoutParams(lp);

            // The text block is given the same half-screen width as the image.
            ViewGroup.LayoutParams lp2 = viewHolder.item_video_rl.getLayoutParams();
            int h3 = ScreenUtils.getScreenWidth(ct) / 2;
            lp2.width = h3;
            viewHolder.item_video_rl.setLayoutParams(lp2);
        } else {
            // A recycled view already carries its sizes, so nothing is measured again.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    class ViewHolder {
        ImageView item_image;
        TextView item_video_name;
        TextView item_video_content;
        TextView item_video_price;
        RelativeLayout item_video_rl;

    }
}
