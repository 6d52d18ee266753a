/*
 * Runs step one of a merchant onboarding form: the user picks the merchant nature, merchant type,
 * certificate type and an address, types names and contact details, and on commit the input is
 * checked, saved as a JSON draft in shared preferences and handed to step two inside a
 * MerchantsEnteringRequestBean. At start-up the activity builds three index-aligned address lists
 * for a cascading picker, reads any saved draft and starts its presenter. getBusinessApplyInfo
 * then fills the form, either from server data (editable only when audit status is 3) or, when the
 * data is null, from the draft. All popups share mPopupView, which each popup's dismiss callback
 * resets to null.
 */
package com.prideza.app.model.applyshop.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.AppManager;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.dialog.MessageCenterDialog;
import com.prideza.app.db.entity.DbMerchantsEntering1;
import com.prideza.app.entity.AddressSelectionJsonBean;
import com.prideza.app.entity.BusinessApplyInfoBean;
import com.prideza.app.entity.requestbean.MerchantsEnteringRequestBean;
import com.prideza.app.model.applyshop.contract.BankStepMerchantsEnteringContract;
import com.prideza.app.model.applyshop.presenter.BankStepMerchantsEnteringPresenter;
import com.prideza.app.model.applyshop.ui.dialog.MerchantsEnteringMessageDialog;
import com.prideza.app.model.applyshop.ui.dialog.MerchantsSelectTypeDialog;
import com.prideza.app.util.AddressSelectionUtils;
import com.prideza.app.util.KeyboardUtils;
import com.prideza.app.util.SPUtils;
import com.prideza.app.util.ScreenUtils;
import com.prideza.app.util.SoftKeyBoardListener;
import com.prideza.app.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view half of the merchant-entering contract, so the presenter reports results
 * through getBusinessApplyInfo and getBusinessProfessionList.
 */
public class BankStep1MerchantsEnteringActivity extends BaseActivity implements BankStepMerchantsEnteringContract.BankStepMerchantsEnteringView {

    /**
     * Created in initView after the draft JSON and picker data are ready.
     */
    private BankStepMerchantsEnteringPresenter mPresenter;

    @BindView(R.id.tips_layout)
    LinearLayout mTipsLayout;
    @BindView(R.id.tips_tv)
    TextView mTipsTv;
    @BindView(R.id.registerrole_tv)
    TextView mRegisterroleTv;
    @BindView(R.id.registerrole_btn)
    View mRegisterroleBtn;
    @BindView(R.id.sign_name_et)
    AppCompatEditText mSignNameEt;
    @BindView(R.id.merchanttype_tv)
    TextView mMerchanttypeTv;
    @BindView(R.id.merchanttype_spot)
    View mMerchanttypeSpot;
    @BindView(R.id.merchanttype_btn)
    View mMerchanttypeBtn;
    @BindView(R.id.certype_tv)
    TextView mCertypeTv;
    @BindView(R.id.certype_spot)
    View mCertypeSpot;
    @BindView(R.id.certype_btn)
    View mCertypeBtn;
    @BindView(R.id.merchant_name_et)
    AppCompatEditText mMerchantNameEt;
    @BindView(R.id.select_address_tv)
    TextView mSelectAddressTv;
    @BindView(R.id.select_address_btn)
    View mSelectAddressBtn;
    @BindView(R.id.detailed_address_et)
    AppCompatEditText mDetailedAddressEt;
    @BindView(R.id.contacts_name_et)
    AppCompatEditText mContactsNameEt;
    @BindView(R.id.contacts_mailbox_et)
    AppCompatEditText mContactsMailboxEt;
    @BindView(R.id.contacts_phone_et)
    AppCompatEditText mContactsPhoneEt;
    @BindView(R.id.commit_btn)
    Button mCommitBtn;
    @BindView(R.id.examine_state_iv)
    ImageView mExamineStateIv;

