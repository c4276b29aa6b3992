/*
 * Shows a list of purchasable goods loaded from the network and forwards the ones the user selects
 * to the shopping cart screen. setContentLayout installs the layout, then initView binds the
 * views, sizes the status-bar spacer, styles the title bar and calls init. init reads the "times"
 * extra, attaches the adapter and fires the list request, whose success callback fills the
 * adapter. The add-to-cart button collects the selected items and opens ShoppingCartActivity with
 * them and "times". onDestroy releases the bindings.
 */
package cn.com.ralvalor.app.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.network.OnCompleteListener;
import cn.com.ralvalor.app.framework.network.Request;
import cn.com.ralvalor.app.framework.network.RequestMaker;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.ui.home.adapter.PurchaseListAdapter;
import cn.com.ralvalor.app.ui.home.bean.PurchaseListBean;
import cn.com.ralvalor.app.ui.home.bean.PurchaseListItemBean;
import cn.com.ralvalor.app.ui.home.parser.PurchaseListParser;
import cn.com.ralvalor.app.ui.main.activity.ShoppingCartActivity;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.widget.TitleBar;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PurchaseListAct extends BaseActivity {

	/**
	 * Count read from the "times" intent extra (0 when absent) and passed on unchanged to the
	 * cart.
	 */
	int times;
	
	/**
	 * 顶部标题栏
	 */
	@Bind(R.id.mTitleBar)
	TitleBar mTitleBar;

	@Bind(R.id.lv_goods_list)
	PullToRefreshListView lvGoodsList;
	@Bind(R.id.btn_add_to_cart)
	Button btnAddToCart;
	/**
	 * 状态栏占位控件
	 */
	@Bind(R.id.topView)
	View topView;

	List<PurchaseListBean> dataList;

	PurchaseListAdapter adapter;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_purchase_list);
		setTranslucentStatus(R.color.blue);
		setStatusBarTextColor(this,1);
	}

	@Override
	public void initView() {
		// Must run before DynamicCalc and the title bar calls, since both use the bound fields,
		// which are null until this call.
		ButterKnife.bind(this);

		DynamicCalc();

		mTitleBar.setTitle("购买列表");
		mTitleBar.setTitleColor(R.color.white);
		mTitleBar.setBackgroundColor(resources.getColor(R.color.blue));
		mTitleBar.setNav(true);
		mTitleBar.setBack(true);
		setTranslucentStatus(R.color.blue);

		// Clicks go to this activity's onClick.
		btnAddToCart.setOnClickListener(this);

		init();
	}

	private void init() {
		if (getIntent() != null) {
			times = getIntent().getIntExtra("times",0);
		}
		dataList = new ArrayList<>();

		adapter = new PurchaseListAdapter(this);

		// The adapter is attached before the request starts, so the success callback only has to
		// hand it the items.
		lvGoodsList.setAdapter(adapter);
		getData();
	}

	@Override
	public void onNetChanged(boolean isNetConnect, boolean currentConnet) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_add_to_cart:
				// A null item list ignores the click; an empty list leaves isSelected false and
				// shows the toast.
				if(adapter.getItemList() != null){
					boolean isSelected = false;
					for (int i = 0; i <adapter.getItemList().size() ; i++) {
						if(adapter.getItem(i).isSelected()){
							isSelected = true;
							break;
						}
					}
					if(isSelected){

						// Second pass copies every selected item in adapter order, e.g. rows 0 and
						// 2 selected gives a two-item list.
						List<PurchaseListItemBean> list = new ArrayList<>();
						for (int i = 0; i <adapter.getItemList().size() ; i++) {
							if(adapter.getItem(i).isSelected()){
								list.add(adapter.getItem(i));
							}
						}
						Bundle bundle = new Bundle();
						// An ArrayList is Serializable, so the cast holds; the cart reads the list
						// under the key "bean".
						bundle.putSerializable("bean", (Serializable) list);
						bundle.putInt("times",times);
						UIManager.turnToAct(this,ShoppingCartActivity.class,bundle);
					}else
						showToast("请至少选择1件商品");
				}
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
	}


	private void getData(){
		Request request = RequestMaker.getInstance().getPurchaseListRequest();
		getNetWorkDate(request, new PurchaseListParser(), new OnCompleteListener<PurchaseListBean>(this) {

			@Override
			public void onSuccessed(PurchaseListBean result, String resultString) {
				// A null result leaves the list as it was.
				if(result != null){
					adapter.setItemList(result.getData());
				}
			}

		});
	}

	/**
	 * 状态栏占位空间设置
	 */
	public void DynamicCalc() {

		int height = 0;
		height = ScreenUtils.getStatusHeight(this);// 获取状态栏高度
		LogUtil.log("状态栏高度-===="+height);
		// The cast requires topView's parent to be a LinearLayout.
		LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) topView.getLayoutParams();
		// Changes the existing params in place, e.g. a 72 px status bar makes topView 72 px tall.
		p.height = height;// 控件的高强制设成状态栏高度

	}
}
