/*
 * Shows a merchant's service dashboard. On start it asks BusinessServicesPresenter for turnover
 * data, which comes back through getMerchantTurnover and fills the shop name, today's and
 * yesterday's totals, and the open or closed badge. Menu clicks open other activities. The badge
 * opens a confirm dialog whose confirm button asks the presenter to change the run status, and a
 * later success(1) reloads the data. A TextToSpeech engine speaks a confirmation when the user
 * toggles the voice preference, which is stored in SPUtils under "isVoice".
 */
package com.prideza.app.model.business_services.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.dialog.MessageCenterDialog;
import com.prideza.app.entity.MerchantTurnoverBean;
import com.prideza.app.model.applyshop.ui.activity.MerchantDownloadActivity;
import com.prideza.app.model.business_services.contract.BusinessServicesContract;
import com.prideza.app.model.business_services.presenter.BusinessServicesPresenter;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.SPUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.Locale;

/**
 * 商家服务
 */
public class BusinessServicesActivity extends BaseActivity implements BusinessServicesContract.BusinessServicesView {
    /**
     * Views are assigned by BusinessServicesActivity_ViewBinding and are null again after unbind.
     */
    @BindView(R.id.title_right_btn)
    TextView mTitleRightBtn;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.runStatus_layout)
    View mRunStatusLayout;
    @BindView(R.id.runStatus_tv)
    TextView mRunStatusTv;
    @BindView(R.id.runStatus_iv)
    ImageView mRunStatusIv;
    @BindView(R.id.todayTotalTurnover)
    TextView todayTotalTurnover;
    @BindView(R.id.yesterdayTotalTurnover)
    TextView yesterdayTotalTurnover;
    @BindView(R.id.todayOnlineTurnover)
    TextView todayOnlineTurnover;
    @BindView(R.id.yesterdayOnlineTurnover)
    TextView yesterdayOnlineTurnover;
    @BindView(R.id.todayScanTurnover)
    TextView todayScanTurnover;
    @BindView(R.id.yesterdayScanTurnover)
    TextView yesterdayScanTurnover;
    private TextToSpeech textToSpeech;
    /**
     * Tells whether the speech engine can be used, apart from the stored "isVoice" preference; it
     * starts true and only onInit sets it false.
     */
    private boolean isVoice = true;
    private BusinessServicesPresenter mPresenter;
    /**
     * Holds the latest turnover data. It stays null until the first response arrives, and while it
     * is null the run-status click does nothing.
     */
    private MerchantTurnoverBean mData;
    /**
     * Holds the open confirm popup and is reset to null when that popup is dismissed.
     */
    private BasePopupView mPopupView;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .addTag("PicAndColor")
                .init();

        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The button names the action a click will take, so a stored true shows "关闭语音" (turn off).
        if (SPUtils.getInstance().getBoolean("isVoice")) {
            mTitleRightBtn.setText("关闭语音");
        } else {
            mTitleRightBtn.setText("开启语音");
        }
        // The engine starts asynchronously, so onInit may run after the user can already tap the
        // voice button.
        textToSpeech = new TextToSpeech(mActivity, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // setLanguage returns a status code, and a result of missing data or
                    // unsupported language marks the engine unusable just as a failed init does.
                    int result = textToSpeech.setLanguage(Locale.CHINA);
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        //语音有问题
                        isVoice = false;
                    }
                } else {
                    //语音有问题
                    isVoice = false;
                }
            }
        });

        mPresenter = new BusinessServicesPresenter(this);
        // The presenter has to exist and be started before the first load is requested.
        mPresenter.onStart();

        mPresenter.showMerchantTurnover();
    }

    @Override
    public void success(int position) {
        // Only position 1 triggers a reload, which also redraws the badge; any other position is
        // ignored.
        if (position == 1) {
            mPresenter.showMerchantTurnover();
        }
    }

    /**
     * QUEUE_FLUSH drops any speech still playing, so rapid toggles speak only the latest message.
     */
    public void speech(String str) {
        //设置音调，1.0为正常音调
        textToSpeech.setPitch(1.0f);
        //设置语速，1.0为正常语速
        textToSpeech.setSpeechRate(1.0f);
        //开始播放
        textToSpeech.speak(str, TextToSpeech.QUEUE_FLUSH, null);
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_businessservices;
    }

    @OnClick({R.id.Service_list_btn, R.id.qr_collection_btn, R.id.open_app, R.id.order_manage_btn, R.id.store_manage_btn, R.id.title_right_btn, R.id.runStatus_layout, R.id.store_funds_btn, R.id.order_write_off_btn})
    public void onViewClicked(View vid) {
        switch (vid.getId()) {
            case R.id.store_manage_btn://店铺管理
                startActivity(new Intent(mActivity, StoreManageActivity.class));
                break;
            case R.id.title_right_btn://顶部语音
                // When the engine is unusable the toggle stops here, leaving the stored preference
                // and the button text unchanged.
                if (!isVoice) {
                    showError("当前设备不支持语音播报");
                    return;
                }
                // Flips the stored preference, speaks a confirmation and relabels the button with
                // the opposite action.
                if (SPUtils.getInstance().getBoolean("isVoice")) {
                    SPUtils.getInstance().put("isVoice", false);
                    speech("已为您关闭示例平台语音播报");
                    mTitleRightBtn.setText("开启语音");
                } else {
                    SPUtils.getInstance().put("isVoice", true);
                    speech("已为您开启示例平台语音播报");
                    mTitleRightBtn.setText("关闭语音");
                }
                break;
            case R.id.order_manage_btn://订单管理
                startActivity(new Intent(mActivity, StoreOrderManageActivity.class));//订单管理列表
                break;
            case R.id.Service_list_btn://商家服务
                startActivity(new Intent(mActivity, StoreShopServiceListActivity.class));//店铺规格列表
                break;
            case R.id.open_app://下载商户app
                startActivity(new Intent(mActivity, MerchantDownloadActivity.class));//商户下载
                break;
            case R.id.store_funds_btn://门店资金
                startActivity(new Intent(mActivity, StoreFundsActivity.class));//门店资金
                break;
            case R.id.order_write_off_btn://订单核销
                startActivity(new Intent(mActivity, OrderWriteOffActivity.class));//订单核销
                break;
            case R.id.qr_collection_btn://店铺收款码
                startActivity(new Intent(mActivity, CollectionCodeActivity.class));//收款二维码
                break;
            case R.id.runStatus_layout:
                if (mData == null) {
                    break;
                }
                // The prompt depends on the current state: runStatus 1 (open) asks the user to
                // confirm closing, and any other value asks to confirm opening.
                MessageCenterDialog message = new MessageCenterDialog(mActivity,mData.runStatus == 1 ? "设置关店后，您的店铺将不会在平台中展示，请确认！" : "确认开启店铺");
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                // Clearing the reference on dismiss means mPopupView is non-null
                                // only while a popup is showing.
                                super.onDismiss();
                                mPopupView = null;
                            }
                        })
                        .asCustom(message)
                        .show();
                // The presenter receives the current runStatus, for example 1 while the shop is
                // open, and not the value being switched to.
                message.setListener(view -> mPresenter.showUpdateRunStatus(mData.runStatus));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initView never created the engine; shutdown
        // releases it for good.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    @Override
    public void getMerchantTurnover(MerchantTurnoverBean data) {
        mData = data;
        // A null response clears mData but leaves the previously shown figures on screen.
        if (mData != null) {
            title_text.setText(mData.name);
            // Today's total gets a "¥ " prefix, each yesterday figure gets "昨日 ", and the other
            // two figures show bare.
            todayTotalTurnover.setText("¥ " + NumUtil.customFormat00(mData.todayTotalTurnover));
            yesterdayTotalTurnover.setText("昨日 " + NumUtil.customFormat00(mData.yesterdayTotalTurnover));
            todayOnlineTurnover.setText("" + NumUtil.customFormat00(mData.todayOnlineTurnover));
            yesterdayOnlineTurnover.setText("昨日 " + NumUtil.customFormat00(mData.yesterdayOnlineTurnover));
            todayScanTurnover.setText("" + NumUtil.customFormat00(mData.todayScanTurnover));
            yesterdayScanTurnover.setText("昨日 " + NumUtil.customFormat00(mData.yesterdayScanTurnover));
            // Only runStatus 1 gives the green "营业中" badge; every other value gives the grey "歇业中"
            // one.
            if (mData.runStatus == 1) {
                mRunStatusLayout.setBackgroundResource(R.drawable.shape_green_btnbg_2dp);
                mRunStatusTv.setText("营业中");
                mRunStatusTv.setTextColor(getResources().getColor(R.color.color_FFF));
                mRunStatusIv.setImageResource(R.drawable.ic_down_white);
            } else {
                mRunStatusLayout.setBackgroundResource(R.drawable.shape_grey_e8e8e8_btn_2dp_btn);
                mRunStatusTv.setText("歇业中");
                mRunStatusTv.setTextColor(getResources().getColor(R.color.color_999999));
                mRunStatusIv.setImageResource(R.drawable.ic_down_grey);
            }
        }
    }
}
