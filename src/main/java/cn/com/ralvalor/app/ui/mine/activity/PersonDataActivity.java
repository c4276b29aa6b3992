/*
 * Shows and edits the signed-in user's profile. getUserData loads the record into the
 * application-wide UserInfo and fills the views. Each edit changes a field on that shared UserInfo
 * and sends the whole record as JSON through updateUserInfo, tagged with a form code (1 email, 2
 * real name, 3 city, 4 height, 5 weight, 6 age, 7 school, 8 province, 0 none) that picks which
 * TextView to refresh. Changing the avatar runs gallery or camera, then crop, then a saved PNG and
 * a Base64 upload, linked by request codes in onActivityResult. The address picker groups fetched
 * locations by province and drives two wheels.
 */
package cn.com.ralvalor.app.ui.mine.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.framework.application.SoftApplication;
import cn.com.ralvalor.app.framework.bean.UserInfo;
import cn.com.ralvalor.app.framework.contant.Constants;
import cn.com.ralvalor.app.framework.network.InvokerInfo;
import cn.com.ralvalor.app.framework.network.OnCompleteListener;
import cn.com.ralvalor.app.framework.network.Request;
import cn.com.ralvalor.app.framework.network.RequestMaker;
import cn.com.ralvalor.app.framework.spfs.SharedPrefHelper;
import cn.com.ralvalor.app.framework.util.DateUtil;
import cn.com.ralvalor.app.framework.util.ListUtil;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.SDcardUtil;
import cn.com.ralvalor.app.framework.util.StringUtil;
import cn.com.ralvalor.app.framework.util.VerifyCheck;
import cn.com.ralvalor.app.ui.home.bean.UniversityBean;
import cn.com.ralvalor.app.ui.home.bean.UniversityItemBean;
import cn.com.ralvalor.app.ui.home.parser.GetStudentInfoParser;
import cn.com.ralvalor.app.ui.home.parser.UniversityParser;
import cn.com.ralvalor.app.ui.login.bean.UserInfoBean;
import cn.com.ralvalor.app.ui.main.activity.MainActivity;
import cn.com.ralvalor.app.ui.main.bean.ProvinceDateBean;
import cn.com.ralvalor.app.ui.main.parser.ProvinceDateParser;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.ui.mine.bean.GetProvinceCityBean;
import cn.com.ralvalor.app.ui.mine.bean.ImageItem;
import cn.com.ralvalor.app.ui.mine.bean.MyProvinceCityBean;
import cn.com.ralvalor.app.ui.mine.bean.UpLoadIconBean;
import cn.com.ralvalor.app.ui.mine.event.ChangeEmailEvent;
import cn.com.ralvalor.app.ui.mine.parser.GetProvinceCityParser;
import cn.com.ralvalor.app.ui.mine.parser.UpdateIconParser;
import cn.com.ralvalor.app.widget.CircleImageView;
import cn.com.ralvalor.app.widget.TitleBar;
import cn.com.ralvalor.app.widget.mywheel.OnWheelChangedListener;
import cn.com.ralvalor.app.widget.mywheel.WheelView;
import cn.com.ralvalor.app.widget.mywheel.adapters.ArrayWheelAdapter;

import com.alibaba.fastjson.JSONObject;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The class is also the click listener for the profile rows and the address popup's buttons, and
 * the wheel listener for the province and city wheels.
 */
public class PersonDataActivity extends BaseActivity implements OnWheelChangedListener {

	@Bind(R.id.mTitleBar)
	TitleBar mTitleBar;
	@Bind(R.id.head_img)
	CircleImageView headImg;
	@Bind(R.id.head_portrait)
	RelativeLayout headPortrait;
	@Bind(R.id.tv_name)
	TextView tvName;
	@Bind(R.id.change_username_rl)
	RelativeLayout changeUsernameRl;
	@Bind(R.id.tv_phone)
	TextView tvPhone;
	@Bind(R.id.rl_telephone)
	RelativeLayout rlTelephone;
	@Bind(R.id.tv_email)
	TextView tvEmail;
	@Bind(R.id.rl_email)
	RelativeLayout rlEmail;
	@Bind(R.id.tv_age)
	TextView tvAge;
	@Bind(R.id.change_age)
	RelativeLayout changeAge;
	@Bind(R.id.tv_height)
	TextView tvHeight;
	@Bind(R.id.rl_height)
	RelativeLayout rlHeight;
	@Bind(R.id.tv_weight)
	TextView tvWeight;
	@Bind(R.id.rl_weight)
	RelativeLayout rlWeight;
	@Bind(R.id.tv_address)
	TextView tvAddress;
	@Bind(R.id.rl_address)
	RelativeLayout rlAddress;
	@Bind(R.id.tv_school)
	TextView tvSchool;
	@Bind(R.id.rl_school)
	RelativeLayout rlSchool;
	@Bind(R.id.tv_realName)
	TextView tvRealName;
	@Bind(R.id.rl_realName)
	RelativeLayout rlRealName;
	@Bind(R.id.cb_man)
	CheckBox cbMan;
	@Bind(R.id.cb_woman)
	CheckBox cbWoman;
	@Bind(R.id.tv_tutor)
	TextView tvTutor;
	@Bind(R.id.rl_tutor)
	RelativeLayout rlTutor;
	@Bind(R.id.cb_highSchool)
	CheckBox cbHighSchool;
	@Bind(R.id.cb_university)
	CheckBox cbUniversity;
	@Bind(R.id.tv_city)
	TextView tvCity;
	@Bind(R.id.rl_city)
	RelativeLayout rlCity;

