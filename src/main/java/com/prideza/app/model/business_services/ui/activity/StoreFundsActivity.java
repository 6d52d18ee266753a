/*
 * Shows a merchant's funds: seven balance figures that can be masked or shown, and a paged list of
 * income records with pull-to-refresh and load-more. The presenter is built and started in
 * initView, which also requests the balance once. onResume, pull-to-refresh and load-more all ask
 * the presenter for income details. The presenter calls back getMerchantBalance and
 * getIncomeDetails with data, and success(1) to redraw the list. All paging state lives in
 * mListBaens and the refresh layout's load-more flag.
 */
package com.prideza.app.model.business_services.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.prideza.app.entity.IncomeDetailsBean;
import com.prideza.app.entity.MerchantBalanceBean;
import com.prideza.app.model.business_services.contract.StoreFundsContract;
import com.prideza.app.model.business_services.presenter.StoreFundsPresenter;
import com.prideza.app.model.business_services.ui.adapter.StoreFundsAdapter;
import com.prideza.app.model.userinfo.ui.activity.BankCardListActivity;
import com.prideza.app.util.NumUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/*
 *商家服务——》商家资金
 */
public class StoreFundsActivity extends BaseActivity implements StoreFundsContract.StoreFundsView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Eye icon whose selected state mirrors moneySelected: selected means the amounts are shown,
     * unselected means they are masked.
     */
    @BindView(R.id.money_hide_img)
    ImageView mMoneyHideImg;
    /**
     * The seven charge_balance views take, in order, total, available total, available, frozen,
     * discount total, discount available and discount frozen balances from getMerchantBalance.
     */
    @BindView(R.id.charge_balance_1)
    TextView mChargeBalance1;
    @BindView(R.id.store_withdrawal)
    TextView mStoreWithdrawal;
    @BindView(R.id.charge_balance_2)
    TextView mChargeBalance2;
    @BindView(R.id.charge_balance_3)
    TextView mChargeBalance3;
    @BindView(R.id.charge_balance_4)
    TextView mChargeBalance4;
    @BindView(R.id.charge_balance_5)
    TextView mChargeBalance5;
    @BindView(R.id.charge_balance_6)
    TextView mChargeBalance6;
    @BindView(R.id.charge_balance_7)
    TextView mChargeBalance7;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    private StoreFundsAdapter mAdapter;
    private StoreFundsPresenter mPresenter;
    /**
     * True while amounts are readable. It starts true to match initMoneySelected, and
     * onViewClicked flips it on each tap of money_hide_btn.
     */
    private boolean moneySelected = true;
    /**
     * Rows for the income list, handed to the adapter in setRefreshListener. getIncomeDetails
     * clears or appends to this same list.
     */
    private List<IncomeDetailsBean.ListBean> mListBaens = new ArrayList<>();

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.app_toolbar).navigationBarColor(R.color.color_FFF).statusBarDarkFont(true).init();
        // The toolbar back arrow closes the screen.
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_storefunds;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The presenter must exist before onResume, because onResume calls requestMessage, which
        // uses it.
        mPresenter = new StoreFundsPresenter(this);
        mPresenter.onStart();
        // Balances are requested only here, once per creation. onResume reloads the income list
        // but not these figures.
        mPresenter.showMerchantBalance();
        setRefreshListener();
        initMoneySelected();
    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is built over mListBaens, so later changes to that list show up only after
        // notifyDataSetChanged in success.
        mAdapter = new StoreFundsAdapter(R.layout.item_storefunds_layout, mListBaens);
        mRecyclerView.setAdapter(mAdapter);
        // Placeholder with an empty-records icon and text, shown by the adapter when the list has
        // no rows.
        View emptyView = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = emptyView.findViewById(R.id.img);
        TextView tv = emptyView.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_order_null);
        tv.setText("暂无记录");
        mAdapter.setEmptyView(emptyView);
    }

    private void initMoneySelected() {
        // Starts in the visible state: HideReturnsTransformationMethod leaves the digits readable,
        // matching moneySelected = true.
        mMoneyHideImg.setSelected(true);
        mChargeBalance1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        mChargeBalance2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        mChargeBalance3.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        mChargeBalance4.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        mChargeBalance5.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        mChargeBalance6.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        mChargeBalance7.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }

    @OnClick({R.id.money_hide_btn, R.id.store_withdrawal,R.id.title_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.money_hide_btn:
                // Toggles the masking. When hidden, every amount switches back to readable text.
                // When visible, PasswordTransformationMethod draws each character as a dot. The
                // text itself is never changed, only how it is drawn.
                if (!moneySelected) {
                    mMoneyHideImg.setSelected(true);
                    mChargeBalance1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mChargeBalance2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mChargeBalance3.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mChargeBalance4.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mChargeBalance5.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mChargeBalance6.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mChargeBalance7.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    moneySelected = true;

                } else {
                    mMoneyHideImg.setSelected(false);
                    mChargeBalance1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mChargeBalance2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mChargeBalance3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mChargeBalance4.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mChargeBalance5.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mChargeBalance6.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mChargeBalance7.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    moneySelected = false;
                }
                break;
            case R.id.store_withdrawal:
                // Opens the withdrawal screen. Because onResume reloads the income list, returning
                // from it refreshes the records.
                startActivity(new Intent(mActivity, StoreWithdrawalActivity.class));
                break;

            case  R.id.title_right_btn:
                // Opens the bank card list with isBusiness set to true, so that screen can tell it
                // was opened from the merchant side.
                startActivity(new Intent(mActivity, BankCardListActivity.class).putExtra("isBusiness",true));
                break;

            default:
                break;
        }
    }

    @Override
    public void getMerchantBalance(MerchantBalanceBean mBalanceBean) {
        // Each amount is passed through NumUtil.customFormat00 before display. Any masking already
        // set on these views still applies to the new text.
        mChargeBalance1.setText(NumUtil.customFormat00(mBalanceBean.totalBalance));
        mChargeBalance2.setText(NumUtil.customFormat00(mBalanceBean.availableTotalBalance));
        mChargeBalance3.setText(NumUtil.customFormat00(mBalanceBean.availableBalance));
        mChargeBalance4.setText(NumUtil.customFormat00(mBalanceBean.freezeBalance));
        mChargeBalance5.setText(NumUtil.customFormat00(mBalanceBean.discountTotalBalance));
        mChargeBalance6.setText(NumUtil.customFormat00(mBalanceBean.discountAvailableBalance));
        mChargeBalance7.setText(NumUtil.customFormat00(mBalanceBean.discountFreezeBalance));
    }

    @Override
    public void getIncomeDetails(IncomeDetailsBean incomeDetailsBean, boolean isRefresh) {
        // A refresh starts from an empty list and turns load-more back on, undoing any earlier
        // page that turned it off.
        if (isRefresh){
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
        }
        // A null list adds nothing and leaves load-more as it was. On a refresh this leaves the
        // list empty, so the empty view shows after redraw.
        if (incomeDetailsBean.list != null){
            mListBaens.addAll(incomeDetailsBean.list);
            // Pages are treated as full at 20 rows. For example, 20 rows keeps load-more on, while
            // 13 rows (or 0) turns it off as the last page.
            if (20!=incomeDetailsBean.list.size()){
                mRefreshLayout.setEnableLoadMore(false);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page each time the screen comes to the front, including the first time
        // after initView.
        requestMessage(true);
    }

    @Override
    public void success(int type) {
        // Only type 1 redraws the list. Other types leave the adapter as it was, so
        // getIncomeDetails alone does not update the screen.
        if (type == 1) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads from the first page, clearing old rows when the data arrives.
        requestMessage(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more asks for the next page, and the rows are appended to the current list.
        requestMessage(false);
    }

    private void requestMessage(boolean isRefresh) {
        // The refresh layout is passed along with the flag, so the presenter can act on the layout
        // when the request ends.
        mPresenter.showIncomeDetails(isRefresh,mRefreshLayout);
    }
}
