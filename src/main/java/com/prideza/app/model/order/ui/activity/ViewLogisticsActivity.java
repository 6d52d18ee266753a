/*
 * Shows shipment tracking for an order. initView reads the type, image, order number and detail id
 * from the intent, shows the image and the order number, and asks the presenter for the logistics
 * query. The presenter answers through getLogisticsQuery, which shows the courier and the tracking
 * number and lists the trace entries in reversed order. The copy button puts the tracking number
 * on the clipboard once it has arrived. onDestroy cancels and removes the presenter's entry in the
 * shared network manager.
 */
package com.prideza.app.model.order.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.entity.LogisticsQueryBean;
import com.prideza.app.http.rxjava.NetLoaderDisposeManager;
import com.prideza.app.model.order.contract.ViewLogisticsContract;
import com.prideza.app.model.order.presenter.ViewLogisticsPresenter;
import com.prideza.app.model.order.ui.adapter.ViewLogisticsAdapter;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.StringUtils;
import com.prideza.app.widget.RoundImageView;

import java.util.Collections;
import java.util.List;

public class ViewLogisticsActivity extends BaseActivity implements ViewLogisticsContract.ViewLogisticsView {

    @BindView(R.id.img)
    RoundImageView mImg;
    @BindView(R.id.order_name_tv)
    TextView mOrderNameTv;
    @BindView(R.id.courier_name_tv)
    TextView mCourierNameTv;
    @BindView(R.id.courier_number_tv)
    TextView mCourierNumberTv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    /**
     * Fetched once in initView and used by the copy action.
     */
    private ClipboardManager myClipboard;
    /**
     * Null until the query answer arrives; the copy action does nothing while it is empty.
     */
    private String mLogisticCode;
    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_viewlogistics;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myClipboard = (ClipboardManager) mActivity.getSystemService(CLIPBOARD_SERVICE);
        // type and DetailId default to 0 when they are missing; both go unchanged to the query.
        int type = getIntent().getIntExtra("type", 0);
        String orderImg = getIntent().getStringExtra("OrderImg");
        String orderSn = getIntent().getStringExtra("OrderSn");
        int detailId = getIntent().getIntExtra("DetailId", 0);
        GlideUtil.setImageUrl(orderImg, mImg);
        mOrderNameTv.setText("订单编号："+orderSn);

        // The presenter is kept only in this local variable; onDestroy reaches its request through
        // the presenter's class name as the key.
        ViewLogisticsPresenter presenter = new ViewLogisticsPresenter(this);
        presenter.onStart();
        presenter.showLogisticsQuery(detailId,type);
    }

    @Override
    public void getLogisticsQuery(LogisticsQueryBean responseBean) {
        // Concatenating with "" turns a null shipper code into the text "null" instead of passing
        // null.
        mCourierNameTv.setText(""+responseBean.getShipperCode());
        mLogisticCode = responseBean.getLogisticCode();
        mCourierNumberTv.setText("快递单号："+mLogisticCode);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        List<LogisticsQueryBean.TracesBean> traces = responseBean.getTraces();
        // Reverses the trace list in place, so the adapter gets the same list object in flipped
        // order; for example, entries A, B, C are shown as C, B, A.
        Collections.reverse(traces);
        mRecyclerview.setAdapter(new ViewLogisticsAdapter(R.layout.item_viewlogisticsa_layout, traces));
    }

    @Override
    protected void onDestroy() {
        // Stops a query still running and drops it from the shared pool, which would hold this screen.
        NetLoaderDisposeManager.get().cancel(ViewLogisticsPresenter.class.getName());
        // cancel runs before remove, so the request is stopped while it is still registered.
        NetLoaderDisposeManager.get().remove(ViewLogisticsPresenter.class.getName());
        super.onDestroy();
    }

    @OnClick(R.id.copy)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.copy:
                // While the number is null or empty, nothing is copied and no message appears.
                if (!StringUtils.isEmptys(mLogisticCode)) {
                    ClipData myClip = ClipData.newPlainText("text", mLogisticCode);
                    myClipboard.setPrimaryClip(myClip);
                    showSuccess("复制成功");
                }
                break;
        }
    }
}
