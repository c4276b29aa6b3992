/*
 * Shows score ranges per program as rows of a name, a lower value and an upper value. Rows are
 * recycled through a tagged ViewHolder that holds the three text views, and each bind rewrites
 * them from the ProgramBean at that position.
 */
package cn.com.ralvalor.app.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.adapter.MyBaseAdapter;
import cn.com.ralvalor.app.ui.home.bean.ProgramBean;

import java.text.DecimalFormat;

public class TrainingScoreForeCastAdapter extends MyBaseAdapter<ProgramBean> {

    public TrainingScoreForeCastAdapter(Context ct) {
        super(ct);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        TrainingScoreForeCastAdapter.ViewHolder holder = null;
        if (v == null) {
            holder = new TrainingScoreForeCastAdapter.ViewHolder();
            v = View.inflate(ct, R.layout.adapter_trainingscoreforecast, null);
            holder.PE_project = (TextView) v.findViewById(R.id.tv_project);
            holder.score_one = (TextView) v.findViewById(R.id.score_one);
            holder.score_second = (TextView) v.findViewById(R.id.score_second);
            v.setTag(holder);
        } else {
            holder = (TrainingScoreForeCastAdapter.ViewHolder) v.getTag();
        }
        ProgramBean bean = getItem(position);
        holder.PE_project.setText(bean.getName());
        // Both values use the pattern "#0.00", giving two decimals and at least one integer digit.
        // For example, 3.5 and 12 appear as "3.50~" and "12.00", which reads as a range.
        holder.score_one.setText(new DecimalFormat("#0.00").format(bean.getValue1())+"~");
        holder.score_second.setText(new DecimalFormat("#0.00").format(bean.getValue2()));
        return v;

    }


    class ViewHolder {
        TextView score_one;
        TextView PE_project;
        TextView score_second;

    }

}
