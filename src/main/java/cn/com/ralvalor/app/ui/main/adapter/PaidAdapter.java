/*
 * Lists paid orders for PaidListBean.DataEntity items. Each row shows the product image, name, the
 * first option item's description, the purchase time and the price. getView inflates adapter_paid
 * only when no recycled view is given and caches the children in a ViewHolder held as the view's
 * tag. It rebinds every displayed field on each call, whether the row is new or recycled. No click
 * handling or row sizing is done here.
 */
package cn.com.ralvalor.app.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.adapter.MyBaseAdapter;
import cn.com.ralvalor.app.framework.application.SoftApplication;
import cn.com.ralvalor.app.framework.util.DateUtil;
import cn.com.ralvalor.app.framework.util.StringUtil;
import cn.com.ralvalor.app.ui.mine.bean.PaidListBean;

import java.text.DecimalFormat;

public class PaidAdapter extends MyBaseAdapter<PaidListBean.DataEntity> {

    public PaidAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.adapter_paid, null);
            viewHolder = new ViewHolder();
            viewHolder.item_image = (ImageView) convertView.findViewById(R.id.item_image);
            viewHolder.item_video_name = (TextView) convertView.findViewById(R.id.item_video_name);
            viewHolder.item_video_content = (TextView) convertView.findViewById(R.id.item_video_content);
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.item_video_time);
            viewHolder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.item_video_rl = (RelativeLayout) convertView.findViewById(R.id.item_video_rl);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PaidListBean.DataEntity item = getItem(position);
        SoftApplication.softApplication.loadImgUrlNyImgLoader(item.getImageUrl(), viewHolder.item_image);
        viewHolder.item_video_name.setText(StringUtil.isNotToEmpty(item.getProductName()));
        // The description comes from the first item of the first product option, so each entity
        // needs at least one option with at least one item, or get(0) throws.
        viewHolder.item_video_content.setText(StringUtil.isNotToEmpty(item.getProductOptions().get(0).getProductOptionItems().get(0).getDescription()));
        // The creation time passes through StringUtil.isNotToEmpty and then DateUtil.reverseTime1
        // before it is shown.
        viewHolder.tvTime.setText(DateUtil.reverseTime1(StringUtil.isNotToEmpty(item.getCreateTime())));
        // Same format as the unpaid list: 8.5 shows as ￥8.50元.
        viewHolder.tvPrice.setText("￥" + new DecimalFormat("#0.00").format(item.getPurchasePrice()) + "元");
        return convertView;
    }

    class ViewHolder {
        ImageView item_image;
        TextView item_video_name;
        TextView item_video_content;
        TextView tvTime; // 已购的时间
        TextView tvPrice; // 已购的价格

        RelativeLayout item_video_rl;

    }
}
