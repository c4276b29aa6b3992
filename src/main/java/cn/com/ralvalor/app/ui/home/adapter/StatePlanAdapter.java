/*
 * Shows ProgramBean rows as a name plus a checkbox and lets the user pick at most five of them.
 * Selection lives in each bean's selected flag inside the shared item list, not in the CheckBox. A
 * tap flips the flag and calls notifyDataSetChanged, and the next getView pass copies the flag
 * back onto the box.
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
import cn.com.ralvalor.app.ui.home.bean.ProgramBean;
import cn.com.ralvalor.app.widget.MyDialog;

public class StatePlanAdapter extends MyBaseAdapter<ProgramBean> {

	public StatePlanAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		LogUtil.log("position======="+position);
		final ViewHolder viewHolder;
		if (convertView == null) {
			convertView = View.inflate(ct, R.layout.item_state_plan, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		final ProgramBean bean = getItem(position);
		viewHolder.tvName.setText(bean.getName());
		// A recycled row still shows the previous item's check state, so the box is set from the
		// bean on every bind.
		if(bean.isSelected()){
			viewHolder.cbSelect.setChecked(true);
		}else{
			viewHolder.cbSelect.setChecked(false);
		}
		
		viewHolder.cbSelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!bean.isSelected()){
					int sum = 0;
					for (int i = 0; i < getItemList().size(); i++) {
						if (getItemList().get(i).isSelected()) {
							sum++;
						}
					}
					// All selected beans are counted before another is added: with five already
					// selected, a sixth tap opens the limit dialog instead. Unchecking skips this
					// count.
					if (sum >= 5) {
						final MyDialog dialog = new MyDialog(ct, R.style.mystyle);
						dialog.show();
						dialog.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						// The CheckBox has already toggled itself on the tap, so it is set back to
						// unchecked to match the unchanged bean.
						viewHolder.cbSelect.setChecked(false);
						return;
					}
				}
				if(!bean.isSelected()){
					viewHolder.cbSelect.setChecked(true);
					bean.setSelected(true);
				}else{
					viewHolder.cbSelect.setChecked(false);
					bean.setSelected(false);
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

	    public ViewHolder(View view) {
	        ButterKnife.bind(this, view);
	    }
	}
}
