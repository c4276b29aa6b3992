/*
 * Lists the user's orders requested with status "0" and lets the user pay for one. initView finds
 * the list, then initData requests the orders sorted by purchaseItems.EXPIRES_AT descending and
 * fills the adapter. When the adapter calls callBack with a row position, a bottom popup offers
 * Alipay or WeChat. Either choice first asks the server for a payment sign for that row's order id
 * and price, then hands the sign to the matching SDK. Alipay results come back through
 * onRespPaySucceed and onRespPayFailed, which open the success or the failure screen.
 */
package cn.com.ralvalor.app.ui.main.fragment;

import alipay.sdk.pay.AlipayResponseListener;
import alipay.sdk.pay.AlipaySecurePayer;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseFragment;
import cn.com.ralvalor.app.framework.network.OnCompleteListener;
import cn.com.ralvalor.app.framework.network.Request;
import cn.com.ralvalor.app.framework.network.RequestMaker;
import cn.com.ralvalor.app.framework.spfs.SharedPrefHelper;
import cn.com.ralvalor.app.ui.home.bean.GetAlipaySignBean;
import cn.com.ralvalor.app.ui.home.bean.GetWechatSignBean;
import cn.com.ralvalor.app.ui.home.parser.GetAlipaySignParser;
import cn.com.ralvalor.app.ui.home.parser.GetWechatSignParser;
import cn.com.ralvalor.app.ui.main.activity.PayFailureActivity;
import cn.com.ralvalor.app.ui.main.activity.PaySuccessActivity;
import cn.com.ralvalor.app.ui.main.adapter.NoPaidAdapter;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.ui.mine.bean.NoPaidListBean;
import cn.com.ralvalor.app.ui.mine.parser.NoPaidListParser;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import weixin.pay.WeChatPayUtils;

