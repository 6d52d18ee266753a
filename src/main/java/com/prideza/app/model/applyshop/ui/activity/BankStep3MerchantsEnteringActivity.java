/*
 * Drives one screen of a multi-step merchant application: it takes a MerchantsEnteringRequestBean
 * from the launching intent, fills in the remaining legal-person, licence, bank and business
 * fields, and hands the completed bean to BankStepMerchantsEnteringPresenter. On start, setInitUI
 * shows or hides the required-field markers and nudges margins according to the bean's
 * registerrole and accountType. The presenter reports back through the three view callbacks:
 * getBusinessApplyInfo prefills and locks or unlocks the form by audit status,
 * getBusinessProfessionList feeds the occupation picker, and success closes all three step
 * screens. Photos go through a picker and are uploaded, and the shared ImgType field decides which
 * of the five image slots the next picker result fills. A single mPopupView field holds whichever
 * list, tip or confirm popup is open, so a new popup first dismisses the old one.
 */
package com.prideza.app.model.applyshop.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.AppManager;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.dialog.MessageCenterDialog;
import com.prideza.app.entity.BusinessApplyInfoBean;
import com.prideza.app.entity.requestbean.MerchantsEnteringRequestBean;
import com.prideza.app.model.applyshop.contract.BankStepMerchantsEnteringContract;
import com.prideza.app.model.applyshop.presenter.BankStepMerchantsEnteringPresenter;
import com.prideza.app.model.applyshop.ui.dialog.MerchantsEnteringMessageDialog;
import com.prideza.app.model.applyshop.ui.dialog.MerchantsSelectTypeDialog;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.KeyboardUtils;
import com.prideza.app.util.OSSUploadHelper;
import com.prideza.app.util.PermissionUtils;
import com.prideza.app.util.ScreenUtils;
import com.prideza.app.util.SoftKeyBoardListener;
import com.prideza.app.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BankStep3MerchantsEnteringActivity extends BaseActivity implements BankStepMerchantsEnteringContract.BankStepMerchantsEnteringView {

    /**
     * Each *_spot TextView is the marker shown next to a field label. setInitUI toggles these
     * markers, and the matching layout's left margin changes with it so the field keeps its
     * alignment whether or not the marker is present.
     */
    @BindView(R.id.juridical_person_occupation_spot)
    TextView mJuridicalPersonOccupationSpot;
    @BindView(R.id.juridical_person_occupation_layout)
    LinearLayout mJuridicalPersonOccupationLayout;
    @BindView(R.id.enterprise_certificates_spot)
    TextView mEnterpriseEertificatesSpot;
    @BindView(R.id.enterprise_certificates_layout)
    LinearLayout mEnterpriseCertificatesLayout;
    @BindView(R.id.business_license_spot)
    TextView mBusinessLicenseSpot;
    @BindView(R.id.business_license_code_spot)
    TextView mBusinessLicenseCodeSpot;
    @BindView(R.id.business_license_code_et)
    AppCompatEditText mBusinessLicenseCodeEt;
    @BindView(R.id.regular_spot)
    TextView mRegularSpot;
    @BindView(R.id.regular_iv)
    ImageView mRegularIv;
    @BindView(R.id.long_term_iv)
    ImageView mLongTermIv;
    /**
     * The start/end TextViews for the business licence hold dates as yyyy-MM-dd text from
     * showCustomTimePicker, or "长期" for the end date when long term is chosen. Commit reads these
     * texts back directly, so the displayed text is the value that gets sent.
     */
    @BindView(R.id.business_license_start_time_tv)
    TextView mBusinessLicenseStartTimeTv;
    @BindView(R.id.business_license_start_time_btn)
    View mBusinessLicenseStartTimeBtn;
    @BindView(R.id.business_license_start_end_layout)
    LinearLayout mBusinessLicenseStartEndLayout;
    @BindView(R.id.business_license_start_end_tv)
    TextView mBusinessLicenseStartEndTv;
    @BindView(R.id.business_license_start_end_btn)
    View mBusinessLicenseStartEndBtn;
    @BindView(R.id.bank_spot)
    TextView mBankSpot;
    @BindView(R.id.bank_layout)
    RelativeLayout bankLayout;
    @BindView(R.id.open_account_id_spot)
    TextView mOpenAccountIdSpot;
    @BindView(R.id.business_area_spot)
    TextView mBusinessAreaSpot;
    @BindView(R.id.business_area_layout)
    LinearLayout mBusinessAreaLayout;
    @BindView(R.id.business_area_tv)
    TextView mBusinessAreaTv;
    @BindView(R.id.business_area_btn)
    View mBusinessAreaBtn;
    @BindView(R.id.staff_size_spot)
    TextView mStaffSizeSpot;
    @BindView(R.id.staff_size_layout)
    LinearLayout mStaffSizeLayout;
    @BindView(R.id.staff_size_tv)
    TextView mStaffSizeTv;
    @BindView(R.id.staff_size_btn)
    View mStaffSizeBtn;
    @BindView(R.id.business_license_iv)
    ImageView mBusinessLicenseIv;
    @BindView(R.id.bank_iv)
    ImageView mBankIv;
    @BindView(R.id.commit_btn)
    View mCommitBtn;
    @BindView(R.id.regular_layout)
    View mRegularLayout;
    @BindView(R.id.juridical_person_occupation_tv)
    TextView mJuridicalPersonOccupationTv;
    @BindView(R.id.open_account_id_iv)
    ImageView mOpenAccountIdIv;
    @BindView(R.id.open_account_id_view)
    View mOpenAccountIdView;
    @BindView(R.id.open_account_id_layout)
    RelativeLayout mOpenAccountIdLayout;
    @BindView(R.id.tips_layout)
    LinearLayout mTipsLayout;
    @BindView(R.id.tips_tv)
    TextView mTipsTv;
    @BindView(R.id.enterprise_certificates_tv)
    TextView mEnterpriseEertificatesTv;
    @BindView(R.id.id_regular_iv)
    ImageView mIdRegularIv;
    @BindView(R.id.id_long_term_iv)
    ImageView mIdLongTermIv;
    @BindView(R.id.id_regular_btn)
    LinearLayout mIdRegularBtn;
    @BindView(R.id.id_long_term_btn)
    LinearLayout mIdLongTermBtn;
    /**
     * mInvalidTimeTv and mEffectiveTimeTv are the identity-document date fields. The invalid-time
     * one is overwritten with "长期" when long term is selected, by click or by prefill.
     */
    @BindView(R.id.invalid_time_tv)
    TextView mInvalidTimeTv;
    @BindView(R.id.effective_time_btn)
    View mEffectiveTimeBtn;
    @BindView(R.id.effective_time_tv)
    TextView mEffectiveTimeTv;
    @BindView(R.id.invalid_time_btn)
    View mInvalidTimeBtn;
    @BindView(R.id.long_term_layout)
    View mLongTermLayout;
    @BindView(R.id.invalid_time_layout)
    LinearLayout mInvalidYimeLayout;
    /**
     * Audit badge; getBusinessApplyInfo decides its visibility and image from auditStatus and
     * status.
     */
    @BindView(R.id.examine_state_iv)
    ImageView mExamineStateIv;
    @BindView(R.id.bank_view)
    View mBankView;
    @BindView(R.id.legalpersonidtype_tv)
    TextView mLegalPersonidTypeTv;
    @BindView(R.id.juridical_person_name_et)
    AppCompatEditText mJuridicalPersonNameEt;
    @BindView(R.id.id_card_et)
    AppCompatEditText mIdCardEt;
    @BindView(R.id.shenfenzheng_zhengmian_iv)
    ImageView mShenfenzhengZhengmianIv;
    @BindView(R.id.shenfenzheng_fanmian_iv)
    ImageView mShenfenzhengFanmianIv;
    /**
     * The two delete icons are visible only while the matching image path (mYinHangKaImg or
     * mKaiHuXuKeZhengImg) is non-empty. They are updated after an upload, after a delete click,
     * and on prefill when auditStatus is 3.
     */
    @BindView(R.id.bank_delete)
    ImageView bank_delete;
    @BindView(R.id.open_account_delete)
    ImageView open_account_delete;
    /**
     * Created in initView after the UI is set up; click handlers and commit call into it, so it
     * must exist before any user interaction.
     */
    private BankStepMerchantsEnteringPresenter mPresenter;
    /**
     * The five image path strings (mShenFenZhengZhengMainImg, mShenFenZhengFanMainImg,
     * mYinYeZhiZhaoImg, mYinHangKaImg, mKaiHuXuKeZhengImg) are set by the upload runnable or by
     * prefill. Commit checks them with StringUtils.isEmptys and copies them into the request bean,
     * and only the bank and open-account paths can be reset to "" by a delete click.
     */
    private String mShenFenZhengZhengMainImg;
    /**
     * Read from the "merchantsEnteringRequest" intent extra. setInitUI and commit switch on its
     * registerrole and accountType, so the extra must be present when the screen starts. Commit
     * then fills it in place and sends the same instance.
     */
    private MerchantsEnteringRequestBean mRequestBean;
    private String mShenFenZhengFanMainImg;
    /**
     * Validity type for the identity document, sent as idEffectiveDateType: 1 means a fixed end
     * date and 2 means long term. It stays 0 until a button is clicked or prefill maps type 0 or 1
     * to 1.
     */
    private int Id_RegularType;
    /**
     * Same encoding as Id_RegularType, but for the business licence, and sent as
     * cerEffectiveDateType. It is set by regular_layout (1), by long_term_layout (2), or by
     * prefill.
     */
    private int RegularType;
    /**
     * Image slot for the next picker result: 1 and 2 are the two ID card faces, 3 the licence, 4
     * the bank card and 5 the open-account document. It is set just before the picker launches and
     * read only when the delayed upload runnable runs, so a later click can change which slot
     * receives the photo.
     */
    private int ImgType;
    private String mYinYeZhiZhaoImg;
    private String mYinHangKaImg;
    private String mKaiHuXuKeZhengImg;
    /**
     * Request code used for every picker launch; onActivityResult acts only on this code.
     */
    private static final int RC_CHOOSE_PHOTO = 111;
    /**
     * The one open popup, if any. Each builder's onDismiss callback resets it to null, and code
     * that opens a popup dismisses the current one first, so no more than one popup tracked here
     * is on screen.
     */
    private BasePopupView mPopupView;
    /**
     * Rebuilt on every showCustomTimePicker call; the previous picker instance is simply replaced.
     */
    private TimePickerView mPvCustomTime;
    /**
     * Title for the next date picker; a pickType outside the four known strings leaves the
     * previous title in place.
     */
    private String mCustomTimePickerTitle;

    /**
     * Updated by the soft-keyboard listener; onViewClicked reads it to close the keyboard before
     * handling a tap.
     */
    private boolean isKeyBoardShow = false;

    @Override
    protected void initImmersionBar() {
        // Base setup runs first, then the immersion bar applies a dark status-bar font and a white
        // navigation bar and pads the toolbar with id app_toolbar.
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        // The toolbar back arrow finishes only this screen, unlike the close button, which asks to
        // finish all three step screens.
        mToolbar.setNavigationOnClickListener(view -> {
            finish();
        });

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The bean must be read before setInitUI, which switches on its registerrole and
        // accountType; a missing extra leaves it null and setInitUI would fail on the switch.
        mRequestBean = (MerchantsEnteringRequestBean) getIntent().getSerializableExtra("merchantsEnteringRequest");

        /**
         * 设置监听器
         */
        initKeyBoardListener();
        /**
         * 设置初始化UI
         */
        setInitUI();
        // The presenter is created only after the UI has been configured, so its later callbacks
        // into getBusinessApplyInfo overwrite the initial state rather than being overwritten by
        // it.
        mPresenter = new BankStepMerchantsEnteringPresenter(this);
        mPresenter.onStart();
        // Asks the presenter for existing application data; results come back through
        // getBusinessApplyInfo, which may prefill fields and disable editing.
        mPresenter.setBusinessApplyInfo();
    }

    /**
     * 设置监听器
     */
    private void initKeyBoardListener() {
        // Registers on mActivity and only flips isKeyBoardShow; the reported heights are not used.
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
     * 设置初始化UI
     */
    private void setInitUI() {
//        registerrole 注册角色
//        accountType 账户类型
        switch (mRequestBean.registerrole) {
            // Each setter's argument decides whether that field's required marker is shown. For
            // "自然人" only the occupation and bank-card markers appear (true), while licence, code,
            // validity, area and staff markers are hidden and their layouts shifted by the larger
            // margins.
            case "自然人"://true代表缩小,false代表放大

                setJuridicalPersonOccupationUI(true);
                setEnterpriseEertificatesUI(false);
                setBusinessLicenseUI(false);
                setBusinessLicenseCodeSpotUI(false);
                setRegularUI(false);
                setBusinessArea(false);
                setStaffSize(false);
                setBeankIv(true);
                break;
            // "企业法人" shows every company-related marker but hides the bank-card marker, matching
            // commit, which requires the open-account image instead of a bank card for this role.
            case "企业法人":
                setJuridicalPersonOccupationUI(false);
                setEnterpriseEertificatesUI(true);
                setBusinessLicenseUI(true);
                setBusinessLicenseCodeSpotUI(true);
                setRegularUI(true);
                setBusinessArea(true);
                setStaffSize(true);
                setBeankIv(false);
                break;
            // "个体工商户" shows all markers, then uses accountType to show either the bank-card block
            // (mBankView for "对私") or the open-account block (mOpenAccountIdView for "对公"). Any
            // other accountType leaves both views as the layout defines them.
            case "个体工商户":
                setJuridicalPersonOccupationUI(false);
                setEnterpriseEertificatesUI(true);
                setBusinessLicenseUI(true);
                setBusinessLicenseCodeSpotUI(true);
                setRegularUI(true);
                setBusinessArea(true);
                setStaffSize(true);
                setBeankIv(true);
                switch (mRequestBean.accountType) {
                    case "对公":
                        mBankView.setVisibility(View.GONE);
                        mOpenAccountIdView.setVisibility(View.VISIBLE);
                        break;
                    case "对私":
                        mBankView.setVisibility(View.VISIBLE);
                        mOpenAccountIdView.setVisibility(View.GONE);
                        break;

                }
                break;
            // Any other role gets the same markers as "个体工商户" but without the account-type view
            // switching.
            default:
                setJuridicalPersonOccupationUI(false);
                setEnterpriseEertificatesUI(true);
                setBusinessLicenseUI(true);
                setBusinessLicenseCodeSpotUI(true);
                setRegularUI(true);
                setBusinessArea(true);
                setStaffSize(true);
                setBeankIv(true);
                break;
        }

        // Runs for every role: "对公" shows the open-account marker at 14 dp, "对私" hides it at 21
        // dp, and other values leave that marker untouched.
        switch (mRequestBean.accountType) {
            case "对公":
                setOpenAccountId(true);
                break;
            case "对私":
                setOpenAccountId(false);
                break;
        }
    }

    @Override
    public void success(int status) {
        // Only status 1 counts as accepted; other values do nothing, so the form stays open for
        // correction.
        if (status == 1) {
            showSuccess("提交成功,您提交的信息,将会进入人工审核阶段");

            // Finishes step 1, step 2 and this screen through AppManager, so success returns past
            // the whole application flow rather than to the previous step.
            AppManager.getAppManager().finishActivity(BankStep1MerchantsEnteringActivity.class);
            AppManager.getAppManager().finishActivity(BankStep2MerchantsEnteringActivity.class);
            AppManager.getAppManager().finishActivity(BankStep3MerchantsEnteringActivity.class);
        }
    }

    /**
     * 设置法人职业UI
     *
     * @param isShow true代表缩小,false代表放大
     */
    private void setJuridicalPersonOccupationUI(boolean isShow) {
        // true shows the marker with a 25 dp left margin; false hides it and widens the margin to
        // 33 dp. A new LayoutParams with weight 1 replaces whatever params the layout had, so any
        // other XML layout attributes on it are discarded.
        mJuridicalPersonOccupationSpot.setVisibility(isShow ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        mParams.setMargins(ScreenUtils.getPixelsFromDp(mActivity, isShow ? 25 : 33), 0, 0, 0);
        mJuridicalPersonOccupationLayout.setLayoutParams(mParams);
    }

    /**
     * 设置企业证件UI
     *
     * @param isShow true代表缩小,false代表放大
     */
    private void setEnterpriseEertificatesUI(boolean isShow) {
        // Same pattern as the occupation row: marker visible with 29 dp, hidden with 35 dp, using
        // fresh weighted params.
        mEnterpriseEertificatesSpot.setVisibility(isShow ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        mParams.setMargins(ScreenUtils.getPixelsFromDp(mActivity, isShow ? 29 : 35), 0, 0, 0);
        mEnterpriseCertificatesLayout.setLayoutParams(mParams);
    }

    /**
     * 设置营业执照UI
     *
     * @param isShow true代表缩小,false代表放大
     */
    private void setBusinessLicenseUI(boolean isShow) {
        // Only the marker visibility changes here; the licence row's margins are left as laid out.
        mBusinessLicenseSpot.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void setBeankIv(boolean isShow) {
        // Unlike the setters that build new params, this one edits the existing params cast to
        // MarginLayoutParams, so only leftMargin changes (14 dp when the marker shows, 21 dp when
        // hidden). The cast throws if the parent's params are not margin params.
        mBankSpot.setVisibility(isShow ? View.VISIBLE : View.GONE);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bankLayout.getLayoutParams();
        layoutParams.leftMargin = ScreenUtils.getPixelsFromDp(isShow ? mActivity : mActivity, isShow ? 14 : 21);
        bankLayout.setLayoutParams(layoutParams);
    }


    private void setOpenAccountId(boolean isShow) {
        // Same in-place margin edit as setBeankIv, applied to the open-account row; setInitUI
        // calls it from the accountType switch.
        mOpenAccountIdSpot.setVisibility(isShow ? View.VISIBLE : View.GONE);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mOpenAccountIdLayout.getLayoutParams();
        layoutParams.leftMargin = ScreenUtils.getPixelsFromDp(isShow ? mActivity : mActivity, isShow ? 14 : 21);
        mOpenAccountIdLayout.setLayoutParams(layoutParams);
    }

    /**
     * 设置统一社会信用代码UI
     *
     * @param isShow true代表缩小,false代表放大
     */
    private void setBusinessLicenseCodeSpotUI(boolean isShow) {
        // Left margin is 11 dp with the marker or 17 dp without; the right margin stays 15 dp
        // either way, and the edit text fills its parent.
        mBusinessLicenseCodeSpot.setVisibility(isShow ? View.VISIBLE : View.GONE);

        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mParams.setMargins(ScreenUtils.getPixelsFromDp(mActivity, isShow ? 11 : 17), 0, ScreenUtils.getPixelsFromDp(mActivity, 15), 0);
        mBusinessLicenseCodeEt.setLayoutParams(mParams);
    }

    /**
     * 设置常满UI
     *
     * @param isShow true代表缩小,false代表放大
     */
    private void setRegularUI(boolean isShow) {
        // The wrap-content width keeps the regular/long-term option row compact; its left margin
        // is 4 dp with the marker and 10 dp without.
        mRegularSpot.setVisibility(isShow ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mParams.setMargins(ScreenUtils.getPixelsFromDp(mActivity, isShow ? 4 : 10), 0, 0, 0);
        mRegularLayout.setLayoutParams(mParams);
    }


    /**
     * 设置营业面积UI
     *
     * @param isShow true代表缩小,false代表放大
     */
    private void setBusinessArea(boolean isShow) {
        // Area row: 28 or 35 dp on the left, fixed 15 dp on the right, height wrapping content.
        mBusinessAreaSpot.setVisibility(isShow ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mParams.setMargins(ScreenUtils.getPixelsFromDp(mActivity, isShow ? 28 : 35), 0, ScreenUtils.getPixelsFromDp(mActivity, 15), 0);
        mBusinessAreaLayout.setLayoutParams(mParams);
    }

    /**
     * 设置公司员工规模UI
     *
     * @param isShow true代表缩小,false代表放大
     */
    private void setStaffSize(boolean isShow) {
        // Staff-size row: 11 or 17 dp on the left, fixed 15 dp on the right.
        mStaffSizeSpot.setVisibility(isShow ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mParams.setMargins(ScreenUtils.getPixelsFromDp(mActivity, isShow ? 11 : 17), 0, ScreenUtils.getPixelsFromDp(mActivity, 15), 0);
        mStaffSizeLayout.setLayoutParams(mParams);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and other request codes fall through untouched. An empty or null
        // selection returns before showDialog, so no progress dialog is left open without an
        // upload to dismiss it.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            if (BGAPhotoPickerActivity.getSelectedPhotos(data) == null || BGAPhotoPickerActivity.getSelectedPhotos(data).size() == 0) {
                return;
            }
            // The progress dialog opened here is closed only by the OSS listener callbacks in
            // setOSSUpload.
            showDialog();
            setOSSUpload(BGAPhotoPickerActivity.getSelectedPhotos(data));
        }
    }

    /**
     * 上传图片
     */
    private void setOSSUpload(ArrayList<String> mSelectedPhotos) {
        // This helper instance exists only to carry the listener registered below; the upload call
        // itself is the static uploadPortrait made inside the runnable.
        OSSUploadHelper mOSSUploadHelper = new OSSUploadHelper();

        // A Handler built with no arguments posts to the current thread's looper, here the main
        // thread, so the runnable runs about 50 ms later on the UI thread. ImgType is read only
        // when it runs, not when it is posted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only the first selected path is used, matching maxChooseCount(1) on the picker.
                // An ImgType outside 1 to 5 matches no case, so no field is set.
                if (mSelectedPhotos != null && mSelectedPhotos.size()!=0) {
                    switch (ImgType) {
                        case 1:
                            // Whatever uploadPortrait returns becomes the stored path for that
                            // slot and is also what Glide loads into the slot's ImageView, with
                            // the slot's default drawable as placeholder.
                            mShenFenZhengZhengMainImg = OSSUploadHelper.uploadPortrait(mSelectedPhotos.get(0));
                            GlideUtil.setImageUrlPlaceholder(mShenFenZhengZhengMainImg, mShenfenzhengZhengmianIv, R.drawable.ic_yinhangshenfenzhengzhengmian);
                            break;
                        case 2:
                            mShenFenZhengFanMainImg = OSSUploadHelper.uploadPortrait(mSelectedPhotos.get(0));
                            GlideUtil.setImageUrlPlaceholder(mShenFenZhengFanMainImg, mShenfenzhengFanmianIv, R.drawable.ic_yinhangshenfenzhengfanmian);
                            break;
                        case 3:
                            mYinYeZhiZhaoImg = OSSUploadHelper.uploadPortrait(mSelectedPhotos.get(0));
                            GlideUtil.setImageUrlPlaceholder(mYinYeZhiZhaoImg, mBusinessLicenseIv, R.drawable.ic_yingyezhizhao);
                            break;
                        case 4:
                            mYinHangKaImg = OSSUploadHelper.uploadPortrait(mSelectedPhotos.get(0));
                            GlideUtil.setImageUrlPlaceholder(mYinHangKaImg, mBankIv, R.drawable.ic_yinhangka_bg);
                            // Only the bank-card and open-account slots have delete icons, so only
                            // cases 4 and 5 refresh icon visibility from the new path.
                            bank_delete.setVisibility(StringUtils.isEmptys(mYinHangKaImg)?View.GONE:View.VISIBLE);
                            break;
                        case 5:
                            mKaiHuXuKeZhengImg = OSSUploadHelper.uploadPortrait(mSelectedPhotos.get(0));
                            GlideUtil.setImageUrlPlaceholder(mKaiHuXuKeZhengImg, mOpenAccountIdIv, R.drawable.ic_kaihuxukezheng_bg);
                            open_account_delete.setVisibility(StringUtils.isEmptys(mKaiHuXuKeZhengImg)?View.GONE:View.VISIBLE);
                            break;
                    }
                    Log.d("BusinessSettlementActiv", "" + mShenFenZhengZhengMainImg);
                }
            }
        },50);
        // The callbacks only close the dialog, log and, on either failure type, show a retry
        // message; none of them touch the stored image paths.
        mOSSUploadHelper.setOnOSSListener(new OSSUploadHelper.onOSSListener() {
            @Override
            public void onUploadProgressCallback(PutObjectRequest mRequest, long mCurrentSize, long mTotalSize) {
                Log.d("setOSSUpload", "currentSize: " + mCurrentSize + " totalSize: " + mTotalSize);
            }

            @Override
            public void onUploadSuccess(String mETag, String mRequestId) {
                dismissDialog();
                Log.d("setOSSUpload", "SuccessETag:" + mETag);
                Log.d("setOSSUpload", mRequestId);
            }

            @Override
            public void onUploadLocalException(ClientException e) {
                dismissDialog();
                e.printStackTrace();
                showError("上传失败请重新上传");
                Log.d("setOSSUpload", "LocalExceptionMessage:" + e.getMessage());
            }

            @Override
            public void onUploadServerException(String requestId, String errorCode, String hostId, String rawMessage) {
                dismissDialog();
                showError("上传失败请重新上传");
                Log.e("setOSSUpload", "ServerExceptionhostId:" + requestId);
                Log.e("setOSSUpload", "ServerExceptionrequestId:" + errorCode);
                Log.e("setOSSUpload", "ServerExceptionhostId:" + hostId);
                Log.e("setOSSUpload", "ServerExceptionrawMessage:" + rawMessage);
            }
        });
    }

    @OnClick({R.id.business_area_btn, R.id.bank_delete,R.id.open_account_delete, R.id.business_area_tv, R.id.business_license_iv, R.id.business_license_start_end_tv, R.id.business_license_start_end_btn, R.id.business_license_start_time_tv, R.id.business_license_start_time_btn, R.id.bank_iv, R.id.open_account_id_iv, R.id.staff_size_tv, R.id.staff_size_btn, R.id.regular_layout, R.id.long_term_layout, R.id.commit_btn, R.id.juridical_person_occupation_layout, R.id.tips_layout, R.id.close, R.id.id_regular_btn, R.id.id_long_term_btn, R.id.effective_time_btn, R.id.effective_time_tv, R.id.invalid_time_btn, R.id.invalid_time_tv, R.id.shenfenzheng_zhengmian_iv, R.id.shenfenzheng_fanmian_iv})
    public void onViewClicked(View view) {
        // Closing the keyboard first keeps it from covering the popups and pickers that most cases
        // open.
        if (isKeyBoardShow) KeyboardUtils.hideSoftKeyboard(mActivity);
        switch (view.getId()) {
            // Any open popup is dismissed before the confirm dialog is shown, so mPopupView ends
            // up tracking only the new one.
            case R.id.close:
                if (mPopupView != null) mPopupView.dismiss();
                MessageCenterDialog header = new MessageCenterDialog(mActivity,
                        "是否确认关闭?\n" + "您填写的信息未保存，这将会关闭您之前填写的信息！");
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        }).asCustom(header);
                mPopupView.show();
                // The confirm action finishes all three step screens; the listener is attached
                // after show, and nothing is saved.
                header.setListener(v -> {
                    AppManager.getAppManager().finishActivity(BankStep1MerchantsEnteringActivity.class);
                    AppManager.getAppManager().finishActivity(BankStep2MerchantsEnteringActivity.class);
                    AppManager.getAppManager().finishActivity(BankStep3MerchantsEnteringActivity.class);
                });
                break;
            case R.id.business_area_btn:
            case R.id.business_area_tv:
                // Options come from StringUtils.getBusinessArea; the chosen text lands in
                // mBusinessAreaTv through the title switch in showMerchantsSelectTypeDialog.
                showMerchantsSelectTypeDialog("营业面积", StringUtils.getBusinessArea());
                break;
            case R.id.business_license_iv:
                // ImgType must be set before the picker launches, because the upload runnable
                // reads it later to decide which slot to fill.
                ImgType = 3;
                // The picker opens only from the permission callback, after CAMERA and external
                // storage read/write are granted. Photos taken with the camera go to "ImgPic"
                // under the external storage root.
                PermissionUtils.checkPermissions(mActivity, () -> {
                    File mImgPic = new File(Environment.getExternalStorageDirectory(), "ImgPic");
                    Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(mActivity)
                            .cameraFileDir(mImgPic) // 拍照后照片的存放目录，改成你自己拍照后要存放照片的目录。如果不传递该参数的话就没有拍照功能
                            .maxChooseCount(1) // 图片选择张数的最大值
                            .selectedPhotos(null) // 当前已选中的图片路径集合
                            .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                            .build();
                    startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.bank_delete:
                // Resetting to "" makes the isEmptys check on commit fail for this slot, and the
                // placeholder drawable shows again.
                mYinHangKaImg="";
                mBankIv.setImageResource(R.drawable.ic_yinhangka_bg);
                bank_delete.setVisibility(View.GONE);
                break;
            case R.id.open_account_delete:
                // Same reset for the open-account slot; commit then reports it missing where the
                // role requires it.
                mKaiHuXuKeZhengImg="";
                mOpenAccountIdIv.setImageResource(R.drawable.ic_kaihuxukezheng_bg);
                open_account_delete.setVisibility(View.GONE);
                break;
            case R.id.business_license_start_end_tv:
            case R.id.business_license_start_end_btn:
                // Both the text and its arrow button open the same picker; the pickType string
                // routes the chosen date into mBusinessLicenseStartEndTv.
                showCustomTimePicker("business_license_start_end");
                break;
            case R.id.business_license_start_time_tv:
            case R.id.business_license_start_time_btn:
                showCustomTimePicker("business_license_start_time");
                break;
            case R.id.bank_iv:
                // Slot 4 is the bank-card image; its delete icon is refreshed after the upload.
                ImgType = 4;
                PermissionUtils.checkPermissions(mActivity, () -> {
                    File mImgPic = new File(Environment.getExternalStorageDirectory(), "ImgPic");
                    Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(mActivity)
                            .cameraFileDir(mImgPic) // 拍照后照片的存放目录，改成你自己拍照后要存放照片的目录。如果不传递该参数的话就没有拍照功能
                            .maxChooseCount(1) // 图片选择张数的最大值
                            .selectedPhotos(null) // 当前已选中的图片路径集合
                            .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                            .build();
                    startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.open_account_id_iv:
                // Slot 5 is the open-account image.
                ImgType = 5;
                PermissionUtils.checkPermissions(mActivity, () -> {
                    File mImgPic = new File(Environment.getExternalStorageDirectory(), "ImgPic");
                    Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(mActivity)
                            .cameraFileDir(mImgPic) // 拍照后照片的存放目录，改成你自己拍照后要存放照片的目录。如果不传递该参数的话就没有拍照功能
                            .maxChooseCount(1) // 图片选择张数的最大值
                            .selectedPhotos(null) // 当前已选中的图片路径集合
                            .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                            .build();
                    startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.staff_size_tv:
            case R.id.staff_size_btn:
                showMerchantsSelectTypeDialog("公司员工规模", StringUtils.getStaffSize());
                break;
            case R.id.regular_layout:
                // Switching to fixed term clears the end date, so the user has to pick a new one
                // before commit passes the end-date check.
                RegularType = 1;
                mRegularIv.setImageResource(R.drawable.ic_yinyezhizhao_xuanzhong);
                mLongTermIv.setImageResource(R.drawable.ic_yinyezhizhao_weixuanzhong);
                mBusinessLicenseStartEndLayout.setBackgroundResource(R.drawable.shape_grey_e8e8e8_border_2dp_btn);

                mBusinessLicenseStartEndTv.setText("");
                mBusinessLicenseStartEndTv.setTextColor(getResources().getColor(R.color.color_333333));
                mBusinessLicenseStartEndBtn.setVisibility(View.VISIBLE);
                break;
            case R.id.long_term_layout:
                // Long term writes "长期" as the end-date text. That non-empty text passes the
                // end-date check on commit and is sent as cerEffectiveDateEnd along with
                // cerEffectiveDateType 2.
                RegularType = 2;
                mLongTermIv.setImageResource(R.drawable.ic_yinyezhizhao_xuanzhong);
                mRegularIv.setImageResource(R.drawable.ic_yinyezhizhao_weixuanzhong);
                mBusinessLicenseStartEndLayout.setBackgroundResource(R.drawable.shape_grey_f5f5f5_2dp);
                mBusinessLicenseStartEndTv.setText("长期");
                mBusinessLicenseStartEndTv.setTextColor(getResources().getColor(R.color.color_999999));
                mBusinessLicenseStartEndBtn.setVisibility(View.GONE);
                break;
            case R.id.commit_btn:
                // All inputs are read as trimmed text, so whitespace-only input counts as empty in
                // the checks below.
                String mJuridicalPersonName = mJuridicalPersonNameEt.getText().toString().trim();
                String mProfession = mJuridicalPersonOccupationTv.getText().toString().trim();
                String mLegalPersonidType = mLegalPersonidTypeTv.getText().toString().trim();
                String mLegalPersonIdNo = mIdCardEt.getText().toString().trim();
                String mIdEffectiveDateStart = mEffectiveTimeTv.getText().toString().trim();
                String mIdEffectiveDateEnd = mInvalidTimeTv.getText().toString().trim();
                String mCerNo = mBusinessLicenseCodeEt.getText().toString().trim();
                String mLicenseType = mEnterpriseEertificatesTv.getText().toString().trim();
                String mCerEffectiveDateStart = mBusinessLicenseStartTimeTv.getText().toString().trim();
                String mCerEffectiveDateEnd = mBusinessLicenseStartEndTv.getText().toString().trim();
                String mSellingArea = mBusinessAreaTv.getText().toString().trim();
                String mStaffSize = mStaffSizeTv.getText().toString().trim();
                // Validation runs top to bottom per role; the first failing check shows its
                // message and returns, so at most one error appears per tap and nothing is sent.
                switch (mRequestBean.registerrole) {
                    case "自然人":
                        if (StringUtils.isEmptys(mJuridicalPersonName)) {
                            showError("请输入法人姓名");
                            return;
                        }
                        if (StringUtils.isEmptys(mShenFenZhengZhengMainImg)) {
                            showError("请上传身份证人像面");
                            return;
                        }
                        if (StringUtils.isEmptys(mShenFenZhengFanMainImg)) {
                            showError("请上传身份证国徽面");
                            return;
                        }
                        // IDCardValidate returns a message string. Anything other than the exact
                        // success text "该身份证有效！" is shown as the error, so the message comes from
                        // the validator itself; it is called a second time to get the text to
                        // show.
                        if(!StringUtils.IDCardValidate(mLegalPersonIdNo).equals("该身份证有效！")){
                            showError(StringUtils.IDCardValidate(mLegalPersonIdNo));
                            return;
                        }
                        if (StringUtils.isEmptys(mIdEffectiveDateStart)) {
                            showError("请选择证件有效日期");
                            return;
                        }
                        if (StringUtils.isEmptys(mIdEffectiveDateEnd)) {
                            showError("请选择证件失效日期");
                            return;
                        }
                        if (StringUtils.isEmptys(mYinHangKaImg)) {
                            showError("请上传银行卡照片");
                            return;
                        }
                        // Every field is copied whatever the role, so fields this role does not
                        // require are sent with whatever they hold, which may be empty or unset.
                        mRequestBean.legalPersonName = mJuridicalPersonName;
                        mRequestBean.profession = mProfession;
                        mRequestBean.legalPersonidType = mLegalPersonidType;
                        mRequestBean.legalIdCardProsPath = mShenFenZhengZhengMainImg;
                        mRequestBean.legalIdCardConspath = mShenFenZhengFanMainImg;
                        mRequestBean.legalPersonIdNo = mLegalPersonIdNo;
                        mRequestBean.idEffectiveDateType = Id_RegularType;
                        mRequestBean.idEffectiveDateStart = mIdEffectiveDateStart;
                        mRequestBean.idEffectiveDateEnd = mIdEffectiveDateEnd;
                        mRequestBean.businessLicensePath = mYinYeZhiZhaoImg;
                        mRequestBean.cerNo = mCerNo;
                        mRequestBean.cerNoType = mLicenseType;
                        mRequestBean.cerEffectiveDateType = RegularType;
                        mRequestBean.cerEffectiveDateStart = mCerEffectiveDateStart;
                        mRequestBean.cerEffectiveDateEnd = mCerEffectiveDateEnd;
                        mRequestBean.legalPersonBankCardPath = mYinHangKaImg;
                        mRequestBean.openAccountPath = mKaiHuXuKeZhengImg;
                        mRequestBean.sellingArea = mSellingArea;
                        mRequestBean.staffSize = mStaffSize;
                        // Submission goes through the presenter; the outcome comes back through
                        // success.
                        mPresenter.showAddBusinessApplyinfo(mRequestBean);
                        break;
                    // Companies must also supply the licence image, credit code, licence dates,
                    // open-account image, area and staff size; the bank-card image is not checked
                    // for this role.
                    case "企业法人":
                        if (StringUtils.isEmptys(mJuridicalPersonName)) {
                            showError("请输入法人姓名");
                            return;
                        }
                        if (StringUtils.isEmptys(mShenFenZhengZhengMainImg)) {
                            showError("请上传身份证人像面");
                            return;
                        }
                        if (StringUtils.isEmptys(mShenFenZhengFanMainImg)) {
                            showError("请上传身份证国徽面");
                            return;
                        }
                        if(!StringUtils.IDCardValidate(mLegalPersonIdNo).equals("该身份证有效！")){
                            showError(StringUtils.IDCardValidate(mLegalPersonIdNo));
                            // For this role the identity check runs before the licence image
                            // check, so the messages appear in that order when several fields are
                            // missing.
                            return;
                        }
                        if (StringUtils.isEmptys(mYinYeZhiZhaoImg)) {
                            showError("请上营业执照");
                            return;
                        }
                        if (StringUtils.isEmptys(mIdEffectiveDateStart)) {
                            showError("请选择证件有效日期");
                            return;
                        }
                        if (StringUtils.isEmptys(mIdEffectiveDateEnd)) {
                            showError("请选择证件失效日期");
                            return;
                        }
                        if (StringUtils.isEmptys(mCerNo)) {
                            showError("请输入统一社会信用代码");
                            return;
                        }
                        if (StringUtils.isEmptys(mCerEffectiveDateStart)) {
                            showError("请选择营业执照开始日期");
                            return;
                        }
                        if (StringUtils.isEmptys(mCerEffectiveDateEnd)) {
                            showError("请选择营业执照结束日期");
                            return;
                        }
                        if (StringUtils.isEmptys(mKaiHuXuKeZhengImg)) {
                            showError("请上开户许可证");
                            return;
                        }
                        if (StringUtils.isEmptys(mSellingArea)) {
                            showError("请选择营业面积");
                            return;
                        }
                        if (StringUtils.isEmptys(mStaffSize)) {
                            showError("请选择公司员工规模");
                            return;
                        }
                        mRequestBean.legalPersonName = mJuridicalPersonName;
                        mRequestBean.profession = mProfession;
                        mRequestBean.legalPersonidType = mLegalPersonidType;
                        mRequestBean.legalIdCardProsPath = mShenFenZhengZhengMainImg;
                        mRequestBean.legalIdCardConspath = mShenFenZhengFanMainImg;
                        mRequestBean.legalPersonIdNo = mLegalPersonIdNo;
                        mRequestBean.idEffectiveDateType = Id_RegularType;
                        mRequestBean.idEffectiveDateStart = mIdEffectiveDateStart;
                        mRequestBean.idEffectiveDateEnd = mIdEffectiveDateEnd;
                        mRequestBean.businessLicensePath = mYinYeZhiZhaoImg;
                        mRequestBean.cerNo = mCerNo;
                        mRequestBean.cerNoType = mLicenseType;
                        mRequestBean.cerEffectiveDateType = RegularType;
                        mRequestBean.cerEffectiveDateStart = mCerEffectiveDateStart;
                        mRequestBean.cerEffectiveDateEnd = mCerEffectiveDateEnd;
                        mRequestBean.legalPersonBankCardPath = mYinHangKaImg;
                        mRequestBean.openAccountPath = mKaiHuXuKeZhengImg;
                        mRequestBean.sellingArea = mSellingArea;
                        mRequestBean.staffSize = mStaffSize;
                        mPresenter.showAddBusinessApplyinfo(mRequestBean);
                        break;
                    // Sole proprietors need the same licence data as companies, but the account
                    // image depends on accountType.
                    case "个体工商户":
                        if (StringUtils.isEmptys(mJuridicalPersonName)) {
                            showError("请输入法人姓名");
                            return;
                        }
                        if (StringUtils.isEmptys(mShenFenZhengZhengMainImg)) {
                            showError("请上传身份证人像面");
                            return;
                        }
                        if (StringUtils.isEmptys(mShenFenZhengFanMainImg)) {
                            showError("请上传身份证国徽面");
                            return;
                        }
                        if(!StringUtils.IDCardValidate(mLegalPersonIdNo).equals("该身份证有效！")){
                            showError(StringUtils.IDCardValidate(mLegalPersonIdNo));
                            return;
                        }
                        if (StringUtils.isEmptys(mYinYeZhiZhaoImg)) {
                            showError("请上营业执照");
                            return;
                        }
                        if (StringUtils.isEmptys(mIdEffectiveDateStart)) {
                            showError("请选择证件有效日期");
                            return;
                        }
                        if (StringUtils.isEmptys(mIdEffectiveDateEnd)) {
                            showError("请选择证件失效日期");
                            return;
                        }
                        if (StringUtils.isEmptys(mCerNo)) {
                            showError("请输入统一社会信用代码");
                            return;
                        }
                        if (StringUtils.isEmptys(mCerEffectiveDateStart)) {
                            showError("请选择营业执照开始日期");
                            return;
                        }
                        if (StringUtils.isEmptys(mCerEffectiveDateEnd)) {
                            showError("请选择营业执照结束日期");
                            return;
                        }
                        // "对私" requires the bank card and "对公" requires the open-account document.
                        // Any other accountType skips both image checks.
                        if (mRequestBean.accountType.equals("对私")) {
                            if (StringUtils.isEmptys(mYinHangKaImg)) {
                                showError("请上传银行卡照片");
                                return;
                            }
                        } else if (mRequestBean.accountType.equals("对公")) {
                            if (StringUtils.isEmptys(mKaiHuXuKeZhengImg)) {
                                showError("请上开户许可证");
                                return;
                            }
                        }
                        if (StringUtils.isEmptys(mSellingArea)) {
                            showError("请选择营业面积");
                            return;
                        }
                        if (StringUtils.isEmptys(mStaffSize)) {
                            showError("请选择公司员工规模");
                            return;
                        }
                        mRequestBean.legalPersonName = mJuridicalPersonName;
                        mRequestBean.profession = mProfession;
                        mRequestBean.legalPersonidType = mLegalPersonidType;
                        mRequestBean.legalIdCardProsPath = mShenFenZhengZhengMainImg;
                        mRequestBean.legalIdCardConspath = mShenFenZhengFanMainImg;
                        mRequestBean.legalPersonIdNo = mLegalPersonIdNo;
                        mRequestBean.idEffectiveDateType = Id_RegularType;
                        mRequestBean.idEffectiveDateStart = mIdEffectiveDateStart;
                        mRequestBean.idEffectiveDateEnd = mIdEffectiveDateEnd;
                        mRequestBean.businessLicensePath = mYinYeZhiZhaoImg;
                        mRequestBean.cerNo = mCerNo;
                        mRequestBean.cerNoType = mLicenseType;
                        mRequestBean.cerEffectiveDateType = RegularType;
                        mRequestBean.cerEffectiveDateStart = mCerEffectiveDateStart;
                        mRequestBean.cerEffectiveDateEnd = mCerEffectiveDateEnd;
                        mRequestBean.legalPersonBankCardPath = mYinHangKaImg;
                        mRequestBean.openAccountPath = mKaiHuXuKeZhengImg;
                        mRequestBean.sellingArea = mSellingArea;
                        mRequestBean.staffSize = mStaffSize;
                        mPresenter.showAddBusinessApplyinfo(mRequestBean);
                        break;
                    // Unrecognised roles get the strictest set: both the bank-card and the
                    // open-account images are required, along with all the licence and business
                    // fields.
                    default:
                        if (StringUtils.isEmptys(mJuridicalPersonName)) {
                            showError("请输入法人姓名");
                            return;
                        }
                        if (StringUtils.isEmptys(mShenFenZhengZhengMainImg)) {
                            showError("请上传身份证人像面");
                            return;
                        }
                        if (StringUtils.isEmptys(mShenFenZhengFanMainImg)) {
                            showError("请上传身份证国徽面");
                            return;
                        }
                        if(!StringUtils.IDCardValidate(mLegalPersonIdNo).equals("该身份证有效！")){
                            showError(StringUtils.IDCardValidate(mLegalPersonIdNo));
                            return;
                        }
                        if (StringUtils.isEmptys(mYinYeZhiZhaoImg)) {
                            showError("请上营业执照");
                            return;
                        }
                        if (StringUtils.isEmptys(mIdEffectiveDateStart)) {
                            showError("请选择证件有效日期");
                            return;
                        }
                        if (StringUtils.isEmptys(mIdEffectiveDateEnd)) {
                            showError("请选择证件失效日期");
                            return;
                        }
                        if (StringUtils.isEmptys(mCerNo)) {
                            showError("请输入统一社会信用代码");
                            return;
                        }
                        if (StringUtils.isEmptys(mCerEffectiveDateStart)) {
                            showError("请选择营业执照开始日期");
                            return;
                        }
                        if (StringUtils.isEmptys(mCerEffectiveDateEnd)) {
                            showError("请选择营业执照结束日期");
                            return;
                        }
                        // These two image checks are the only difference from the "个体工商户" branch:
                        // here both images are always required rather than chosen by accountType.
                        if (StringUtils.isEmptys(mYinHangKaImg)) {
                            showError("请上传银行卡照片");
                            return;
                        }
                        if (StringUtils.isEmptys(mKaiHuXuKeZhengImg)) {
                            showError("请上开户许可证");
                            return;
                        }
                        if (StringUtils.isEmptys(mSellingArea)) {
                            showError("请选择营业面积");
                            return;
                        }
                        if (StringUtils.isEmptys(mStaffSize)) {
                            showError("请选择公司员工规模");
                            return;
                        }
                        mRequestBean.legalPersonName = mJuridicalPersonName;
                        mRequestBean.profession = mProfession;
                        mRequestBean.legalPersonidType = mLegalPersonidType;
                        mRequestBean.legalIdCardProsPath = mShenFenZhengZhengMainImg;
                        mRequestBean.legalIdCardConspath = mShenFenZhengFanMainImg;
                        mRequestBean.legalPersonIdNo = mLegalPersonIdNo;
                        mRequestBean.idEffectiveDateType = Id_RegularType;
                        mRequestBean.idEffectiveDateStart = mIdEffectiveDateStart;
                        mRequestBean.idEffectiveDateEnd = mIdEffectiveDateEnd;
                        mRequestBean.businessLicensePath = mYinYeZhiZhaoImg;
                        mRequestBean.cerNo = mCerNo;
                        mRequestBean.cerNoType = mLicenseType;
                        mRequestBean.cerEffectiveDateType = RegularType;
                        mRequestBean.cerEffectiveDateStart = mCerEffectiveDateStart;
                        mRequestBean.cerEffectiveDateEnd = mCerEffectiveDateEnd;
                        mRequestBean.legalPersonBankCardPath = mYinHangKaImg;
                        mRequestBean.openAccountPath = mKaiHuXuKeZhengImg;
                        mRequestBean.sellingArea = mSellingArea;
                        mRequestBean.staffSize = mStaffSize;
                        mPresenter.showAddBusinessApplyinfo(mRequestBean);
                        break;
                }
                break;
            case R.id.juridical_person_occupation_layout:
                // The presenter loads the occupation list and returns it through
                // getBusinessProfessionList, which opens the selection popup.
                mPresenter.showBusinessProfessionList();
                break;
            case R.id.tips_layout:
                // Shows the current mTipsTv text, which getBusinessApplyInfo fills from
                // auditOpinion, in a message popup.
                if (mPopupView != null) mPopupView.dismiss();
                MerchantsEnteringMessageDialog mMessageDialog = new MerchantsEnteringMessageDialog(mActivity,
                        mTipsTv.getText().toString().trim());
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        }).asCustom(mMessageDialog);
                mPopupView.show();
                break;
            case R.id.id_regular_btn:
                // Fixed-term ID validity clears the end date text and shows its picker button
                // again, so a date must be picked before commit.
                Id_RegularType = 1;
                mIdRegularIv.setImageResource(R.drawable.ic_yinyezhizhao_xuanzhong);
                mIdLongTermIv.setImageResource(R.drawable.ic_yinyezhizhao_weixuanzhong);
                mInvalidTimeTv.setBackgroundResource(R.color.color_FFF);
                mInvalidTimeTv.setText("");
                mInvalidTimeTv.setTextColor(getResources().getColor(R.color.color_333333));
                mInvalidTimeBtn.setVisibility(View.VISIBLE);
                break;
            case R.id.id_long_term_btn:
                // Long-term ID validity puts "长期" into mInvalidTimeTv, which passes the commit's
                // end-date check and is sent as idEffectiveDateEnd with type 2.
                Id_RegularType = 2;
                mIdLongTermIv.setImageResource(R.drawable.ic_yinyezhizhao_xuanzhong);
                mIdRegularIv.setImageResource(R.drawable.ic_yinyezhizhao_weixuanzhong);
                mInvalidTimeTv.setBackgroundResource(R.drawable.shape_grey_f5f5f5_2dp);
                mInvalidTimeTv.setText("长期");
                mInvalidTimeTv.setTextColor(getResources().getColor(R.color.color_999999));
                mInvalidTimeBtn.setVisibility(View.GONE);
                break;
            case R.id.effective_time_tv:
            case R.id.effective_time_btn:
                // Both the effective-date text and its button route to the same picker type.
                showCustomTimePicker("effective_time");
                break;
            case R.id.invalid_time_btn:
            case R.id.invalid_time_tv:
                showCustomTimePicker("invalid_time");
                break;
            case R.id.shenfenzheng_zhengmian_iv://身份证正面
                // Slot 1 is the portrait face of the ID card.
                ImgType = 1;
                PermissionUtils.checkPermissions(mActivity, () -> {
                    File mImgPic = new File(Environment.getExternalStorageDirectory(), "ImgPic");
                    Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(mActivity)
                            .cameraFileDir(mImgPic) // 拍照后照片的存放目录，改成你自己拍照后要存放照片的目录。如果不传递该参数的话就没有拍照功能
                            .maxChooseCount(1) // 图片选择张数的最大值
                            .selectedPhotos(null) // 当前已选中的图片路径集合
                            .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                            .build();
                    startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.shenfenzheng_fanmian_iv://身份证反面
                // Slot 2 is the other face of the ID card.
                ImgType = 2;
                PermissionUtils.checkPermissions(mActivity, () -> {
                    File mImgPic = new File(Environment.getExternalStorageDirectory(), "ImgPic");
                    Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(mActivity)
                            .cameraFileDir(mImgPic) // 拍照后照片的存放目录，改成你自己拍照后要存放照片的目录。如果不传递该参数的话就没有拍照功能
                            .maxChooseCount(1) // 图片选择张数的最大值
                            .selectedPhotos(null) // 当前已选中的图片路径集合
                            .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                            .build();
                    startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
        }
    }

    /**
     * 选择类型
     */
    private void showMerchantsSelectTypeDialog(String mTitle, List<String> mBannerStyleList) {
        // The "法人职业" title uses the constructor that takes an extra int argument; every other
        // title uses the three-argument form.
        MerchantsSelectTypeDialog mMessageDialog = null;
        if (mTitle.equals("法人职业"))
            mMessageDialog = new MerchantsSelectTypeDialog(mActivity, mTitle, mBannerStyleList, 330);
        else
            mMessageDialog = new MerchantsSelectTypeDialog(mActivity, mTitle, mBannerStyleList);
        // Any current popup is dismissed first so mPopupView tracks only this dialog; its
        // onDismiss later resets the field to null.
        if (mPopupView != null) {
            mPopupView.dismiss();
        }
        mPopupView = new XPopup.Builder(mActivity)
                .atView(new View(mActivity))
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        mPopupView = null;
                    }
                }).asCustom(mMessageDialog);
        mPopupView.show();
        // The chosen text is routed by the same title string used to open the dialog; a title
        // outside the three cases discards the selection.
        mMessageDialog.setMerchantsSelectTypeDialogListener(mSelectedType -> {
            switch (mTitle) {
                case "法人职业":
                    mJuridicalPersonOccupationTv.setText(mSelectedType);
                    break;
                case "营业面积":
                    mBusinessAreaTv.setText(mSelectedType);
                    break;
                case "公司员工规模":
                    mStaffSizeTv.setText(mSelectedType);
                    break;
            }
        });
    }

    /**
     * 自定义时间选择器
     */
    private void showCustomTimePicker(String pickType) {
        // Maps the pickType key to the picker title. The same key is captured by the selection
        // callback below to choose which TextView receives the date.
        switch (pickType) {
            case "effective_time":
                mCustomTimePickerTitle = "请选择证件有效日期";
                break;
            case "invalid_time":
                mCustomTimePickerTitle = "请选择证件失效日期";
                break;
            case "business_license_start_time":
                mCustomTimePickerTitle = "请选择营业执照有开始效期";
                break;
            case "business_license_start_end":
                mCustomTimePickerTitle = "请选择营业执照有结束效期";
                break;
        }
        // The picker opens on today's date and allows 1900-01-01 to 2100-12-31. Calendar.set
        // changes only the date fields, so the bounds keep the current time of day.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, Calendar.DECEMBER, 31);
        // On confirm, the Date goes through getTime and is written as yyyy-MM-dd text; this text
        // is what commit later reads and submits.
        mPvCustomTime = new TimePickerBuilder(mActivity, (date, v) -> {
            switch (pickType) {
                case "effective_time":
                    mEffectiveTimeTv.setText(getTime(date));
                    break;
                case "invalid_time":
                    mInvalidTimeTv.setText(getTime(date));
                    break;
                case "business_license_start_time":
                    mBusinessLicenseStartTimeTv.setText(getTime(date));
                    break;
                case "business_license_start_end":
                    mBusinessLicenseStartEndTv.setText(getTime(date));
                    break;
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setTitleText(mCustomTimePickerTitle)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCancelColor(getResources().getColor(R.color.color_333333))
                .setSubmitColor(getResources().getColor(R.color.color_Main))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setDividerColor(getResources().getColor(R.color.color_FFF))
                .build();
        mPvCustomTime.show();
    }

    /**
     * Formats with the default locale and time zone; yyyy-MM-dd pads month and day to two digits,
     * so March becomes "03".
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    /**
     * 设置职业列表
     */
    @Override
    public void getBusinessProfessionList(List<String> mBizProfessionTypeList) {
        // The presenter delivers the occupation list here; the "法人职业" title makes the selection
        // write into mJuridicalPersonOccupationTv.
        showMerchantsSelectTypeDialog("法人职业", mBizProfessionTypeList);
    }

    /**
     * 设置商户认证信息
     */
    @Override
    public void getBusinessApplyInfo(BusinessApplyInfoBean mBusinessApplyInfo) {
        // A null result leaves the form in its initial state.
        if (mBusinessApplyInfo != null) {
            mJuridicalPersonNameEt.setText(mBusinessApplyInfo.legalPersonName);
            mJuridicalPersonOccupationTv.setText(mBusinessApplyInfo.profession);
            mLegalPersonidTypeTv.setText(mBusinessApplyInfo.legalPersonIdType);
            mIdCardEt.setText(mBusinessApplyInfo.legalPersonIdNo);
            mEffectiveTimeTv.setText(mBusinessApplyInfo.idEffectiveDateStart);
            // The end-date text set here is written again or replaced by the validity-type switch
            // below; "长期" wins for type 2.
            mInvalidTimeTv.setText(mBusinessApplyInfo.idEffectiveDateEnd);
            mEnterpriseEertificatesTv.setText(mBusinessApplyInfo.cerNoType);
            mBusinessLicenseCodeEt.setText(mBusinessApplyInfo.cerNo);
            mBusinessLicenseStartTimeTv.setText(mBusinessApplyInfo.cerEffectiveDateStart);
            // Types 0 and 1 both restore fixed-term mode with the saved end date and set
            // Id_RegularType to 1; type 2 selects long term. Any other value leaves both the UI
            // and Id_RegularType unchanged.
            switch (mBusinessApplyInfo.idEffectiveDateType) {
                case 0:
                case 1:
                    Id_RegularType = 1;
                    mIdRegularIv.setImageResource(R.drawable.ic_yinyezhizhao_xuanzhong);
                    mIdLongTermIv.setImageResource(R.drawable.ic_yinyezhizhao_weixuanzhong);
                    mInvalidYimeLayout.setBackgroundResource(R.drawable.shape_grey_e8e8e8_border_2dp_btn);
                    mInvalidTimeTv.setText(mBusinessApplyInfo.idEffectiveDateEnd);
                    mInvalidTimeTv.setTextColor(getResources().getColor(R.color.color_333333));
                    mInvalidTimeBtn.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    Id_RegularType = 2;
                    mIdLongTermIv.setImageResource(R.drawable.ic_yinyezhizhao_xuanzhong);
                    mIdRegularIv.setImageResource(R.drawable.ic_yinyezhizhao_weixuanzhong);
                    mInvalidYimeLayout.setBackgroundResource(R.drawable.shape_grey_f5f5f5_2dp);
                    mInvalidTimeTv.setText("长期");
                    mInvalidTimeTv.setTextColor(getResources().getColor(R.color.color_999999));
                    mInvalidTimeBtn.setVisibility(View.GONE);
                    break;
            }

            // Same mapping for the business licence: 0 or 1 gives RegularType 1 with the saved end
            // date, and 2 gives long term with "长期".
            switch (mBusinessApplyInfo.cerEffectiveDateType) {
                case 0:
                case 1:
                    RegularType = 1;
                    mRegularIv.setImageResource(R.drawable.ic_yinyezhizhao_xuanzhong);
                    mLongTermIv.setImageResource(R.drawable.ic_yinyezhizhao_weixuanzhong);
                    mBusinessLicenseStartEndLayout.setBackgroundResource(R.drawable.shape_grey_e8e8e8_border_2dp_btn);
                    mBusinessLicenseStartEndTv.setText(mBusinessApplyInfo.cerEffectiveDateEnd);
                    mBusinessLicenseStartEndTv.setTextColor(getResources().getColor(R.color.color_333333));
                    mBusinessLicenseStartEndBtn.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    RegularType = 2;
                    mLongTermIv.setImageResource(R.drawable.ic_yinyezhizhao_xuanzhong);
                    mRegularIv.setImageResource(R.drawable.ic_yinyezhizhao_weixuanzhong);
                    mBusinessLicenseStartEndLayout.setBackgroundResource(R.drawable.shape_grey_f5f5f5_2dp);
                    mBusinessLicenseStartEndTv.setText("长期");
                    mBusinessLicenseStartEndTv.setTextColor(getResources().getColor(R.color.color_999999));
                    mBusinessLicenseStartEndBtn.setVisibility(View.GONE);
                    break;
            }

            mBusinessAreaTv.setText(mBusinessApplyInfo.sellingArea);
            mStaffSizeTv.setText(mBusinessApplyInfo.staffSize);
            // Saved paths are reused directly, so a commit without re-uploading sends the same
            // paths back. Glide shows each one, or the slot's placeholder drawable.
            mShenFenZhengZhengMainImg = mBusinessApplyInfo.legalIdCardProsPath;
            mShenFenZhengFanMainImg = mBusinessApplyInfo.legalIdCardConspath;
            mYinYeZhiZhaoImg = mBusinessApplyInfo.businessLicensePath;
            mYinHangKaImg = mBusinessApplyInfo.legalPersonBankCardPath;//银行卡
            mKaiHuXuKeZhengImg = mBusinessApplyInfo.openAccountPath; //开户许可证
            GlideUtil.setImageUrlPlaceholder(mShenFenZhengZhengMainImg, mShenfenzhengZhengmianIv, R.drawable.ic_yinhangshenfenzhengzhengmian);
            GlideUtil.setImageUrlPlaceholder(mShenFenZhengFanMainImg, mShenfenzhengFanmianIv, R.drawable.ic_yinhangshenfenzhengfanmian);
            GlideUtil.setImageUrlPlaceholder(mYinYeZhiZhaoImg, mBusinessLicenseIv, R.drawable.ic_yingyezhizhao);
            GlideUtil.setImageUrlPlaceholder(mYinHangKaImg, mBankIv, R.drawable.ic_yinhangka_bg);
            GlideUtil.setImageUrlPlaceholder(mKaiHuXuKeZhengImg, mOpenAccountIdIv, R.drawable.ic_kaihuxukezheng_bg);

            // auditStatus 1 shows the in-review badge; status 2 defers to the inner status (1 in
            // review, 2 approved, other values leave the badge as is); any other auditStatus hides
            // the badge.
            switch (mBusinessApplyInfo.auditStatus) {
                case 1://审核中
                    mExamineStateIv.setVisibility(View.VISIBLE);
                    mExamineStateIv.setImageResource(R.drawable.ic_shanghu_shenhezhong);
                    break;
                case 2:
                    switch (mBusinessApplyInfo.status) {
                        case 1://审核中
                            mExamineStateIv.setVisibility(View.VISIBLE);
                            mExamineStateIv.setImageResource(R.drawable.ic_shanghu_shenhezhong);
                            break;
                        case 2://审核通过
                            mExamineStateIv.setVisibility(View.VISIBLE);
                            mExamineStateIv.setImageResource(R.drawable.ic_shanghu_shenhetongguo);
                            break;
                    }
                    break;
                default:
                    mExamineStateIv.setVisibility(View.GONE);
                    break;
            }
            setBtnIsEdit(mBusinessApplyInfo.auditStatus == 3);
            if(mBusinessApplyInfo.auditStatus==3){
                // Delete icons are restored only in the editable state; otherwise they keep
                // whatever visibility they had.
                bank_delete.setVisibility(StringUtils.isEmptys(mYinHangKaImg)?View.GONE:View.VISIBLE);
                open_account_delete.setVisibility(StringUtils.isEmptys(mKaiHuXuKeZhengImg)?View.GONE:View.VISIBLE);
            }

            // The tips row and its audit opinion are visible for auditStatus 3 or 4; the text is
            // set in every case.
            mTipsLayout.setVisibility(mBusinessApplyInfo.auditStatus == 3 || mBusinessApplyInfo.auditStatus == 4 ? View.VISIBLE : View.GONE);
            mTipsTv.setText(mBusinessApplyInfo.auditOpinion);
        }
    }

    /**
     * 设置按钮可编辑
     */
    private void setBtnIsEdit(boolean isEdit) {
        // Disabling plain inputs only blocks interaction. The arrow buttons and commit button go
        // through setTextViewEnabled, which also hides them when editing is off.
        mJuridicalPersonNameEt.setEnabled(isEdit);
        mJuridicalPersonOccupationLayout.setEnabled(isEdit);
        mShenfenzhengZhengmianIv.setEnabled(isEdit);
        mShenfenzhengFanmianIv.setEnabled(isEdit);
        mIdCardEt.setEnabled(isEdit);
        mIdRegularBtn.setEnabled(isEdit);
        mIdLongTermBtn.setEnabled(isEdit);
        setTextViewEnabled(mEffectiveTimeTv, mEffectiveTimeBtn, isEdit);
        setTextViewEnabled(mInvalidTimeTv, mInvalidTimeBtn, isEdit);
        mBusinessLicenseIv.setEnabled(isEdit);
        mBusinessLicenseCodeEt.setEnabled(isEdit);
        mRegularLayout.setEnabled(isEdit);
        mLongTermLayout.setEnabled(isEdit);
        setTextViewEnabled(mBusinessLicenseStartTimeTv, mBusinessLicenseStartTimeBtn, isEdit);
        setTextViewEnabled(mBusinessLicenseStartEndTv, mBusinessLicenseStartEndBtn, isEdit);
        mBankIv.setEnabled(isEdit);
        mOpenAccountIdIv.setEnabled(isEdit);
        setTextViewEnabled(mBusinessAreaTv, mBusinessAreaBtn, isEdit);
        setTextViewEnabled(mStaffSizeTv, mStaffSizeBtn, isEdit);
        // A null TextView is allowed, so the commit button alone is both disabled and hidden when
        // editing is off.
        setTextViewEnabled(null, mCommitBtn, isEdit);
    }

    private void setTextViewEnabled(TextView mTextView, View mView, boolean isEdit) {
        // The TextView is only enabled or disabled; the companion view is also hidden (GONE) when
        // isEdit is false and shown again when it is true.
        if (mTextView != null) mTextView.setEnabled(isEdit);
        if (mView != null) {
            mView.setEnabled(isEdit);
            mView.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected int getChildContentViewId() {
        // Layout resource that the base activity inflates as this screen's content; every
        // ButterKnife-bound id above must exist in it.
        return R.layout.activity_bankstep3merchantsentering;
    }
}
