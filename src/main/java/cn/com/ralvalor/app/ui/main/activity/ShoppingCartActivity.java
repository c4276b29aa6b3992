/*
 * Shows a cart holding training-plan items or video-analysis items taken from the launching
 * Intent, and lets the user select, delete or check them out. initView finds the views, wires the
 * listeners, loads the lists and sizes the layout. The shared isfinish flag, flipped by the
 * title-bar edit button, decides whether the bottom button deletes the selected items or creates
 * an order. A created order's id goes to ChoosePayMode, whose popup leads to an Alipay sign
 * request, a WeChat sign request, or a background fetch of a UnionPay transaction number handed to
 * mHandler. Results return through the AlipayResponseListener callbacks or onActivityResult and
 * lead to success or failure screens.
 */
package cn.com.ralvalor.app.ui.main.activity;

import alipay.sdk.pay.AlipayResponseListener;
import alipay.sdk.pay.AlipaySecurePayer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.application.SoftApplication;
import cn.com.ralvalor.app.framework.network.OnCompleteListener;
import cn.com.ralvalor.app.framework.network.Request;
import cn.com.ralvalor.app.framework.network.RequestMaker;
import cn.com.ralvalor.app.framework.spfs.SharedPrefHelper;
import cn.com.ralvalor.app.framework.util.DateUtil;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ObjectUtils;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.ui.home.adapter.PurchaseListAdapter;
import cn.com.ralvalor.app.ui.home.bean.CreateOrderBean;
import cn.com.ralvalor.app.ui.home.bean.CreateOrderResponse;
import cn.com.ralvalor.app.ui.home.bean.GetAlipaySignBean;
import cn.com.ralvalor.app.ui.home.bean.GetWechatSignBean;
import cn.com.ralvalor.app.ui.home.bean.ProductOptionsEntity;
import cn.com.ralvalor.app.ui.home.bean.ProductOptionsEntity1;
import cn.com.ralvalor.app.ui.home.bean.PurchaseListItemBean;
import cn.com.ralvalor.app.ui.home.bean.VideosBean;
import cn.com.ralvalor.app.ui.home.parser.CreateOrderParser;
import cn.com.ralvalor.app.ui.home.parser.GetAlipaySignParser;
import cn.com.ralvalor.app.ui.home.parser.GetWechatSignParser;
import cn.com.ralvalor.app.ui.main.activity.sportstraining.TrainingProgramActivity;
import cn.com.ralvalor.app.ui.main.adapter.VideosAdapter;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.widget.CustomDialog;
import cn.com.ralvalor.app.widget.MyDialog;
import cn.com.ralvalor.app.widget.TitleBar;

import com.google.gson.Gson;
import com.unionpay.UPPayAssistEx;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import weixin.pay.WeChatPayUtils;

public class ShoppingCartActivity extends BaseActivity implements OnClickListener,AlipayResponseListener {

	/**
	 * Tag used by mHandler when it logs the fetched UnionPay transaction number.
	 */
	public static final String LOG_TAG = "PE";

	/**
	 * Handled by mHandler with no action.
	 */
	private static final int SDK_PAY_FLAG = 1;

	/**
	 * Message code the yinlianpay worker thread uses to hand the fetched transaction number to
	 * mHandler on the main thread.
	 */
	private static final int YinLian_FLAG = 2;
	/**
	 * Alipay and WeChat are reassigned each time ChoosePayMode inflates a new popup.
	 */
	LinearLayout Alipay;
	LinearLayout WeChat;

	private TitleBar mTitleBar;

	/**
	 * cb_title and cb_select_all are kept in the same checked state by their listeners in
	 * setOnClick.
	 */
	public CheckBox cb_title, cb_select_all;

	protected boolean checkApk;

	private RelativeLayout title_head, train_details;

	private ListView listView;

	/**
	 * Stays null until ChoosePayMode first runs; onKeyDown relies on that null to decide whether
	 * to finish the activity.
	 */
	PopupWindow popupWindow;
	private LinearLayout price_sum_ll;
	private ListView lv_training_plan;

	private LinearLayout pay_wares;

	/**
	 * Null when the launching Intent has no "bean" extra; most branches test this and videosList
	 * for null to tell which kind of cart is shown.
	 */
	List<PurchaseListItemBean> trainingList;
	PurchaseListAdapter purchaseListAdapter;

	/**
	 * Read from the "videoBean" extra; null when that extra is absent.
	 */
	List<VideosBean.DataEntity> videosList;
	VideosAdapter videosAdapter;

