/*
 * Base list adapter that keeps its items in a list, refreshes the view after every change and uses
 * the position as the item id.
 */
package cn.com.ralvalor.app.framework.adapter;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类, 子类只实现getView
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

	protected Context ct;

	private List<T> itemList = new ArrayList<T>();

	public MyBaseAdapter(Context ct) {
		this.ct = ct;
	}

	public List<T> getItemList() {
		return itemList;
	}

	public void setItemList(List<T> itemList) {
		// Keeps the caller's list itself, so later edits to it show after the next notify; a null
		// list makes getCount 0, but addItemList and getItem then throw.
		this.itemList = itemList;
		notifyDataSetChanged();
	}

	public void addItemList(List<T> list) {
		itemList.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return itemList == null ? 0 : itemList.size();
	}

	@Override
	public T getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void showToast(String msg) {
		Toast.makeText(ct, msg, Toast.LENGTH_SHORT).show();
	}
}
