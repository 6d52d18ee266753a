/*
 * Shows a title and a vertical list of images whose URLs arrive as one comma-separated
 * "directDealDetailPics" extra.
 */
package com.prideza.app.base.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.model.order.ui.adapter.GoodsDetailsImgAdapter;

import java.util.Arrays;

public class ImgListActivity extends BaseActivity {

    private GoodsDetailsImgAdapter mAdapter;
    /**
     * Hides the same-named BaseActivity field; this one is bound as required.
     */
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.app_toolbar).navigationBarColor(R.color.color_FFF).statusBarDarkFont(true).init();
        mToolbar.setNavigationOnClickListener(view -> {
            finish();
        });

    }

    @Override
    protected void initView(Bundle bundle) {
        // The extra must be present: "a,b," splits to ["a","b"] because trailing empty entries are
        // dropped, and a null extra throws NullPointerException on split.
        String directDealDetailPics = getIntent().getStringExtra("directDealDetailPics");
        String title = getIntent().getStringExtra("title");
        mTitleText.setText(title);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new GoodsDetailsImgAdapter(R.layout.item_goodsdetails_layout, Arrays.asList(directDealDetailPics.split(",")));
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_imglist;
    }
}
