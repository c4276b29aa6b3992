/*
 * Turns a list of HomeFragBean items into fixed-height list rows. Each row shows an icon picked
 * from the item's pos value, plus the item's title and description. getView inflates a row and
 * caches its child views in a ViewHolder stored as the row's tag when no recycled view is given.
 * When the list hands back a recycled row, it reuses that holder. Row height is set once, at
 * creation, to a third of the screen width.
 */
package cn.com.ralvalor.app.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.adapter.MyBaseAdapter;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.ui.home.bean.HomeFragBean;

public class HomeAdapter extends MyBaseAdapter<HomeFragBean> {

    public HomeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.m_main_item, null);
            viewHolder = new ViewHolder();
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.item_image);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.item_name);
            viewHolder.contentText = (TextView) convertView.findViewById(R.id.item_content);
            viewHolder.priceText = (TextView) convertView.findViewById(R.id.item_price);
            convertView.setTag(viewHolder);
            // On a 1080-pixel-wide screen this gives rows 360 pixels tall; integer division drops
            // any remainder, so 1000 gives 333. AbsListView.LayoutParams is the params type a list
            // view expects for its child rows.
            int h = ScreenUtils.getScreenWidth(ct) / 3;
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        
        HomeFragBean item = getItem(position);
        // Pos values 0 to 4 each map to one fixed mipmap; a pos outside that range sets no image
        // in this method.
        if(item.getPos() == 0){
        	viewHolder.imageView.setImageResource(R.mipmap.img_plan);
        }
        if(item.getPos() == 1){
        	viewHolder.imageView.setImageResource(R.mipmap.img_yingyang);
        }
        if(item.getPos() == 2){
        	viewHolder.imageView.setImageResource(R.mipmap.img_video);
        }
        if(item.getPos() == 3){
        	viewHolder.imageView.setImageResource(R.mipmap.img_web);
        }
        if(item.getPos() == 4){
        	viewHolder.imageView.setImageResource(R.mipmap.img_appointmen);
        }
        
        viewHolder.nameText.setText(item.getTitle());
        viewHolder.contentText.setText(item.getDescription());
        
        return convertView;
    }

    /**
     * Holds the row's child views so a recycled row can be rebound without looking its children up
     * again.
     */
    class ViewHolder {
        ImageView imageView;
        TextView priceText, nameText, contentText;
    }

}