    /**
     * Rebuilt from scratch each time showPickerView runs, so picker styling and the selection
     * callback are set again on every open.
     */
    private OptionsPickerView mPvOptions;
    /**
     * Province objects; index i here matches index i in options2Items and options3Items.
     */
    private List<AddressSelectionJsonBean> options1Items = new ArrayList<>();
    /**
     * options2Items.get(i) holds the city names of province i, in the same order as that
     * province's city list.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * options3Items.get(i).get(j) holds the area names of city j in province i; it always has at
     * least one entry, possibly the empty string.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Filled by the picker callback or by getBusinessApplyInfo, and read on commit; each stays
     * null until one of those runs.
     */
    private String province;
    private String city;
    private String area;

    //商户入驻信息
    private MerchantsEnteringRequestBean mResultBean = new MerchantsEnteringRequestBean();

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_bankstep1_merchantsentering;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        mToolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    /**
     * Flipped by the soft keyboard listener so onViewClicked can hide the keyboard before opening
     * a dialog or picker.
     */
    private boolean isKeyBoardShow = false;
    /**
     * Read once in initView. setDbMerchantsEntering writes new JSON to preferences but does not
     * update this field, so a later commit in the same instance starts again from the draft loaded
     * at start-up before overwriting its twelve fields.
     */
    private String mMerchantsEnteringJson;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The picker lists and the draft JSON are loaded before the presenter starts, so the draft
        // is already in place whenever getBusinessApplyInfo arrives.
        initKeyBoardListener();
        setPickerViewData();
        initMerchantsEnteringBean();
        mPresenter = new BankStepMerchantsEnteringPresenter(this);
        mPresenter.onStart();
        mPresenter.setBusinessApplyInfo();
    }

    private void initMerchantsEnteringBean() {
        // Same preference key that setDbMerchantsEntering writes; an empty result means there is
        // no draft.
        mMerchantsEnteringJson = SPUtils.getInstance().getString("MERCHANTSENTERING_JSON1");
    }

    /**
     * 初始化键盘监听
     */
    private void initKeyBoardListener() {
        // Keeps only a shown or hidden flag; the reported height is not used.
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

    /**
     * 设置地址pickerView数据
     */
    private void setPickerViewData() {
        //解析数据
        options1Items = AddressSelectionUtils.getAddressAll(mActivity);

        // Builds the second and third picker levels from the parsed provinces. For example, a
        // province with cities A (areas a1, a2) and B (no areas) adds ["A","B"] to options2Items
        // and [["a1","a2"],[""]] to options3Items.
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int j = 0; j < options1Items.get(i).getCityList().size(); j++) {//遍历该省份的所有城市

                String CityName = options1Items.get(i).getCityList().get(j).getName();
                CityList.add(CityName);//添加城市


                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (options1Items.get(i).getCityList().get(j).getArea() == null
                        || options1Items.get(i).getCityList().get(j).getArea().size() == 0) {
                    // The empty-string placeholder keeps every city with at least one third-level
                    // entry, so the three picker levels stay the same length.
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(options1Items.get(i).getCityList().get(j).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * 显示城市选择器
     */
    private void showPickerView() {
        // The callback receives the selected index in each of the three levels and turns them back
        // into names through the parallel lists.
        mPvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String sProvince = "";
            String sCity = "";
            String sArea = "";

            // Each level is read only when its list is non-empty, so an empty data set leaves the
            // names as empty strings instead of throwing.
            if (options1Items.size() > 0) {
                sProvince = options1Items.get(options1).getPickerViewText();
            }
            if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                sCity = options2Items.get(options1).get(options2);
            }

            // For a city whose area list is the single "" placeholder, area becomes "" and the
            // label reads like "Province/City/".
            if (options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0) {
                sArea = options3Items.get(options1).get(options2).get(options3);
            }

            // Stored in fields because the commit handler and the saved draft read them later, not
            // the label text.
            province = sProvince;
            city = sCity;
            area = sArea;

            mSelectAddressTv.setText(province + "/" + city + "/" + area);

        })
                .setTitleText("城市选择")
                .setCancelColor(getResources().getColor(R.color.color_333333))
                .setSubmitColor(getResources().getColor(R.color.color_Main))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setDividerColor(getResources().getColor(R.color.color_FFF))
                .build();

        // The picker links the levels by index, which is why setPickerViewData must keep the three
        // lists aligned.
        mPvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        mPvOptions.show();
    }


    /**
     * Holds the most recently shown popup; each popup's onDismiss sets it back to null.
     */
    private BasePopupView mPopupView;

    @OnClick({R.id.registerrole_btn, R.id.registerrole_tv, R.id.merchanttype_btn, R.id.merchanttype_tv, R.id.certype_btn,
            R.id.certype_tv, R.id.select_address_btn, R.id.select_address_tv, R.id.commit_btn, R.id.close, R.id.tips_layout})
    public void onViewClicked(View view) {
        // Runs before every click branch, so the keyboard closes before a dialog, the picker or
        // the next screen appears.
        if (isKeyBoardShow)
            KeyboardUtils.hideSoftKeyboard(mActivity);
        switch (view.getId()) {
            // Each of the three selection fields opens the same dialog; the title string passed
            // here is also the key the dialog listener switches on.
            case R.id.registerrole_btn://商户性质
            case R.id.registerrole_tv:
                showMerchantsSelectTypeDialog("请选择商户性质", StringUtils.getRegisterRole());
                break;
            case R.id.merchanttype_btn://商户类型
            case R.id.merchanttype_tv:
                showMerchantsSelectTypeDialog("请选择商户类型", StringUtils.getMerchantType());
                break;
            case R.id.certype_btn://证书类型
            case R.id.certype_tv:
                showMerchantsSelectTypeDialog("请选择证书类型", StringUtils.getCerType());
                break;
            case R.id.select_address_btn://选择城市
            case R.id.select_address_tv:
                showPickerView();
                break;
            case R.id.commit_btn:
                // Values read from TextViews are not trimmed, unlike the EditText values below.
                String registerrole = mRegisterroleTv.getText().toString();//商户性质
                String signName = mSignNameEt.getText().toString().trim();//商户签约名称
                String merchanttype = mMerchanttypeTv.getText().toString();//商户类型
                String certype = mCertypeTv.getText().toString();//证书类型
                String merchantName = mMerchantNameEt.getText().toString().trim();//商户简称
                String detailedAddress = mDetailedAddressEt.getText().toString().trim();//详细地址
                String contactsName = mContactsNameEt.getText().toString().trim();//联系人姓名
                String contactsMailbox = mContactsMailboxEt.getText().toString().trim();//联系人邮箱
                String contactsPhone = mContactsPhoneEt.getText().toString().trim();//联系人电话

                // Checks run in order. The first failure shows its message and returns, so nothing
                // is saved and no navigation happens.
                if (StringUtils.isEmptys(registerrole)) {
                    showError("请选择商户性质");
                    return;
                }
                if (StringUtils.isEmptys(signName)) {
                    showError("请输入商户签约名称");
                    return;
                }
                // When the nature is exactly "自然人", merchant type and certificate type may be left
                // empty. This matches the dialog hiding their required markers for the same value.
                if (!registerrole.equals("自然人")) {
                    if (StringUtils.isEmptys(merchanttype)) {
                        showError("请选择商户类型");
                        return;
                    }
                    if (StringUtils.isEmptys(certype)) {
                        showError("请选择证书类型");
                        return;
                    }
                }
                if (StringUtils.isEmptys(merchantName)) {
                    showError("请输入商户签约名称");
                    return;
                }
                // Fails only when all three address parts are empty; one non-empty part, such as a
                // province with an empty area, passes.
                if (StringUtils.isEmptys(province) && StringUtils.isEmptys(city) && StringUtils.isEmptys(area)) {
                    showError("请选择经营地址");
                    return;
                }
                if (StringUtils.isEmptys(detailedAddress)) {
                    showError("请输入详细地址");
                    return;
                }
                if (StringUtils.isEmptys(contactsName)) {
                    showError("请输入联系人姓名");
                    return;
                }
                if (StringUtils.isEmptys(contactsMailbox)) {
                    showError("请输入联系人邮箱");
                    return;
                }
                // The e-mail check only requires an '@' somewhere in the trimmed text.
                if (!contactsMailbox.contains("@")) {
                    showError("请输入正确的邮箱");
                    return;
                }
                if (StringUtils.isEmptys(contactsPhone)) {
                    showError("请输入联系人电话");
                    return;
                }

                // Copies the checked values into mResultBean, which keeps the isEdit flag set in
                // getBusinessApplyInfo.
                mResultBean.registerrole = registerrole;
                mResultBean.signName = signName;
                mResultBean.merchanttype = merchanttype;
                mResultBean.certype = certype;
                mResultBean.merchantName = merchantName;
                mResultBean.province = province;
                mResultBean.city = city;
                mResultBean.area = area;
                mResultBean.detailedAddress = detailedAddress;
                mResultBean.contactsName = contactsName;
                mResultBean.contactsMailbox = contactsMailbox;
                mResultBean.contactsPhone = contactsPhone;

                // The draft is written before leaving, so returning to this screen later can
                // restore the input.
                setDbMerchantsEntering();

                // Step two receives the whole request bean as an intent extra; this activity stays
                // on the back stack.
                startActivity(new Intent(mActivity, BankStep2MerchantsEnteringActivity.class)
                        .putExtra("merchantsEnteringRequest", mResultBean));
                break;
            case R.id.close:
                // mAuditStatus is 0 until getBusinessApplyInfo runs. When it is 3, the close click
                // does nothing.
                if (mAuditStatus != 3) {
                    MessageCenterDialog centerDialog = new MessageCenterDialog(mActivity, "是否确认关闭?\n\n您填写的信息未保存，这将会关闭您之前填写的信息！");
                    mPopupView = new XPopup.Builder(mActivity)
                            .atView(new View(mActivity))
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onDismiss() {
                                    super.onDismiss();
                                    mPopupView = null;
                                }
                            })
                            .asCustom(centerDialog);
                    mPopupView.show();
                    // Confirming finishes this activity through AppManager; the saved draft in
                    // preferences is left in place.
                    centerDialog.setListener(v -> AppManager.getAppManager().finishActivity(BankStep1MerchantsEnteringActivity.class));
                }
                break;
            case R.id.tips_layout:
                // Dismisses any open popup first, so the tips dialog does not stack on top of
                // another popup.
                if (mPopupView != null)
                    mPopupView.dismiss();
                // Shows the audit opinion text that getBusinessApplyInfo put into mTipsTv.
                MerchantsEnteringMessageDialog messageDialog = new MerchantsEnteringMessageDialog(mActivity, mTipsTv.getText().toString().trim());
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        })
                        .asCustom(messageDialog);
                mPopupView.show();
                break;
            default:
                break;
        }
    }

    /**
     * 保存当前商户入驻的输入框信息
     */
    private void setDbMerchantsEntering() {
        // Starts from the existing draft when there is one, so any DbMerchantsEntering1 fields
        // this step does not set keep their saved values.
        DbMerchantsEntering1 dbMerchantsEntering;
        if (StringUtils.isEmptys(mMerchantsEnteringJson))//创建
            dbMerchantsEntering = new DbMerchantsEntering1();
        else//取出修改
            dbMerchantsEntering = new Gson().fromJson(mMerchantsEnteringJson, DbMerchantsEntering1.class);

        dbMerchantsEntering.registerrole = mResultBean.registerrole;
        dbMerchantsEntering.signName = mResultBean.signName;
        dbMerchantsEntering.merchanttype = mResultBean.merchanttype;
        dbMerchantsEntering.certype = mResultBean.certype;
        dbMerchantsEntering.merchantName = mResultBean.merchantName;
        dbMerchantsEntering.province = mResultBean.province;
        dbMerchantsEntering.city = mResultBean.city;
        dbMerchantsEntering.area = mResultBean.area;
        dbMerchantsEntering.detailedAddress = mResultBean.detailedAddress;
        dbMerchantsEntering.contactsName = mResultBean.contactsName;
        dbMerchantsEntering.contactsMailbox = mResultBean.contactsMailbox;
        dbMerchantsEntering.contactsPhone = mResultBean.contactsPhone;

        // Overwrites the whole draft under the single preference key.
        SPUtils.getInstance().put("MERCHANTSENTERING_JSON1", new Gson().toJson(dbMerchantsEntering));
    }

    /**
     * 商户信息选择
     */
    private void showMerchantsSelectTypeDialog(String title, List<String> list1) {

        MerchantsSelectTypeDialog selectTypeDialog = new MerchantsSelectTypeDialog(mActivity, title, list1, 330);
        // Replaces mPopupView without dismissing an earlier popup; the earlier popup's onDismiss
        // can later set the field to null.
        mPopupView = new XPopup.Builder(mActivity)
                .atView(new View(mActivity))
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        mPopupView = null;
                    }
                })
                .asCustom(selectTypeDialog);
        mPopupView.show();

        // The chosen text is routed by matching the dialog title, so these case labels must equal
        // the titles passed in onViewClicked.
        selectTypeDialog.setMerchantsSelectTypeDialogListener(data -> {

            switch (title) {
                case "请选择商户性质"://请选择商户性质
                    mRegisterroleTv.setText(data);
                    // For a natural person the required dots are hidden and the left margin grows
                    // from 20dp to 27dp. In the other branch the dots come back and the margin
                    // returns to 20dp.
                    if (data.equals("自然人")) {//当为自然人的时候，只隐藏必填标记
                        mMerchanttypeSpot.setVisibility(View.GONE);//影藏点
                        mCertypeSpot.setVisibility(View.GONE);

                        // One LayoutParams object with width wrap_content, height match_parent and
                        // weight 1 is shared by both TextViews.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                        params.setMargins(ScreenUtils.getPixelsFromDp(mActivity, 27), 0, 0, 0);
                        mMerchanttypeTv.setLayoutParams(params);
                        mCertypeTv.setLayoutParams(params);
                    } else {
                        mMerchanttypeSpot.setVisibility(View.VISIBLE);//显示点
                        mCertypeSpot.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                        params.setMargins(ScreenUtils.getPixelsFromDp(mActivity, 20), 0, 0, 0);
                        mMerchanttypeTv.setLayoutParams(params);
                        mCertypeTv.setLayoutParams(params);
                    }
                    break;
                case "请选择商户类型"://请选择商户类型
                    mMerchanttypeTv.setText(data);
                    break;
                case "请选择证书类型":
                    mCertypeTv.setText(data);
                    break;
            }
        });
    }

    @Override
    public void getBusinessApplyInfo(BusinessApplyInfoBean data) {
        // Non-null data is an existing application. isEdit is 1 and the form shows the server
        // values instead of the draft.
        if (data != null) {
            mResultBean.isEdit = 1;
            mRegisterroleTv.setText(data.registerRole);
            mSignNameEt.setText(data.signedName);
            mMerchanttypeTv.setText(data.merchantType);
            mCertypeTv.setText(data.cerType);
            mMerchantNameEt.setText(data.signedShorthand);
            province = data.businessAddressProvinceName;
            city = data.businessAddresscCityName;
            area = data.businessAddressAreaName;
            mSelectAddressTv.setText(province + "/" + city + "/" + area);
            mDetailedAddressEt.setText(data.businessAddress);
            mContactsNameEt.setText(data.contactName);
            mContactsMailboxEt.setText(data.contactEmail);
            mContactsPhoneEt.setText(data.contactPhone);


            //处理审核状态
            switch (data.auditStatus) {
                case 1:
                    mExamineStateIv.setVisibility(View.VISIBLE);
                    mExamineStateIv.setImageResource(R.drawable.ic_shanghu_shenhezhong);
                    break;
                case 2:
                    switch (data.status) {
                        case 1:
                            mExamineStateIv.setVisibility(View.VISIBLE);
                            mExamineStateIv.setImageResource(R.drawable.ic_shanghu_shenhezhong);
                            break;
                        case 2:
                            mExamineStateIv.setVisibility(View.VISIBLE);
                            mExamineStateIv.setImageResource(R.drawable.ic_shanghu_shenhetongguo);
                            break;
                    }
                    break;
                default:
                    mExamineStateIv.setVisibility(View.GONE);
                    break;
            }
            // Kept so the close handler can skip its confirmation when the status is 3.
            mAuditStatus = data.auditStatus;
            //审核状态为3时才可以编辑
            boolean b = data.auditStatus == 3;
            setBtnIsEdit(b);
        } else {
            // No server data means a new application: isEdit is 0, everything is editable, and a
            // saved draft, if present, fills the form.
            mResultBean.isEdit = 0;
            setBtnIsEdit(true);

            //取出商家入驻的数据
            if (!StringUtils.isEmptys(mMerchantsEnteringJson)) {

                DbMerchantsEntering1 dbMerchantsEntering = new Gson().fromJson(mMerchantsEnteringJson, DbMerchantsEntering1.class);

                mRegisterroleTv.setText(dbMerchantsEntering.registerrole);
                mSignNameEt.setText(dbMerchantsEntering.signName);
                mMerchanttypeTv.setText(dbMerchantsEntering.merchanttype);
                mCertypeTv.setText(dbMerchantsEntering.certype);
                mMerchantNameEt.setText(dbMerchantsEntering.merchantName);
                province = dbMerchantsEntering.province;
                city = dbMerchantsEntering.city;
                area = dbMerchantsEntering.area;
                mSelectAddressTv.setText(province + "/" + city + "/" + area);
                mDetailedAddressEt.setText(dbMerchantsEntering.detailedAddress);
                mContactsNameEt.setText(dbMerchantsEntering.contactsName);
                mContactsMailboxEt.setText(dbMerchantsEntering.contactsMailbox);
                mContactsPhoneEt.setText(dbMerchantsEntering.contactsPhone);
            }
        }

        // The tips bar appears only for auditStatus 3. The opinion text is still set whenever data
        // is non-null, so opening the tips dialog shows current text.
        mTipsLayout.setVisibility(data != null && data.auditStatus == 3 ? View.VISIBLE : View.GONE);
        if (data != null) {
            mTipsTv.setText(data.auditOpinion);
        }


    }


    /**
     * 记录当前审核状态
     */
    private int mAuditStatus;

    /**
     * 改变按钮状态
     */
    private void setBtnIsEdit(boolean isEdit) {
        // Applies a single flag to all six EditTexts and all four selector rows, so the whole form
        // is always locked or unlocked together.
        setEditEnabled(isEdit);
        setTextViewEnabled(mRegisterroleTv, mRegisterroleBtn, isEdit);
        setTextViewEnabled(mMerchanttypeTv, mMerchanttypeBtn, isEdit);
        setTextViewEnabled(mCertypeTv, mCertypeBtn, isEdit);
        setTextViewEnabled(mSelectAddressTv, mSelectAddressBtn, isEdit);
    }

    /**
     * TextView的按钮是否显示
     */
    private void setTextViewEnabled(TextView textView, View view, boolean b) {
        // Null checks let either view be absent. A disabled selector button is also hidden, not
        // just greyed out.
        if (textView != null) {
            textView.setEnabled(b);
        }
        if (view != null) {
            view.setEnabled(b);
            view.setVisibility(b ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 是否可以编辑  editText
     */
    private void setEditEnabled(boolean b) {
        mSignNameEt.setEnabled(b);
        mMerchantNameEt.setEnabled(b);
        mDetailedAddressEt.setEnabled(b);
        mContactsNameEt.setEnabled(b);
        mContactsMailboxEt.setEnabled(b);
        mContactsPhoneEt.setEnabled(b);
    }

    /**
     * Empty: this screen does not use the profession list from the contract.
     */
    @Override
    public void getBusinessProfessionList(List<String> data) {

    }


}
