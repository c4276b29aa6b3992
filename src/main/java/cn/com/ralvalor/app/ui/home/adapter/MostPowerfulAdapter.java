/*
 * Lists MostPowerfulBean items, each with a name, a description and a checkbox, and caps how many
 * may be selected at once at the max given to the constructor. The selected flag lives on each
 * bean, and getView mirrors it into the recycled checkbox. A tap either deselects the item,
 * selects it, or shows a dialog when the cap is already reached.
 */
package cn.com.ralvalor.app.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.adapter.MyBaseAdapter;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.ui.home.bean.MostPowerfulBean;
import cn.com.ralvalor.app.widget.MyDialog;

public class MostPowerfulAdapter extends MyBaseAdapter<MostPowerfulBean> {

	/**
	 * Upper bound on items selected at the same time; a value of 0 or less blocks every new
	 * selection.
	 */
	int max;
	
	public MostPowerfulAdapter(Context context, int max) {
		super(context);
		this.max = max;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		LogUtil.log("position=======" + position);
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = View.inflate(ct, R.layout.item_most_powerful, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		final MostPowerfulBean bean = getItem(position);
		
		viewHolder.tvContent.setText(bean.getDescription());
		viewHolder.tvName.setText(bean.getName());
		
		// Both branches are needed because a recycled row may still show the previous item's
		// checked state.
		if (bean.isSelected()) {
			viewHolder.cbSelect.setChecked(true);
		}else {
			viewHolder.cbSelect.setChecked(false);
		}
		
		final ViewHolder holder = viewHolder;
		// The listener is replaced on every bind, so it captures this position's bean and holder
		// rather than those of an earlier item.
		viewHolder.cbSelect.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Selecting first counts the current selections. With max 3 and three already
				// selected, the dialog shows and the tap is undone.
				if (!bean.isSelected()) {
					
					int count = 0;
					
					for (int i = 0; i < getItemList().size(); i++) {
						if (getItemList().get(i).isSelected()) {
							count++;
						}
					}
					
					if (count >= max) {
						
						
						final MyDialog builder = new MyDialog(ct,R.style.mystyle);
						
						builder.show();
						
						builder.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								builder.dismiss();
							}
						});
						
						// The tap has already toggled the checkbox on before this runs, so it is
						// set back to match the unchanged bean.
						holder.cbSelect.setChecked(false);
						
					}else {
						holder.cbSelect.setChecked(true);
						bean.setSelected(true);
					}
					
					
				}else {
					holder.cbSelect.setChecked(false);
					bean.setSelected(false);
				}
			}
		});
		
		return convertView;
	}
	
	class ViewHolder {
		
		@Bind(R.id.tv_name)
		TextView tvName;
		
		@Bind(R.id.cb_select)
		CheckBox cbSelect;
		
		@Bind(R.id.tv_content)
		TextView tvContent;
		
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
		
	}

}
