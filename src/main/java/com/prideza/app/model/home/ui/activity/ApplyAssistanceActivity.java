/*
 * Collects an assistance application through a form and hands the validated values to
 * ApplyAssistancePresenter. Text fields are typed in, while date of birth, gender, education,
 * political outlook and two addresses are filled by pickers and popups that write into TextViews
 * or into the hometown and nhome fields. initView creates the presenter and loads the
 * province/city/area lists before any address picker can open. The commit branch of onViewClicked
 * reads every view, checks the required ones in a fixed order, and calls showAddHelpApplyment. The
 * presenter reports back through success, which opens the success screen only for type 1.
 */
package com.prideza.app.model.home.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.entity.AddressSelectionJsonBean;
import com.prideza.app.model.applyshop.ui.dialog.MerchantsSelectTypeDialog;
import com.prideza.app.model.home.contract.ApplyAssistanceContract;
import com.prideza.app.model.home.presenter.ApplyAssistancePresenter;
import com.prideza.app.util.AddressSelectionUtils;
import com.prideza.app.util.KeyboardUtils;
import com.prideza.app.util.SoftKeyBoardListener;
import com.prideza.app.util.StringUtils;
import com.prideza.app.widget.EasyTextWatcher;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ApplyAssistanceActivity extends BaseActivity implements ApplyAssistanceContract.ApplyAssistanceView {
    @BindView(R.id.name_et)
    AppCompatEditText mNameEt;
    @BindView(R.id.date_of_birth_tv)
    TextView mDateOfBirthTv;
    @BindView(R.id.gender_tv)
    TextView mGenderTv;
    @BindView(R.id.education_tv)
    TextView mEducationTv;
    @BindView(R.id.professional_et)
    AppCompatEditText mProfessionalEt;
    @BindView(R.id.native_place_et)
    AppCompatEditText mNativePlaceEt;
    @BindView(R.id.nation_et)
    AppCompatEditText mNationEt;
    @BindView(R.id.political_outlook_tv)
    TextView mPoliticalOutlookTv;
    @BindView(R.id.native_place_address_tv)
    TextView mNativePlaceAddressTv;
    @BindView(R.id.first_phone_et)
    AppCompatEditText mFirstPhoneEt;
    @BindView(R.id.current_address_tv)
    TextView mCurrentAddressTv;
    @BindView(R.id.current_detailed_address_et)
    AppCompatEditText mCurrentDetailedAddressEt;
    @BindView(R.id.second_phone_et)
    AppCompatEditText mSecondPhoneEt;
    @BindView(R.id.specialty_et)
    AppCompatEditText mSpecialtyEt;
    @BindView(R.id.family_situation_et)
    AppCompatEditText mFamilySituationEt;
    @BindView(R.id.help_information_et)
    AppCompatEditText mHelpInformationEt;
    @BindView(R.id.native_place_detailed_address_et)
    AppCompatEditText mNativePlaceDetailedAddressEt;
    @BindView(R.id.help_information_tips)
    TextView mHelpInformationTips;
    @BindView(R.id.family_situation_tips)
    TextView mFamilySituationTips;

    /**
     * Province level of the three-level address picker, filled once by setPickerViewData;
     * options2Items and options3Items must stay index-aligned with it, so position i in all three
     * lists refers to the same province.
     */
    private List<AddressSelectionJsonBean> options1Items = new ArrayList<>();
    /**
     * City names per province: options2Items.get(i).get(c) is city c of province i.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Area names per city: options3Items.get(i).get(c) holds the areas of city c in province i, or
     * a single "" when that city has none.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private OptionsPickerView mPvOptions;
    private BasePopupView mPopupView;

    /**
     * Hometown address parts, set only by the address picker callback; they stay null until that
     * picker is confirmed, and the commit check rejects the form only when all three are empty.
     */
    private String hometownProvince, hometownCity, hometownArea;
    /**
     * Current-address parts, filled the same way as the hometown fields but by the picker opened
     * from current_address_btn.
     */
    private String nhomeProvince, nhomeCity, nhomeArea;

    private ApplyAssistancePresenter mPresenter;

    /**
     * Tracks the soft keyboard through SoftKeyBoardListener so onViewClicked can hide the keyboard
     * instead of opening a picker over it.
     */
    private boolean isKeyBoardShow = false;

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_applyassistance;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)//解决状态栏和布局重叠问题
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();

        // The toolbar's back arrow closes the form without saving anything entered.
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The presenter is created before the listeners and address data are set up; the address
        // lists are built synchronously here, so they are complete before any picker button can be
        // tapped.
        mPresenter = new ApplyAssistancePresenter(this);
        mPresenter.onStart();
        //初始化地址数据
        setPickerViewData();
        setEditTextListener();
        //软键盘监听
        initKeyBoardListener();
    }

    private void initKeyBoardListener() {
        //软键盘监听
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isKeyBoardShow = true;
            }

            @Override
            public void keyBoardHide(int height) {
                isKeyBoardShow = false;
            }
        });
    }

    private void setPickerViewData() {
        // Flattens the address beans into the parallel lists the options picker needs. For
        // example, a province with cities A (areas x, y) and B (no areas) adds [A, B] to
        // options2Items and [[x, y], [""]] to options3Items.
        ArrayList<AddressSelectionJsonBean> addressAll = AddressSelectionUtils.getAddressAll(mActivity);
        options1Items = addressAll;
        for (int i = 0; i < addressAll.size(); i++) {// 遍历省份
            ArrayList<String> cityList = new ArrayList<>();// 该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();// 该省的所有地区列表（第三级）

            for (int c = 0; c < addressAll.get(i).getCityList().size(); c++) {// 遍历该省份的所有城市
                String cityName = addressAll.get(i).getCityList().get(c).getName();
                cityList.add(cityName);// 添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();// 该城市的所有地区列表

                // 如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (addressAll.get(i).getCityList().get(c).getArea() == null
                        || addressAll.get(i).getCityList().get(c).getArea().size() == 0) {
                    // The empty-string placeholder keeps each city's area list non-empty, so the
                    // third picker column always has an entry at every city index.
                    city_AreaList.add("");
                } else {
                    city_AreaList.addAll(addressAll.get(i).getCityList().get(c).getArea());
                }
                province_AreaList.add(city_AreaList);// 添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
    }

    private void setEditTextListener() {
        // Shows a live character count against 1000; the count uses the untrimmed text, so typing
        // "ab " shows 3/1000 even though the trimmed value is submitted.
        mFamilySituationEt.addTextChangedListener(new EasyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().equals("")) {
                    mFamilySituationTips.setText(editable.toString().length() + "/1000");
                } else {
                    mFamilySituationTips.setText("0/1000");
                }
            }
        });
        mHelpInformationEt.addTextChangedListener(new EasyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().equals("")) {
                    mHelpInformationTips.setText(editable.toString().length() + "/1000");
                } else {
                    mHelpInformationTips.setText("0/1000");
                }
            }
        });
    }

    @Override
    public void success(int type) {
        // Only type 1 opens the success screen and closes this form; any other type leaves the
        // form open.
        if (type == 1) {
            startActivity(new Intent(mActivity, ApplyAssistanceSuccessActivity.class));
            finish();
        }
    }

    @OnClick({R.id.date_of_birth_btn, R.id.gender_btn, R.id.education_btn, R.id.political_outlook_btn,
            R.id.native_place_address_btn, R.id.current_address_btn, R.id.commit_btn})
    public void onViewClicked(View view) {
        // While the keyboard is up, a tap only hides it and returns, so the user must tap the
        // button a second time to open its picker or submit.
        if (isKeyBoardShow) {
            KeyboardUtils.hideSoftKeyboard(mActivity);
            return;
        }
        switch (view.getId()) {
            case R.id.date_of_birth_btn:
                showCustomTimePicker();
                break;
            case R.id.gender_btn:
                showMerchantsSelectTypeDialog("性别", StringUtils.getGender());
                break;
            case R.id.education_btn:
                showMerchantsSelectTypeDialog("学历", StringUtils.getEducation());
                break;
            case R.id.political_outlook_btn:
                showMerchantsSelectTypeDialog("政治面貌", StringUtils.getPoliticalOutlook());
                break;
            case R.id.native_place_address_btn:
                showPickerView("native_place_address_btn");
                break;
            case R.id.current_address_btn:
                showPickerView("current_address_btn");
                break;
            case R.id.commit_btn:
                String name = mNameEt.getText().toString().trim();
                String dateOfBirth = mDateOfBirthTv.getText().toString().trim();
                String gender = mGenderTv.getText().toString().trim();
                String education = mEducationTv.getText().toString().trim();
                String professional = mProfessionalEt.getText().toString().trim();
                String nativePlace = mNativePlaceEt.getText().toString().trim();
                String nation = mNationEt.getText().toString().trim();
                String politicealOutlook = mPoliticalOutlookTv.getText().toString().trim();
                // The four optional fields (native-place detail, current-address detail, second
                // phone, specialty) resolve to "" when empty and are never validated; every other
                // field below is required.
                String nativePlaceAddress = StringUtils.isEmptys(mNativePlaceDetailedAddressEt.getText().toString().trim()) ? "" : mNativePlaceDetailedAddressEt.getText().toString().trim();
                String firstPhone = mFirstPhoneEt.getText().toString().trim();
                String currentDetailedAddress = StringUtils.isEmptys(mCurrentDetailedAddressEt.getText().toString().trim()) ? "" : mCurrentDetailedAddressEt.getText().toString().trim();
                String secondPhone = StringUtils.isEmptys(mSecondPhoneEt.getText().toString().trim()) ? "" : mSecondPhoneEt.getText().toString().trim();
                String specialty = StringUtils.isEmptys(mSpecialtyEt.getText().toString().trim()) ? "" : mSpecialtyEt.getText().toString().trim();
                String familySituation = mFamilySituationEt.getText().toString().trim();
                String helpInformation = mHelpInformationEt.getText().toString().trim();

                // Checks run in form order and stop at the first failure, so only one error
                // message shows per tap.
                if (StringUtils.isEmptys(name)) {
                    showError("请输入姓名");
                    return;
                }
                if (StringUtils.isEmptys(dateOfBirth)) {
                    showError("请选择出生年月日");
                    return;
                }
                if (StringUtils.isEmptys(gender)) {
                    showError("请选择性别");
                    return;
                }
                if (StringUtils.isEmptys(education)) {
                    showError("请选学历");
                    return;
                }
                if (StringUtils.isEmptys(professional)) {
                    showError("请输入专业");
                    return;
                }
                if (StringUtils.isEmptys(nativePlace)) {
                    showError("请输入籍贯");
                    return;
                }
                if (StringUtils.isEmptys(nation)) {
                    showError("请输入民族");
                    return;
                }
                if (StringUtils.isEmptys(politicealOutlook)) {
                    showError("请选择政治面貌");
                    return;
                }
                // The && means the check fails only when all three parts are empty; after any
                // confirmed pick the province is set, so the check passes.
                if (StringUtils.isEmptys(hometownProvince) && StringUtils.isEmptys(hometownCity)
                        && StringUtils.isEmptys(hometownArea)) {
                    showError("请选择籍贯地址");
                    return;
                }
                if (StringUtils.isEmptys(firstPhone)) {
                    showError("请输入联系电话1");
                    return;
                }
                if (StringUtils.isEmptys(nhomeProvince) && StringUtils.isEmptys(nhomeCity)
                        && StringUtils.isEmptys(nhomeArea)) {
                    showError("请选择现住地址");
                    return;
                }
                if (StringUtils.isEmptys(familySituation)) {
                    showError("请描述一下您的家庭实际情况");
                    return;
                }
                if (StringUtils.isEmptys(helpInformation)) {
                    showError("请详细描述您的求助信息");
                    return;
                }
                // Argument order matters to the presenter: hometown parts come before the
                // native-place detail, current-address parts before the current detail, and
                // helpInformation is passed before familySituation.
                mPresenter.showAddHelpApplyment(mUserId, name, dateOfBirth, gender
                        , education, professional, nativePlace, nation
                        , politicealOutlook, hometownProvince, hometownCity
                        , hometownArea, nativePlaceAddress, firstPhone, nhomeProvince
                        , nhomeCity, nhomeArea, currentDetailedAddress, secondPhone
                        , specialty, helpInformation, familySituation);
                break;
            default:
                break;
        }
    }

    /**
     * A new picker is built on every tap, and the tag decides which address fields the confirmed
     * selection overwrites; any tag other than native_place_address_btn writes the current
     * address.
     */
    private void showPickerView(String tag) {
        //条件选择器
        mPvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String province = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";

            String city = (options2Items.size() > 0 && options2Items.get(options1).size() > 0)
                    ? options2Items.get(options1).get(option2) : "";

            String area = (options2Items.size() > 0
                    && options3Items.get(options1).size() > 0
                    && options3Items.get(options1).get(option2).size() > 0)
                    ? options3Items.get(options1).get(option2).get(options3)
                    : "";

            if (tag.equals("native_place_address_btn")) {
                hometownProvince = province;
                hometownCity = city;
                hometownArea = area;
                // The label joins the parts with "/", so a city whose area list holds only the
                // placeholder shows as "Province/City/".
                mNativePlaceAddressTv.setText(hometownProvince + "/" + hometownCity + "/" + hometownArea);
            } else {
                nhomeProvince = province;
                nhomeCity = city;
                nhomeArea = area;
                mCurrentAddressTv.setText(nhomeProvince + "/" + nhomeCity + "/" + nhomeArea);
            }
        })
                .setTitleText("城市选择")//标题
                .setCancelColor(getResources().getColor(R.color.color_333333))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.color_Main))//确定按钮文字颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)//滚轮文字大小
                .setDividerColor(getResources().getColor(R.color.color_FFF))//设置分割线的颜色
                .build();

        mPvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        mPvOptions.show();
    }

    private void showCustomTimePicker() {
        //选中的时间
        Calendar selectedDate = Calendar.getInstance();
        //起始时间
        Calendar startDate = Calendar.getInstance();
        // Birth dates are limited to 1900-01-01 through 2100-12-31, and the picker opens on
        // today's date because selectedDate is left at now.
        startDate.set(1900, Calendar.JANUARY, 1);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, Calendar.DECEMBER, 31);
        TimePickerView pvCustomTime = new TimePickerBuilder(mActivity, (date, v) -> mDateOfBirthTv.setText(getTime(date)))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("请选择出生年月日")
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setCancelColor(getResources().getColor(R.color.color_333333))
                .setSubmitColor(getResources().getColor(R.color.color_Main))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setDividerColor(getResources().getColor(R.color.color_FFF))
                .build();
        pvCustomTime.show();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Formats the chosen date as year-month-day in the default time zone; a pick of 12 May
        // 1990 becomes "1990-05-12", which is the text later submitted as dateOfBirth.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 类型选择弹窗
     */
    private void showMerchantsSelectTypeDialog(String type, List<String> datas) {
        MerchantsSelectTypeDialog dialog = null;
        // The education list is the only one built with the extra 330 argument; the other types
        // use the shorter constructor.
        if (type.equals("学历")) {
            dialog = new MerchantsSelectTypeDialog(mActivity, type, datas, 330);
        } else {
            dialog = new MerchantsSelectTypeDialog(mActivity, type, datas);
        }

        // Any popup still open is dismissed first, so at most one selection popup is tracked in
        // mPopupView at a time.
        if (mPopupView != null) {
            mPopupView.dismiss();
        }
        mPopupView = new XPopup.Builder(mActivity)
                .atView(new View(mActivity))
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        // Clearing the reference on dismiss keeps the next call from dismissing a
                        // popup that is already gone.
                        mPopupView = null;
                    }
                })
                .asCustom(dialog);
        mPopupView.show();
        // The selection listener is attached after show(); the chosen string is routed by the same
        // type title that was shown as the popup heading.
        dialog.setMerchantsSelectTypeDialogListener(time -> {
            switch (type) {
                case "性别":
                    mGenderTv.setText(time);
                    break;
                case "学历":
                    // Choosing 无, 小学, 初中 or 高中 fills the professional field with "无" so it passes
                    // the required check; choosing any higher level clears that field only if it
                    // still holds exactly "无", leaving a typed major untouched.
                    switch (time) {
                        case "无":
                        case "小学":
                        case "初中":
                        case "高中":
                            mProfessionalEt.setText("无");
                            break;
                        default:
                            if (mProfessionalEt.getText().toString().trim().equals("无")) {
                                mProfessionalEt.setText("");
                            }
                            break;
                    }

                    mEducationTv.setText(time);
                    break;
                case "政治面貌":
                    mPoliticalOutlookTv.setText(time);
                    break;
            }
        });
    }
}