	private TextView tv_item_name;
	private LinearLayout pay_btn_ll;
	private TextView tv_next;
	/**
	 * Shows the cart total formatted with two decimals.
	 */
	public TextView tv_total;
	View topView;

	LinearLayout pay;
	/**
	 * Built once when the class is initialized, so SoftApplication.softApplication must already
	 * hold its app info by then; yinlianpay downloads the transaction number from this address.
	 */
	private static final String TN_URL_01 = SoftApplication.softApplication.getAppInfo().tnServerAddress + "sim/getacptn";

	/**
	 * Passed unchanged to UPPayAssistEx.startPay and to verify.
	 */
	private final String mMode = "01";
	/**
	 * Overwritten by mHandler with each fetched transaction number before payment starts.
	 */
	String tn = "1";
	/**
	 * Read from the "times" extra with default 0; a value of 2 makes a successful Alipay payment
	 * open TrainingProgramActivity instead of PaySuccessActivity.
	 */
	int times;
	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_shoppingcart);
		// The status bar is made translucent, so DynamicCalc gives topView the status-bar height
		// to keep content from sliding under it.
		setTranslucentStatus(R.color.title_color);
		setStatusBarTextColor(this, 1);
		
	}

	/**
	 * Connectivity changes are ignored on this screen.
	 */
	@Override
	public void onNetChanged(boolean oldStatus, boolean newStatus) {

	}

	@Override
	public void initView() {
		// Order matters: setOnClick, initData and DynamicCalc all dereference the view fields, so
		// findviewById has to run first.
		findviewById();
		setOnClick();
		initData();
		DynamicCalc();

		mTitleBar.setTitle("购物车");
		mTitleBar.setBack(true);
		mTitleBar.setNav(true);
		// Each tap flips isfinish between 1 (checkout mode) and 0 (delete mode), updating the
		// right-hand title text and the bottom button label to match; with both lists null nothing
		// changes.
		mTitleBar.setTitleRightClick("编辑", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				/**
				 * isfinish=1 时显示“编辑”，点击后切换为“完成”且 isfinish=0
				 */
				if (trainingList != null) {
					if (isfinish == 1) {
						mTitleBar.setTitleRight("完成");
						isfinish = 0;
						tv_next.setText("删除");
					} else {
						mTitleBar.setTitleRight("编辑");
						isfinish = 1;
						tv_next.setText("去结算");
					}
				}
				if (videosList != null) {
					if (isfinish == 1) {
						mTitleBar.setTitleRight("完成");
						isfinish = 0;
						tv_next.setText("删除");
					} else {
						mTitleBar.setTitleRight("编辑");
						isfinish = 1;
						tv_next.setText("去结算");
					}
				}
			}
		});

	}

	private void initData() {
		// getExtras() has to return non-null here, since getSerializable is called on its result
		// without a check.
		trainingList = (List<PurchaseListItemBean>) getIntent().getExtras().getSerializable("bean");
		videosList=(List<VideosBean.DataEntity>)getIntent().getExtras().getSerializable("videoBean");
		times=getIntent().getIntExtra("times",0);
		// Both adapters are bound to the same lv_training_plan, and the list present decides the
		// section title.
		if(trainingList!=null){
			tv_item_name.setText("训练计划");
			purchaseListAdapter = new PurchaseListAdapter(this);
			lv_training_plan.setAdapter(purchaseListAdapter);
			purchaseListAdapter.setItemList(trainingList);
		}
		if(videosList!=null){
			tv_item_name.setText("技术视频分析");
			videosAdapter = new VideosAdapter(this,true);
			lv_training_plan.setAdapter(videosAdapter);
			videosAdapter.setItemList(videosList);
		}

		//计算显示总价
		double totalMony = 0.0;
		// Only selected training items count; for example selected prices 30.0 and 19.9 give 49.9.
		if (trainingList != null) {//初始化显示
			for (int i = 0; i < trainingList.size(); i++) {
				if (trainingList.get(i).isSelected() == true) {
					totalMony = totalMony + trainingList.get(i).getDiscountPrice();
				}

			}
		}
		// For videos the total is the first video's discount price alone, replacing any training
		// sum; videosList must hold at least one item, since get(0) is read unconditionally.
		if(videosList!=null){
			totalMony = videosList.get(0).getDiscountPrice();

		}
		// The "#0.00" pattern always prints two decimals and at least one integer digit, so 49.9
		// shows as "49.90" and 0.5 as "0.50".
		DecimalFormat df = new DecimalFormat("#0.00");
		tv_total.setText(df.format(totalMony));
		
	}

	@Override
	public void onClick(View v) {
		// Only pay_btn_ll is registered with this listener, in setOnClick.
		switch (v.getId()) {

		case R.id.pay_btn_ll:
			/**
			 * isfinish=1,默认“去结算” isfinish =0,点击后“删除”
			 */
			if (isfinish == 0) {
				// Delete mode: with no selected item a toast is shown and break leaves the switch,
				// so no confirmation dialog appears.
				if (trainingList != null) {
					boolean flag = false;
					for (int i = 0; i < trainingList.size(); i++) {
						if (trainingList.get(i).isSelected()==true) {
							flag=true;
						}
					}
					if(flag==false){
						showToast("请至少选择一项商品进行删除");
						break;
					}

					// The dialog's cancel button only dismisses it, while its back button carries
					// the confirm action that performs the removal.
					final MyDialog dialog = new MyDialog(this, R.style.CustomDialogTheme);
					dialog.show();
					TextView title = (TextView) dialog.findViewById(R.id.tv_message);
					Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
					cancel.setBackgroundResource(R.color.red);
					Button back = (Button) dialog.findViewById(R.id.btn_back);
					back.setTextColor(resources.getColor(R.color.red));
					back.setBackgroundResource(R.drawable.shoppingcart_delete_shape);
					cancel.setVisibility(View.VISIBLE);
					title.setText("确定删除选中的商品吗?");
					cancel.setText("返回");
					back.setText("确定");

					cancel.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
					back.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {

							dialog.dismiss();
							
							// Iterator.remove is used so elements can be dropped while traversing;
							// removing by index inside a counting loop would skip the element that
							// shifts into the removed slot.
							Iterator<PurchaseListItemBean> iterator = trainingList.iterator();
							while(iterator.hasNext()) {
								PurchaseListItemBean element = iterator.next();
								if (element.isSelected() == true) {
									iterator.remove();
								}
							}

							purchaseListAdapter.notifyDataSetChanged();
							// Only selected items counted toward the total and all of them were
							// just removed, so the remaining sum is zero.
							tv_total.setText("0.00");

						}
					});
				}
				if (videosList != null) {
					boolean flag = false;
					for (int i = 0; i < videosList.size(); i++) {
						if (videosList.get(i).isSelected() == true) {
							flag = true;
						}
					}

					if(flag==false){
						showToast("请至少选择一项商品进行删除");
						break;
					}
					final MyDialog dialog = new MyDialog(this, R.style.CustomDialogTheme);
					dialog.show();
					TextView title = (TextView) dialog.findViewById(R.id.tv_message);
					Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
					cancel.setBackgroundResource(R.color.red);
					Button back = (Button) dialog.findViewById(R.id.btn_back);
					back.setTextColor(resources.getColor(R.color.red));
					back.setBackgroundResource(R.drawable.shoppingcart_delete_shape);
					cancel.setVisibility(View.VISIBLE);
					title.setText("确定删除选中的商品吗?");
					cancel.setText("返回");
					back.setText("确定");

					cancel.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
					back.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {

							dialog.dismiss();

							// Same iterator-based removal as for the training list, applied to the
							// selected videos.
							Iterator<VideosBean.DataEntity> itex = videosList.iterator();
							while (itex.hasNext()) {
								VideosBean.DataEntity element = itex.next();
								if (element.isSelected() == true) {
									itex.remove();
								}
							}

							videosAdapter.notifyDataSetChanged();
							tv_total.setText("0.00");

						}
					});
				}
			} else {
				// Checkout mode: training carts need at least one selected item, and
				// createPlanOrder then orders only the selected entries.
				if (trainingList != null) {
					boolean flag = false;
					for (int i = 0; i < trainingList.size(); i++) {
						if (trainingList.get(i).isSelected() == true) {
							flag = true;
						}
					}
					if (flag==true) {
						createPlanOrder(trainingList);
					} else {
						showToast("请至少选择1项");
						break;
					}
				}

				// Video carts only need a non-empty list; selection is not checked, and
				// createVideoOrder orders every video in the list.
				if (videosList != null) {
					if(videosList.size()==0){
						showToast("请至少选择1项");
						break;
					}
					createVideoOrder(videosList);
				}
			}
			break;

		}
	}

	/**
	 * 购物车
	 */
	public void findviewById() {
		// Every view is looked up in activity_shoppingcart, the layout set in setContentLayout.
		mTitleBar = (TitleBar) findViewById(R.id.mTitleBar);
		topView = findViewById(R.id.topView);
		pay_wares = (LinearLayout) findViewById(R.id.pay_wares);
		title_head = (RelativeLayout) findViewById(R.id.title_head);
		train_details = (RelativeLayout) findViewById(R.id.train_details);
		lv_training_plan = (ListView) findViewById(R.id.lv_training_plan);
		listView = (ListView) findViewById(R.id.listView);
		price_sum_ll = (LinearLayout) findViewById(R.id.price_sum_ll);
		pay_btn_ll = (LinearLayout) findViewById(R.id.pay_btn_ll);
		tv_next = (TextView) findViewById(R.id.tv_next);

		cb_title = (CheckBox) findViewById(R.id.cb_title);
		cb_select_all = (CheckBox) findViewById(R.id.cb_select_all);
		tv_total = (TextView) findViewById(R.id.tv_total);
		tv_item_name = (TextView) findViewById(R.id.tv_item_name);

	}

	/**
	 * 控件相关设置
	 */

	public void setOnClick() {
		// Routes the bottom button to this activity's onClick, where isfinish picks delete or
		// checkout.
		pay_btn_ll.setOnClickListener(this);

		/**
		 * 全选
		 */
		cb_select_all.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// A CheckBox toggles itself before onClick runs, so isChecked already reports the
				// new state; the setChecked calls restate it and copy it to cb_title.
				if (cb_select_all.isChecked() == false) {
					cb_select_all.setChecked(false);
					cb_title.setChecked(false);
					if (trainingList != null) {
						for (int i = 0; i < trainingList.size(); i++) {
							if (trainingList.get(i).isSelected() == true) {
								trainingList.get(i).setSelected(false);

							}
							purchaseListAdapter.notifyDataSetChanged();
						}
					}
					DecimalFormat df = new DecimalFormat("#0.00");
					tv_total.setText("0.00");
					// Unchecking still shows the first video's price, because the video total does
					// not depend on selection.
					if (videosList != null && videosList.size() != 0) {
						double totalMoney1 = videosList.get(0).getDiscountPrice();
						tv_total.setText(df.format(totalMoney1));
					}

				} else {
					cb_select_all.setChecked(true);
					cb_title.setChecked(true);
					if (trainingList != null) {
						for (int i = 0; i < trainingList.size(); i++) {
							if (trainingList.get(i).isSelected() == false) {
								trainingList.get(i).setSelected(true);
							}
							purchaseListAdapter.notifyDataSetChanged();
						}
					}
					// After every training item is selected the sum covers the whole list; for
					// example items priced 10.0 and 15.0 show "25.00".
					double totalMoney1 = 0.0;
					if (trainingList != null) {
						for (int i = 0; i < trainingList.size(); i++) {
							if (trainingList.get(i).isSelected() == true) {
								totalMoney1 = totalMoney1 + trainingList.get(i).getDiscountPrice();
							}
						}
						DecimalFormat df = new DecimalFormat("#0.00");
						tv_total.setText(df.format(totalMoney1));
					}

					if (videosList != null && videosList.size() != 0) {
						totalMoney1 =  videosList.get(0).getDiscountPrice();
						DecimalFormat df = new DecimalFormat("#0.00");
						tv_total.setText(df.format(totalMoney1));
					}
				}
			}
		});

		cb_title.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Mirrors the select-all handler for training items, except that unchecking always
				// shows 0.00 and checking does not touch the video total.
				if (cb_title.isChecked() == false) {
					cb_title.setChecked(false);
					cb_select_all.setChecked(false);
					if (trainingList != null) {
						for (int i = 0; i < trainingList.size(); i++) {
							if (trainingList.get(i).isSelected() == true) {
								trainingList.get(i).setSelected(false);

							}
							purchaseListAdapter.notifyDataSetChanged();
						}
					}

					tv_total.setText("0.00");
				} else {

					cb_title.setChecked(true);
					cb_select_all.setChecked(true);
					if (trainingList != null) {
						for (int i = 0; i < trainingList.size(); i++) {
							if (trainingList.get(i).isSelected() == false) {
								trainingList.get(i).setSelected(true);
							}
							purchaseListAdapter.notifyDataSetChanged();
						}
					}

					double totalMoney1 = 0.0;
					if (trainingList != null) {
						for (int i = 0; i < trainingList.size(); i++) {
							if (trainingList.get(i).isSelected() == true) {
								totalMoney1 = totalMoney1 + trainingList.get(i).getDiscountPrice();
							}
						}
						DecimalFormat df = new DecimalFormat("#0.00");
						tv_total.setText(df.format(totalMoney1));
					}

				}

			}
		});
		
	}

	/**
	 * 根据分辨率动态计算高度
	 */
	public void DynamicCalc() {
		// The bottom bar's height is a third of the screen width, so a 1080 px wide screen gives
		// 360 px.
		ViewGroup.LayoutParams img_lp = pay_wares.getLayoutParams();
		int h = ScreenUtils.getScreenWidth(this) / 3;
		img_lp.height = h;
		pay_wares.setLayoutParams(img_lp);

		// The next four views each get half the screen width, 540 px on a 1080 px screen.
		ViewGroup.LayoutParams carimg_lp = title_head.getLayoutParams();
		int img_h = ScreenUtils.getScreenWidth(this) / 2;
		carimg_lp.width = img_h;
		title_head.setLayoutParams(carimg_lp);

		ViewGroup.LayoutParams details_lp = train_details.getLayoutParams();
		int details_h = ScreenUtils.getScreenWidth(this) / 2;
		details_lp.width = details_h;
		train_details.setLayoutParams(details_lp);
		
		ViewGroup.LayoutParams price_num_lp = price_sum_ll.getLayoutParams();
		int price_num_h = ScreenUtils.getScreenWidth(this) / 2;
		price_num_lp.width = price_num_h;
		price_sum_ll.setLayoutParams(price_num_lp);

		ViewGroup.LayoutParams pay_btn_lp = pay_btn_ll.getLayoutParams();
		int pay_btn_h = ScreenUtils.getScreenWidth(this) / 2;
		pay_btn_lp.width = pay_btn_h;
		pay_btn_ll.setLayoutParams(pay_btn_lp);
		
		// topView takes the status-bar height so the title bar sits below the translucent status
		// bar.
		int topHeight=ScreenUtils.getStatusHeight(this);
		LogUtil.log("状态栏高度-===="+topHeight);
		LinearLayout.LayoutParams p=(LinearLayout.LayoutParams) topView.getLayoutParams();
		p.height=topHeight;
		
		
	}

	/**
	 * Stamps the server's order id and the current time onto the bean that created the order and
	 * serializes it once; the Alipay and WeChat options both send that same JSON with the session
	 * id, captured as final locals by the listeners.
	 */
	private void ChoosePayMode(int orderId, CreateOrderBean bean) {
		final String sessionId = SharedPrefHelper.getInstance().getSessionId();
		bean.setOrderId(orderId);
		bean.setCreateTime(DateUtil.getStringDateFromMilliseconds(System.currentTimeMillis()));
		Gson gson = new Gson();
		final String params = gson.toJson(bean);

		// Inflated with a null parent; the popup's size comes from the PopupWindow constructor
		// instead.
		View view = LayoutInflater.from(ShoppingCartActivity.this).inflate(R.layout.popup_choosepaymode, null);
		view.findViewById(R.id.back).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		view.findViewById(R.id.tv_quit).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		pay = (LinearLayout) view.findViewById(R.id.pay);
		Alipay = (LinearLayout) view.findViewById(R.id.Alipay);
		WeChat = (LinearLayout) view.findViewById(R.id.WeChat);
		// Full width, content height, shown at the bottom; focusable plus a background drawable
		// lets the back key and outside touches close it.
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
		popupWindow.setBackgroundDrawable(drawable);
		popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		
		popupWindow.update();

		// The sign request runs asynchronously, so the popup is dismissed at once and payment
		// continues in the request callback.
		Alipay.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				getAlipaySign(sessionId, params);
				
				popupWindow.dismiss();
			}
		});

		WeChat.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				getWechatPaySign(sessionId, params);
				popupWindow.dismiss();
				
			}
		});

		pay.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The UnionPay option uses neither params nor the order id; it only fetches a
				// transaction number from TN_URL_01.
				yinlianpay();
				popupWindow.dismiss();
			}
		});
	}
	public void yinlianpay() {
		
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				
				
				// This local shadows the field and stays null if any step throws, which mHandler
				// then reports as a network failure.
				String tn = null;
				try {
					String url = TN_URL_01;
					URL myURL = new URL(url);
					URLConnection ucon = myURL.openConnection();
					// The connection timeout is 120000 ms, two minutes; no read timeout is set.
					ucon.setConnectTimeout(120000);
					InputStream is = ucon.getInputStream();
					int i = -1;
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					// Reads byte by byte into the buffer until end of stream; toString then
					// decodes with the platform default charset.
					while ((i = is.read()) != -1) {
						baos.write(i);
					}
					
					tn = baos.toString();
					is.close();
					baos.close();
				} catch (Exception e) {
					e.printStackTrace();
				}

				// mHandler was created on the main thread, so handleMessage runs there, where
				// dialogs and UPPayAssistEx.startPay can be called.
				Message msg = new Message();
				msg.what = YinLian_FLAG;
				msg.obj = tn;
				mHandler.sendMessage(msg);
			}
		};

		// 必须异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * Hands the server-issued sign string to AlipaySecurePayer with an empty JSONObject and
	 * registers this activity, so the outcome arrives in onRespPaySucceed or onRespPayFailed.
	 */
	public void payAlipay(String sign) {
		JSONObject jsonObject = new JSONObject();

		AlipaySecurePayer alipaySecurePayer = new AlipaySecurePayer(this, jsonObject);

		alipaySecurePayer.setOnRespListener(this);

		alipaySecurePayer.pay(sign);
	}

	@Override
	public void onRespPaySucceed(String response) {
		// With times 2 the user goes to TrainingProgramActivity without extras; otherwise the
		// bundle carries "way", a "type" of 0 for training or 1 for videos, and the first cart
		// item, so the chosen list must not be empty.
		if(times==2){
			UIManager.turnToAct(this, TrainingProgramActivity.class);
		}else{
			Bundle bundle = new Bundle();
			bundle.putString("way", "alipay");
			if (trainingList != null) {
				bundle.putInt("type", 0);
				bundle.putSerializable("trainingList", trainingList.get(0));
			} else {
				bundle.putInt("type", 1);
				bundle.putSerializable("videosList", videosList.get(0));
			}
			UIManager.turnToAct(ShoppingCartActivity.this, PaySuccessActivity.class, bundle);
		}
		
	}

	@Override
	public void onRespPayFailed(String errorMessage) {
		// The error message is not shown; the failure screen is opened without extras.
		UIManager.turnToAct(this, PayFailureActivity.class);

	}


	/**
	 * Returns false for a null or empty package name and when the package manager throws
	 * NameNotFoundException; true otherwise.
	 */
	private boolean checkApkExist(Context context, String packageName) {
		if (packageName == null || "".equals(packageName))
			return false;
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName,
					PackageManager.GET_UNINSTALLED_PACKAGES);
			return true;
		} catch (NameNotFoundException e) {
			return false;
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		/*************************************************
		 * 处理银联手机支付控件返回的支付结果
		 ************************************************/
		if (data == null) {
			return;
		}
		String msg = "";
		/*
		 * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
		 */
		String payResult = data.getExtras().getString("pay_result");
		// On success with result_data, the JSON's sign and data fields go to verify; a
		// JSONException leaves msg empty and skips the success screen.
		if (payResult.equalsIgnoreCase("success")) {
			if (data.hasExtra("result_data")) {
				String result = data.getExtras().getString("result_data");
				try {
					JSONObject resultJson = new JSONObject(result);
					String sign = resultJson.getString("sign");
					String dataOrg = resultJson.getString("data");
					boolean ret = verify(dataOrg, sign, mMode);
				
					if (ret) {
						// 验证通过后，显示支付结果
						msg = "支付成功！";
						UIManager.turnToAct(this, PaySuccessActivity.class);
					} else {
						// 验证不通过后的处理
						msg = "支付失败！";
					}
				} catch (JSONException e) {

				}
			} else {
				// 未收到签名信息
				msg = "支付成功！";
				UIManager.turnToAct(this, PaySuccessActivity.class);
			}
		} else if (payResult.equalsIgnoreCase("fail")) {
			msg = "支付失败！";
		} else if (payResult.equalsIgnoreCase("cancel")) {
			msg = "用户取消了支付";
		}

			// The result dialog appears for any non-null result, even an unrecognized pay_result,
			// in which case msg stays empty.
			CustomDialog.Builder builder = new CustomDialog.Builder(ShoppingCartActivity.this);
			builder.setTitle("支付结果通知");
			builder.setMessage(msg);
			builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.create().show();
		
	}
	private boolean verify(String msg, String sign64, String mode) {
		// 未在本地验签，始终返回 true
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first back press closes a showing popup and consumes the key; with no popup ever
		// created it finishes the activity, and otherwise the default handling runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			if (popupWindow != null) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
					return true;
				}
			} else {
				finish();
			}

		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * 创建并提交订单
	 * @param trainingList
	 */
	private void createPlanOrder(List<PurchaseListItemBean> trainingList) {
		// Builds one order item per selected training entry, each with amount 1, and sums their
		// purchase prices into the order total.
		final CreateOrderBean bean = new CreateOrderBean();
		List<CreateOrderBean.itemEntity> items = new ArrayList<CreateOrderBean.itemEntity>();
		double totalAmount = 0;
		for (int i = 0; i < trainingList.size(); i++) {
			if (trainingList.get(i).isSelected() == true) {
				List<ProductOptionsEntity> data = trainingList.get(i).getProductOptions();
				
				int id = trainingList.get(i).getId();
				long currTime = System.currentTimeMillis();
				
				// The validity period comes from the first option of the first product option, so
				// both lists must be non-empty for every selected item.
				int days = trainingList.get(i).getProductOptions().get(0).getOptions().get(0).getDays();
				long expireMillis = days * 24 * 60 * 60 * 1000;
				// expiresAt is the current time moved forward by days, formatted by getDateAfter.
				String expiresAt = getDateAfter(new Date(), days);
				LogUtil.log("expiresAt=" + expiresAt);
				double purchasePrice = trainingList.get(i).getDiscountPrice();
				CreateOrderBean.itemEntity.productEntity productEntity1 = new CreateOrderBean.itemEntity.productEntity();
				List<ProductOptionsEntity1> list = new ArrayList<ProductOptionsEntity1>();
				// Copies each ProductOptionsEntity into a ProductOptionsEntity1 so the request
				// JSON carries the default flag, name, type name and option items.
				for (int j = 0; j < data.size(); j++) {
					ProductOptionsEntity1 opt1 = new ProductOptionsEntity1();
					opt1.setDefaultX(data.get(j).getDefaultX());
					opt1.setName(data.get(j).getName());
					opt1.setOptionTypeName(data.get(j).getOptionTypeName());
					opt1.setProductOptionItems(data.get(j).getOptions());
					list.add(opt1);
					

				}
				productEntity1.setId(id);
				productEntity1.setExpiresAt(expiresAt);
				productEntity1.setProductOptions(list);
				productEntity1.setPurchasePrice(purchasePrice);
				CreateOrderBean.itemEntity itemEntity1 = new CreateOrderBean.itemEntity();
				itemEntity1.setAmount(1);
				itemEntity1.setProduct(productEntity1);
				itemEntity1.setProductType(trainingList.get(i).getProductType());
				items.add(itemEntity1);
				// For example selected items at 99.0 and 49.5 give a total of 148.5.
				totalAmount = totalAmount + purchasePrice;
			}
		}
		bean.setItems(items);
		// The provider id is fixed at 2 for every order, whatever payment method is picked later.
		bean.setPaymentProviderId(2);
		bean.setStudentId(SoftApplication.softApplication.getUserInfo().getId());
		bean.setTotalPrice(totalAmount);
		bean.setDeliveryAddress("");
		Gson gson = new Gson();
		String jsonParam = gson.toJson(bean);
		LogUtil.log("jsonParam=" + jsonParam);
		String sessionId = SharedPrefHelper.getInstance().getSessionId();
		Request request = RequestMaker.getInstance().getCreateOdersRequest(sessionId, jsonParam);
		getNetWorkDate(request, new CreateOrderParser(), new OnCompleteListener<CreateOrderResponse>(this) {

			@Override
			public void onSuccessed(CreateOrderResponse result, String resultString) {

				LogUtil.log("resultString=" + resultString);
				// The response's data field is the new order id, which ChoosePayMode pairs with
				// this same bean.
				int orderId = result.getData();
				ChoosePayMode(orderId, bean);
			}

		});
	}

	/**
	 * Unlike createPlanOrder, every video in the list is ordered regardless of selection, each
	 * with expiresAt set to the current time and no product options.
	 */
	private void createVideoOrder(List<VideosBean.DataEntity> videoList) {
		final CreateOrderBean bean = new CreateOrderBean();
		List<CreateOrderBean.itemEntity> items = new ArrayList<CreateOrderBean.itemEntity>();
		double totalAmount = 0;
		for (int i = 0; i < videoList.size(); i++) {
			int id = videoList.get(i).getId();
			String expiresAt = DateUtil.getStringDateFromMilliseconds(System.currentTimeMillis());
			double purchasePrice = videoList.get(i).getDiscountPrice();
			CreateOrderBean.itemEntity.productEntity productEntity1 = new CreateOrderBean.itemEntity.productEntity();
			productEntity1.setId(id);
			productEntity1.setExpiresAt(expiresAt);
			productEntity1.setPurchasePrice(purchasePrice);
			CreateOrderBean.itemEntity itemEntity1 = new CreateOrderBean.itemEntity();
			itemEntity1.setAmount(1);
			itemEntity1.setProduct(productEntity1);
			itemEntity1.setProductType(videoList.get(i).getVideoType());
			items.add(itemEntity1);
			totalAmount = totalAmount + purchasePrice;
		}
		bean.setItems(items);
		bean.setPaymentProviderId(2);
		bean.setStudentId(SoftApplication.softApplication.getUserInfo().getId());
		bean.setTotalPrice(totalAmount);
		bean.setDeliveryAddress("");
		Gson gson = new Gson();
		String jsonParam = gson.toJson(bean);
		LogUtil.log("jsonParam=" + jsonParam);
		String sessionId = SharedPrefHelper.getInstance().getSessionId();
		Request request = RequestMaker.getInstance().getCreateOdersRequest(sessionId, jsonParam);
		getNetWorkDate(request, new CreateOrderParser(), new OnCompleteListener<CreateOrderResponse>(this) {

			@Override
			public void onSuccessed(CreateOrderResponse result, String resultString) {

				int orderId = result.getData();
				ChoosePayMode(orderId, bean);
			}

		});
	}

	/**
	 * 支付宝SDK调用接口
	 * 
	 * @param sessionId
	 * @param params
	 */
	private void getAlipaySign(String sessionId, String params) {
		// Only errorCode 0 starts the Alipay payment; any other code ends the flow silently.
		Request request = RequestMaker.getInstance().getAlipaySignRequest(sessionId, params);
		getNetWorkDate(request, new GetAlipaySignParser(), new OnCompleteListener<GetAlipaySignBean>(this) {

			@Override
			public void onSuccessed(GetAlipaySignBean result, String resultString) {
				if (result.errorCode == 0) {
					String sign = result.getData();
					payAlipay(sign);

				}
			}
		});
	}
	/**
	 * 微信
	 * @param sessionId
	 * @param params
	 */
	private void getWechatPaySign(String sessionId, String params) {
		Request request = RequestMaker.getInstance().getWechatSignRequest(sessionId, params);
		getNetWorkDate(request, new GetWechatSignParser(), new OnCompleteListener<GetWechatSignBean>(this) {

			@Override
			public void onSuccessed(GetWechatSignBean result, String resultString) {
				if (result.errorCode == 0) {
					// Takes the first element of each list in the returned xml, plus the timestamp
					// and new sign, and starts the WeChat payment with them.
					String prepayId = result.getData().getXml().getPrepay_id().get(0);
					String partnerId = result.getData().getXml().getMch_id().get(0);
					String nonceStr=result.getData().getXml().getNonce_str().get(0);
					String timeStamp = result.getData().getTimestamp();
					String sign = result.getData().getNewSign();
					WeChatPayUtils.weChatPay(ShoppingCartActivity.this, prepayId, partnerId,nonceStr, timeStamp, sign);
					// Replaces whatever was stored under "pay_type" with the first cart item,
					// preferring the training list when it is non-null.
					ObjectUtils.deleteFilesDir(ShoppingCartActivity.this, "pay_type");

					if(trainingList!=null){
						ObjectUtils.wirteObject(ShoppingCartActivity.this, trainingList.get(0), "pay_type");
					}else{
						ObjectUtils.wirteObject(ShoppingCartActivity.this, videosList.get(0), "pay_type");
					}
					
				}

			}

		});
	}
	/**
	 * Adding to Calendar.DATE lets Calendar roll past month ends, so day 30 plus 5 in a 31-day
	 * month becomes day 4 of the next month; the pattern appends the zone offset via Z.
	 */
	public String getDateAfter(Date d, int day) {
		Calendar now = Calendar.getInstance();
		now.setTime(d);
		now.set(Calendar.DATE, now.get(Calendar.DATE) + day);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss Z");
		String time = sdf.format(now.getTime());

		return time;
	}
	private ProgressDialog mLoadingDialog;

	/**
	 * 1 means checkout mode and 0 delete mode; shared by the title-bar toggle and onClick.
	 */
	public int isfinish = 1;// 默认为去结算
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {

				break;
			}
			case YinLian_FLAG: {
				Log.e(LOG_TAG, " " + msg.obj);
				if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
					mLoadingDialog.dismiss();
				}

				// A null or empty transaction number shows a network error dialog; otherwise it is
				// stored in tn and UPPayAssistEx.startPay launches the payment, whose result
				// returns through onActivityResult.
				if (msg.obj == null || ((String) msg.obj).length() == 0) {

					CustomDialog.Builder builder = new CustomDialog.Builder(ShoppingCartActivity.this);
					builder.setTitle("错误提示");
					builder.setMessage("网络连接失败,请重试!");
					builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.create().show();
				} else {
					tn = null;
					tn = (String) msg.obj;
					UPPayAssistEx.startPay(ShoppingCartActivity.this, null, null, tn, mMode);

				}

				break;
			}
			default:
				break;
			}
		};
	};

}
