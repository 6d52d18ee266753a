/*
 * Second step of a merchant onboarding form, collecting the settlement account: account type,
 * holder name, bank, province and city, branch name and account number. The request bean from step
 * one arrives as an intent extra. The presenter then delivers the server's existing application to
 * getBusinessApplyInfo. When it delivers nothing, a locally saved JSON draft is shown instead. On
 * commit the fields are validated and copied into the bean, the draft is saved when isEdit is 0,
 * and the bean is forwarded to step three. The server's audit status decides whether fields are
 * editable and whether the reviewer's tips are shown.
 */
package com.prideza.app.model.applyshop.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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
import com.prideza.app.db.entity.DbMerchantsEntering2;
import com.prideza.app.entity.AddressSelectionJsonBean;
import com.prideza.app.entity.BusinessApplyInfoBean;
import com.prideza.app.entity.requestbean.MerchantsEnteringRequestBean;
import com.prideza.app.model.applyshop.contract.BankStepMerchantsEnteringContract;
import com.prideza.app.model.applyshop.presenter.BankStepMerchantsEnteringPresenter;
import com.prideza.app.model.applyshop.ui.dialog.MerchantsEnteringMessageDialog;
import com.prideza.app.model.applyshop.ui.dialog.MerchantsSelectTypeDialog;
import com.prideza.app.model.userinfo.ui.activity.BankSelectActivity;
import com.prideza.app.util.AddressSelectionUtils;
import com.prideza.app.util.KeyboardUtils;
import com.prideza.app.util.SPUtils;
import com.prideza.app.util.SoftKeyBoardListener;
import com.prideza.app.util.StringUtils;
import com.prideza.app.widget.BankCardTextWatcher;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户进件第二步
 **/
public class BankStep2MerchantsEnteringActivity extends BaseActivity implements BankStepMerchantsEnteringContract.BankStepMerchantsEnteringView {

    @BindView(R.id.account_type_tv)
    TextView mAccountTypeTv;
    @BindView(R.id.account_name_et)
    AppCompatEditText mAccountNameEt;
    @BindView(R.id.bank_name_tv)
    TextView mBankNameTv;
    @BindView(R.id.select_province_tv)
    TextView mSelectProvinceTv;
    @BindView(R.id.select_city_tv)
    TextView mSelectCityTv;
    @BindView(R.id.branchbank_name_et)
    AppCompatEditText mBranchbankNameEt;
    @BindView(R.id.branchbank_code_et)
    AppCompatEditText mBranchbankCodeEt;
    @BindView(R.id.examine_state_iv)
    ImageView mExamineStateIv;
    @BindView(R.id.tips_tv)
    TextView mTipsTv;
    @BindView(R.id.tips_layout)
    LinearLayout mTipsLayout;
    /**
     * Province, city and bank buttons are bound separately so setBtnIsEdit can lock them together
     * with their text fields.
     */
    @BindView(R.id.select_province_btn)
    View mSelectProvinceBtn;
    @BindView(R.id.select_city_btn)
    View mSelectCityBtn;
    @BindView(R.id.bank_name_btn)
    View mBankNameBtn;

