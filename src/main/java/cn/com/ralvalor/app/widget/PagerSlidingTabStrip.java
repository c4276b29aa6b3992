/*
 * Builds one text tab per ViewPager page inside a horizontal scroller, clicks a tab to switch to
 * its page, and keeps the current page's tab coloured and scrolled to the middle. setViewPager
 * must run after the pager has its adapter. Page changes then come back through the shared
 * listener into select, which recolours every tab.
 */
package cn.com.ralvalor.app.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralvalor.app.R;

/**
 * ViewPager 的横向标签栏:每页一个标签,高亮当前页,点击切换
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	private LinearLayout tabs;
	private ViewPager pager;
	/**
	 * One listener instance is kept so that setViewPager can remove it before adding it again.
	 * Rebinding the same pager then leaves a single registration.
	 */
	private ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			select(position);
		}
	};

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		tabs = new LinearLayout(context);
		addView(tabs);
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		tabs.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		// Converts 12dp to pixels for the tab padding; at density 2.0 this is 24 px, truncated
		// toward zero.
		int p = (int) (12 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(p, p, p, p);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					PagerSlidingTabStrip.this.pager.setCurrentItem(position);
				}
			});
			tabs.addView(tab);
		}
		pager.removeOnPageChangeListener(pageListener);
		pager.addOnPageChangeListener(pageListener);
		select(pager.getCurrentItem());
	}

	private void select(int position) {
		for (int i = 0; i < tabs.getChildCount(); i++) {
			((TextView) tabs.getChildAt(i)).setTextColor(getResources().getColor(i == position ? R.color.blue : R.color.tv_black));
		}
		View tab = tabs.getChildAt(position);
		if (tab != null) {
			// Centres the tab in the strip: with a 360 px strip, a 100 px tab at left 400 scrolls
			// to 400 - (360 - 100) / 2 = 270. Before the first layout all sizes are 0, so the
			// target is 0.
			smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
		}
	}
}
