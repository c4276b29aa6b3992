/*
 * Feeds a list of TempBean to a wheel widget, showing each bean's name as a wheel item and
 * exposing its id through getItemId.
 */
package cn.com.ralvalor.app.ui.home.adapter;

import cn.com.ralvalor.app.ui.home.bean.TempBean;
import cn.com.ralvalor.app.widget.wheel.WheelAdapter;

import java.util.ArrayList;

public class SelectPlaceAdapter implements WheelAdapter {

	private ArrayList<TempBean> list;
	private int minValue;
	private int maxValue;

	public SelectPlaceAdapter(ArrayList<TempBean> list) {
		this.list = list;
		minValue = 0;
		// Indices run from 0 to size-1, so getItemsCount equals the list size. An empty list gives
		// maxValue -1 and a count of 0, so getItem returns null and getItemId returns 0 for every
		// index.
		maxValue = list.size()-1;
	}

	@Override
	public int getItemsCount() {
		return maxValue - minValue + 1;
	}

	@Override
	public String getItem(int index) {
		if (index >= 0 && index < getItemsCount()) {
			return list.get(index).getName();
		}
		return null;
	}
	
	public int getItemId(int index) {
		if (index >= 0 && index < getItemsCount()) {
			return list.get(index).getId();
		}
		return 0;
	}

	@Override
	public int getMaximumLength() {
		int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
		int maxLen = Integer.toString(max).length();
		if (minValue < 0) {
			maxLen++;
		}
		return maxLen;
	}

}
