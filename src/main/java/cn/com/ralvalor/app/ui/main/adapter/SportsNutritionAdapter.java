/*
 * Shows sports nutrition tiles from HomeFragBean items. Each tile has a title, a background
 * picture and a foreground image picked by the item's pos value. Rows are inflated from
 * item_sports_nutrition and bound through a ButterKnife ViewHolder kept as the view's tag. When
 * first created, each row gets a height of a third of the screen width.
 */
package cn.com.ralvalor.app.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.adapter.MyBaseAdapter;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.ui.home.bean.HomeFragBean;

public class SportsNutritionAdapter extends MyBaseAdapter<HomeFragBean> {

    public SportsNutritionAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Logs every requested position through LogUtil, so scrolling writes one entry per row
        // bound.
        LogUtil.log("position=======" + position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.item_sports_nutrition, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            // A 1080-pixel-wide screen gives tiles 360 tall.
            int h = ScreenUtils.getScreenWidth(ct) / 3;
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        HomeFragBean item = getItem(position);
        // Pos 0 to 3 each select a matching background and content image pair; any other pos
        // changes neither image.
        if(item.getPos() == 0){
        	viewHolder.rlBackground.setBackgroundResource(R.mipmap.image_nutrition_prescription);
        	viewHolder.ivContent.setImageResource(R.mipmap.nutrition_prescription);
        }
        if(item.getPos() == 1){
        	viewHolder.rlBackground.setBackgroundResource(R.mipmap.image_nutrition_tonic);
        	viewHolder.ivContent.setImageResource(R.mipmap.nutrition_milk);
        }
        if(item.getPos() == 2){
        	viewHolder.rlBackground.setBackgroundResource(R.mipmap.image_nutrition_supplement);
        	viewHolder.ivContent.setImageResource(R.mipmap.nutrition_method);
        }
        if(item.getPos() == 3){
        	viewHolder.rlBackground.setBackgroundResource(R.mipmap.image_nutrition_attention);
        	viewHolder.ivContent.setImageResource(R.mipmap.nutrition_matters_needing_attention);
        }
        // The title is set whatever the pos value.
        viewHolder.itemName.setText(item.getTitle());
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.item_name)
        TextView itemName;
        @Bind(R.id.iv_content)
        ImageView ivContent;
        @Bind(R.id.rl_background)
        RelativeLayout rlBackground;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