	PopupWindow changeIconPopupWindow;
	Button album;
	Button take_pic;
	RelativeLayout ll_popup;
	/**
	 * photoFilePath carries state across activity results. turnToTakePhoto sets it before the
	 * camera starts, the camera branch reads it back, and both the gallery lookup and the saved
	 * crop overwrite it.
	 */
	String photoFilePath;
	String photoName;
	PopupWindow changepop;
	LinearLayout change_name_ll;
	EditText etContent;
	Button btnChange;
	PopupWindow changeagepop;
	LinearLayout change_age_ll;
	/**
	 * wheelview and ageList are replaced together by each getTimePick call and read by the finish
	 * button of the popup that ChangeAge builds. Because both come from the same call, the wheel
	 * position indexes ageList directly.
	 */
	WheelView wheelview;
	ArrayList<String> ageList;
	/**
	 * The province popup and its two wheels are created on first use and then reused; contentView
	 * is its inflated layout.
	 */
	PopupWindow changeProvincePopupWindow;
	WheelView mViewProvince;
	WheelView mViewCity;
	View contentView;

	/**
	 * provinceName, cityName and cityList follow the current wheel positions through updateCities
	 * and updateAreas. provinceList2 holds one entry per province along with its cities.
	 * getUniversities fills universityItemBeanList before getTimePick(7) reads it.
	 */
	String cityName;
	List<String> cityList;
	String provinceName;
	List<MyProvinceCityBean> provinceList2;
	boolean isSelectedProvince;
	List<UniversityItemBean> universityItemBeanList;

