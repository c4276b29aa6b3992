package cn.com.ralvalor.app.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.adapter.MyBaseAdapter;
import cn.com.ralvalor.app.framework.util.DateUtil;
import cn.com.ralvalor.app.framework.util.StringUtil;
import cn.com.ralvalor.app.ui.mine.bean.MyTrainingHistoryBean;

/**
 * 历史纪录: each row shows the plan's creation date and how many means it holds.
 */
public class HistoryRecordAdapter extends MyBaseAdapter<MyTrainingHistoryBean.DataEntity> {

    public HistoryRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.item_history_record, null);
            viewHolder = new ViewHolder();
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tvCount = (TextView) convertView.findViewById(R.id.tv_count);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MyTrainingHistoryBean.DataEntity item = getItem(position);
        viewHolder.tvTime.setText("训练计划 " + DateUtil.reverseTime0(StringUtil.isNotToEmpty(item.getCreateTime())));
        // HistoryRecordActivity only passes entries that have items.
        viewHolder.tvCount.setText("共" + item.getItems().size() + "项训练手段");
        return convertView;
    }

    class ViewHolder {
        TextView tvTime;
        TextView tvCount;
    }
}
