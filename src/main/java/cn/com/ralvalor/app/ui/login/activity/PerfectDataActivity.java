/*
 * Screen where the user completes a profile: name, age, height, weight, sex, and optionally
 * province, city, school and tutor. initView binds the views, wires listeners, sizes the
 * status-bar spacer and prefills the form from a server request. Tapping a location, school or
 * tutor row records which field is being picked in type, fetches a list over the network and shows
 * it in one shared popup wheel, and the popup's confirm button writes the chosen label into the
 * field that type names. The submit button validates the inputs, copies them into the app-wide
 * UserInfo, sends it as JSON and on success stores the returned profile and opens
 * StatePlanActivity.
 */
package cn.com.ralvalor.app.ui.login.activity;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import cn.com.ralvalor.app.framework.bean.BaseResponse;
import cn.com.ralvalor.app.framework.bean.UserInfo;
import cn.com.ralvalor.app.framework.contant.Constants;
import cn.com.ralvalor.app.framework.network.OnCompleteListener;
import cn.com.ralvalor.app.framework.network.Request;
import cn.com.ralvalor.app.framework.network.RequestMaker;
import cn.com.ralvalor.app.framework.spfs.SharedPrefHelper;
import cn.com.ralvalor.app.framework.util.ListUtil;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.ScreenUtils;
import cn.com.ralvalor.app.framework.util.StringUtil;
import cn.com.ralvalor.app.ui.home.bean.TeacherBean;
import cn.com.ralvalor.app.ui.home.bean.TeacherItemBean;
import cn.com.ralvalor.app.ui.home.bean.TempBean;
import cn.com.ralvalor.app.ui.home.bean.UniversityBean;
import cn.com.ralvalor.app.ui.home.bean.UniversityItemBean;
import cn.com.ralvalor.app.ui.home.parser.GetStudentInfoParser;
import cn.com.ralvalor.app.ui.home.parser.TeacherParser;
import cn.com.ralvalor.app.ui.home.parser.UniversityParser;
import cn.com.ralvalor.app.ui.login.bean.UserInfoBean;
import cn.com.ralvalor.app.ui.main.activity.MainActivity;
import cn.com.ralvalor.app.ui.main.activity.sportstraining.StatePlanActivity;
import cn.com.ralvalor.app.ui.main.bean.ProvinceDateBean;
import cn.com.ralvalor.app.ui.main.parser.ProvinceDateParser;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.widget.CommonTitleBar;
import cn.com.ralvalor.app.widget.mywheel.WheelView;
import cn.com.ralvalor.app.widget.mywheel.adapters.ArrayWheelAdapter;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * @apiNote 完善资料页面
 */