	/**
	 * Registers with EventBus here so onEvent can update the email or phone text. onDestroy
	 * unregisters to match; without that, the bus would keep a reference to the destroyed
	 * activity.
	 */
	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_persondata);
		setTranslucentStatus(R.color.title_color);
		setStatusBarTextColor(this, 1);
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		EventBus.getDefault().unregister(this);
	}

	/**
	 * findviewById has to run first, because setOnClick reads the bound views and also starts the
	 * avatar and profile loads.
	 */
	@Override
	public void initView() {
		findviewById();
		setOnClick();
		mTitleBar.setTitle("个人资料");
		mTitleBar.setLeftImg(R.mipmap.nav_menu, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UIManager.turnToAct(PersonDataActivity.this, MainActivity.class);

			}
		});
	}

	@Override
	public void onNetChanged(boolean netCanUser, boolean oldNetCanUser) {

	}

	/**
	 * The last three cases come from the address popup, whose buttons use this activity as their
	 * listener (see showAddressSelectPopup). Pressing finish saves provinceName, the province
	 * currently on the left wheel, under form code 8.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			//头像
			case R.id.head_portrait:

				SetHeadPopup();
				break;
			//手机号码
			case R.id.rl_telephone:
				// The "from" extra tells ChangePhoneAct to edit the phone (1) or, in the next
				// case, the email (0). tvPhone and tvEmail change later, in onEvent, when a
				// ChangeEmailEvent is posted.
				Bundle bundle1 = new Bundle();
				bundle1.putInt("from", 1);
				UIManager.turnToAct(this, ChangePhoneAct.class, bundle1);
				break;
			//邮箱
			case R.id.rl_email:
				Bundle bundle = new Bundle();
				bundle.putInt("from", 0);
				UIManager.turnToAct(this, ChangePhoneAct.class, bundle);
				break;
			//真实姓名
			case R.id.rl_realName:
				// Real name, city and school name use the free-text popup. The integer is the form
				// code that later reaches updateUserInfo.
				ChangeUserName(2);
				break;
			//年龄
			case R.id.change_age:
				// getTimePick has to run before ChangeAge because it inflates the popup and
				// refills wheelview and ageList. For age it offers 11 to 80.
				ChangeAge(getTimePick(6), 6);
				break;
			//身高
			case R.id.rl_height:
				// The height wheel offers 100 to 229.
				ChangeAge(getTimePick(4), 4);
				break;
			//体重
			case R.id.rl_weight:
				// The weight wheel offers 36 to 129, sent as a double.
				ChangeAge(getTimePick(5), 5);
				break;
			//地址
			case R.id.rl_address:
				// Fetches all locations first; the response handler builds provinceList2 and then
				// opens the popup.
				getProvinceDate();
				break;
			// 城市
			case R.id.rl_city:
				ChangeUserName(3);
				break;
			//学校名
			case R.id.rl_school:
				ChangeUserName(7);
				break;
			case R.id.pop_view:
				changeProvincePopupWindow.dismiss();
				break;
			case R.id.iv_close:
				changeProvincePopupWindow.dismiss();
				break;
			case R.id.iv_finished:
				changeProvincePopupWindow.dismiss();
				isSelectedProvince = true;
				// Changes the shared UserInfo in place before sending, then serializes the whole
				// record with fastjson as the request body.
				UserInfo userInfo1 = SoftApplication.softApplication.getUserInfo();
				userInfo1.setProvince(provinceName);

				updateUserInfo(8, provinceName, JSONObject.toJSONString(userInfo1));
				break;
		}
	}

	/**
	 * Three independent checks, one per request code. The gallery and camera branches both end in
	 * startPhotoZoom, whose result returns here as RESULT_PHOTO_CUT_CODE and leads to the upload.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		//相册
		if (requestCode == Constants.RESULT_IMAGE_CODE && resultCode == RESULT_OK) {
			Uri uri = data.getData();
			String imagePath = null;
			if (uri != null) {
				try {
					// Turns a content URI into a file path through the MediaStore DATA column.
					// When the resolver returns no cursor, the URI's own path is treated as a file
					// and cropped only if that file exists.
					String[] filePathColumn = {MediaStore.Images.Media.DATA};
					Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);

					if (cursor != null) {
						try {
							cursor.moveToFirst();
							int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
							photoFilePath = cursor.getString(columnIndex);
						} finally {
							cursor.close();
						}

						// An empty path, or the literal text "null", skips cropping. Otherwise the
						// original content URI, not the resolved path, is passed to the crop
						// activity.
						if (photoFilePath == null || photoFilePath.equals("null")
								|| photoFilePath.equals("")) {
						} else if (data != null) {
							try {
								startPhotoZoom(data.getData());
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} else {
						imagePath = uri.getPath();
						File file = new File(imagePath);
						if (!file.exists()) {
							return;
						}
						startPhotoZoom(Uri.fromFile(file));
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		//拍照
		if (requestCode == Constants.RESULT_PHOTO_CODE && resultCode == RESULT_OK) {
			// The camera wrote to this path through the EXTRA_OUTPUT URI that turnToTakePhoto
			// supplied, so the file is cropped from there.
			if (photoFilePath == null || photoFilePath.equals("")) {
			} else {
				if (photoFilePath != null) {
					try {
						File tepfile = new File(photoFilePath);
						startPhotoZoom(Uri.fromFile(tepfile));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		//裁剪
		if (requestCode == Constants.RESULT_PHOTO_CUT_CODE) {
			if (data != null) {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					Bitmap photo = bundle.getParcelable("data");
					if (photo != null) {
						// Saves the cropped bitmap as a PNG and records the path in
						// tempSelectBitmap. The upload then encodes whatever
						// chosenPhoto.getBitmap() returns.
						String filePath = saveMyBitmap(photo);
						LogUtil.log(filePath + "filePath=====================");
						photoFilePath = filePath;
						LogUtil.log(photoFilePath + "photoFilePath=====================");
						if (photoFilePath != null) {
							ImageItem chosenPhoto = new ImageItem();
							chosenPhoto.setImagePath(photoFilePath);
							SoftApplication.softApplication.tempSelectBitmap.add(chosenPhoto);
							LogUtil.log(chosenPhoto.getImagePath() + "chosenPhoto.getImagePath()==================");
							LogUtil.log(chosenPhoto.getBitmap() + "chosenPhoto.getBitmap()==============================");
							bitmap2StrByBase64(chosenPhoto.getBitmap());
						}
					}
				}
			}
		}

	}

	public void findviewById() {
		ButterKnife.bind(this);
	}

	/**
	 * Besides setting listeners, this starts the avatar load and the profile request. The
	 * check-box listeners make man/woman and high school/university behave as radio pairs.
	 * Checking one clears its partner and sends the new value with form code 0, which refreshes no
	 * TextView.
	 */
	public void setOnClick() {
		headPortrait.setOnClickListener(this);
		rlTelephone.setOnClickListener(this);
		changeUsernameRl.setOnClickListener(this);
		changeAge.setOnClickListener(this);
		rlAddress.setOnClickListener(this);
		rlEmail.setOnClickListener(this);
		rlHeight.setOnClickListener(this);
		rlSchool.setOnClickListener(this);
		rlWeight.setOnClickListener(this);
		rlRealName.setOnClickListener(this);
		rlCity.setOnClickListener(this);

		getIcon();
		getUserData();

		cbMan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cbMan.isChecked()) {
					cbWoman.setChecked(false);
					UserInfo userInfo = SoftApplication.softApplication.getUserInfo();
					userInfo.setGender(1);
					updateUserInfo(0, "", JSONObject.toJSONString(userInfo));
				} else {
					// The click has already unchecked this box, so it is checked again and its
					// partner cleared. One option stays selected and nothing is sent.
					cbMan.setChecked(true);
					cbWoman.setChecked(false);
				}
			}
		});
		cbWoman.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cbWoman.isChecked()) {
					cbMan.setChecked(false);
					UserInfo userInfo = SoftApplication.softApplication.getUserInfo();
					userInfo.setGender(2);
					updateUserInfo(0, "", JSONObject.toJSONString(userInfo));
				} else {
					cbWoman.setChecked(true);
					cbMan.setChecked(false);
				}
			}
		});

		cbHighSchool.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cbHighSchool.isChecked()) {
					cbUniversity.setChecked(false);
					UserInfo userInfo1 = SoftApplication.softApplication.getUserInfo();
					// School type 1 belongs to cbHighSchool and 0 to cbUniversity, the same
					// mapping getUserData uses when it fills them.
					userInfo1.setSchoolType(1);
					updateUserInfo(0, "", JSONObject.toJSONString(userInfo1));
				} else {
					cbHighSchool.setChecked(true);
					cbUniversity.setChecked(false);
				}
			}
		});

		cbUniversity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cbUniversity.isChecked()) {
					cbHighSchool.setChecked(false);
					UserInfo userInfo = SoftApplication.softApplication.getUserInfo();
					userInfo.setSchoolType(0);
					updateUserInfo(0, "", JSONObject.toJSONString(userInfo));
				} else {
					cbUniversity.setChecked(true);
					cbHighSchool.setChecked(false);
				}
			}
		});
	}

	/**
	 * Shows the wheel popup that getTimePick built and, on finish, parses the selected string
	 * according to which: 6 sets age as an int, 4 sets height as an int, 5 sets weight as a
	 * double, and 7 stores the string as the high-school name. For example, an age wheel at
	 * position 9 yields "20" (11 + 9), so age becomes 20 and tvAge shows "20".
	 */
	private void ChangeAge(View liner, final int which) {
		change_age_ll = (LinearLayout) liner.findViewById(R.id.change_age_ll);
		changeagepop = new PopupWindow(liner, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		changeagepop.setFocusable(true);
		changeagepop.setOutsideTouchable(true);
		changeagepop.showAsDropDown(mTitleBar, 0, 0);
		changeagepop.update();

		change_age_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeagepop.dismiss();
			}
		});

		liner.findViewById(R.id.iv_finished).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeagepop.dismiss();
				// The wheel position indexes ageList directly because the same getTimePick call
				// filled both.
				int pos = wheelview.getCurrentItem();
				String age = ageList.get(pos);
				UserInfo userInfo = SoftApplication.softApplication.getUserInfo();
				switch (which) {
					case 7:
						userInfo.setHighschoolName(age);
						break;
					case 6:
						userInfo.setAge(Integer.parseInt(age));
						break;
					case 5:
						userInfo.setWeight(Double.parseDouble(age));
						break;
					case 4:
						userInfo.setHeight(Integer.parseInt(age));
						break;
				}
				updateUserInfo(which, age, JSONObject.toJSONString(userInfo));
			}
		});
		liner.findViewById(R.id.pop_view).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeagepop.dismiss();
			}
		});
		liner.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeagepop.dismiss();
			}
		});
	}

	/**
	 * Inflates a fresh popup layout on every call and rebuilds the list. The loops are half-open,
	 * so age has 70 entries (11 to 80), height 100 to 229 and weight 36 to 129. Case 7 lists
	 * university names and needs universityItemBeanList set first. Any other code leaves the wheel
	 * empty.
	 */
	private View getTimePick(int from) {
		View liner = LayoutInflater.from(this).inflate(
				R.layout.popup_change_age, null);
		wheelview = (WheelView) liner.findViewById(R.id.wheelview);
		ageList = new ArrayList<>();
		switch (from) {
			case 6:
				for (int i = 11; i < 81; i++) {
					ageList.add("" + i);
				}
				break;
			case 4:
				for (int i = 100; i < 230; i++) {
					ageList.add("" + i);
				}
				break;
			case 5:
				for (int i = 36; i < 130; i++) {
					ageList.add("" + i);
				}
				break;
			case 7:
				for (int i = 0; i < universityItemBeanList.size(); i++) {
					ageList.add(universityItemBeanList.get(i).getName());
				}
				break;
		}

		wheelview.setViewAdapter(new ArrayWheelAdapter<String>(this, ageList));
		// The wheel is not cyclic, so the first and last values are hard ends.
		wheelview.setCyclic(false);
		wheelview.setSoundEffectsEnabled(true);
		return liner;
	}

	/**
	 * Builds the text-entry popup, where form picks the validation and the UserInfo setter used on
	 * submit. Codes 4 and 5 switch the keyboard to decimal numbers. Every listed code shows the
	 * popup under the title bar; an unlisted code builds it but never shows it.
	 */
	private void ChangeUserName(final int form) {
		View liner = LayoutInflater.from(this).inflate(
				R.layout.popup_change_name, null);
		change_name_ll = (LinearLayout) liner.findViewById(R.id.change_name_ll);
		etContent = (EditText) liner.findViewById(R.id.et_content);
		btnChange = (Button) liner.findViewById(R.id.btn_change);
		changepop = new PopupWindow(liner, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		changepop.setFocusable(true);
		changepop.setOutsideTouchable(true);
		// The second setSoftInputMode call replaces this one, so ADJUST_RESIZE is the mode in
		// effect and the popup resizes above the keyboard.
		changepop.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
		changepop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		changepop.setBackgroundDrawable(new BitmapDrawable());

		switch (form) {
			case 1:
				changepop.showAsDropDown(mTitleBar, 0, 0);
				break;
			case 3:
				changepop.showAsDropDown(mTitleBar, 0, 0);
				break;
			case 2:
				changepop.showAsDropDown(mTitleBar, 0, 0);
				break;
			case 4:
				etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
				changepop.showAsDropDown(mTitleBar, 0, 0);
				break;
			case 5:
				etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
				changepop.showAsDropDown(mTitleBar, 0, 0);
				break;
			case 7:
				changepop.showAsDropDown(mTitleBar, 0, 0);
				break;
		}

		change_name_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changepop.dismiss();
			}
		});

		liner.findViewById(R.id.tv_out).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changepop.dismiss();
			}
		});

		btnChange.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The text is trimmed and has to be non-empty before any form-specific check runs.
				String content = etContent.getText().toString().trim();
				if (StringUtil.isNullOrEmpty(content)) {
					showToast("内容不能为空");
				} else {
					UserInfo userInfo = SoftApplication.softApplication.getUserInfo();
					switch (form) {
						case 1:
							if (!VerifyCheck.isEmailVerify(content)) {
								showToast("请输入正确的邮箱格式");
								return;
							}
							userInfo.setEmail(content);
							break;
						case 2:
							// The limit applies after trimming, so an 11-character name shows a
							// toast and leaves the popup open.
							if (content.length() > 10) {
								showToast("真实姓名限制在10个字符以内");
								return;
							}
							userInfo.setRealName(content);
							break;
						case 3:
							userInfo.setCity(content);
							break;
						case 4:
							// Both bounds are inclusive: 100 and 230 pass, 231 is refused. Weight
							// below works the same way, from 35 to 130.
							if (Integer.parseInt(content) < 100 || Integer.parseInt(content) > 230) {
								showToast("超出身高范围");
								return;
							}
							userInfo.setHeight(Integer.parseInt(content));
							break;
						case 5:
							if (Double.parseDouble(content) < 35 || Double.parseDouble(content) > 130) {
								showToast("超出体重范围");
								return;
							}
							userInfo.setWeight(Double.parseDouble(content));
							break;
						case 7:
							userInfo.setSchoolName(content);
							break;
					}
					// The popup is dismissed only after validation passes, so rejected input stays
					// editable.
					changepop.dismiss();
					updateUserInfo(form, content, JSONObject.toJSONString(userInfo));
				}
			}
		});
	}

	/**
	 * Builds a new full-screen avatar chooser on each call. Cancel, a tap on the background, or
	 * either choice dismisses it, and the two choices launch their activity before dismissing.
	 */
	private void SetHeadPopup() {
		View liner = LayoutInflater.from(this).inflate(
				R.layout.popup_person_head_phtot, null);
		album = (Button) liner.findViewById(R.id.album);
		take_pic = (Button) liner.findViewById(R.id.take_pic);
		ll_popup = (RelativeLayout) liner.findViewById(R.id.ll_popup);
		liner.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeIconPopupWindow.dismiss();
			}
		});

		changeIconPopupWindow = new PopupWindow(liner, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		changeIconPopupWindow.setFocusable(true);
		changeIconPopupWindow.showAsDropDown(mTitleBar, 0, 0);
		changeIconPopupWindow.setOutsideTouchable(false);
		changeIconPopupWindow.update();

		ll_popup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeIconPopupWindow.dismiss();
			}
		});

		album.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				turnToChoosePhoto();
				changeIconPopupWindow.dismiss();
			}
		});

		take_pic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				turnToTakePhoto();
				changeIconPopupWindow.dismiss();
			}
		});
	}

	/**
	 * The file name is the current time in milliseconds plus ".jpg", inside
	 * Constants.FILE_PATH_TEMP. Its path goes into photoFilePath for the RESULT_PHOTO_CODE branch.
	 * The directory and an empty file are created first so the camera has a file URI to write to.
	 */
	protected void turnToTakePhoto() {
		if (!SDcardUtil.isExitsSdcard()) {
			showToast("未检测到sd卡！");
		} else {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			photoName = System.currentTimeMillis() + ".jpg";
			photoFilePath = Constants.FILE_PATH_TEMP + "/" + photoName;
			File dir = new File(Constants.FILE_PATH_TEMP);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			@SuppressWarnings("static-access")
			File takePhotoFile = new File(photoFilePath);
			if (!takePhotoFile.exists()) {
				try {
					takePhotoFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			Uri imgUri = Uri.fromFile(takePhotoFile);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
			startActivityForResult(intent, Constants.RESULT_PHOTO_CODE);
		}
	}

	protected void turnToChoosePhoto() {
		Intent intent;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
		} else {
			intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}
		startActivityForResult(intent, Constants.RESULT_IMAGE_CODE);
	}

	/**
	 * Requests a 1:1 crop scaled to 300x300 and returned inline as the "data" extra, which the
	 * crop branch of onActivityResult reads.
	 */
	private void startPhotoZoom(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra("return-data", true);
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, Constants.RESULT_PHOTO_CUT_CODE);
	}

	public String saveMyBitmap(Bitmap mBitmap) {
		// The file name is the current time as yyyyMMddHHmmss followed by "header_temp.png", in
		// the external storage root. A failure to create the file shows a toast; a file that can't
		// be opened gives null, and nothing is uploaded.
		String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + DateUtil.getCurrentDateTimeyyyyMMddHHmmss() + "header_temp.png";
		File f = new File(filePath);
		try {
			f.createNewFile();
		} catch (IOException e) {
			showToast("在保存图片时出错：" + e.toString());
		}
		FileOutputStream fOut = null;
		try {
			fOut = new FileOutputStream(f);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
		// PNG is lossless, so the quality value 100 has no effect. The stream is flushed and
		// closed even if either step fails, and the path is returned either way.
		mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
		try {
			fOut.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			fOut.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return filePath;
	}

	/**
	 * Re-encodes the bitmap as JPEG at quality 80, Base64 without line breaks, and prefixes a
	 * data-URI header naming the type and encoding.
	 */
	public void bitmap2StrByBase64(final Bitmap bit) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		bit.compress(Bitmap.CompressFormat.JPEG, 80, bos);
		byte[] bytes = bos.toByteArray();
		String photo = Base64.encodeToString(bytes, 0, bytes.length, Base64.NO_WRAP);
		uploadIcon("data:image/jpeg;base64," + photo, bit);
	}

	private void uploadIcon(String icon, final Bitmap bit) {
		String sessionId = SharedPrefHelper.getInstance().getSessionId();
		Request request = RequestMaker.getInstance().getUploadIconRequest(sessionId, icon);
		// On success the header shows the local bitmap instead of reloading it from the server,
		// and the string "icon" is posted on EventBus for other subscribers.
		getNetWorkDate(request, new UpdateIconParser(), new OnCompleteListener<UpLoadIconBean>(this) {
			@Override
			public void onSuccessed(UpLoadIconBean uploadIconBean, String resultStr) {
				headImg.setImageBitmap(bit);
				EventBus.getDefault().post("icon");
			}
		});
	}

	/**
	 * 获取头像
	 */
	private void getIcon() {
		// The avatar URL is the upload endpoint plus the session ID, so it stays the same across
		// uploads; clearCache runs before each load.
		String sessionId = SharedPrefHelper.getInstance().getSessionId();
		SoftApplication.softApplication.clearCache();

		SoftApplication.softApplication.loadImgUrlNyImgLoaderForHead(
				InvokerInfo.OPT_upload_icon + "/" + sessionId, headImg);


	}

	/**
	 * 获取个人资料
	 */
	private void getUserData() {
		String sessionId = SharedPrefHelper.getInstance().getSessionId();
		Request request = RequestMaker.getInstance().getAgreeorNotRequest(sessionId);
		// On ERROR_CODE_OK, each field is shown only if it has a value. Empty strings and zero
		// age, height or weight leave the layout's text as it is. Gender 1 or 2 and school type 0
		// or 1 check the matching box.
		getNetWorkDate(request, new GetStudentInfoParser(), new OnCompleteListener<UserInfoBean>(this) {
			@Override
			public void onSuccessed(UserInfoBean userInfoBean, String resultStr) {
				if (userInfoBean.errorCode == Constants.ERROR_CODE_OK) {
					// Each edit sends the whole UserInfo back, so it must hold the loaded record.
					SoftApplication.softApplication.setUserInfo(userInfoBean.getData());
					tvName.setText(userInfoBean.getData().getUserName());
					tvPhone.setText(userInfoBean.getData().getPhoneNumber());
					if (!StringUtil.isNullOrEmpty(userInfoBean.getData().getEmail())) {
						tvEmail.setText(userInfoBean.getData().getEmail());
					}
					if (!StringUtil.isNullOrEmpty(userInfoBean.getData().getRealName())) {
						tvRealName.setText(userInfoBean.getData().getRealName());
					}
					if (userInfoBean.getData().getGender() == 1) {
						cbMan.setChecked(true);
					}
					if (userInfoBean.getData().getGender() == 2) {
						cbWoman.setChecked(true);
					}
					if (userInfoBean.getData().getWeight() != 0) {
						tvWeight.setText(userInfoBean.getData().getWeight() + "");
					}
					if (userInfoBean.getData().getSchoolType() == 0) {
						cbUniversity.setChecked(true);
					}
					if (userInfoBean.getData().getSchoolType() == 1) {
						cbHighSchool.setChecked(true);
					}
					if (userInfoBean.getData().getHeight() != 0) {
						tvHeight.setText(userInfoBean.getData().getHeight() + "");
					}
					if (userInfoBean.getData().getAge() != 0) {
						tvAge.setText(userInfoBean.getData().getAge() + "");
					}
					if (!StringUtil.isNullOrEmpty(userInfoBean.getData().getSchoolName())) {
						tvSchool.setText(userInfoBean.getData().getSchoolName());
					}
					if (!StringUtil.isNullOrEmpty(userInfoBean.getData().getTutorName())) {
						tvTutor.setText(userInfoBean.getData().getTutorName());
					}
					if (!StringUtil.isNullOrEmpty(userInfoBean.getData().getProvince())) {
						tvAddress.setText(userInfoBean.getData().getProvince());
					}
					if (!StringUtil.isNullOrEmpty(userInfoBean.getData().getCity())) {
						tvCity.setText(userInfoBean.getData().getCity());
					}
				}
			}
		});
	}

	/**
	 * 修改用户信息
	 */
	private void updateUserInfo(final int form, final String content, String userInfoJson) {
		// form picks the TextView to refresh and content is the text written there. Code 0, used
		// by the check boxes, matches no case. Only on ERROR_CODE_OK do the stored reply in
		// SharedPrefHelper and the application UserInfo get replaced by the server's answer.
		showProgressDialog();
		String sessionId = SharedPrefHelper.getInstance().getSessionId();
		Request request = RequestMaker.getInstance().getUpdateUserInfoRequest(sessionId, userInfoJson);
		getNetWorkDate(request, new GetStudentInfoParser(), new OnCompleteListener<UserInfoBean>(this) {
			@Override
			public void onSuccessed(UserInfoBean userInfoBean, String resultStr) {
				// The progress dialog opened above closes before the code check, so it also closes
				// when the server returns an error code.
				dismissProgressDialog();
				if (userInfoBean.errorCode == Constants.ERROR_CODE_OK) {
					SharedPrefHelper.getInstance().setUserInfo(resultStr);
					SoftApplication.softApplication.setUserInfo(userInfoBean.getData());
					switch (form) {
						case 1:
							tvEmail.setText(content);
							break;
						case 2:
							tvRealName.setText(content);
							break;
						case 3:
							tvCity.setText(content);
							break;
						case 4:
							tvHeight.setText(content);
							break;
						case 5:
							tvWeight.setText(content);
							break;
						case 7:
							tvSchool.setText(content);
							break;
						case 6:
							tvAge.setText(content);
							break;
						case 8:
							tvAddress.setText(content);
							break;
					}

				}
			}
		});
	}

	@Subscribe
	public void onEvent(ChangeEmailEvent event) {
		if (event.getFrom() == 1) {
			tvEmail.setText(event.getName());
		} else {
			tvPhone.setText(event.getName());
		}
	}

	/**
	 * 获取省市
	 */
	private void getProvinceCity(final String address) {
		// Shows the first match's province and city joined with no separator. An empty result
		// leaves tvAddress unchanged.
		Request request = RequestMaker.getInstance().getProvinceCityBySchoolRequest(address);
		getNetWorkDate(request, new GetProvinceCityParser(), new OnCompleteListener<GetProvinceCityBean>(this) {
			@Override
			public void onSuccessed(GetProvinceCityBean result, String resultStr) {
				if (result.getData().size() != 0) {

					tvAddress.setText(result.getData().get(0).getProvince() +
							result.getData().get(0).getCity());
				}
			}
		});
	}

	/**
	 * 获取所有省市
	 */
	private void getProvinceDate() {
		// Turns the flat list of province and city records into provinceList2. It first makes one
		// bean per record and passes the list through ListUtil.removeDuplicate. Then, for each
		// remaining province, it collects every city whose record names that province. For
		// example, the records (A,x), (A,y) and (B,z) give A with [x, y] and B with [z], provided
		// duplicates merge by name.
		showProgressDialog();
		Request request = RequestMaker.getInstance().getLocationsRequest();
		getNetWorkDate(request, new ProvinceDateParser(), new OnCompleteListener<ProvinceDateBean>(this) {
			@Override
			public void onSuccessed(ProvinceDateBean result, String resultStr) {
				dismissProgressDialog();
				if (result != null) {
					ArrayList<MyProvinceCityBean> provinceList1;
					provinceList1 = new ArrayList<>();
					for (int i = 0; i < result.getData().size(); i++) {
						MyProvinceCityBean myProvinceCityBean = new MyProvinceCityBean();
						myProvinceCityBean.setProvinceName(result.getData().get(i).getProvince());
						provinceList1.add(myProvinceCityBean);
					}
					provinceList2 = ListUtil.removeDuplicate(provinceList1);
					for (int k = 0; k < provinceList2.size(); k++) {
						List<String> cityList1;
						cityList1 = new ArrayList<>();
						for (int j = 0; j < result.getData().size(); j++) {
							if (provinceList2.get(k).getProvinceName().equals(result.getData().get(j).getProvince())) {
								cityList1.add(result.getData().get(j).getCity());
							}
						}
						provinceList2.get(k).setCityList(cityList1);
					}
					LogUtil.log("provinceList2=" + provinceList2.toString());
					showAddressSelectPopup(mTitleBar);
				}
			}
		});
	}

	/**
	 * 获取大学
	 */
	private void getUniversities() {
		// Requests schools for provinceName and cityName as the wheels left them. The result opens
		// the wheel popup with code 7, which saves the chosen name as the high-school name.
		showProgressDialog();
		Request request = RequestMaker.getInstance().getHighschoolRequest(provinceName, cityName);
		getNetWorkDate(request, new UniversityParser(), new OnCompleteListener<UniversityBean>(this) {
			@Override
			public void onSuccessed(UniversityBean result, String resultStr) {
				dismissProgressDialog();
				if (result != null) {
					universityItemBeanList = result.getData();
					ChangeAge(getTimePick(7), 7);

				}
			}
		});
	}

	/**
	 * popwindow 显示省市
	 *
	 * @param view
	 */
	private void showAddressSelectPopup(View view) {
		// Builds the popup once and reuses it. Later calls toggle it, and initProvinceList runs on
		// every call, including one that dismisses the popup.
		if (changeProvincePopupWindow == null) {
			changeProvincePopupWindow = new PopupWindow(this);
			contentView = View.inflate(this, R.layout.popup_wheelview, null);
			mViewProvince = (WheelView) contentView.findViewById(R.id.id_province);
			mViewCity = (WheelView) contentView.findViewById(R.id.id_city);

			contentView.findViewById(R.id.iv_close).setOnClickListener(this);
			contentView.findViewById(R.id.iv_finished).setOnClickListener(this);
			contentView.findViewById(R.id.pop_view).setOnClickListener(this);
			changeProvincePopupWindow.setContentView(contentView);
			changeProvincePopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
			changeProvincePopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
			changeProvincePopupWindow.setBackgroundDrawable(new BitmapDrawable());
			changeProvincePopupWindow.setOutsideTouchable(true);
		}
		if (!changeProvincePopupWindow.isShowing()) {
			changeProvincePopupWindow.showAsDropDown(view);
		} else {
			changeProvincePopupWindow.dismiss();
		}
		initProvinceList();
	}

	/**
	 * 加载省份城市列表
	 */
	private void initProvinceList() {
		// Rebinds the province wheel to provinceList2 and recomputes the cities of whichever
		// province is current, which also sets provinceName and cityName.
		mViewProvince.addChangingListener(this);
		mViewCity.addChangingListener(this);

		ArrayWheelAdapter<MyProvinceCityBean> provinceAdapter = new ArrayWheelAdapter<MyProvinceCityBean>(this, provinceList2);
		mViewProvince.setViewAdapter(provinceAdapter);
		mViewProvince.setVisibleItems(5);
		mViewCity.setVisibleItems(5);
		updateCities();
	}

	/**
	 * Reads the province at the wheel's position and swaps in its city list. The city wheel is
	 * reset to 0 before updateAreas, so cityName comes from index 0 of the new list and not from
	 * an index left over from the previous province.
	 */
	private void updateCities() {
		int pCurrent = mViewProvince.getCurrentItem();
		provinceName = provinceList2.get(pCurrent).getProvinceName();
		cityList = provinceList2.get(pCurrent).getCityList();
		ArrayWheelAdapter<String> cityAdapter = new ArrayWheelAdapter<String>(this, cityList);
		mViewCity.setViewAdapter(cityAdapter);
		mViewCity.setCurrentItem(0);
		updateAreas();
	}

	private void updateAreas() {
		int pCurrent = mViewCity.getCurrentItem();
		cityName = cityList.get(pCurrent);
	}

	/**
	 * A province change cascades to the city list and cityName; a city change updates only
	 * cityName.
	 */
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// 省
		if (wheel == mViewProvince) {
			updateCities();
		} else if (wheel == mViewCity) { // 市
			updateAreas();
		}
	}
}
