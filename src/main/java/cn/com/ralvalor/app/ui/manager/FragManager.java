package cn.com.ralvalor.app.ui.manager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class FragManager {

	/**
	 * 改变Fragment的控制
	 * @param fragmentManager
	 * @param containner 容器
	 * @param current 隐藏
	 * @param isToShow 被显示的
	 */
	public static void changeFrag(FragmentManager fragmentManager,int containner,Fragment current,Fragment isToShow) {
		if (!isToShow.isAdded()) {
			fragmentManager.beginTransaction().hide(current)
					.add(containner,isToShow).commit();
		} else {
			fragmentManager.beginTransaction().hide(current)
					.show(isToShow).commit();
		}
	}
}
