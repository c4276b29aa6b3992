package cn.com.ralvalor.app.ui.home.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.adapter.MyBaseAdapter;
import cn.com.ralvalor.app.ui.home.bean.SecondProgramBeanItem;

/**
 * 第二步指标录入. Rows with isCount 1 take a weight and a count (repetitions). Other rows take one
 * result, which goes into weight and count (checked for required rows, graded by calculate, and
 * where a saved result is put).
 */
public class SecondProgramAdapter extends MyBaseAdapter<SecondProgramBeanItem> {

	public SecondProgramAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		if (convertView == null) {
			convertView = View.inflate(ct, R.layout.item_second_program, null);
			viewHolder = new ViewHolder();
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.etWeight = (EditText) convertView.findViewById(R.id.et_weight);
			viewHolder.etCount = (EditText) convertView.findViewById(R.id.et_count);
			// The watchers are added once and write to the item the row currently shows, so
			// recycled rows never write into another item.
			viewHolder.etWeight.addTextChangedListener(new MyWatcher(viewHolder, false));
			viewHolder.etCount.addTextChangedListener(new MyWatcher(viewHolder, true));
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		SecondProgramBeanItem bean = getItem(position);
		// -1 while the texts are refilled, so the watchers ignore that.
		viewHolder.position = -1;
		viewHolder.tvName.setText(bean.getIsRequired() == 1 ? bean.getName() + "(必填)" : bean.getName());
		if (bean.getIsCount() == 1) {
			viewHolder.etWeight.setHint("重量");
			viewHolder.etWeight.setText(bean.getWeight() == null ? "" : bean.getWeight());
			viewHolder.etCount.setVisibility(View.VISIBLE);
			viewHolder.etCount.setText(bean.getCount() == null ? "" : bean.getCount());
		} else {
			viewHolder.etWeight.setHint("成绩");
			viewHolder.etWeight.setText(bean.getCount() == null ? "" : bean.getCount());
			viewHolder.etCount.setVisibility(View.GONE);
		}
		viewHolder.position = position;
		return convertView;
	}

	class ViewHolder {
		TextView tvName;
		EditText etWeight, etCount;
		int position = -1;
	}

	class MyWatcher implements TextWatcher {

		ViewHolder holder;
		boolean isCount;

		MyWatcher(ViewHolder holder, boolean isCount) {
			this.holder = holder;
			this.isCount = isCount;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			if (holder.position < 0) {
				return;
			}
			SecondProgramBeanItem bean = getItem(holder.position);
			String text = s.toString().trim();
			if (isCount) {
				bean.setCount(text);
			} else {
				bean.setWeight(text);
				// Without a count field the result itself is what calculate grades from count.
				if (bean.getIsCount() != 1) {
					bean.setCount(text);
				}
			}
		}
	}
}