public class NoPaidFragment extends BaseFragment implements NoPaidAdapter.AttentionClickListener, AlipayResponseListener {
    private PullToRefreshListView listView;
    /**
     * Rows given to the adapter; both payment paths index into this list with the position the
     * adapter reports.
     */
    List<NoPaidListBean.DataEntity> list;
    NoPaidAdapter nopaidAdapter;
    /**
     * Current payment popup; it is replaced each time ChoosePayMode runs and dismissed after a
     * sign request succeeds or on cancel.
     */
    PopupWindow popupWindow;
    LinearLayout pay,Alipay,WeChat;
    TextView cancle;
    @Override
    public void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_paid);
    }

    @Override
    public void initView(View v) {
        findviewById(v);
        initData();

    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    public void findviewById(View v)
    {
        listView=(PullToRefreshListView) v.findViewById(R.id.listView);
        // Starts empty and is filled only by the order request in initData.
        list = new ArrayList<>();
        nopaidAdapter = new NoPaidAdapter(getActivity());
        listView.setAdapter(nopaidAdapter);
    }

    private void initData(){
        String sessionId = SharedPrefHelper.getInstance().getSessionId();

        // The sort spec is sent as a JSON array string, here
        // [{"field":"purchaseItems.EXPIRES_AT","direction":"DESC"}].
        JSONArray ja=new JSONArray();
        JSONObject jb=new JSONObject();
        jb.put("field","purchaseItems.EXPIRES_AT");
        jb.put("direction","DESC");
        ja.add(jb);
        // The only difference from PaidFragment's request is "0" here, where PaidFragment passes
        // "1".
        Request request = RequestMaker.getInstance().getOrderListRequest(sessionId,"0",ja.toJSONString());
        getNetWorkDate(request, new NoPaidListParser(),new OnCompleteListener<NoPaidListBean>(getActivity()){
            @Override
            public void onSuccessed(NoPaidListBean result, String resultString) {
                if (result!=null){
                    // A null result leaves the list empty; otherwise rows are appended, not
                    // replaced, and the whole list is passed to the adapter.
                    list.addAll(result.getData());
                    nopaidAdapter.setItemList(list);
                }
            }
        });
        listView.setPullToRefreshOverScrollEnabled(true);

        listView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView,
                                    PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {

            }
        });
        // Registers this fragment so the adapter's callBack opens the payment popup.
        nopaidAdapter.setAttentionClickListener(this);

    }
    private void getNotPayOrderList(){

    }

    private void ChoosePayMode(final int position){
        View view= LayoutInflater.from(getActivity()).inflate(R.layout.popup_choosepaymode_unpay, null);
        pay=(LinearLayout) view.findViewById(R.id.pay);
        Alipay=(LinearLayout)view.findViewById(R.id.Alipay);
        WeChat =(LinearLayout)view.findViewById(R.id.WeChat);
        cancle=(TextView) view.findViewById(R.id.tv_quit);
        // Full width, wrap-content height and shown at the bottom; focusable, so it receives key
        // and touch input.
        popupWindow=new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popupWindow.update();
        // A non-null background, here transparent, lets a touch outside the popup dismiss it.
        ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(drawable);
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        // Dims the host window to 40% opacity while the popup is open; the dismiss listener
        // restores 1.0, so cancel, a successful sign request and an outside touch all undo the
        // dim.
        layoutParams.alpha = 0.4f;
        getActivity().getWindow().setAttributes(layoutParams);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
                layoutParams.alpha = 1.0f;
                getActivity().getWindow().setAttributes(layoutParams);
            }
        });

        Alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAlipaySign(position);
            }
        });

        WeChat .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getWechatPaySign(position);
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }


    private void getWechatPaySign(int position) {
        // Order id and price are read from list at the given position and turned into strings by
        // concatenation; for example, id 42 becomes "42".
        String orderId = "" + list.get(position).getId();
        String totalPrice = "" + list.get(position).getPurchasePrice();
        String sessionId = SharedPrefHelper.getInstance().getSessionId();

        Request request = RequestMaker.getInstance().getWechatRequest(sessionId,orderId,totalPrice);
        getNetWorkDate(request, new GetWechatSignParser(), new OnCompleteListener<GetWechatSignBean>(getActivity()) {
            @Override
            public void onSuccessed(GetWechatSignBean result, String resultString) {
                if(result != null){
                    // The response carries prepay_id, mch_id and nonce_str as lists, and only each
                    // first element is used; an empty list here throws IndexOutOfBoundsException.
                    String prepayId = result.getData().getXml().getPrepay_id().get(0);
                    String partnerId = result.getData().getXml().getMch_id().get(0);
                    String nonceStr = result.getData().getXml().getNonce_str().get(0);
                    String timeStamp = result.getData().getTimestamp();
                    String sign = result.getData().getNewSign();
                    //微信支付
                    WeChatPayUtils.weChatPay(getActivity(),prepayId,partnerId,nonceStr,timeStamp,sign);
                    // The popup closes only after the SDK call is made; a null result leaves it
                    // open.
                    popupWindow.dismiss();

                }
            }
        });
    }

    // 支付宝交易
    // 先把订单发送到服务器，服务器返回支付宝的sign认证信息之后,客户端就可以进行支付了
    private void getAlipaySign(int positoin) {
        // Same order id and price lookup as the WeChat path; the reply's data is the whole sign
        // string handed to payAlipay.
        String orderId = "" + list.get(positoin).getId();
        String totalPrice = "" + list.get(positoin).getPurchasePrice();
        String sessionId = SharedPrefHelper.getInstance().getSessionId();

        Request request = RequestMaker.getInstance().getAlipayRequest(sessionId,orderId,totalPrice);
        getNetWorkDate(request, new GetAlipaySignParser(), new OnCompleteListener<GetAlipaySignBean>(getActivity()) {
            @Override
            public void onSuccessed(GetAlipaySignBean result, String resultString) {
                if(result !=null){
                    payAlipay(result.getData());
                    popupWindow.dismiss();
                }
            }
        });

    }
    /**
     * 准备好数据后进行支付宝支付
     */
    public void payAlipay(String sign){
        // Fully qualified because the fastjson JSONObject is imported; an empty org.json object is
        // passed to the payer.
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        AlipaySecurePayer alipaySecurePayer = new AlipaySecurePayer(getActivity(),jsonObject);
        // 设置支付宝支付返回数据结果回调对象
        alipaySecurePayer.setOnRespListener(this);
        // 启动支付宝进行支付
        alipaySecurePayer.pay(sign);

    }
    @Override
    public void callBack(int position) {
        // Entry point from NoPaidAdapter; position must be a valid index into list, since both
        // payment paths read list.get(position).
        ChoosePayMode(position);
    }

    /**
     * 支付成功
     */
    @Override
    public void onRespPaySucceed(String response) {
        Bundle bundle = new Bundle();
        // Tells PaySuccessActivity which payment way succeeded; only the Alipay payer reports back
        // to this method.
        bundle.putString("way","alipay");
        UIManager.turnToAct(getActivity(),PaySuccessActivity.class,bundle);
        new PaymentCallBackTask().execute();
    }

    private class PaymentCallBackTask extends AsyncTask<Void, Void, HashMap<String,Object>> {
        String execptionMessage = null;
        boolean isErrorOccured = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected HashMap<String, Object> doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(HashMap<String, Object> stringObjectHashMap) {
            super.onPostExecute(stringObjectHashMap);
        }
    }

    /**
     * 支付失败
     */
    @Override
    public void onRespPayFailed(String errorMessage) {
        // Opens the failure screen without passing errorMessage on.
        UIManager.turnToAct(getActivity(),PayFailureActivity.class);
    }
}
