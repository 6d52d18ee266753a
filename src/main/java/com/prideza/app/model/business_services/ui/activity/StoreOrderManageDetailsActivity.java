/*
 * Shows the full details of one life-service order. initView reads the order id from the "orderId"
 * extra that StoreOrderManageActivity sets, creates the presenter and asks it for that order.
 * getMerchantOrderGetOne then writes the returned bean into the bound image and text views.
 */
package com.prideza.app.model.business_services.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.entity.MerchantOrderGetOneBan;
import com.prideza.app.model.business_services.contract.StoreOrderManageDetailsContract;
import com.prideza.app.model.business_services.presenter.StoreOrderManageDetailsPresenter;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.TimeUtils;
import com.prideza.app.widget.RoundImageView;

/**
 * 生活服务-订单管理详情
 */
public class StoreOrderManageDetailsActivity extends BaseActivity implements StoreOrderManageDetailsContract.StoreOrderManageDetailsView {
    @BindView(R.id.order_img)
    RoundImageView order_img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.quantity)
    TextView quantity;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.orderSn)
    TextView orderSn;
    @BindView(R.id.addTime)
    TextView addTime;
    @BindView(R.id.expireTime)
    TextView expireTime;
    @BindView(R.id.orderMoney)
    TextView orderMoney;
    @BindView(R.id.paymentMethod)
    TextView paymentMethod;
    @BindView(R.id.districtMoney)
    TextView districtMoney;
    @BindView(R.id.paymentMoney)
    TextView paymentMoney;
    @BindView(R.id.orderStatus)
    TextView orderStatus;
    @BindView(R.id.payTime)
    TextView payTime;
    @BindView(R.id.buyerPhone)
    TextView buyerPhone;
    private StoreOrderManageDetailsPresenter mPresenter;

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_storeordermanagedetails;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .addTag("PicAndColor").init();
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra gives id 0, which is still sent to the presenter.
        int id = getIntent().getIntExtra("orderId",0);
        mPresenter = new StoreOrderManageDetailsPresenter(this);
        mPresenter.onStart();
        mPresenter.showMerchantOrderGetOne(id);
    }

    @Override
    public void getMerchantOrderGetOne(MerchantOrderGetOneBan bean) {
        // Only the first entry of lifeOrderDetailDTOList is shown, for the image, name, quantity
        // and price. The list must hold at least one entry, or get(0) throws.
        GlideUtil.setImageUrl(bean.lifeOrderDetailDTOList.get(0).serviceImage,order_img);
        // Concatenating with "" turns serviceName into text whatever its value, so a null shows as
        // "null".
        name.setText(""+bean.lifeOrderDetailDTOList.get(0).serviceName);
        // The quantity is prefixed with "×", e.g. serviceNum 2 shows "×2".
        quantity.setText("×"+bean.lifeOrderDetailDTOList.get(0).serviceNum);
        // The item price has no "¥" prefix, unlike the order, payment and district totals below.
        money.setText(NumUtil.customFormat00(bean.lifeOrderDetailDTOList.get(0).servicePrice));
        orderSn.setText(bean.orderSn);
        addTime.setText(TimeUtils.getDateformat_Y_M_D_H_M(bean.addTime));
        // An expireTime of 0 is shown as "长期" (long-term) instead of a formatted date.
        if(bean.expireTime == 0){
            expireTime.setText("长期");
        }else{
            expireTime.setText(TimeUtils.getDateformat_Y_M_D_H_M(bean.expireTime));
        }
        orderMoney.setText("¥"+ NumUtil.customFormat00(bean.orderMoney));
        // Codes 1 to 4 map to Alipay, WeChat, bank card and balance. Any other code leaves the
        // view's existing text.
        switch (bean.paymentMethod){
            case 1:
                paymentMethod.setText("支付宝");
                break;
            case 2:
                paymentMethod.setText("微信");
                break;
            case 3:
                paymentMethod.setText("银行卡");
                break;
            case 4:
                paymentMethod.setText("余额");
                break;
        }
        paymentMoney.setText("¥"+NumUtil.customFormat00(bean.paymentMoney));
        districtMoney.setText("¥"+NumUtil.customFormat00(bean.districtMoney));
        // Status codes 1 to 5 map to pending payment, pending use, pending review, finished and
        // cancelled. Any other code leaves the text as it was.
        switch (bean.orderStatus){
            case 1:
                orderStatus.setText("待支付");
                break;
            case 2:
                orderStatus.setText("待使用");
                break;
            case 3:
                orderStatus.setText("待评价");
                break;
            case 4:
                orderStatus.setText("已完成");
                break;
            case 5:
                orderStatus.setText("已取消");
                break;
        }
        payTime.setText(TimeUtils.getDateformat_Y_M_D_H_M(bean.payTime));
        buyerPhone.setText(bean.buyerPhone);
    }
}
