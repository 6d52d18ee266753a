/*
 * Shows the details of one order. It reads the order id from the launching intent and asks
 * OrderDetailsPresenter for the order. The result arrives in getOrderDesc, which fills the
 * consignee, goods list, price and payment views and uses the order status to pick which status
 * views and action buttons are visible. For an order awaiting payment, a one-second Handler loop
 * counts down the time left to pay and asks the presenter to reload the order when that time runs
 * out. Button clicks either open a confirm dialog whose action calls the presenter, start the
 * payment screen, copy the shipping number, or open the dialer; success(1) reloads the order.
 */
package com.prideza.app.model.order.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.dialog.MessageCenterDialog;
import com.prideza.app.entity.OrderDescBean;
import com.prideza.app.model.order.contract.OrderDetailsContract;
import com.prideza.app.model.order.present.OrderDetailsPresenter;
import com.prideza.app.model.order.ui.adapter.GoodsOrderDetailsAdapter;
import com.prideza.app.model.payment.ui.activity.PaymentActivity;
import com.prideza.app.util.StringUtils;
import com.prideza.app.util.TimeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.List;
import java.util.Locale;

/**
 * Acts as the view side of OrderDetailsContract: getOrderDesc receives the loaded order and
 * success receives the result of an action.
 */
public class OrderDetailsActivity extends BaseActivity implements OrderDetailsContract.OrderDetailsView {
    @BindView(R.id.status_tv)
    TextView mStatusTv;
    @BindView(R.id.courier_number)
    TextView mCourierNumber;
    @BindView(R.id.courier_number_layout)
    LinearLayout mCourierNumberLayout;
    @BindView(R.id.status_iv)
    ImageView mStatusIv;
    @BindView(R.id.consignee_name)
    TextView mConsigneeName;
    @BindView(R.id.consignee_phone)
    TextView mConsigneePhone;
    @BindView(R.id.consignee_address)
    TextView mConsigneeAddress;
    @BindView(R.id.commodity_price)
    TextView mCommodityPrice;
    @BindView(R.id.discount_price)
    TextView mDiscountPrice;
    @BindView(R.id.shop_name)
    TextView mShopName;
    @BindView(R.id.freight)
    TextView mFreight;
    @BindView(R.id.all_price)
    TextView mAllPrice;
    @BindView(R.id.order_number)
    TextView mOrderNumber;
    @BindView(R.id.order_time)
    TextView mOrderTime;
    @BindView(R.id.payment_mode)
    TextView mPaymentMode;
    @BindView(R.id.payment_time)
    TextView mPaymentTime;
    @BindView(R.id.payment_layout)
    LinearLayout mPaymentLayout;
    @BindView(R.id.bottom_layout)
    View mBottomLayout;
    @BindView(R.id.confirm_receipt_btn)
    TextView mConfirmReceiptBtn;
    @BindView(R.id.payment_btn)
    TextView mPaymentBtn;
    @BindView(R.id.copy)
    ImageView mCopy;

    /**
     * Shown only for status 3 and hidden for statuses 2 and 10; for other statuses it keeps
     * whatever visibility it already had.
     */
    @BindView(R.id.express_mode_layout)
    View express_mode_layout;

