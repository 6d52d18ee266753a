/*
 * Shows the details of one online order and lets the user act on it according to the order's
 * status. onResume asks the presenter to load the order by the id taken from the intent. The
 * presenter answers through getOrderDesc, which fills the address, item list, prices, payment info
 * and status section, and picks the visible buttons. For an unpaid order, a Handler runnable
 * counts down once per second and reloads the order when time runs out. The click handlers read
 * the fields filled by the last load, such as mData, mPaymentMoney, mOrderSn and mShippingSn. They
 * either call the presenter or start another activity, and success(1) from the presenter triggers
 * a reload.
 */
package com.prideza.app.model.order.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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
import com.hyphenate.chat.EMMessage;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.dialog.MessageCenterDialog;
import com.prideza.app.entity.OrderDescBean;
import com.prideza.app.entity.OrderDetailByIdBean;
import com.prideza.app.model.chat.ui.activity.ChatActivity;
import com.prideza.app.model.order.contract.OrderOnlineDetailsContract;
import com.prideza.app.model.order.presenter.OrderOnlineDetailsPresenter;
import com.prideza.app.model.order.ui.adapter.GoodsOrderDetailsAdapter;
import com.prideza.app.model.payment.ui.activity.PaymentActivity;
import com.prideza.app.util.StringUtils;
import com.prideza.app.util.TimeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.List;