@SuppressWarnings("ALL")
public class PerfectDataActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.topView)
    View topView;

    @Bind(R.id.m_titleBar)
    CommonTitleBar mTitleBar;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_age)
    EditText etAge;
    @Bind(R.id.et_height)
    EditText etHeight;
    @Bind(R.id.et_weight)
    EditText etWeight;
    @Bind(R.id.cb_male)
    CheckBox cbMale;
    @Bind(R.id.cb_female)
    CheckBox cbFemale;
    @Bind(R.id.tv_province)
    TextView tvProvince;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.et_academy)
    TextView etAcademy;
    @Bind(R.id.et_guide_teacher)
    TextView etGuideTeacher;
    @Bind(R.id.start_btn)
    Button startBtn;
    @Bind(R.id.rl_sex)
    RelativeLayout rlSex;
    @Bind(R.id.ll_province)
    LinearLayout llProvince;
    @Bind(R.id.ll_city)
    LinearLayout llCity;
    @Bind(R.id.ll_university)
    LinearLayout llUniversity;
    @Bind(R.id.ll_teacher)
    LinearLayout llTeacher;
    @Bind(R.id.ll_age)
    LinearLayout llAge;

    /**
     * Built lazily on the first list request and reused for every later list; null until then,
     * which onBackPressed checks.
     */
    PopupWindow popupWindow;

    View contentView;

    /**
     * Single wheel inside the popup that displays whichever list was fetched last: provinces,
     * cities, schools or tutors.
     */
    WheelView mViewProvince;

    private List<TempBean> provinceList;
    private List<TempBean> cityList;

    /**
     * Province name the city list is filtered by; read from tvProvince in the ll_city click before
     * the fetch starts.
     */
    private String province;

    /**
     * Labels currently on the wheel; the confirm handler indexes it with the wheel's current
     * position.
     */
    ArrayList<String> dataList2;

    /**
     * Which picker is open: 0 province, 1 city, 2 school, 3 tutor; set on the row click before
     * fetching and read when the popup's confirm is pressed.
     */
    int type = 0;


    /**
     * Each flag turns true only when the popup confirm writes a value into its field; the province
     * flag gates the city and school pickers, and all four decide which optional fields are copied
     * into UserInfo on submit.
     */
    boolean hasSelectedProvince = false;
    boolean hasSelectedCity = false;
    boolean hasSelectedSchool = false;
    boolean hasSelectedTeacher = false;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_perfectdata);
        setTranslucentStatus(R.color.title_color);
        setStatusBarTextColor(this, 1);
    }

    @Override
    public void initView() {
        // Binding has to come first because setOnClick, DynamicCalc and the title bar calls all
        // use the bound fields.
        ButterKnife.bind(this);
        setOnClick();
        DynamicCalc();
        mTitleBar.setTitle("完善资料");
        mTitleBar.setBackToMain(new CommonTitleBar.OnBackToMainClick() {
            @Override
            public void onBackToMainClick() {
                UIManager.turnToAct(PerfectDataActivity.this, MainActivity.class);
            }

        });
        mTitleBar.setLeftImageVisible(true);
        mTitleBar.setLeftImageClick(new CommonTitleBar.OnLeftImageClick() {
            @Override
            public void onClickLeftImage() {
                finish();
            }
        });
        getUserData();
    }


    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }



    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_province:


                type = 0;
                // Province and city both use the same locations request; the argument 0 makes the
                // popup list provinces.
                getProvinceDate(0);
                break;
            case R.id.ll_city:
                type = 1;
                // The province is captured now, before the fetch, so the popup can keep only
                // entries whose province equals this text.
                province = tvProvince.getText().toString().trim();
                if(hasSelectedProvince)
                    getProvinceDate(1);
                 else showToast("请先选择省份");
                break;

            case R.id.ll_university:
                type = 2;
                if (hasSelectedProvince) {
                    // The school request is built from the current province and city text, so the
                    // list depends on what was picked in those rows.
                    getUniversities();
                } else showToast("请先选择省市");

                break;
            case R.id.ll_teacher:
                type = 3;
                getTeachers();
                break;
            case R.id.start_btn:
                String age = etAge.getText().toString().trim();
                String name = etName.getText().toString().trim();
                String height = etHeight.getText().toString().trim();
                String weight = etWeight.getText().toString().trim();

                String provinceName = tvProvince.getText().toString().trim();
                String cityName = tvCity.getText().toString().trim();
                String schoolName = etAcademy.getText().toString().trim();

                String teacherName = etGuideTeacher.getText().toString().trim();

                if (StringUtil.isNullOrEmpty(name)) {
                    showToast("名字不能为空");
                    return;
                }
                if (name.length() > 10) {
                    showToast("用户名10个字符以内");
                    return;
                }
                if (StringUtil.isNullOrEmpty(age)) {
                    showToast("年龄不能为空");
                    return;
                }
                // Age must parse as a whole number from 11 to 80 inclusive: "9" is rejected, "11"
                // and "80" pass.
                if (Integer.parseInt(age) < 11 || Integer.parseInt(age) > 80) {
                    showToast("超出年龄范围");
                    return;
                }
                if (StringUtil.isNullOrEmpty(height)) {
                    showToast("身高不能为空");
                    return;
                }
                // Height is an integer from 100 to 230, while weight below is parsed as a double,
                // so "62.5" passes the 35 to 130 weight check.
                if (Integer.parseInt(height) < 100 || Integer.parseInt(height) > 230) {
                    showToast("超出身高范围");
                    return;
                }

                if (StringUtil.isNullOrEmpty(weight)) {
                    showToast("体重不能为空");
                    return;
                }

                if (Double.parseDouble(weight) < 35 || Double.parseDouble(weight) > 130) {
                    showToast("超出体重范围");
                    return;
                }

                if (!cbFemale.isChecked() && !cbMale.isChecked()) {
                    showToast("请选择性别");
                    return;
                }

                // Gender code is 1 for male and 2 for female; onCheckedChanged keeps the two boxes
                // exclusive, and if both were checked the male assignment runs last and wins.
                int sex = 0;
                if (cbFemale.isChecked())
                    sex = 2;
                if (cbMale.isChecked())
                    sex = 1;

                // The shared in-memory UserInfo is changed in place and then serialized, so fields
                // not touched here keep their current values in the JSON that is sent.
                UserInfo userInfo = SoftApplication.softApplication.getUserInfo();
                userInfo.setHeight(Integer.parseInt(height));
                userInfo.setWeight(Double.parseDouble(weight));
                userInfo.setRealName(name);
                userInfo.setTestplanAgreementState(1);
                userInfo.setAge(Integer.parseInt(age));
                userInfo.setGender(sex);
                if (hasSelectedProvince)
                    userInfo.setProvince(provinceName);
                if (hasSelectedCity)
                    userInfo.setCity(cityName);
                if (hasSelectedSchool)
                    userInfo.setHighschoolName(schoolName);
                if (hasSelectedTeacher)
                    userInfo.setTutorName(teacherName);

                updateUserInfo(JSONObject.toJSONString(userInfo));

                break;
            case R.id.iv_close:
                popupWindow.dismiss();

                break;
            case R.id.iv_finished:

                popupWindow.dismiss();

                // Guards an empty list: with no labels, size minus one is -1, so position 0 fails
                // the check and no field or flag changes.
                if(mViewProvince.getCurrentItem()<=dataList2.size()-1) {

                // The label goes to the field named by type, so type must still hold the value set
                // when this popup was opened.
                String picked = dataList2.get(mViewProvince.getCurrentItem());

                if (type == 0) {
                    tvProvince.setText(picked);
                    hasSelectedProvince = true;
                } else if (type == 1) {
                    tvCity.setText(picked);
                    hasSelectedCity = true;
                } else if (type == 2) {
                    etAcademy.setText(picked);
                    hasSelectedSchool = true;
                } else if (type == 3) {
                    etGuideTeacher.setText(picked);
                    hasSelectedTeacher = true;
                }
            }

                break;

            default:
                break;
        }
    }

    public void setOnClick(){
        startBtn.setOnClickListener(this);
        // Both checkboxes share one listener, which clears the other box whenever one is checked.
        cbMale.setOnCheckedChangeListener(this);
        cbFemale.setOnCheckedChangeListener(this);
        llProvince.setOnClickListener(this);
        llCity.setOnClickListener(this);
        llUniversity.setOnClickListener(this);
        // The popup's close and confirm buttons are wired separately when the popup is first
        // built.
        llTeacher.setOnClickListener(this);
    }

    /**
     * 获取状态栏高度动态添加View 高度
     */
    public void DynamicCalc(){
        // The status bar height is written into the spacer view's layout params so the content
        // starts below the translucent status bar set in setContentLayout.
        int topHeight = ScreenUtils.getStatusHeight(this);
        LogUtil.log("状态栏高度-===="+topHeight);
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) topView.getLayoutParams();
        p.height = topHeight;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        switch (id){
            case R.id.cb_male:
                // Only a check clears the other box; unchecking leaves both unchecked, which the
                // submit check reports as missing sex.
                if(isChecked)
                    cbFemale.setChecked(false);
                break;
            case R.id.cb_female:
                if(isChecked)
                    cbMale.setChecked(false);
                break;
        }
    }


    /**
     * 显示弹出框
     */
    private void showAddressSelectPopup(View view, List<? extends BaseResponse> dataList, int city) {

        // Creation and click wiring happen once; later calls reuse the same window, content view
        // and wheel.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(this);
            contentView = View.inflate(PerfectDataActivity.this, R.layout.layout_select_place, null);
            mViewProvince = (WheelView) contentView.findViewById(R.id.id_province);
            contentView.findViewById(R.id.iv_close).setOnClickListener(this);
            contentView.findViewById(R.id.iv_finished).setOnClickListener(this);
            contentView.findViewById(R.id.pop_view).setOnClickListener(this);
            popupWindow.setContentView(contentView);
            popupWindow.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
        }
        // Calling this while the popup is showing closes it instead of reopening it, but the
        // wheel's list below is still rebuilt.
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(view);
        } else {
            popupWindow.dismiss();
        }

        // The incoming list can hold schools, tutors or location entries, so each element is
        // matched by type and reduced to the one label to show.
        dataList2 = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {

            if (dataList.get(i) instanceof UniversityItemBean) {
                UniversityItemBean bean = (UniversityItemBean) dataList.get(i);
                dataList2.add(bean.getName());
            }
            if (dataList.get(i) instanceof TeacherItemBean) {
                TeacherItemBean bean = (TeacherItemBean) dataList.get(i);
                dataList2.add(bean.getName());
            }
            if (dataList.get(i) instanceof ProvinceDateBean.DataEntity) {

                // For location entries, city 0 takes every entry's province, and any other value
                // takes the city of each entry whose province equals the captured province text.
                if (city == 0) {
                    ProvinceDateBean.DataEntity bean = (ProvinceDateBean.DataEntity) dataList.get(i);
                    dataList2.add(bean.getProvince());
                } else {
                    ProvinceDateBean.DataEntity bean = (ProvinceDateBean.DataEntity) dataList.get(i);
                    if (province.equals(bean.getProvince())) {
                        dataList2.add(bean.getCity());
                    }
                }

            }
        }

        // Duplicates are removed because several location entries can name the same province,
        // which would otherwise show repeated rows.
        dataList2 = ListUtil.removeDuplicate(dataList2);

        mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(this, dataList2));

        // The wheel restarts at the first item with five rows visible and no wrapping, so
        // confirming without scrolling picks the first label.
        mViewProvince.setCurrentItem(0);
        mViewProvince.setVisibleItems(5);
        mViewProvince.setCyclic(false);
        mViewProvince.setSoundEffectsEnabled(true);

    }




    /**
     * 获取地址
     */
    private void getProvinceDate(int city){
        showProgressDialog();
        Request request = RequestMaker.getInstance().getLocationsRequest();
        this.getNetWorkDate(request, new ProvinceDateParser(), new OnCompleteListener<ProvinceDateBean>(PerfectDataActivity.this){
            @Override
            public void onSuccessed(ProvinceDateBean result, String resultString) {
                dismissProgressDialog();
                // The progress dialog is closed before the null check, so an empty result only
                // leaves the popup unopened; city is passed through to choose provinces or cities.
                if(result!=null){
                    LogUtil.log("大小="+result.getData().size());
                    if(city==0)
                        showAddressSelectPopup(mTitleBar,result.getData(),0);
                    else showAddressSelectPopup(mTitleBar,result.getData(),1);
                }
            }
        });
    }

    private void getUniversities(){
        showProgressDialog();
        String province = tvProvince.getText().toString().trim();
        String city = tvCity.getText().toString().trim();
        Request request = RequestMaker.getInstance().getHighschoolRequest(province,city);
        this.getNetWorkDate(request, new UniversityParser(), new OnCompleteListener<UniversityBean>(PerfectDataActivity.this){
            @Override
            public void onSuccessed(UniversityBean result, String resultString) {
                dismissProgressDialog();
                if(result!=null){
                    LogUtil.log("大小="+result.getData().size());
                    // The 0 argument has no effect here because school entries are not location
                    // entries, so the city filter is never applied.
                    showAddressSelectPopup(mTitleBar,result.getData(),0);
                }
            }
        });
    }

    private void getTeachers(){
        showProgressDialog();
        Request request = RequestMaker.getInstance().getTeachersRequest();
        this.getNetWorkDate(request, new TeacherParser(), new OnCompleteListener<TeacherBean>(PerfectDataActivity.this){
            @Override
            public void onSuccessed(TeacherBean result, String resultString) {
                dismissProgressDialog();
                if(result!=null){
                    showAddressSelectPopup(mTitleBar,result.getData(),0);
                }
            }
        });
    }


    /**
     * Takes the already serialized UserInfo JSON and sends it with the stored session id.
     */
    private void updateUserInfo(String userInfo){
        showProgressDialog();
        String sessionId = SharedPrefHelper.getInstance().getSessionId();
        Request request = RequestMaker.getInstance().getUpdateUserInfoRequest(sessionId,userInfo);
        this.getNetWorkDate(request, new GetStudentInfoParser(), new OnCompleteListener<UserInfoBean>(PerfectDataActivity.this){
            @Override
            public void onSuccessed(UserInfoBean result, String resultString) {
                dismissProgressDialog();
                // The raw response text is saved to preferences before the null check, then a
                // parsed result replaces the in-memory user and moves on to StatePlanActivity.
                SharedPrefHelper.getInstance().setUserInfo(resultString);
                if(result!=null) {
                    SoftApplication.softApplication.setUserInfo(result.getData());
                    UIManager.turnToAct(PerfectDataActivity.this,StatePlanActivity.class);
                }
            }
        });
    }

    /**
     * Fills the form from the server copy of the profile, with no progress dialog shown.
     */
    private void getUserData(){

        String sessionId = SharedPrefHelper.getInstance().getSessionId();
        Request request = RequestMaker.getInstance().getAgreeorNotRequest(sessionId);
        this.getNetWorkDate(request, new GetStudentInfoParser(), new OnCompleteListener<UserInfoBean>(PerfectDataActivity.this){
            @Override
            public void onSuccessed(UserInfoBean result, String resultString) {
                // Only non-empty strings and non-zero numbers are written, so blank server values
                // leave the inputs empty; prefilled school and tutor text does not set their
                // selection flags, so submit does not copy that text back.
                if(result.errorCode==Constants.ERROR_CODE_OK){
                    if(!StringUtil.isNullOrEmpty(result.getData().getRealName()))
                        etName.setText(result.getData().getRealName());
                    if(result.getData().getGender()==1)
                        cbMale.setChecked(true);
                    if(result.getData().getGender()==2)
                        cbFemale.setChecked(true);
                    if(result.getData().getWeight()!=0)
                        etWeight.setText(result.getData().getWeight()+"");
                    if(result.getData().getHeight()!=0)
                        etHeight.setText(result.getData().getHeight()+"");
                    if(result.getData().getAge()!=0)
                        etAge.setText(result.getData().getAge()+"");
                    if(!StringUtil.isNullOrEmpty(result.getData().getHighschoolName()))
                        etAcademy.setText(result.getData().getHighschoolName());
                    if(!StringUtil.isNullOrEmpty(result.getData().getTutorName()))
                        etGuideTeacher.setText(result.getData().getTutorName());
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes an open popup first; the activity itself handles back only when no popup
        // exists or it is hidden.
        if(popupWindow!=null){
            if(popupWindow.isShowing()){
                popupWindow.dismiss();
            }else super.onBackPressed();
        }else super.onBackPressed();
    }
}
