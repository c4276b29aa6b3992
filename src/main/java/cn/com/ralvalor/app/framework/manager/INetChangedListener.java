package cn.com.ralvalor.app.framework.manager;

public interface INetChangedListener {

	/**
	 * 监听网络变化
	 * 
	 * @param hasNetWork
	 *            是否有网络
	 * @param isWifi
	 *            当前网络是否为WIFI
	 */
	public void onNetChanged(boolean hasNetWork, boolean isWifi);
}
