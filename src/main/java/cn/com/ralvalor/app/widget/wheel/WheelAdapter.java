/*
 * Item source for a wheel: how many items there are, the text of each, and a maximum length.
 */
package cn.com.ralvalor.app.widget.wheel;

/**
 * 滚轮数据适配器
 */
public interface WheelAdapter {

	int getItemsCount();

	String getItem(int index);

	int getMaximumLength();
}
