/*
 * Shows video entries with name, description, image and discounted price, and optionally a
 * selection checkbox. When built with showDelete true, each row's checkbox mirrors the bean's
 * selected flag, and its click listener changes selection in one of two ways. Inside a
 * ShoppingCartActivity it allows many selections, keeps the host's two select-all boxes in step,
 * and writes the summed discount price of the selected items to the host's total. In any other
 * host, selecting an item first clears every other selection. Each click ends in
 * notifyDataSetChanged, which redraws the checkboxes from the beans.
 */
package cn.com.ralvalor.app.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.adapter.MyBaseAdapter;
import cn.com.ralvalor.app.framework.application.SoftApplication;
import cn.com.ralvalor.app.ui.home.bean.VideosBean;
import cn.com.ralvalor.app.ui.main.activity.ShoppingCartActivity;

import java.text.DecimalFormat;

public class VideosAdapter extends MyBaseAdapter<VideosBean.DataEntity> {
    /**
     * Set only through the constructor. When it is false, getView never touches the checkbox, so
     * its visibility is whatever the layout declares.
     */
    boolean showDelete;
    public VideosAdapter(Context ct) {
        super(ct);
    }

    public VideosAdapter(Context ct, boolean showDelete) {
        super(ct);
        this.showDelete = showDelete;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
         ViewHolder viewHolder = null;
        if (v == null) {
            v = View.inflate(ct, R.layout.item_videos, null);
            viewHolder = new ViewHolder();
            viewHolder.cbSelect = (CheckBox) v.findViewById(R.id.cb_select);
            viewHolder.item_image = (ImageView) v.findViewById(R.id.item_image);
            viewHolder.item_video_name = (TextView) v.findViewById(R.id.item_video_name);
            viewHolder.item_video_content = (TextView) v.findViewById(R.id.item_video_content);
            viewHolder.item_video_price = (TextView) v.findViewById(R.id.item_video_price);
            viewHolder.item_video_rl = (RelativeLayout) v.findViewById(R.id.item_video_rl);
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }
        final VideosBean.DataEntity bean = getItem(position);
        // Checkbox state comes from the bean on each bind, because a recycled row would otherwise
        // show the previous item's check.
        if (showDelete) {
            viewHolder.cbSelect.setVisibility(View.VISIBLE);
            if (bean.isSelected()) {
                viewHolder.cbSelect.setChecked(true);
            } else {
                viewHolder.cbSelect.setChecked(false);
            }
            final ViewHolder holder = viewHolder;
            viewHolder.cbSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ct instanceof ShoppingCartActivity){
                        ShoppingCartActivity ct1 = (ShoppingCartActivity)ct;
                        // Selecting an item checks the two host select-all boxes only if every
                        // item in the list is now selected. Deselecting any item clears both
                        // boxes.
                        if( !bean.isSelected()){
                            holder.cbSelect.setChecked(true);
                            bean.setSelected(true);
                            boolean flag = true;
                            for ( int i = 0 ;i < getItemList().size() ;i++){
                                if (! getItem(i).isSelected()){
                                    flag = false;
                                }
                            }
                            if (flag){
                                ct1.cb_title.setChecked(true);
                                ct1.cb_select_all.setChecked(true);
                            }
                        }else {
                            holder.cbSelect.setChecked(false);
                            bean.setSelected(false);
                            ct1.cb_title.setChecked(false);
                            ct1.cb_select_all.setChecked(false);
                        }
                        // The total is recomputed from scratch over all selected items, e.g.
                        // prices 19.9 and 30 give "49.90".
                        double totalMoney = 0;
                        for (int i = 0 ;i < getItemList().size();i++){
                            if (getItem(i).isSelected()){
                                totalMoney += getItem(i).getDiscountPrice();
                            }
                        }
                        ct1.tv_total.setText(new DecimalFormat("#0.00").format(totalMoney));
                    }else {
                        // outside the shopping cart only one item can be selected
                        if( !bean.isSelected()){
                            // Clears every item's flag before marking this one. Clicking the item
                            // that is already selected just deselects it, leaving none selected.
                            for ( int i = 0 ;i < getItemList().size() ;i++){
                                getItem(i).setSelected(false);
                            }
                            holder.cbSelect.setChecked(true);
                            bean.setSelected(true);
                            notifyDataSetChanged();
                        }else {
                            holder.cbSelect.setChecked(false);
                            bean.setSelected(false);
                        }
                    }
                    // Redraws after every branch, so the checkboxes of other visible rows follow
                    // their beans.
                    notifyDataSetChanged();
                }
            });
        }
        viewHolder.item_video_name.setText(bean.getName());
        viewHolder.item_video_content.setText(bean.getDescription());
        SoftApplication.softApplication.loadImgUrlNyImgLoader(bean.getImageUrl(), viewHolder.item_image);
        // The price is shown with two decimals between the currency sign and the yuan character,
        // e.g. 9.5 becomes "￥9.50元".
        viewHolder.item_video_price.setText("￥" +new DecimalFormat("#0.00").format(bean.getDiscountPrice()) + "元");
        return v;
    }

    class ViewHolder{
        CheckBox cbSelect;
        ImageView item_image;
        TextView item_video_name;
        TextView item_video_content;
        TextView item_video_price;
        RelativeLayout item_video_rl;
    }

}
