/*
 * Shows the chosen ProgramBean items as rows with a name, a gender-matched target range and an
 * editable value. Text typed into a row is saved, trimmed, into that row's bean through a
 * TextWatcher kept on the holder, so the bean list holds the entered values. Computing the range
 * also stores its min and max on the bean, so those bean fields are set only once the row has been
 * displayed.
 */
package cn.com.ralvalor.app.ui.home.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.adapter.MyBaseAdapter;
import cn.com.ralvalor.app.framework.application.SoftApplication;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.StringUtil;
import cn.com.ralvalor.app.ui.home.bean.ProgramBean;

import java.util.ArrayList;
import java.util.List;

public class StatePlanSelectedAdapter extends MyBaseAdapter<ProgramBean> {

	public StatePlanSelectedAdapter(Context context) {
		super(context);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		LogUtil.log("position======="+position);
		final ViewHolder viewHolder;
		if (convertView == null) {
			convertView = View.inflate(ct, R.layout.item_state_plan_seleted, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		final ProgramBean bean = getItem(position);
		viewHolder.tvName.setText(bean.getName());
		// The range text is only written when the item has predictions; otherwise it is cleared.
		if (bean.getPredictions().size()!=0) {
			viewHolder.tvRange.setText("("+findRange(bean)+")");
		} else {
			viewHolder.tvRange.setText("");
		}
		viewHolder.etUnit.setHint(bean.getUnit());
		// A reused row drops the watcher of the item it showed before, which would otherwise
		// take this item's text.
		if (viewHolder.watcher != null) {
			viewHolder.etUnit.removeTextChangedListener(viewHolder.watcher);
		}
		// The stored value is put back before the new watcher is attached, so restoring it does
		// not run afterTextChanged against this bean.
		if (StringUtil.isNullOrEmpty(bean.getValue())) {
			viewHolder.etUnit.setText("");
		}else {
			viewHolder.etUnit.setText(bean.getValue());
		}
		// Each bind creates a watcher tied to this position's bean and keeps it on the holder so
		// the next bind of this view can detach it.
		viewHolder.watcher = new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Leading and trailing spaces are dropped, so " 12 " is stored as "12" and an
				// all-space entry as an empty string.
				bean.setValue(s.toString().trim());
			}
		};
		viewHolder.etUnit.addTextChangedListener(viewHolder.watcher);
		
		return convertView;
	}

	/**
	 * 查找训练范围：
	 */
	private String findRange(ProgramBean bean) {
		// Returned unchanged when no prediction has the user's gender; the bean's min and max
		// ranges are then left as they were.
		String rangeStr = "0~0";
		
		List<ProgramBean.PredictionsEntity> predictions = bean.getPredictions();
		List<ProgramBean.PredictionsEntity> entities = new ArrayList<>();
		// Predictions are filtered by exact integer equality with the gender of the user held by
		// the application object.
		int sex = SoftApplication.softApplication.getUserInfo().getGender();
		
		for (int i = 0; i < predictions.size(); i++) {
			if (predictions.get(i).getGender() == sex) {
				entities.add(predictions.get(i));
			}
		}
		if (entities.size()!=0) {
			double min,max;
			// Takes the lower min and the higher max of the first two matching predictions (a
			// single match is the range alone). For example, mins 10 and 12 with maxes 20 and 25
			// give "10.0~25.0".
			int second = entities.size() > 1 ? 1 : 0;
			min = entities.get(0).getMin()<=entities.get(second).getMin()?entities.get(0).getMin():entities.get(second).getMin();
			max = entities.get(0).getMax()>=entities.get(second).getMax()?entities.get(0).getMax():entities.get(second).getMax();
			bean.setMaxRange(max);
			bean.setMinRange(min);
			rangeStr = min+"~"+max;
		}
		return rangeStr;
	}
	
	class ViewHolder {
	    @Bind(R.id.tv_name)
	    TextView tvName;
	    @Bind(R.id.tv_range)
	    TextView tvRange;
	    @Bind(R.id.et_unit)
	    EditText etUnit;
	    /**
	     * The listener currently attached to etUnit, or null before the first bind of this holder.
	     */
	    TextWatcher watcher;

	    public ViewHolder(View view) {
	        ButterKnife.bind(this, view);
	    }
	}
}
