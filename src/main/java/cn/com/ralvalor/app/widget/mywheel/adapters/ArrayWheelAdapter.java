/*
 * Wheel adapter over a list: the count is the list size. Each item's text is its province name for
 * MyProvinceCityBean items and String.valueOf otherwise, so a null item reads "null".
 */
package cn.com.ralvalor.app.widget.mywheel.adapters;

import android.content.Context;

import cn.com.ralvalor.app.ui.mine.bean.MyProvinceCityBean;

import java.util.List;

/**
 * 列表数据的滚轮适配器;省市数据显示省名,其余显示 String.valueOf
 */
public class ArrayWheelAdapter<T> {

	private List<T> items;

	public ArrayWheelAdapter(Context context, List<T> items) {
		this.items = items;
	}

	public int getItemsCount() {
		return items.size();
	}

	public String getItemText(int index) {
		T item = items.get(index);
		if (item instanceof MyProvinceCityBean) {
			return ((MyProvinceCityBean) item).getProvinceName();
		}
		return String.valueOf(item);
	}
}