public class OrderOnlineDetailsActivity extends BaseActivity implements OrderOnlineDetailsContract.OrderOnlineDetailsView {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.bottom_layout)
    View mBottomLayout;
    @BindView(R.id.cancel_order_btn)
    TextView mCancelOrderBtn;
    @BindView(R.id.confirm_receipt_btn)
    TextView mConfirmReceiptBtn;
    @BindView(R.id.payment_btn)
    TextView mPaymentBtn;
    @BindView(R.id.status_iv)
    ImageView mStatusIv;
    @BindView(R.id.status_tv)
    TextView mStatusTv;
    @BindView(R.id.courier_number)
    TextView mCourierNumber;
    @BindView(R.id.copy)
    ImageView mCopy;
    @BindView(R.id.courier_number_layout)
    LinearLayout mCourierNumberLayout;
    @BindView(R.id.consignee_name)
    TextView mConsigneeName;
    @BindView(R.id.consignee_phone)
    TextView mConsigneePhone;
    @BindView(R.id.consignee_address)
    TextView mConsigneeAddress;
    @BindView(R.id.payment_layout)
    LinearLayout mPaymentLayout;

    @BindView(R.id.shop_name)
    TextView mShopName;
    @BindView(R.id.commodity_price)
    TextView mCommodityPrice;
    @BindView(R.id.discount_price)
    TextView mDiscountPrice;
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
    @BindView(R.id.price_tips)
    TextView mPriceTips;
    /**
     * Order to show, read from the "OrderId" extra in initView; it is 0 when the extra is absent,
     * and is passed unchanged to every presenter call.
     */
    private int mOrderId;
    private ClipboardManager myClipboard;
    private OrderOnlineDetailsPresenter mPresenter;
    private BasePopupView mPopupView;
    /**
     * Last loaded order; it stays null until the first getOrderDesc, which is why the customer
     * service click checks it before use.
     */
    private OrderDescBean mData;
    /**
     * Amount due, copied from the order on each load and reused by the countdown text, the total
     * label and the payment screen extras.
     */
    private double mPaymentMoney;
    private int mOrderType;
    private String mOrderSn;
    private String mKfPhone;
    /**
     * Milliseconds left before the unpaid order expires; set by getTimeDuring and lowered by 1000
     * on each tick of the runnable.
     */
    private long countdownTime;
    private String mShippingSn;
    @BindView(R.id.express_mode_layout)
    View express_mode_layout;



   @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myClipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        mOrderId = getIntent().getIntExtra("OrderId", 0);

        mPresenter = new OrderOnlineDetailsPresenter(this);
        mPresenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.showOrderDesc(mOrderId);
    }

    /**
     * Set once the countdown passes zero, so the runnable stops ticking and asks for only one
     * reload.
     */
    private boolean isRefreshOrder;

    /**
     * Created during field setup on the activity's thread, so the runnable's view updates run on
     * that same thread.
     */
    Handler handler= new Handler();
    //订单失效倒计时
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isRefreshOrder) {
                // Example: with 800,000 ms left, the first tick leaves 799,000, which is 799
                // seconds, shown as 13分19秒 (799/60 = 13, 799%60 = 19).
                countdownTime -= 1000;
                long remainSeconds = Math.max(0, countdownTime) / 1000;
                String timedown = String.format("%02d分%02d秒", remainSeconds / 60, remainSeconds % 60);
                if (mCourierNumber!=null){
                    mCourierNumber.setText("需付款：¥" + mPaymentMoney + "  " + timedown);
                }
                // The runnable is reposted before the expiry check. After expiry, one more run
                // happens, finds isRefreshOrder set and ends without reposting.
                handler.postDelayed(this,1000);

                // The check is strictly below zero. At exactly 0 the label shows 00分00秒 for one
                // more second, and the reload fires on the next tick, when the value is -1000.
                if (countdownTime < 0) {
                    countdownTime = 0;
                    isRefreshOrder = true;
                    mPresenter.showOrderDesc(mOrderId);
                }
            }
        }
    };

    @Override
    public void getOrderDesc(OrderDescBean data) {
        mData = data;
        // The screen is filled only when logistics info is present; otherwise every view keeps
        // what it showed before.
        if (data.getOrderlogisticsInfo() != null) {
            mPaymentMoney = data.getPaymentMoney();
            mKfPhone = data.getKfPhone();
            mOrderSn = data.getOrderSn();
            mOrderType = data.getOrderType();
            OrderDescBean.OrderlogisticsInfoBean info = data.getOrderlogisticsInfo();
            if (info != null) {
                mShippingSn = info.getShippingSn();
                mConsigneeName.setText(info.getConsigneeRealname() + "");
                mConsigneePhone.setText(StringUtils.resetPhone(info.getConsigneeTelphone()));
                // The address is the four parts joined with no separator.
                mConsigneeAddress.setText(info.getProvince() + info.getCity() + info.getDistrict() + info.getAddress());
            }
            List<OrderDescBean.OrderDescListBean> orderDescList = data.getOrderDescList();
            if (orderDescList != null && orderDescList.size() != 0) {
                // The layout manager and adapter are rebuilt on every load, so each onResume
                // replaces the list instead of updating it.
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                mRecyclerView.setNestedScrollingEnabled(false);
                boolean isshowAfterSale = false;
                long beyondDay = 0;
                long receiveTime = data.getReceiveTime();
                long systemTime = data.getSystemTime();
                // A receiveTime of 0 means not yet received: after-sale stays hidden and beyondDay
                // stays 0.
                if (receiveTime != 0) {
                    isshowAfterSale = true;
                    // The division is on whole days and drops any part day. Example: 200,000,000
                    // ms since receipt divided by 86,400,000 gives 2.
                    beyondDay = (systemTime - receiveTime) / (1000 * 60 * 60 * 24);
                }

                GoodsOrderDetailsAdapter adapter = new GoodsOrderDetailsAdapter(R.layout.item_goodsorderdetails_layout, orderDescList, data.getOrderStatus(), isshowAfterSale, beyondDay);
                mRecyclerView.setAdapter(adapter);
                // Logistics opens the tracking screen for that line item. After-sale first asks
                // the presenter for that item's details, which come back through
                // getOrderDetailById.
                adapter.setListener(new GoodsOrderDetailsAdapter.onListener() {
                    @Override
                    public void onLogisticsListener(View view, int position, OrderDescBean.OrderDescListBean item) {
                        switch (view.getId()) {
                            case R.id.logistics_btn:
                                startActivity(new Intent(mActivity, ViewLogisticsActivity.class)
                                        .putExtra("type", 1)
                                        .putExtra("OrderImg", item.getProductImage())
                                        .putExtra("OrderSn", data.getOrderSn())
                                        .putExtra("DetailId", item.getId()));
                                break;
                            case R.id.after_sale_btn:
                                mPresenter.showOrderDetailById(item.getId(),item);
                                break;
                        }
                    }
                });
            }

            mShopName.setText(data.getBusinessName());
            mCommodityPrice.setText(data.getOrderMoney() + "");
            mDiscountPrice.setText("-¥" + data.getDistrictMoney());
            mFreight.setText("+¥" + data.getShippingMoney());
            // The total shows the payment money from the server, not a sum worked out here from
            // the price, discount and freight.
            mAllPrice.setText("" + mPaymentMoney);
            mOrderNumber.setText(data.getOrderSn() + "");
            mOrderTime.setText(TimeUtils.getDateformat_Y_M_D_H_M_S(data.getAddTime()));
            // Method codes 1 to 4 get a label; any other code leaves the previous text.
            switch (data.getPaymentMethod()) {
                case 1:
                    mPaymentMode.setText("支付宝支付");
                    break;
                case 2:
                    mPaymentMode.setText("微信支付");
                    break;
                case 3:
                    mPaymentMode.setText("银行卡支付");
                    break;
                case 4:
                    mPaymentMode.setText("余额支付");
                    break;
            }
            mPaymentTime.setText(TimeUtils.getDateformat_Y_M_D_H_M_S(data.getPayTime()));
            mPriceTips.setText(data.getOrderStatus() == 1 ? "需付款" : "实付款");
            // Status decides the header text, the icon and which sections and buttons show. Codes
            // not listed here leave all of these as they were.
            switch (data.getOrderStatus()) {
                case 1:
                    mStatusTv.setText("等待付款");
                    mCourierNumberLayout.setVisibility(View.VISIBLE);
                    mCopy.setVisibility(View.GONE);
                    // Only unpaid orders start the countdown. It is seeded from the add time, the
                    // allowed duration and the server's clock.
                    getTimeDuring(data.getAddTime(),data.getTimes(),data.getSystemTime());
                    mStatusIv.setImageResource(R.drawable.ic_dengdandingdan);
                    mPaymentLayout.setVisibility(View.GONE);
                    mBottomLayout.setVisibility(View.VISIBLE);
                    mConfirmReceiptBtn.setVisibility(View.GONE);
                    mCancelOrderBtn.setVisibility(View.VISIBLE);
                    mPaymentBtn.setVisibility(View.VISIBLE);

                    break;
                case 2:
                case 3:
                case 10:
                    // Status 3 shows the courier row, the bottom bar with the receipt button and
                    // the express section. Statuses 2 and 10 make the courier row INVISIBLE, so it
                    // still takes space, and hide the other two.
                    mStatusTv.setText(data.getOrderStatus() == 3 ? "等待收货" : "等待发货");
                    mCourierNumberLayout.setVisibility(data.getOrderStatus() == 3 ? View.VISIBLE : View.INVISIBLE);
                    mCopy.setVisibility(View.VISIBLE);
                    // This overwrites any countdown text left from an earlier unpaid load with
                    // "company:  number".
                    mCourierNumber.setText(info.getShippingCompName() + ":  " + info.getShippingSn());
                    mStatusIv.setImageResource(R.drawable.ic_dengdaishouhuo);
                    mPaymentLayout.setVisibility(View.VISIBLE);
                    mBottomLayout.setVisibility(data.getOrderStatus() == 3 ? View.VISIBLE : View.GONE);
                    mConfirmReceiptBtn.setVisibility(View.VISIBLE);
                    mCancelOrderBtn.setVisibility(View.GONE);
                    mPaymentBtn.setVisibility(View.GONE);
                    express_mode_layout.setVisibility(data.getOrderStatus() == 3 ? View.VISIBLE : View.GONE);
                    break;

                case 4:
                case 9:
                    mStatusTv.setText("已完成");
                    mCourierNumberLayout.setVisibility(View.INVISIBLE);
                    mStatusIv.setImageResource(R.drawable.ic_dingdanwancheng_v1);
                    mPaymentLayout.setVisibility(View.VISIBLE);
                    mBottomLayout.setVisibility(View.GONE);
                    mConfirmReceiptBtn.setVisibility(View.GONE);
                    mCancelOrderBtn.setVisibility(View.GONE);
                    mPaymentBtn.setVisibility(View.GONE);
                    break;
                case 8:
                    mStatusTv.setText("已取消");
                    mCourierNumberLayout.setVisibility(View.INVISIBLE);
                    mStatusIv.setImageResource(R.drawable.ic_dingdanquxiao);
                    mPaymentLayout.setVisibility(View.GONE);
                    mBottomLayout.setVisibility(View.GONE);
                    mConfirmReceiptBtn.setVisibility(View.GONE);
                    mCancelOrderBtn.setVisibility(View.GONE);
                    mPaymentBtn.setVisibility(View.GONE);
                    break;

            }
        }
    }



    @Override
    public void getOrderDetailById(OrderDetailByIdBean data, OrderDescBean.OrderDescListBean orderDescListBean) {
        // The bean passed in is changed in place: its product price becomes the after-sale price
        // before it is sent to the refund screen as the "request" extra.
        orderDescListBean.setProductPrice(data.aftersalePrice);
        startActivity(new Intent(mActivity, ApplyForRefundActivity.class)
                .putExtra("id", mOrderId)
                .putExtra("orderStatus", mData.getOrderStatus())
                .putExtra("request", orderDescListBean)
        );
    }

    //根据时间戳获取订单失效时间
    private void getTimeDuring(long addTime, long expirationTime, long systemTime) {

        // The server's systemTime is used, not the device clock. Example: addTime 1,000,000 plus
        // duration 1,800,000 minus systemTime 2,000,000 leaves 800,000 ms.
        countdownTime  = addTime + expirationTime -systemTime;

        // Removing pending callbacks first keeps a single tick loop when an unpaid order is loaded
        // again, for example on each onResume.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable,1000);
    }


    @Override
    protected void onDestroy() {
        // Pending ticks are dropped so the runnable cannot update views or call the presenter
        // after the activity is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public void success(int type) {
        // Only type 1 triggers a reload; any other type is ignored here.
        if (type == 1) {
            mPresenter.showOrderDesc(mOrderId);
        }
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_orderonlinedetails;
    }

    @OnClick({R.id.copy, R.id.cancel_order_btn, R.id.confirm_receipt_btn, R.id.payment_btn, R.id.call_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.call_service:
                // A tap before the first load has nothing to work with, so it does nothing.
                if (mData == null) {
                    break;
                }
                // Chat is only opened when the business has an IM username. That username becomes
                // the conversation id of a one-to-one chat.
                if (StringUtils.isEmptys(mData.getBusinessImUsername())) {
                    showError("该商户暂未开通客服功能");
                } else {
                    startActivity(new Intent(mActivity, ChatActivity.class)
                            .putExtra("conversationId", mData.getBusinessImUsername())
                            .putExtra("chatType", EMMessage.ChatType.Chat));
                }
                break;
            case R.id.copy:
                ClipData myClip;
                // Only the raw shipping number is copied, not the company name shown beside it.
                myClip = ClipData.newPlainText("text", mShippingSn);
                myClipboard.setPrimaryClip(myClip);
                showSuccess("复制成功");
                break;
            case R.id.cancel_order_btn:
                MessageCenterDialog cancel_order = new MessageCenterDialog(mActivity, "是否取消订单");
                // The popup is anchored to a new View that is not attached to any layout. The
                // dismiss callback clears mPopupView so no stale popup is kept.
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        }).asCustom(cancel_order);
                mPopupView.show();
                // The confirm listener is attached after show(); confirming asks the presenter to
                // cancel this order id.
                cancel_order.setListener(view1 -> {
                    mPresenter.showCancelOrder(mOrderId);
                });
                break;
            case R.id.confirm_receipt_btn:
                MessageCenterDialog confirm_receipt = new MessageCenterDialog(mActivity, "是否确认收货");
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        }).asCustom(confirm_receipt);
                mPopupView.show();
                confirm_receipt.setListener(view1 -> {
                    // Confirming asks the presenter to mark this order id as received, the same
                    // pattern as cancel.
                    mPresenter.showConfirmReceipt(mOrderId);
                });
                break;
            case R.id.payment_btn:
                // The payment screen receives the order type, amount and order number kept from
                // the last load, with PaystoreType fixed at 1.
                startActivity(new Intent(mActivity, PaymentActivity.class)
                        .putExtra("PaystoreType", 1)
                        .putExtra("OrderType", mOrderType)
                        .putExtra("Money", mPaymentMoney)
                        .putExtra("orderSn", mOrderSn));
                // This screen closes after starting payment, so leaving the payment screen does
                // not return here.
                finish();
                break;
        }
    }
}
