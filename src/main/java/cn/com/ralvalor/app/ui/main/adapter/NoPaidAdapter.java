/*
 * Lists unpaid orders. Each row shows the product image, name, description and price, plus a pay
 * button. getView binds a NoPaidListBean.DataEntity to a cached ViewHolder and rewires the
 * button's click on every call, so it reports the row's current position. Taps are forwarded to
 * the AttentionClickListener, which must be set through setAttentionClickListener before any pay
 * button is tapped.
 */
package cn.com.ralvalor.app.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.adapter.MyBaseAdapter;
import cn.com.ralvalor.app.framework.application.SoftApplication;
import cn.com.ralvalor.app.framework.util.StringUtil;
import cn.com.ralvalor.app.ui.mine.bean.NoPaidListBean;

import java.text.DecimalFormat;

public class NoPaidAdapter extends MyBaseAdapter<NoPaidListBean.DataEntity> {

    /**
     * The single receiver of pay-button taps; it is assigned only by setAttentionClickListener.
     */
    private AttentionClickListener mAttentionClickListener;

    public NoPaidAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.adapter_nopaid, null);
            viewHolder = new ViewHolder();
            viewHolder.item_image = (ImageView) convertView.findViewById(R.id.item_image);
            viewHolder.item_video_name = (TextView) convertView.findViewById(R.id.item_video_name);
            viewHolder.item_video_content = (TextView) convertView.findViewById(R.id.item_video_content);
            viewHolder.item_video_price = (TextView) convertView.findViewById(R.id.item_video_price);
            viewHolder.item_video_rl = (RelativeLayout) convertView.findViewById(R.id.item_video_rl);
            viewHolder.return_pay = (Button) convertView.findViewById(R.id.return_pay);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        NoPaidListBean.DataEntity item = getItem(position);
        // Images are loaded through the application-wide SoftApplication instance into the cached
        // ImageView.
        SoftApplication.softApplication.loadImgUrlNyImgLoader(item.getImageUrl(), viewHolder.item_image);
        // Name and description both pass through StringUtil.isNotToEmpty before being shown.
        viewHolder.item_video_name.setText(StringUtil.isNotToEmpty(item.getProductName()));
        viewHolder.item_video_content.setText(StringUtil.isNotToEmpty(item.getProductDescription()));
        // The pattern #0.00 keeps at least one integer digit and exactly two decimals, so a price
        // of 0.5 shows as ￥0.50元 and 12 as ￥12.00元.
        viewHolder.item_video_price.setText("￥" + new DecimalFormat("#0.00").format(item.getPurchasePrice()) + "元");
        // A fresh listener replaces the old one on each bind; otherwise a recycled row's button
        // would keep reporting the position it was first built for.
        viewHolder.return_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAttentionClickListener.callBack(position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView item_image;
        TextView item_video_name;
        TextView item_video_content;
        TextView item_video_price;
        RelativeLayout item_video_rl;
        Button return_pay;

    }

    /**
     * 初始化监听
     *
     * @param attentionClickListener
     */
    public void setAttentionClickListener(AttentionClickListener attentionClickListener) {
        this.mAttentionClickListener = attentionClickListener;
    }

    /**
     * 支付按钮点击回调
     */
    public interface AttentionClickListener {

        /**
         * Receives the adapter position of the row whose pay button was tapped, which can be
         * passed to getItem to find the order.
         */
        void callBack(int position);
    }
}
