/*
 * Lists a training week, one WeekItemBean per row, labeling each row with a weekday in English and
 * Chinese and showing the bean's name and a nested list of its data. In every row but the last,
 * the name is split on "+" into clickable segments. Each segment gets a group ID from getGroupId,
 * and tapping it starts MostPowerfulAct for a result with the segment's name, ID and row position.
 */
package cn.com.ralvalor.app.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.adapter.MyBaseAdapter;
import cn.com.ralvalor.app.ui.home.activity.MostPowerfulAct;
import cn.com.ralvalor.app.ui.home.bean.WeekItemBean;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.widget.ListViewForScrollView;

public class WeekItemAdapter extends MyBaseAdapter<WeekItemBean> {

	public WeekItemAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		final ViewHolder viewHolder;
		if (convertView == null) {
			convertView = View.inflate(ct, R.layout.item_week_training, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		WeekItemBean bean = getItem(position);
		// Positions 0 through 6 map to Monday through Sunday; any other position leaves the labels
		// the view already had.
		if (position==0) {
			viewHolder.tvEn.setText("MON");
			viewHolder.tvCh.setText("周一");
		}
		if (position==1) {
			viewHolder.tvEn.setText("TUE");
			viewHolder.tvCh.setText("周二"); 
		}
		if (position==2) {
			viewHolder.tvEn.setText("WED");
			viewHolder.tvCh.setText("周三");
		}
		if (position==3) {
			viewHolder.tvEn.setText("THU");
			viewHolder.tvCh.setText("周四");
		}
		if (position==4) {
			viewHolder.tvEn.setText("FRI");
			viewHolder.tvCh.setText("周五");
		}
		if (position==5) {
			viewHolder.tvEn.setText("SAT");
			viewHolder.tvCh.setText("周六");
		}
		if (position==6) {
			viewHolder.tvEn.setText("SUN");
			viewHolder.tvCh.setText("周日");
		}
		viewHolder.mondaySports.setText(bean.getName());
		// The last row keeps its name as plain text with no clickable segments.
		if (position!=getItemList().size()-1) {
			setClick(viewHolder.mondaySports,bean.getName(),position);
		}
		// A new child adapter is built on each bind and filled with this bean's data list.
		SelectedMeansParentAdapter selectedMeansParentAdapter = new SelectedMeansParentAdapter(ct);
		viewHolder.lvSelectedMeans.setAdapter(selectedMeansParentAdapter);
		selectedMeansParentAdapter.setItemList(bean.getDataList());
		
		return convertView;
	}
	
	private void setClick(TextView tv, String content, int pos) {
		// LinkMovementMethod is what delivers taps to the ClickableSpans set below; without it the
		// segments would not react.
		tv.setMovementMethod(LinkMovementMethod.getInstance());
		SpannableStringBuilder span = new SpannableStringBuilder(content);
		if (!content.contains("+")) {
			span.setSpan(new MyClick(content,getGroupId(content),pos), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}else {
			String[] temp = content.split("\\+");
			if (temp.length==2) {
				// Spans start at the plus sign, so it belongs to the later segment: in "最大力量+快速力量"
				// the plus is at index 4, giving spans 0 to 4 and 4 to 9. Only names that split
				// into two or three parts get spans here.
				int index = content.indexOf("+");
				span.setSpan(new MyClick(temp[0],getGroupId(temp[0]),pos), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				span.setSpan(new MyClick(temp[1],getGroupId(temp[1]),pos), index, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			if (temp.length==3) {
				int index1 = content.indexOf("+");
				int index2 = content.lastIndexOf("+");
				span.setSpan(new MyClick(temp[0],getGroupId(temp[0]),pos), 0, index1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				span.setSpan(new MyClick(temp[1],getGroupId(temp[1]),pos), index1, index2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				span.setSpan(new MyClick(temp[2],getGroupId(temp[2]),pos), index2, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		tv.setText(span);
	}
	
	/**
	 * Maps a segment name to a group ID from 1 to 11 by exact match; any other text, including a
	 * name with spaces around it, gives 0.
	 */
	private int getGroupId(String s) {
		int id = 0;
		if (s.equals("最大力量")) {
			id=1;
		}
		if (s.equals("快速力量")) {
			id=2;
		}
		if (s.equals("力量耐力")) {
			id=3;
		}
		if (s.equals("功能性耐力")) {
			id=4;
		}
		if (s.equals("速度素质")) {
			id=5;
		}
		if (s.equals("耐力素质")) {
			id=6;
		}
		if (s.equals("灵敏素质")) {
			id=7;
		}
		if (s.equals("协调素质")) {
			id=8;
		}
		if (s.equals("柔韧素质")) {
			id=9;
		}
		if (s.equals("技术")) {
			id=10;
		}
		if (s.equals("游戏和球类")) {
			id=11;
		}
		return id;
	}
	
	class ViewHolder {
	    @Bind(R.id.tv_en)
	    TextView tvEn;
	    @Bind(R.id.tv_ch)
	    TextView tvCh;
	    @Bind(R.id.monday_sports)
	    TextView mondaySports;
	    @Bind(R.id.lv_selected_means)
	    ListViewForScrollView lvSelectedMeans;

	    public ViewHolder(View view) {
	        ButterKnife.bind(this, view);
	    }
	}
	
	/**
	 * Clickable segment remembering its name, group ID and row position for the activity request.
	 */
	class MyClick extends ClickableSpan{
		
		String name;
		int id,pos;
		
		public MyClick(String name,int id,int pos) {
			this.name = name;
			this.id = id;
			this.pos = pos;
		}
		@Override
		public void onClick(View widget) {
			// Segments named 技术 or 游戏和球类, IDs 10 and 11, do nothing when tapped.
			if (name.equals("技术")||name.equals("游戏和球类")) {
				
			}else {
				Bundle bundle = new Bundle();
				bundle.putString("name", name);
				bundle.putInt("id", id);
				bundle.putInt("pos", pos);
				// The adapter's context is cast to Activity, so the adapter must be created with
				// an Activity or a tap throws ClassCastException. The request uses code 1001 and
				// passes the bundle built above.
				UIManager.turnToActForresult((Activity)ct, MostPowerfulAct.class, 1001, bundle);
			}
		}
		
		@Override
		public void updateDrawState(TextPaint ds) {
			// Drops the link underline and paints segments black so the clickable text looks like
			// the rest of the row.
			ds.setUnderlineText(false);
			ds.setColor(ct.getResources().getColor(R.color.black));
		}
	}
}
