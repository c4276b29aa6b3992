// Stand-in for a ShareSDK platform: with no client installed, asking for the user reports a cancel.
package cn.sharesdk.framework;

public class Platform {
	private PlatformActionListener listener;

	Platform() {
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void showUser(String account) {
		if (listener != null) {
			listener.onCancel(this, 0);
		}
	}
}
