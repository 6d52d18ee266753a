/*
 * Shows the details of one wallet payment. initView reads the record id from the launching intent
 * and asks a presenter for that record. The answer arrives in getUserBalancePayDetail, which fills
 * six text views, or shows an error and closes the screen if the result is null.
 */
package com.prideza.app.model.wallet.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.entity.UserBalancePayDetailBean;
import com.prideza.app.model.wallet.contract.OrderExpensesDetailsContract;
import com.prideza.app.model.wallet.presenter.OrderExpensesDetailsPresenter;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.TimeUtils;

public class OrderExpensesDetailsActivity extends BaseActivity implements OrderExpensesDetailsContract.OrderExpensesDetailsView {



    @BindView(R.id.payMoney)
    TextView mPayMoney;//支付金额
    @BindView(R.id.payType)
    TextView mPayType;//支付类型
    @BindView(R.id.orderType)
    TextView mOrderType;//订单类型
    @BindView(R.id.payTime)
    TextView mPayTime;//支付时间
    @BindView(R.id.orderSn)
    TextView mOrderSn;//结算单号
    @BindView(R.id.beneficiaryName)
    TextView mBeneficiaryName;//受益店名



    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_orderexpensesdetails;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor( R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        mToolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra gives id 0, which is still sent to the presenter.
        int id = getIntent().getIntExtra("id", 0);
        // The presenter lives only in this local variable; onStart is called before the detail
        // request.
        OrderExpensesDetailsPresenter presenter = new OrderExpensesDetailsPresenter(this);
        presenter.onStart();
        presenter.showUserBalancePayDetail(id);
    }

    //钱包账单的明细
    @Override
    public void getUserBalancePayDetail(UserBalancePayDetailBean data) {
        // A null bean shows an error and finishes the activity instead of leaving the fields
        // empty.
        if (data != null) {
            // The amount is shown as a debit: a leading minus sign and the 元 suffix surround the
            // formatted value.
            mPayMoney.setText("-" + NumUtil.customFormat00(data.getPayMoney()) + "元");
            // Codes 1 to 4 map to a payment label, so for example 2 shows 微信支付; any other code
            // leaves the text view unchanged.
            switch (data.getPayType()) {
                case 1://支付宝支付
                    mPayType.setText("支付宝支付");
                    break;
                case 2://微信支付
                    mPayType.setText("微信支付");
                    break;
                case 3://银行卡支付
                    mPayType.setText("银行卡支付");
                    break;
                case 4://余额支付
                    mPayType.setText("余额支付");
                    break;
            }
            // Order types work the same way, but only codes 1 to 3 are mapped.
            switch (data.getOrderType()) {
                case 1://1=线上订单
                    mOrderType.setText("线上订单");
                    break;
                case 2://2=到店支付订单
                    mOrderType.setText("到店支付订单");
                    break;
                case 3://3=服务订单
                    mOrderType.setText("服务订单");
                    break;
            }
            mPayTime.setText(TimeUtils.getDateformat_Y_M_D_H_M_S(data.getPayTime()));
            // The order number and the store name are shown as received, without formatting.
            mOrderSn.setText(data.getOrderSn());
            mBeneficiaryName.setText(data.getBeneficiaryName());
        } else {
            showError("服务端数据异常,已为您关闭页面");
            finish();
        }
    }


}
