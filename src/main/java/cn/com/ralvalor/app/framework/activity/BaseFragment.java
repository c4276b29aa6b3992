/*
 * Base for fragments: onCreateView keeps the inflater and container, calls setContentLayout, and
 * if setContentView inflated a view, passes it to initView and returns it. Network calls go
 * through the host activity.
 */
package cn.com.ralvalor.app.framework.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ralvalor.app.framework.bean.BaseResponse;
import cn.com.ralvalor.app.framework.manager.INetChangedListener;
import cn.com.ralvalor.app.framework.network.OnCompleteListener;
import cn.com.ralvalor.app.framework.network.Request;
import cn.com.ralvalor.app.framework.parser.BaseParser;

/**
 * Fragment基类: setContentLayout(Bundle)里setContentView, 然后initView(View)
 */
public abstract class BaseFragment extends Fragment implements INetChangedListener {

	private LayoutInflater inflater;
	private ViewGroup container;
	private View mContentView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		this.container = container;
		// Reset on each call, so a subclass that never calls setContentView returns null and
		// initView is skipped.
		mContentView = null;
		setContentLayout(savedInstanceState);
		if (mContentView != null) {
			initView(mContentView);
		}
		return mContentView;
	}

	public void setContentView(int layoutRes) {
		// Works only during setContentLayout, since inflater and container are set in
		// onCreateView; attachToRoot is false because the fragment manager adds the returned view.
		mContentView = inflater.inflate(layoutRes, container, false);
	}

	public abstract void setContentLayout(Bundle savedInstanceState);

	public abstract void initView(View view);

	/** 由所在的BaseActivity发送请求 */
	public <T extends BaseResponse> void getNetWorkDate(Request request, BaseParser<T> parser,
			OnCompleteListener<T> listener) {
		((BaseActivity) getActivity()).getNetWorkDate(request, parser, listener);
	}
}
