package cn.com.ralvalor.app.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.adapter.MyBaseAdapter;
import cn.com.ralvalor.app.ui.home.bean.SelectedMeansParentBean;
import cn.com.ralvalor.app.widget.ListViewForScrollView;

/**
 * One row per chosen group: the group name, then the chosen means of that group in a nested list.
 */
public class SelectedMeansParentAdapter extends MyBaseAdapter<SelectedMeansParentBean> {

	public SelectedMeansParentAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = View.inflate(ct, R.layout.item_selected_means_parent, null);
			viewHolder = new ViewHolder();
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.lvMeans = (ListViewForScrollView) convertView.findViewById(R.id.lv_means);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		SelectedMeansParentBean bean = getItem(position);
		viewHolder.tvName.setText(bean.getName());
		// A new child adapter on every bind, as in WeekItemAdapter, so a recycled row shows this
		// group's means.
		SelectedMeansChildAdapter childAdapter = new SelectedMeansChildAdapter(ct);
		viewHolder.lvMeans.setAdapter(childAdapter);
		childAdapter.setItemList(bean.getItem());
		return convertView;
	}

	class ViewHolder {
		TextView tvName;
		ListViewForScrollView lvMeans;
	}
}
