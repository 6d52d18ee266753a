/*
 * Bottom popup that lists every item of one item group in a vertical list, with a close button and
 * an item-count header. The group passed to the constructor is read only in onCreate, which runs
 * after the popup library has inflated the layout returned by getImplLayoutId.
 */
package com.prideza.app.model.order.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prideza.app.R;
import com.prideza.app.entity.CreateOroductOrderBean;
import com.prideza.app.model.order.ui.adapter.MultCommodityAdapter;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 多件商品界面
 */

public class MultCommodityDialog extends BottomPopupView {

    /**
     * Supplies both the count header and the adapter's data, so it and its item list must be
     * non-null by the time onCreate runs.
     */
    private CreateOroductOrderBean.ItemGroupsBean bean;

    public MultCommodityDialog(Context context, CreateOroductOrderBean.ItemGroupsBean bean) {
        super(context);
        this.bean=bean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.close).setOnClickListener(v -> dismiss());

        ((TextView)findViewById(R.id.quantity_goods)).setText("共"+bean.getItems().size()+"件");

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, the list does not send nested scroll events to the bottom
        // popup around it.
        recyclerView.setNestedScrollingEnabled(false);
        MultCommodityAdapter multCommodityAdapter=new MultCommodityAdapter(R.layout.item_multcommodity_layout,bean.getItems());
        recyclerView.setAdapter(multCommodityAdapter);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_multcommodity;
    }
}
