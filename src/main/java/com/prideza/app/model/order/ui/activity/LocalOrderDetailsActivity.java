/*
 * Shows one local-service order in full and lets the user pay, cancel it or call the merchant.
 * initView reads the order id, the service id and whether the screen came from the user's own
 * orders, then asks LocalOrderDetailsPresenter for the order. The presenter answers through
 * getLifeOrderOne, which stores the order and fills each section according to its status. For an
 * unpaid order, a Handler-driven runnable counts down the payment window once a second and
 * re-requests the order when time runs out. A successful cancel reaches success, which reloads the
 * order, and onDestroy removes any pending countdown tick.
 */
package com.prideza.app.model.order.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.dialog.MessageCenterDialog;
import com.prideza.app.entity.LifeOrderOneBean;
import com.prideza.app.entity.ServiceDetailBean;
import com.prideza.app.model.local_classify.ui.activity.LocalCreateOrderActivity;
import com.prideza.app.model.local_classify.ui.adapter.LocalServiceDetailsContentAdapter;
import com.prideza.app.model.order.contract.LocalOrderDetailsContract;
import com.prideza.app.model.order.presenter.LocalOrderDetailsPresenter;
import com.prideza.app.model.payment.ui.activity.PaymentActivity;
import com.prideza.app.util.CommonHelper;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.QRCodeUtil;
import com.prideza.app.util.TimeUtils;
import com.prideza.app.widget.dialogutils.DensityUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：同城订单详情
 */
public class LocalOrderDetailsActivity extends BaseActivity implements LocalOrderDetailsContract.LocalOrderDetailsView {

    @BindView(R.id.shop_name)
    TextView mShopName;
    @BindView(R.id.goods_img)
    ImageView mGoodsImg;
    @BindView(R.id.goods_name)
    TextView mGoodsName;
    @BindView(R.id.goods_number)
    TextView mGoodsNumber;
    @BindView(R.id.goods_price)
    TextView mGoodsPrice;

    @BindView(R.id.order_number)
    TextView order_number;
    @BindView(R.id.add_time)
    TextView add_time;

    @BindView(R.id.payment_time_layout)
    View payment_time_layout;
    @BindView(R.id.payment_time)
    TextView payment_time;

    @BindView(R.id.payment_method_layout)
    View payment_method_layout;
    @BindView(R.id.payment_method)
    TextView payment_method;

    @BindView(R.id.order_money)
    TextView order_money;
    @BindView(R.id.district_money)
    TextView district_money;
    @BindView(R.id.payment_money)
    TextView payment_money;

    @BindView(R.id.is_cancel_layout)
    View is_cancel_layout;


    @BindView(R.id.bottom_layout)
    View bottom_layout;
    @BindView(R.id.order_status_iv)
    ImageView mOrderStatusIv;
    @BindView(R.id.order_status_tv)
    TextView mOrderStatusTv;
    @BindView(R.id.order_time)
    TextView mOrderTime;