    /**
     * Set only in getBusinessApplyInfo when server data exists, so it stays 0 otherwise. A value
     * of 3 both unlocks editing and skips the close confirmation.
     */
    private int mAuditStatus;
    /**
     * Shared across the onboarding steps under the extra key "merchantsEnteringRequest". If the
     * extra is absent it is null, and the commit click then does nothing.
     */
    private MerchantsEnteringRequestBean mRequestBean;
    /**
     * Read once in initView. It is not refreshed after setDbMerchantsEntering writes a new draft.
     */
    private String mMerchantsEnteringJson;
    private BankStepMerchantsEnteringPresenter mPresenter;
    /**
     * Holds the popup currently shown. Every popup built here clears it in its onDismiss callback.
     */
    private BasePopupView mPopupView;


    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_bankstep2merchantsentering;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true).init();
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Commit removes spaces from this field's text before validating, so the bound watcher's
        // formatting never reaches the bean.
        BankCardTextWatcher.bind(mBranchbankCodeEt);
        mRequestBean = (MerchantsEnteringRequestBean) getIntent().getSerializableExtra("merchantsEnteringRequest");
        if (mRequestBean != null) {
            // Preset account type by register role: "个体工商户" leaves it blank, "自然人" gives "对私", any
            // other role gives "对公". Server data or the draft may overwrite it later.
            switch (mRequestBean.registerrole) {
                case "个体工商户":
                    mAccountTypeTv.setText("");
                    break;
                case "自然人":
                    mAccountTypeTv.setText("对私");
                    break;
                default:
                    mAccountTypeTv.setText("对公");
                    break;
            }

        }
        // The draft is read before the presenter starts, so it is already loaded when
        // getBusinessApplyInfo falls back to it for null data.
        initKeyBoardListener();
        setPickerViewData();
        initMerchantsEnteringBean();
        mPresenter = new BankStepMerchantsEnteringPresenter(this);
        mPresenter.onStart();
        mPresenter.setBusinessApplyInfo();
    }

    private void initMerchantsEnteringBean() {
        mMerchantsEnteringJson = SPUtils.getInstance().getString("MERCHANTSENTERING_JSON2");
    }

    /**
     * Maintained by the soft keyboard listener and read by onViewClicked to hide the keyboard
     * before opening popups or pages.
     */
    private boolean isKeyBoardShow = false;

    private void initKeyBoardListener() {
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
     * Rebuilt every time the picker opens; see showPickerView.
     */
    private OptionsPickerView mPvOptions; // 条件选择器
    /**
     * Last confirmed province and city indices, used as the preselected items the next time the
     * picker opens. Both start at 0.
     */
    private int mProvinceOptions;
    private int mCityOptions;
    private List<AddressSelectionJsonBean> options1Items = new ArrayList<>();
    /**
     * Parallel to options1Items: entry i holds the city names of province i. For example, a
     * province at index 0 with cities A and B gives options2Items.get(0) = [A, B].
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Copies of the last picked names, also written to the province and city text views.
     */
    private String province;
    private String city;

    /**
     * Builds the two picker levels from the full address list. Lists are appended, not replaced,
     * so a second call would duplicate every province's cities.
     */
    private void setPickerViewData() {

        ArrayList<AddressSelectionJsonBean> addressSelectionJsonBeans = AddressSelectionUtils.getAddressAll(mActivity);

        options1Items = addressSelectionJsonBeans;

        for (int i = 0; i < addressSelectionJsonBeans.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();
            for (int c = 0; c < addressSelectionJsonBeans.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = addressSelectionJsonBeans.get(i).getCityList().get(c).getName();
                cityList.add(cityName);
            }
            options2Items.add(cityList);

        }
    }


    /**
     * 5397 is the request code used when launching BankSelectActivity. Only an OK result updates
     * the bank name, taken from the "bankName" extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 5397) {
                String name = data.getStringExtra("bankName");
                mBankNameTv.setText(name);
            }
        }
    }

    /**
     * The confirm callback turns the chosen indices into names. Empty lists or a province with no
     * cities yield "" instead of an index error. The local province and city shadow the fields,
     * hence the explicit this.
     */
    private void showPickerView() {
        (mPvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是各级别的选中位置
            String province = "", city = "";
            if (options1Items.size() > 0) {
                province = options1Items.get(options1).getPickerViewText();
            }
            if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                city = options2Items.get(options1).get(options2);
            }

            mProvinceOptions = options1;
            mCityOptions = options2;
            this.province = province;
            this.city = city;
            mSelectProvinceTv.setText(this.province);
            mSelectCityTv.setText(this.city);

        }).setTitleText("城市选择")
                .setCancelColor(getResources().getColor(R.color.color_333333))
                .setSubmitColor(getResources().getColor(R.color.color_Main))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setDividerColor(getResources().getColor(R.color.color_FFF))
                .build())
                .setSelectOptions(mProvinceOptions, mCityOptions);//设置默认选中项
        // Only two levels are supplied, so options3 in the callback carries no selection used
        // here.
        mPvOptions.setPicker(options1Items, options2Items);//二级选择器
        mPvOptions.show();
    }

    @OnClick({R.id.tips_layout, R.id.close, R.id.account_type_tv, R.id.account_type_btn,
            R.id.bank_name_tv, R.id.bank_name_btn, R.id.select_province_btn, R.id.select_city_btn, R.id.commit_btn})
    public void onViewClicked(View view) {
        // Runs before every click branch so the keyboard is hidden before popups, the picker or
        // another page appear.
        if (isKeyBoardShow) {
            KeyboardUtils.hideSoftKeyboard(mActivity);
        }
        switch (view.getId()) {
            // Shows the audit opinion from mTipsTv in a message popup. Any popup still open is
            // dismissed first so mPopupView tracks only one.
            case R.id.tips_layout:
                if (mPopupView != null) {
                    mPopupView.dismiss();
                }
                MerchantsEnteringMessageDialog merchantsEnteringMessageDialog = new MerchantsEnteringMessageDialog(mActivity, mTipsTv.getText().toString().trim());
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        })
                        .asCustom(merchantsEnteringMessageDialog);
                mPopupView.show();
                break;
            // Text and arrow both open bank selection with BankType "BankStep". The result arrives
            // in onActivityResult.
            case R.id.bank_name_tv:
            case R.id.bank_name_btn:
                startActivityForResult(new Intent(mActivity, BankSelectActivity.class)
                        .putExtra("BankType", "BankStep"), 5397);
                break;
            case R.id.select_province_btn:
            case R.id.select_city_btn:
                showPickerView();
                break;
            // When the audit status is 3 this click does nothing here. Otherwise a confirmation
            // popup appears, and confirming finishes both the step one and step two activities
            // through AppManager.
            case R.id.close:
                if (mAuditStatus != 3) {
                    MessageCenterDialog messageCenterDialog = new MessageCenterDialog(mActivity, "是否确认关闭?\n\n" +
                            "您填写的信息未保存，这将会关闭您之前填写的信息！");
                    mPopupView = new XPopup.Builder(mActivity)
                            .atView(new View(mActivity))
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onDismiss() {
                                    super.onDismiss();
                                    mPopupView = null;
                                }
                            })
                            .asCustom(messageCenterDialog);
                    mPopupView.show();
                    messageCenterDialog.setListener(v -> {
                        AppManager.getAppManager().finishActivity(BankStep1MerchantsEnteringActivity.class);
                        AppManager.getAppManager().finishActivity(BankStep2MerchantsEnteringActivity.class);
                    });
                }
                break;
            // Checks run in order and stop at the first failure, e.g. an empty holder name shows
            // only "请输入开户名称". Account type and branch name are not required.
            case R.id.commit_btn:
                if (mRequestBean != null) {
                    String accountType = mAccountTypeTv.getText().toString();
                    String accountName = mAccountNameEt.getText().toString().trim();
                    String bankName = mBankNameTv.getText().toString();
                    String selectProvince = mSelectProvinceTv.getText().toString();
                    String selectCity = mSelectCityTv.getText().toString();
                    String branchbankName = mBranchbankNameEt.getText().toString().trim();
                    // All spaces are removed, so "6222 0200" is stored as "62220200".
                    String branchbankCode = mBranchbankCodeEt.getText().toString().trim().replaceAll(" ", "");
                    if (StringUtils.isEmptys(accountName)) {
                        showError("请输入开户名称");
                        return;
                    }
                    if (StringUtils.isEmptys(bankName)) {
                        showError("请选择开户行");
                        return;
                    }
                    if (StringUtils.isEmptys(selectProvince)) {
                        showError("请选择选择省");
                        return;
                    }
                    if (StringUtils.isEmptys(selectCity)) {
                        showError("请选择选择市");
                        return;
                    }
                    if (StringUtils.isEmptys(branchbankCode)) {
                        showError("请输入银行账号");
                        return;
                    }
                    // Values are written into the bean only after every check passes, so a failed
                    // commit leaves the bean unchanged.
                    mRequestBean.accountType = accountType;
                    mRequestBean.accountName = accountName;
                    mRequestBean.bankName = bankName;
                    mRequestBean.selectProvince = selectProvince;
                    mRequestBean.selectCity = selectCity;
                    mRequestBean.branchbankName = branchbankName;
                    mRequestBean.branchbankCode = branchbankCode;
                    // The draft is saved only when isEdit is 0. Otherwise the stored draft is left
                    // untouched.
                    if (mRequestBean.isEdit == 0) {
                        setDbMerchantsEntering();
                    }
                    // The same extra key carries the updated bean into step three.
                    startActivity(new Intent(mActivity, BankStep3MerchantsEnteringActivity.class).putExtra("merchantsEnteringRequest", mRequestBean));
                }
                break;
            case R.id.account_type_tv:
            case R.id.account_type_btn:
                // For the "自然人" role, "对公" is removed from the returned list before the choice
                // dialog opens.
                List<String> merchantsEnteringIdentity = StringUtils.getAccountType();
                if (mRequestBean.registerrole.equals("自然人")) {
                    merchantsEnteringIdentity.remove("对公");
                }
                showMerchantsSelectTypeDialog("账户类型", merchantsEnteringIdentity);
                break;
            default:
                break;
        }
    }

    /**
     * Starts from the saved draft when one exists, so any other fields in DbMerchantsEntering2
     * keep their values. Only the seven account fields are overwritten before the object is
     * serialized back under the same key.
     */
    private void setDbMerchantsEntering() {
        DbMerchantsEntering2 merchantsEntering2;
        if (StringUtils.isEmptys(mMerchantsEnteringJson)) {
            merchantsEntering2 = new DbMerchantsEntering2();
        } else {
            merchantsEntering2 = new Gson().fromJson(mMerchantsEnteringJson, DbMerchantsEntering2.class);
        }
        merchantsEntering2.accountType = mRequestBean.accountType;
        merchantsEntering2.accountName = mRequestBean.accountName;
        merchantsEntering2.bankName = mRequestBean.bankName;
        merchantsEntering2.selectProvince = mRequestBean.selectProvince;
        merchantsEntering2.selectCity = mRequestBean.selectCity;
        merchantsEntering2.branchbankName = mRequestBean.branchbankName;
        merchantsEntering2.branchbankCode = mRequestBean.branchbankCode;
        SPUtils.getInstance().put("MERCHANTSENTERING_JSON2", new Gson().toJson(merchantsEntering2));
    }

    /**
     * The type picked in the dialog is written straight into the account type text view. The
     * dialog is stored in mPopupView like the others.
     */
    private void showMerchantsSelectTypeDialog(String title, List<String> stringList) {
        MerchantsSelectTypeDialog merchantsSelectTypeDialog = new MerchantsSelectTypeDialog(mActivity, title, stringList);
        mPopupView = new XPopup.Builder(mActivity)
                .atView(new View(mActivity))
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        mPopupView = null;
                    }
                })
                .asCustom(merchantsSelectTypeDialog);
        mPopupView.show();
        merchantsSelectTypeDialog.setMerchantsSelectTypeDialogListener(mercType -> mAccountTypeTv.setText(mercType));
    }

    /**
     * Server data, when present, fills the form and takes precedence over the draft. Note that the
     * bank text view receives data.bankCode. When data is null, the form becomes editable and is
     * filled from the draft if one exists.
     */
    @Override
    public void getBusinessApplyInfo(BusinessApplyInfoBean data) {
        if (data != null) {
            // The "自然人" role always shows "对私", whatever account type the server returned.
            mAccountTypeTv.setText(mRequestBean.registerrole.equals("自然人") ? "对私" : data.accountType);
            mAccountNameEt.setText(data.accountName);
            mBankNameTv.setText(data.bankCode);
            mSelectProvinceTv.setText(data.provinceCodeName);
            mSelectCityTv.setText(data.cityCodeName);
            mBranchbankNameEt.setText(data.bankBranchName);
            mBranchbankCodeEt.setText(data.bankCardNo);
            // Status icon: auditStatus 1 shows the reviewing image. auditStatus 2 with status 1
            // shows reviewing, and with status 2 shows passed. Any other status under 2 leaves the
            // icon as it was. Every other auditStatus hides it.
            switch (data.auditStatus) {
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
                        default:
                            break;
                    }
                    break;
                case 1:
                    mExamineStateIv.setVisibility(View.VISIBLE);
                    mExamineStateIv.setImageResource(R.drawable.ic_shanghu_shenhezhong);
                    break;
                default:
                    mExamineStateIv.setVisibility(View.GONE);
                    break;
            }
            mAuditStatus = data.auditStatus;
            // Fields become editable only for auditStatus 3. For example, auditStatus 1 locks the
            // whole form.
            setBtnIsEdit(data.auditStatus == 3);
        } else {
            setBtnIsEdit(true);
            if (!StringUtils.isEmptys(mMerchantsEnteringJson)) {
                DbMerchantsEntering2 merchantsEntering2 = new Gson().fromJson(mMerchantsEnteringJson, DbMerchantsEntering2.class);
                mAccountTypeTv.setText(merchantsEntering2.accountType);
                mAccountNameEt.setText(merchantsEntering2.accountName);
                mBankNameTv.setText(merchantsEntering2.bankName);
                mSelectProvinceTv.setText(merchantsEntering2.selectProvince);
                mSelectCityTv.setText(merchantsEntering2.selectCity);
                mBranchbankNameEt.setText(merchantsEntering2.branchbankName);
                mBranchbankCodeEt.setText(merchantsEntering2.branchbankCode);
            }
        }
        // The tips area appears only for server data with auditStatus 3. Its text is the audit
        // opinion.
        mTipsLayout.setVisibility(data != null && data.auditStatus == 3 ? View.VISIBLE : View.GONE);
        if (data != null) {
            mTipsTv.setText(data.auditOpinion);
        }
    }

    /**
     * Locks or unlocks every input. The bank arrow is hidden when locked, while the province and
     * city buttons are only disabled and stay visible.
     */
    private void setBtnIsEdit(boolean b) {
        setTextViewEnabled(mAccountTypeTv, null, b);
        setTextViewEnabled(mBankNameTv, mBankNameBtn, b);

        mSelectProvinceBtn.setEnabled(b);
        mSelectCityBtn.setEnabled(b);

        setEditEnabled(b);
    }

    /**
     * Either view may be null. The second view is hidden as well as disabled when b is false.
     */
    private void setTextViewEnabled(TextView textView, View imageView, boolean b) {
        if (textView != null) {
            textView.setEnabled(b);
        }
        if (imageView != null) {
            imageView.setEnabled(b);
            imageView.setVisibility(b ? View.VISIBLE : View.GONE);
        }
    }

    private void setEditEnabled(boolean b) {
        mAccountNameEt.setEnabled(b);
        mBranchbankNameEt.setEnabled(b);
        mBranchbankCodeEt.setEnabled(b);
    }

    /**
     * Required by the contract, but this step shows no profession list, so the data is ignored.
     */
    @Override
    public void getBusinessProfessionList(List<String> data) {

    }
}
