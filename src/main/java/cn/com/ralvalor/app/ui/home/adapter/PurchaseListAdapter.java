/*
 * Shows purchasable items with image, name, time, price and a checkbox whose state is kept on each
 * bean. What a tap does depends on the adapter's context. Inside ShoppingCartActivity it allows
 * many selections, keeps that activity's two select-all boxes in step and rewrites its total. In
 * any other context it acts as a single choice and clears every other bean first. Each tap ends by
 * refreshing the list so rows redraw from the beans.
 */
package cn.com.ralvalor.app.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.adapter.MyBaseAdapter;
import cn.com.ralvalor.app.framework.application.SoftApplication;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.ui.home.bean.PurchaseListItemBean;
import cn.com.ralvalor.app.ui.main.activity.ShoppingCartActivity;

import java.text.DecimalFormat;

public class PurchaseListAdapter extends MyBaseAdapter<PurchaseListItemBean> {

	public PurchaseListAdapter(Context context) {
		super(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		LogUtil.log("position=======" + position);
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = View.inflate(ct, R.layout.item_purchase_list, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		final PurchaseListItemBean bean = getItem(position);
		
		// Requires at least one product option holding at least one option; an empty list at
		// either level throws here.
		String time = bean.getProductOptions().get(0).getOptions().get(0).getDescription();
		viewHolder.tvTime.setText(time);
		
		SoftApplication.softApplication.loadImgUrlNyImgLoader(bean.getImageUrl(), viewHolder.ivGoods);
		
		viewHolder.tvName.setText(bean.getName());
		// Prints two fixed decimals: for example, a discount price of 12.5 shows as ￥12.50元.
		viewHolder.tvPrice.setText("￥" + new DecimalFormat("#0.00").format(bean.getDiscountPrice())+"元");
		
		if (bean.isSelected()) {
			viewHolder.cbSelect.setChecked(true);
		}else {
			viewHolder.cbSelect.setChecked(false);
		}
		
		final ViewHolder holder = viewHolder;
		viewHolder.cbSelect.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if (ct instanceof ShoppingCartActivity) {
					// This local variable shadows the adapter's ct field and gives typed access to
					// the activity's select-all boxes and total view.
					ShoppingCartActivity ct = (ShoppingCartActivity) PurchaseListAdapter.this.ct;
					if (!bean.isSelected()) {
						holder.cbSelect.setChecked(true);
						bean.setSelected(true);
						
						//判断是否全选
						boolean isSelectAll = true;
						// Scans the whole list even after finding an unselected item; this path
						// only turns the select-all boxes on, never off.
						for (int i = 0; i < getItemList().size(); i++) {
							if (!getItem(i).isSelected()) {
								isSelectAll = false;
							}
						}
						if (isSelectAll) {
							ct.cb_title.setChecked(true);
							ct.cb_select_all.setChecked(true);
						}
						
					}else {
						holder.cbSelect.setChecked(false);
						bean.setSelected(false);
						// Once any item is deselected, not all items are selected, so both
						// select-all boxes are cleared.
						ct.cb_title.setChecked(false);
						ct.cb_select_all.setChecked(false);
					}
					
					// The total is recomputed from scratch over all beans: for example, selected
					// items priced 10 and 5.5 give "15.50".
					double money = 0.00;
					
					for (int i = 0; i < getItemList().size(); i++) {
						if (getItem(i).isSelected()) {
							money += getItem(i).getDiscountPrice();
						}
					}
					
					ct.tv_total.setText(new DecimalFormat("#0.00").format(money));
				}else {
					
					if (!bean.isSelected()) {
						for (int i = 0; i < getItemList().size(); i++) {
							getItem(i).setSelected(false);
						}
					
						holder.cbSelect.setChecked(true);
						bean.setSelected(true);
						
						//更新Adapter
						notifyDataSetChanged();
						
					}else {
						holder.cbSelect.setChecked(false);
						bean.setSelected(false);
					}
				}
				
				notifyDataSetChanged();
			}
		});
		
		return convertView;
	}
	
	class ViewHolder {
		
		@Bind(R.id.tv_name)
		TextView tvName;
		
		@Bind(R.id.cb_select)
		CheckBox cbSelect;
		
		@Bind(R.id.iv_goods)
		ImageView ivGoods;
		
		@Bind(R.id.tv_time)
		TextView tvTime;
		
		@Bind(R.id.tv_price)
		TextView tvPrice;
		
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
		
	}

}
