/*
 * Collects bank card details and submits them as a merchant or a personal card. On start it asks
 * for the user's identity card info, and getUserCardInfo fills the holder fields, so the holder's
 * name and ID number are never typed by the user. The bank name comes back from BankSelectActivity
 * through onActivityResult. commit validates the fields in order and calls one of two presenter
 * methods. success(1) then closes the screen.
 */
package com.prideza.app.model.userinfo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.entity.UserCardInfoBean;
import com.prideza.app.model.userinfo.contract.AddBankContract;
import com.prideza.app.model.userinfo.presenter.AddBankPresenter;
import com.prideza.app.util.StringUtils;

/**
 * 添加银行卡：持卡人和证件号取自实名认证信息。"isBusiness" 为 true 时添加商户提现结算卡，否则添加个人银行卡。
 */
public class AddBankActivity extends BaseActivity implements AddBankContract.AddBankView {

    /**
     * Request code for BankSelectActivity, which returns the chosen name under "bankName".
     */
    private static final int RC_SELECT_BANK = 5397;

    private AddBankPresenter mPresenter;
    private boolean mIsBusiness;
    private TextView mNameTv, mIdNumberTv, mBankNameTv;
    private EditText mBankCardEt, mBranchBankEt, mPhoneEt;
    private RadioGroup mBankTypeGroup;
    /**
     * Both stay null until getUserCardInfo receives a non-null bean, and commit refuses to submit
     * while either is empty.
     */
    private String mUserName, mCardNum;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_addbank;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Defaults to false, which gives the personal-card form when the extra is absent.
        mIsBusiness = getIntent().getBooleanExtra("isBusiness", false);
        mNameTv = findViewById(R.id.name_tv);
        mIdNumberTv = findViewById(R.id.id_number_tv);
        mBankCardEt = findViewById(R.id.bank_card_et);
        mBankNameTv = findViewById(R.id.bank_name_tv);
        mBranchBankEt = findViewById(R.id.branch_bank_et);
        mPhoneEt = findViewById(R.id.phone_et);
        mBankTypeGroup = findViewById(R.id.bank_type_group);
        // A merchant's settlement card has no card type.
        mBankTypeGroup.setVisibility(mIsBusiness ? View.GONE : View.VISIBLE);

        // Tells BankSelectActivity which list to offer: "BankStep" for a merchant card, "AddBank"
        // for a personal one.
        mBankNameTv.setOnClickListener(v -> startActivityForResult(new Intent(mActivity, BankSelectActivity.class)
                .putExtra("BankType", mIsBusiness ? "BankStep" : "AddBank"), RC_SELECT_BANK));
        findViewById(R.id.commit_btn).setOnClickListener(v -> commit());

        mPresenter = new AddBankPresenter(this);
        mPresenter.onStart();
        mPresenter.showUserCardInfo();
    }

    @Override
    public void getUserCardInfo(UserCardInfoBean info) {
        // A null bean leaves the holder fields empty. Any later commit then stops at 请先实名认证.
        if (info == null) {
            return;
        }
        mUserName = info.getUserName();
        mCardNum = info.getCardNum();
        mNameTv.setText("持卡人：" + (StringUtils.isEmptys(mUserName) ? "" : mUserName));
        // The ID number is shown only through StringUtils.idMask with 6 and 4, never in full.
        mIdNumberTv.setText("身份证号：" + (StringUtils.isEmptys(mCardNum) ? "" : StringUtils.idMask(mCardNum, 6, 4)));
    }

    private void commit() {
        String bankCard = mBankCardEt.getText().toString().trim();
        String bankName = mBankNameTv.getText().toString().trim();
        String branchBank = mBranchBankEt.getText().toString().trim();
        String phone = mPhoneEt.getText().toString().trim();
        // Checks run top to bottom and only the first failure is shown. For example, a form with
        // no card number and no bank reports just 请输入银行卡号.
        if (StringUtils.isEmptys(mUserName) || StringUtils.isEmptys(mCardNum)) {
            showError("请先实名认证");
        } else if (StringUtils.isEmptys(bankCard)) {
            showError("请输入银行卡号");
        } else if (StringUtils.isEmptys(bankName)) {
            showError("请选择开户银行");
        } else if (StringUtils.isEmptys(branchBank)) {
            showError("请输入开户支行");
        } else if (!StringUtils.isPhoneNumber(phone)) {
            showError("请输入正确的手机号");
        } else if (mIsBusiness) {
            // The merchant call takes the holder's name and ID first, while the personal call
            // below takes the ID and then the name after the phone. Keep each argument order as it
            // is.
            mPresenter.showMerchantBankAdd(mUserName, mCardNum, bankCard, bankName, branchBank, phone);
        } else {
            // bankType: 1 储蓄卡, 2 信用卡 (BankCardListAdapter shows any other value as 信用卡).
            int bankType = mBankTypeGroup.getCheckedRadioButtonId() == R.id.credit_card_rb ? 2 : 1;
            mPresenter.showUserBankAdd(bankCard, bankName, branchBank, phone, mCardNum, mUserName, bankType);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection or missing data leaves the bank name already shown.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_SELECT_BANK && data != null) {
            mBankNameTv.setText(data.getStringExtra("bankName"));
        }
    }

    @Override
    public void success(int type) {
        // Only type 1 means the card was saved; other values are ignored.
        if (type == 1) {
            showSuccess("银行卡添加成功");
            finish();
        }
    }
}
