package cn.com.ralvalor.app.ui.main.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.adapter.MyBaseAdapter;
import cn.com.ralvalor.app.framework.util.StringUtil;
import cn.com.ralvalor.app.ui.home.bean.NutritionTonicItemBean;

/**
 * 运动补剂列表: the supplement's name and its effect in one line.
 */
public class SportsTonicAdapter extends MyBaseAdapter<NutritionTonicItemBean> {

    public SportsTonicAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.item_sports_tonic, null);
            viewHolder = new ViewHolder();
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tvEffect = (TextView) convertView.findViewById(R.id.tv_effect);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        NutritionTonicItemBean item = getItem(position);
        viewHolder.tvName.setText(item.getName());
        // The effect may carry HTML markup, rendered as on the details screen.
        if (!StringUtil.isNullOrEmpty(item.getEffect())) {
            viewHolder.tvEffect.setText(Html.fromHtml(item.getEffect()));
        } else {
            viewHolder.tvEffect.setText("");
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvName;
        TextView tvEffect;
    }
}
