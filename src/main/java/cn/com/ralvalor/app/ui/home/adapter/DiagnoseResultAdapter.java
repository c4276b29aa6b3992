package cn.com.ralvalor.app.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.adapter.MyBaseAdapter;
import cn.com.ralvalor.app.ui.home.bean.DiagnoseTempBean;

/**
 * 诊断结果: each row shows the standard's name, its value, the count (only standards graded by
 * repetitions carry one) and the level, e.g. "三级".
 */
public class DiagnoseResultAdapter extends MyBaseAdapter<DiagnoseTempBean> {

	public DiagnoseResultAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = View.inflate(ct, R.layout.item_diagnose_result, null);
			viewHolder = new ViewHolder();
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.tvValue = (TextView) convertView.findViewById(R.id.tv_value);
			viewHolder.tvCount = (TextView) convertView.findViewById(R.id.tv_count);
			viewHolder.tvLevel = (TextView) convertView.findViewById(R.id.tv_level);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		DiagnoseTempBean bean = getItem(position);
		viewHolder.tvName.setText(bean.getName());
		viewHolder.tvValue.setText(bean.getValue());
		// calculate stores count 0 for standards without repetitions, so the count is hidden there.
		if (bean.getCount() != 0) {
			viewHolder.tvCount.setVisibility(View.VISIBLE);
			viewHolder.tvCount.setText(bean.getCount() + "次");
		} else {
			viewHolder.tvCount.setVisibility(View.GONE);
		}
		viewHolder.tvLevel.setText(bean.getLevel());
		return convertView;
	}

	class ViewHolder {
		TextView tvName, tvValue, tvCount, tvLevel;
	}
}
