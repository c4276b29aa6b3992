/*
 * Lists MostPowerfulBean items read-only, one text row per bean showing only its description. Rows
 * are reused through a view holder kept in each row's tag.
 */
package cn.com.ralvalor.app.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.adapter.MyBaseAdapter;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.ui.home.bean.MostPowerfulBean;

public class SelectedMeansChildAdapter extends MyBaseAdapter<MostPowerfulBean> {

	public SelectedMeansChildAdapter(Context context) {
		super(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		LogUtil.log("position=======" + position);
		ViewHolder viewHolder = null;
		// A fresh row is inflated, and its holder stored as the tag, only when no recycled view is
		// offered; otherwise the holder is read back from that tag.
		if (convertView == null) {
			convertView = View.inflate(ct, R.layout.item_seleted_means_child, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		viewHolder.tvName.setText(getItem(position).getDescription());
		
		return convertView;
	}
	
	class ViewHolder {
		
		@Bind(R.id.tv_item)
		TextView tvName;
		
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
		
	}

}