    @BindView(R.id.cancel_order_btn)
    TextView mCancelOrderBtn;
    @BindView(R.id.price_tips)
    TextView mPriceTips;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private OrderDetailsPresenter mPresenter;
    /**
     * Read from the "OrderId" extra, with 0 when the extra is absent, and passed to every
     * presenter call.
     */
    private int mOrderId;
    /**
     * Taken from the order in getOrderDesc; it appears in the countdown text and the total, and is
     * passed to PaymentActivity as "Money".
     */
    private double mPaymentMoney;
    /**
     * Shown in the customer-service dialog and dialed from it.
     */
    private String mKfPhone;
    /**
     * The text that the copy button puts on the clipboard.
     */
    private String mShippingSn;
    private String mOrderSn;
    /**
     * Holds the dialog popup currently on screen; every dismiss callback sets it back to null.
     */
    private BasePopupView mPopupView;
    /**
     * Milliseconds left to pay, set by getTimeDuring and reduced by 1000 on each tick of runnable.
     */
    private long countdownTime;
    Handler handler = new Handler();
    /**
     * Runs once a second while isRefreshOrder is false, showing the amount due and the time left
     * in mCourierNumber.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            if (!isRefreshOrder) {
                // The decrement comes before formatting, so the first tick, one second after
                // getTimeDuring, already shows one second less.
                countdownTime-=1000;
                // Clamped so that the final tick shows 00分00秒 rather than a negative time.
                long remaining = Math.max(countdownTime, 0);
                // Example: 900000 becomes 899000 after the decrement; 899000 / 60000 = 14 and
                // 899000 / 1000 % 60 = 59, giving "14分59秒".
                String time = String.format(Locale.getDefault(), "%02d分%02d秒", remaining / 60000, remaining / 1000 % 60);

                // Guards against a tick that runs after the bound view field has been cleared.
                if (mCourierNumber != null)
                    mCourierNumber.setText("需付款：¥" + mPaymentMoney + "  " + time);
                // The tick is reposted before the expiry check, so one more tick runs after
                // expiry. With isRefreshOrder now true, that tick does nothing and does not
                // repost, which ends the loop.
                handler.postDelayed(this, 1000);

                // Example: with 500 ms left, the count becomes -500; the tick shows 00分00秒, resets
                // the count to 0, sets the flag and reloads the order.
                if (countdownTime < 0) {
                    countdownTime = 0;
                    isRefreshOrder = true;
                    //倒计时结束后刷新网络
                    mPresenter.showOrderDesc(mOrderId);
                }
            }
        }
    };

    /**
     * Once set, it is never reset in this activity, so any later countdown started by a reload
     * only posts one tick that does nothing.
     */
    private boolean isRefreshOrder;
    private ClipboardManager myClipboard;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar below the status bar, sets the navigation bar colour and uses dark
        // status-bar icons.
        ImmersionBar.with(this).titleBar(R.id.app_toolbar).navigationBarColor(R.color.color_FFF).statusBarDarkFont(true).init();
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_orderdetails;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Fetched once here for later use by the copy button.
        myClipboard = (ClipboardManager) mActivity.getSystemService(CLIPBOARD_SERVICE);
        mOrderId = getIntent().getIntExtra("OrderId", 0);
        mPresenter = new OrderDetailsPresenter(this);
        // The presenter is started before the first order request is made.
        mPresenter.onStart();
        mPresenter.showOrderDesc(mOrderId);
    }

    @Override
    public void getOrderDesc(OrderDescBean data) {

        if (data.getOrderlogisticsInfo() != null) {
            mPaymentMoney = data.getPaymentMoney();
            mKfPhone = data.getKfPhone();
            mOrderSn = data.getOrderSn();
            OrderDescBean.OrderlogisticsInfoBean orderlogisticsInfo = data.getOrderlogisticsInfo();
            if (orderlogisticsInfo != null) {
                mShippingSn = orderlogisticsInfo.getShippingSn();
                mConsigneeName.setText("" + orderlogisticsInfo.getConsigneeRealname());
                mConsigneePhone.setText(StringUtils.resetPhone(orderlogisticsInfo.getConsigneeTelphone()));
                // Province, city, district and street address are joined with no separators.
                mConsigneeAddress.setText(orderlogisticsInfo.getProvince() + orderlogisticsInfo.getCity()
                        + orderlogisticsInfo.getDistrict() + orderlogisticsInfo.getAddress());
            }
            List<OrderDescBean.OrderDescListBean> orderDescList = data.getOrderDescList();
            // A new adapter is set only when the order has goods, so an empty list keeps the
            // previous adapter.
            if (orderDescList != null && orderDescList.size() != 0) {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                mRecyclerView.setNestedScrollingEnabled(false);
                GoodsOrderDetailsAdapter goodsOrderDetailsAdapter = new GoodsOrderDetailsAdapter(R.layout
                        .item_goodsorderdetails_layout, orderDescList, data.getOrderStatus(), false, 0);
                mRecyclerView.setAdapter(goodsOrderDetailsAdapter);
                goodsOrderDetailsAdapter.setListener(new GoodsOrderDetailsAdapter.onListener() {
                    @Override
                    public void onLogisticsListener(View view, int position, OrderDescBean.OrderDescListBean bean) {
                        // Only clicks on the logistics button open the logistics screen, which
                        // receives the product image, order number and line id.
                        if (view.getId() != R.id.logistics_btn) return;
                        startActivity(new Intent(mActivity, ViewLogisticsActivity.class)
                                .putExtra("OrderImg", bean.getProductImage()).putExtra("OrderSn", data.getOrderSn())
                                .putExtra("DetailId", bean.getId()));
                    }
                });
            }

            mShopName.setText(data.getBusinessName());
            mCommodityPrice.setText("" + data.getOrderMoney());
            // The discount is shown with a leading minus sign and the freight with a leading plus
            // sign.
            mDiscountPrice.setText("-¥" + data.getDistrictMoney());
            mFreight.setText("+¥" + data.getShippingMoney());
            mAllPrice.setText("" + mPaymentMoney);
            mOrderNumber.setText("" + data.getOrderSn());
            mOrderTime.setText(TimeUtils.getDateformat_Y_M_D_H_M_S(data.getAddTime()));
            // A payment method other than 1 or 2 leaves the payment-mode text unchanged.
            switch (data.getPaymentMethod()) {
                case 1:
                    mPaymentMode.setText("支付宝支付");
                    break;
                case 2:
                    mPaymentMode.setText("微信支付");
                    break;
            }

            mPaymentTime.setText(TimeUtils.getDateformat_Y_M_D_H_M_S(data.getPayTime()));
            // The label reads "需付款" only for status 1; every other status gets "实付款".
            mPriceTips.setText(data.getOrderStatus() == 1 ? "需付款" : "实付款");
            // A status not listed here changes none of the visibilities.
            switch (data.getOrderStatus()) {
                case 1://等待付款
                    mStatusTv.setText("等待付款");
                    mCourierNumberLayout.setVisibility(View.VISIBLE);
                    mCopy.setVisibility(View.GONE);
                    // The countdown is started only for orders awaiting payment.
                    getTimeDuring(data.getAddTime(), data.getTimes(), data.getSystemTime());
                    mStatusIv.setImageResource(R.drawable.ic_dengdandingdan);
                    mPaymentLayout.setVisibility(View.GONE);
                    mBottomLayout.setVisibility(View.VISIBLE);
                    mConfirmReceiptBtn.setVisibility(View.GONE);
                    mCancelOrderBtn.setVisibility(View.VISIBLE);
                    mPaymentBtn.setVisibility(View.VISIBLE);
                    break;
                case 2://等待发货
                // Status 10 uses the same layout as status 2.
                case 10:
                    mStatusTv.setText("等待发货");
                    // INVISIBLE keeps the row's space in the layout, whereas GONE would remove it;
                    // the courier text is still set below it.
                    mCourierNumberLayout.setVisibility(View.INVISIBLE);
                    mCopy.setVisibility(View.VISIBLE);
                    mCourierNumber.setText(orderlogisticsInfo.getShippingCompName() + ":  " + orderlogisticsInfo.getShippingSn());
                    mStatusIv.setImageResource(R.drawable.ic_dengdaishouhuo);
                    mPaymentLayout.setVisibility(View.VISIBLE);
                    mBottomLayout.setVisibility(View.GONE);
                    mConfirmReceiptBtn.setVisibility(View.VISIBLE);
                    mCancelOrderBtn.setVisibility(View.GONE);
                    mPaymentBtn.setVisibility(View.GONE);
                    express_mode_layout.setVisibility(View.GONE);
                    break;
                case 3://等待收货 = 正在发货
                    mStatusTv.setText("等待收货");
                    mCourierNumberLayout.setVisibility(View.VISIBLE);
                    mCopy.setVisibility(View.VISIBLE);
                    mCourierNumber.setText(orderlogisticsInfo.getShippingCompName() + ":  " + orderlogisticsInfo.getShippingSn());
                    mStatusIv.setImageResource(R.drawable.ic_dengdaishouhuo);
                    mPaymentLayout.setVisibility(View.VISIBLE);
                    mBottomLayout.setVisibility(View.VISIBLE);
                    mConfirmReceiptBtn.setVisibility(View.VISIBLE);
                    mCancelOrderBtn.setVisibility(View.GONE);
                    mPaymentBtn.setVisibility(View.GONE);
                    express_mode_layout.setVisibility(View.VISIBLE);
                    break;
                case 8://已经关闭
                    mStatusTv.setText("已取消");
                    mCourierNumberLayout.setVisibility(View.INVISIBLE);
                    mStatusIv.setImageResource(R.drawable.ic_dingdanquxiao);
                    mPaymentLayout.setVisibility(View.GONE);
                    mBottomLayout.setVisibility(View.GONE);
                    mConfirmReceiptBtn.setVisibility(View.GONE);
                    mCancelOrderBtn.setVisibility(View.GONE);
                    mPaymentBtn.setVisibility(View.GONE);
                    break;
                case 9://已完成
                    mStatusTv.setText("已完成");
                    mCourierNumberLayout.setVisibility(View.INVISIBLE);
                    mStatusIv.setImageResource(R.drawable.ic_dingdanwancheng_v1);
                    mPaymentLayout.setVisibility(View.VISIBLE);
                    mBottomLayout.setVisibility(View.GONE);
                    mConfirmReceiptBtn.setVisibility(View.GONE);
                    mCancelOrderBtn.setVisibility(View.GONE);
                    mPaymentBtn.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * The payment deadline is addTime + times, measured against the server's systemTime rather
     * than the device clock. Example: 1000000 + 900000 - 1300000 = 600000, and the first tick
     * shows 09分59秒.
     */
    private void getTimeDuring(long addTime, long times, long systemTime) {
        countdownTime = (addTime + times) - systemTime;
        handler.postDelayed(runnable, 1 * 1000);
    }

    @Override
    protected void onDestroy() {
        // Pending ticks are removed before the superclass tears the activity down, so runnable
        // does not run afterwards.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public void success(int type) {
        // Only type 1 triggers a reload; any other type is ignored.
        if (type == 1) {
            mPresenter.showOrderDesc(mOrderId);
        }
    }

    @OnClick({R.id.confirm_receipt_btn, R.id.payment_btn,R.id.copy, R.id.cancel_order_btn, R.id.call_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copy:
                ClipData myClip = ClipData.newPlainText("text", mShippingSn);
                myClipboard.setPrimaryClip(myClip);
                showSuccess("复制成功");
                break;
            case R.id.confirm_receipt_btn:
                MessageCenterDialog dialog = new MessageCenterDialog(mActivity, "是否确认收货");
                // The popup is anchored to a new, detached View, and its dismiss callback clears
                // mPopupView.
                mPopupView = new XPopup.Builder(mActivity).atView(new View(mActivity)).setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        mPopupView = null;
                    }
                }).asCustom(dialog);
                mPopupView.show();
                // The confirm listener is attached after the dialog is shown; its result comes
                // back through success.
                dialog.setListener(v -> mPresenter.showConfirmReceipt(mOrderId));
                break;
            case R.id.payment_btn:
                startActivity(new Intent(mActivity, PaymentActivity.class).putExtra("Money", mPaymentMoney).putExtra
                        ("orderSn", mOrderSn));
                // This screen is closed, so pressing back from the payment screen does not return
                // to these now out-of-date details.
                finish();
                break;
            case R.id.cancel_order_btn:
                MessageCenterDialog dialog1 = new MessageCenterDialog(mActivity, "是否取消订单");
                mPopupView = new XPopup.Builder(mActivity).atView(new View(mActivity)).setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        mPopupView = null;
                    }
                }).asCustom(dialog1);
                mPopupView.show();
                dialog1.setListener(v -> mPresenter.showCancelOrder(mOrderId));

                break;
            case R.id.call_service:
                MessageCenterDialog dialog3 = new MessageCenterDialog(mActivity, "联系客服：" + mKfPhone);
                mPopupView = new XPopup.Builder(mActivity).atView(new View(mActivity)).setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        mPopupView = null;
                    }
                }).asCustom(dialog3);
                mPopupView.show();
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                dialog3.setListener(v -> startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + mKfPhone))));
                break;
        }
    }

}
