/*
 * Shows the user agreement from a bundled HTML asset and lets the user continue only after ticking
 * the checkbox. initView binds the views, reads the 'from' extra and wires the title bar and
 * checkbox. Checking the box enables and recolours the button. Pressing the button opens
 * PerfectDataActivity when 'from' is 0; otherwise it reports acceptance to the server and, on
 * success, opens MainActivity and finishes.
 */
package cn.com.ralvalor.app.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.network.OnCompleteListener;
import cn.com.ralvalor.app.framework.network.Request;
import cn.com.ralvalor.app.framework.network.RequestMaker;
import cn.com.ralvalor.app.framework.spfs.SharedPrefHelper;
import cn.com.ralvalor.app.ui.login.activity.PerfectDataActivity;
import cn.com.ralvalor.app.ui.login.bean.AgreeLicenseBean;
import cn.com.ralvalor.app.ui.login.parser.AgreeLicenseParser;
import cn.com.ralvalor.app.ui.main.activity.MainActivity;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.widget.CommonTitleBar;

public class TrainingAgreementAct extends BaseActivity implements
		CompoundButton.OnCheckedChangeListener {

	@Bind(R.id.topView)
	View topView;
	@Bind(R.id.m_titleBar)
	CommonTitleBar mTitleBar;
	@Bind(R.id.tv_agreement)
	WebView tvAgreement;
	@Bind(R.id.btn_agreement)
	Button btnAgreement;
	@Bind(R.id.cb_agreement)
	CheckBox cbAgreement;
	@Bind(R.id.useragree)
	TextView useragree;
	/**
	 * Mode taken from the 'from' extra. It stays 0 when there are no extras or the key is absent,
	 * and 0 selects the profile-completion path.
	 */
	int from;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_training_agreement);
		setTranslucentStatus(R.color.title_color);
		setStatusBarTextColor(this, 1);
	}

	@Override
	public void initView() {
		// Binding must come before any view access below, because every bound field is null until
		// then.
		ButterKnife.bind(this);
		if (getIntent().getExtras() != null) {
			from = getIntent().getExtras().getInt("from");
		}
		mTitleBar.setTitle("用户协议");
		mTitleBar.setLeftImageVisible(true);
		mTitleBar.setLeftImageClick(new CommonTitleBar.OnLeftImageClick() {
			@Override
			public void onClickLeftImage() {
				finish();
			}
		});
		mTitleBar.setLeftImageClick(new CommonTitleBar.OnLeftImageClick() {
			@Override
			public void onClickLeftImage() {
				UIManager.turnToAct(TrainingAgreementAct.this,
						MainActivity.class);
				finish();
			}
		});
		// The button gets no click listener here; it is attached only once the box is first
		// checked.
		cbAgreement.setOnCheckedChangeListener(this);
		tvAgreement.loadUrl("file:///android_asset/agreement.html");
	}

	@Override
	public void onNetChanged(boolean oldStatus, boolean newStatus) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_agreement:
			// The listener stays attached after unchecking, so the box state is tested again on
			// every press.
			if (!cbAgreement.isChecked()) {
				showToast("请认真阅读协议");
				return;
			}

			if (from == 0) {
				UIManager.turnToAct(this, PerfectDataActivity.class);// 直接跳到完善个人信息页面
				return;
			}

			agreeLicense();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			btnAgreement.setOnClickListener(this);
			btnAgreement.setBackgroundColor(resources
					.getColor(R.color.btn_agreement_blue));
		} else {
			btnAgreement.setBackgroundColor(resources
					.getColor(R.color.btn_agreement_gray));
		}
	}

	private void agreeLicense() {
		// Sends the stored session id with a fixed "true" flag. In this method, only a successful
		// response leads to MainActivity and finishing.
		String sessionId = SharedPrefHelper.getInstance().getSessionId();
		Request request = RequestMaker.getInstance().getAgreeLicenseRequest(
				sessionId, "true");
		getNetWorkDate(request, new AgreeLicenseParser(),
				new OnCompleteListener<AgreeLicenseBean>(this) {

					@Override
					public void onSuccessed(AgreeLicenseBean result,
							String resultString) {
						UIManager.turnToAct(TrainingAgreementAct.this,
								MainActivity.class);
						finish();
					}
				});
	}
}