    //核销码
    @BindView(R.id.coupons_number_iv)
    ImageView mCouponsNumberIv;
    @BindView(R.id.coupons_number_tv)
    TextView mCouponsNumberTv;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.coupons_number_layout)
    View mCouponsNumberLayout;

    //商品到期时间
    @BindView(R.id.expire_time)
    TextView expire_time;
    @BindView(R.id.expire_time_layout)
    View expire_time_layout;

    @BindView(R.id.payment_money_layout)
    View payment_money_layout;


    /**
     * Read from the intent in initView and 0 when the extra is absent; every presenter request
     * from this screen uses it.
     */
    private int mOrderId;
    private int mServiceInfoId;
    /**
     * Null until the first getLifeOrderOne callback; the countdown runnable is only posted after
     * it has been set.
     */
    private LifeOrderOneBean mLifeOrderOneData;
    private LocalOrderDetailsPresenter mPresenter;
    /**
     * Milliseconds left to pay, decreased by 1000 on each tick.
     */
    private long countdownTime;//倒计时
    //是否刷新订单
    private boolean isRefreshOrder;
    /**
     * Created on the thread that builds the activity, so the runnable runs on the main thread and
     * may update views.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isRefreshOrder) {
                // A second is subtracted per tick instead of reading the clock, so accuracy
                // depends on the one-second delays; 600000 left becomes 599000 on the first tick.
                countdownTime = countdownTime - 1000;
                long remaining = Math.max(countdownTime, 0);
                // Minutes are whole 60000 ms units and seconds are the rest: 125000 ms gives 2 and
                // 125 % 60 = 5, shown as 02分05秒. Math.max above keeps the final tick from showing
                // a negative time.
                String hms = String.format("%02d分%02d秒", remaining / 60000, remaining / 1000 % 60);
                if (mOrderTime != null) {
                    mOrderTime.setText("需付款：¥" + mLifeOrderOneData.getPaymentMoney() + "  剩余" + hms);
                }
                // The next tick is queued before the zero check, so after expiry one more run
                // happens, finds isRefreshOrder set and ends.
                handler.postDelayed(this, 1000);
                if (countdownTime < 0) {
                    countdownTime = 0;
                    isRefreshOrder = true;
                    // Reloading lets the status returned for the expired order replace the
                    // countdown.
                    mPresenter.showLifeOrderOne(mOrderId);
                }
            }
        }
    };

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        // mToolbar comes from BaseActivity; its navigation icon simply closes the screen.
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_localorderdetails;
    }

    /**
     * All three buttons share this handler and are told apart by view id.
     */
    @OnClick({R.id.call_service, R.id.cancel_order_btn, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.call_service://联系客服
                // Before the order has loaded there is no merchant phone, so the tap is ignored.
                if (mLifeOrderOneData == null) {
                    break;
                }
                if (true) {
                    MessageCenterDialog messageCenterDialog = new MessageCenterDialog(mActivity, "联系客服：" + mLifeOrderOneData.getMerchantPhone());
                    // mPopupView tracks the dialog on screen and is reset to null when that dialog
                    // is dismissed.
                    mPopupView = new XPopup.Builder(mActivity).atView(new View(mActivity))
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onDismiss() {
                                    super.onDismiss();
                                    mPopupView = null;
                                }
                            })
                            .asCustom(messageCenterDialog);
                    mPopupView.show();
                    messageCenterDialog.setListener(view1 -> {
                        // ACTION_DIAL only opens the dialer with the merchant's number filled in;
                        // the user still places the call.
                        startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + mLifeOrderOneData.getMerchantPhone())));
                        mPopupView.dismiss();
                    });
                }
                break;
            case R.id.cancel_order_btn://取消订单
                if (true) {
                    MessageCenterDialog messageCenterDialog = new MessageCenterDialog(mActivity, "是否取消订单");
                    mPopupView = new XPopup.Builder(mActivity).atView(new View(mActivity))
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onDismiss() {
                                    super.onDismiss();
                                    mPopupView = null;
                                }
                            })
                            .asCustom(messageCenterDialog);
                    mPopupView.show();
                    messageCenterDialog.setListener(view1 -> {
                        // The outcome comes back through success, which reloads the order when it
                        // reports 1.
                        mPresenter.showLifeRemoveOrder(mOrderId);
                    });
                }
                break;
            case R.id.commit_btn://付款
                // Opened from the user's own orders, the existing order is paid by its order
                // number; otherwise the user is sent to create a new order for the same service.
                if (mIsMyLocalOrder) {
                    // Both branches go ahead only when showLoginCheck returns true.
                    if (CommonHelper.showLoginCheck(mActivity)) {
                        startActivity(new Intent(mActivity, PaymentActivity.class)
                                .putExtra("PaystoreType", 3).putExtra("OrderType", 4)
                                .putExtra("Money", mLifeOrderOneData.getPaymentMoney()).putExtra("POrderSn", "")
                                .putExtra("orderSn", mLifeOrderOneData.getOrderSn()));
                        // This screen is closed so the user doesn't return to it from the next
                        // one.
                        finish();
                    }
                } else {
                    if (CommonHelper.showLoginCheck(mActivity)) {
                        startActivity(new Intent(mActivity, LocalCreateOrderActivity.class).putExtra("serviceInfoId", mServiceInfoId));
                        finish();
                    }
                }
                break;
        }
    }

    private BasePopupView mPopupView;
    /**
     * False unless the intent sets isMyLocalOrder; decides where the pay button leads.
     */
    private boolean mIsMyLocalOrder;//来自于我的订单

    @Override
    protected void initView(Bundle savedInstanceState) {
        mIsMyLocalOrder = getIntent().getBooleanExtra("isMyLocalOrder", false);
        mOrderId = getIntent().getIntExtra("OrderId", 0);
        mServiceInfoId = getIntent().getIntExtra("serviceInfoId", 0);
        mPresenter = new LocalOrderDetailsPresenter(this);
        // The presenter is started before its first request.
        mPresenter.onStart();
        mPresenter.showLifeOrderOne(mOrderId);

    }

    @Override
    public void getLifeOrderOne(LifeOrderOneBean data) {
        mLifeOrderOneData = data;

        setQrCode();

        // The pay/cancel bar appears only while the order awaits payment (status 1).
        bottom_layout.setVisibility(mLifeOrderOneData.getOrderStatus() == 1 ? View.VISIBLE : View.GONE);

        //待支付1
        // 待使用2
        // 待评价3
        // 已完成4
        // 已取消5
        switch (mLifeOrderOneData.getOrderStatus()) {
            // Status values outside 1 to 5 match no case and leave the status views unchanged.
            case 1://待支付
                mOrderStatusTv.setText("待支付");
                mOrderTime.setVisibility(View.VISIBLE);
                // Only the awaiting-payment state starts the countdown, using the three times
                // carried by the order.
                getTimeDuring(data.getAddTime(), data.getTimes(), data.getSystemTime());
                mOrderStatusIv.setImageResource(R.drawable.ic_dengdandingdan);
                payment_money_layout.setVisibility(View.GONE);
                is_cancel_layout.setVisibility(View.VISIBLE);
                break;
            case 2://待使用
                mOrderStatusTv.setText("待使用");
                mOrderTime.setVisibility(View.GONE);
                mOrderStatusIv.setImageResource(R.drawable.ic_bendidaishiyong_v1);
                payment_money_layout.setVisibility(View.VISIBLE);
                is_cancel_layout.setVisibility(View.VISIBLE);
                break;
            case 3://待评价
                mOrderStatusTv.setText("待评价");
                mOrderTime.setVisibility(View.GONE);
                mOrderStatusIv.setImageResource(R.drawable.ic_bendidaipingjia_v1);
                payment_money_layout.setVisibility(View.VISIBLE);
                is_cancel_layout.setVisibility(View.VISIBLE);
                break;
            case 4://已完成
                mOrderStatusTv.setText("已完成");
                mOrderTime.setVisibility(View.GONE);
                mOrderStatusIv.setImageResource(R.drawable.ic_bendiyiwancheng_v1);
                payment_money_layout.setVisibility(View.VISIBLE);
                is_cancel_layout.setVisibility(View.VISIBLE);
                break;
            case 5://已取消
                mOrderStatusTv.setText("已取消");
                mOrderTime.setVisibility(View.GONE);
                mOrderStatusIv.setImageResource(R.drawable.ic_dingdanquxiao);
                // The paid-amount row is hidden for unpaid and cancelled orders; the cancel
                // section is hidden only here.
                payment_money_layout.setVisibility(View.GONE);
                is_cancel_layout.setVisibility(View.GONE);
                break;
        }

        // Concatenating with "" turns a null seller name into the text "null" instead of throwing.
        mShopName.setText("" + mLifeOrderOneData.getSellerName());
        // Only the first service entry is displayed; with a null or empty list the product views
        // keep their previous contents.
        if (mLifeOrderOneData.getLifeOrderDetailDTOList() != null && mLifeOrderOneData.getLifeOrderDetailDTOList().size() != 0) {
            LifeOrderOneBean.LifeOrderDetailDTOListBean lifeOrderDetailDTOListBean = mLifeOrderOneData.getLifeOrderDetailDTOList().get(0);
            GlideUtil.setImageUrl(lifeOrderDetailDTOListBean.getServiceImage(), mGoodsImg);
            mGoodsName.setText("" + lifeOrderDetailDTOListBean.getServiceName());
            mGoodsNumber.setText("数量：" + lifeOrderDetailDTOListBean.getServiceNum());
            mGoodsPrice.setText(NumUtil.customFormat00(lifeOrderDetailDTOListBean.getServicePrice()));
            // An expireTime of 0 hides the row, though its text is still formatted.
            expire_time_layout.setVisibility(lifeOrderDetailDTOListBean.getExpireTime() == 0 ? View.GONE : View.VISIBLE);
            expire_time.setText(TimeUtils.getDateformat_Y_M_D_H_M_S(lifeOrderDetailDTOListBean.getExpireTime()));
        }
        order_number.setText(mLifeOrderOneData.getOrderSn());
        add_time.setText(TimeUtils.getDateformat_Y_M_D_H_M_S(mLifeOrderOneData.getAddTime()));
        // A payTime of 0 hides the row; the text below is set either way.
        payment_time_layout.setVisibility(mLifeOrderOneData.getPayTime() == 0 ? View.GONE : View.VISIBLE);//支付时间
        payment_time.setText(TimeUtils.getDateformat_Y_M_D_H_M_S(mLifeOrderOneData.getPayTime()));

        // Method 0 hides the row; codes other than 1 to 4 leave the label text unchanged.
        payment_method_layout.setVisibility(mLifeOrderOneData.getPaymentMethod() == 0 ? View.GONE : View.VISIBLE);//支付方式
        switch (mLifeOrderOneData.getPaymentMethod()) {
            case 1:
                payment_method.setText("支付宝");
                break;
            case 2:
                payment_method.setText("微信");
                break;
            case 3:
                payment_method.setText("银行卡");
                break;
            case 4:
                payment_method.setText("余额");
                break;
        }

        // All three amounts go through the same NumUtil formatter as the unit price.
        order_money.setText(NumUtil.customFormat00(mLifeOrderOneData.getOrderMoney()));
        district_money.setText(NumUtil.customFormat00(mLifeOrderOneData.getDistrictMoney()));
        payment_money.setText(NumUtil.customFormat00(mLifeOrderOneData.getPaymentMoney()));


    }

    private void setQrCode() {
        // The coupon section is visible only for status 2, yet the QR image below is still
        // generated for every status.
        mCouponsNumberLayout.setVisibility(mLifeOrderOneData.getOrderStatus() == 2 ? View.VISIBLE : View.GONE);
        // The file name uses the current time in milliseconds, so each load targets a new file.
        String filePath = Environment.getExternalStorageDirectory() + "/prideza/" + System.currentTimeMillis() + ".jpg";//图片存放路径
        Bitmap centerBitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher);//中间图标
        String link = mLifeOrderOneData.getCouponCode();
        // Both sides are 80 dp converted to pixels for this screen's density, with the app icon
        // placed in the centre.
        QRCodeUtil.createQRImage(link, DensityUtil.dip2px(mActivity, 80), DensityUtil.dip2px(mActivity, 80), centerBitmap, filePath, mCouponsNumberIv);
        mCouponsNumberTv.setText("券编号：" + link);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter takes ServiceDetailBean entries, so each notice's title and content are
        // copied over from the order's own bean type.
        List<ServiceDetailBean.ServiceBuyNoticeListBean> serviceBuyNoticeList = new ArrayList<>();
        // The notice list must be non-null here; the for-each loop would throw on null.
        for (LifeOrderOneBean.ServiceBuyNoticeListBean listBean : mLifeOrderOneData.getServiceBuyNoticeList()) {
            ServiceDetailBean.ServiceBuyNoticeListBean serviceBuyNoticeListBean = new ServiceDetailBean.ServiceBuyNoticeListBean();
            serviceBuyNoticeListBean.setTitleName(listBean.getTitleName());
            serviceBuyNoticeListBean.setContent(listBean.getContent());
            serviceBuyNoticeList.add(serviceBuyNoticeListBean);
        }
        mRecyclerView.setAdapter(new LocalServiceDetailsContentAdapter(R.layout.item_localservicedetailscontent_layout, serviceBuyNoticeList));

    }

    //计算剩余付款时间并开始倒计时
    private void getTimeDuring(long addTime, long times, long systemTime) {
        // Deadline minus the order's system time, all in ms. For example, added at 1000000 with
        // 900000 allowed and a system time of 1300000 leaves 600000, which the first tick shows as
        // 09分59秒.
        countdownTime = addTime + times - systemTime;//毫秒
        // The first tick fires after one second, so the remaining time first appears then.
        handler.postDelayed(runnable, 1000);
    }

    @Override
    public void success(int data) {
        // Any other result code is ignored.
        if (data == 1) {
            //刷新详情
            mPresenter.showLifeOrderOne(mOrderId);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the queued tick so the runnable, which references this activity, stops before the
        // activity is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }


}
