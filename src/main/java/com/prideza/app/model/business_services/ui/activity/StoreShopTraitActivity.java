/*
 * Edits a shop's feature tags, starting from the comma-separated "shopSpecial" intent extra. The
 * user can add tags from a text field or remove them by tapping, and save sends the joined list to
 * the server through NetLoader, then closes the screen on success. mTabList is the one list the
 * adapter shows, so each add or remove changes it first and then notifies the adapter. A soft
 * keyboard listener keeps isKeyBoardShow current so that a button press hides the keyboard only
 * when it is open.
 */
package com.prideza.app.model.business_services.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.business_services.ui.adapter.StoreShopTraitAdapter;
import com.prideza.app.util.KeyboardUtils;
import com.prideza.app.util.SoftKeyBoardListener;
import com.prideza.app.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StoreShopTraitActivity extends BaseActivity {
    @BindView(R.id.tab_et)
    AppCompatEditText mTabEt;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private StoreShopTraitAdapter mAdapter;
    /**
     * Shared with StoreShopTraitAdapter, and also the source of the label string sent on save.
     */
    private List<String> mTabList = new ArrayList<>();
    private boolean isKeyBoardShow = false;



    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .fullScreen(true)
                .addTag("PicAndColor")
                .init();
        mToolbar.setNavigationOnClickListener(view -> finish());

    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_storeshoptrait;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String shopSpecial = getIntent().getStringExtra("shopSpecial");

        // split keeps inner empty entries and drops trailing ones, so "a,,b," yields "a", "" and
        // "b".
        if (!StringUtils.isEmptys(shopSpecial))
            mTabList.addAll(Arrays.asList(shopSpecial.split(",")));

        // Wrapping rows let the tags flow left to right and continue onto new lines.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mActivity);
        layoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        layoutManager.setFlexWrap(FlexWrap.WRAP);//设置是否换行
        layoutManager.setAlignItems(AlignItems.STRETCH);//设置侧轴排列方式
        mRecyclerview.setLayoutManager(layoutManager);
        mAdapter = new StoreShopTraitAdapter(R.layout.item_select_btn_layout, mTabList);

        mRecyclerview.setAdapter(mAdapter);

        // The entry is removed only while the entry at position still equals the tapped text, so a
        // stale position removes nothing.
        mAdapter.setOnListener((position, item) -> {
            if (mTabList.get(position).equals(item)) {
                mTabList.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });

        initKeyBoardListener();
    }

    @OnClick({R.id.save_text, R.id.add_tab_btn})
    public void onViewClicked(View view) {
        if (isKeyBoardShow)
            KeyboardUtils.hideSoftKeyboard(mActivity);

        switch (view.getId()) {
            case R.id.save_text:
                // The whole current list is sent as one string built by StringUtils.ListToString.
                showUpdateMerchantLabel(StringUtils.ListToString(mTabList));
                break;
            case R.id.add_tab_btn:
                // Blank or whitespace-only input is ignored, while duplicate text is appended as
                // another tag; the field is cleared in both cases.
                String tab = mTabEt.getText().toString().trim();
                if (!tab.isEmpty()) {
                    mTabList.add(tab);
                    mAdapter.notifyDataSetChanged();
                }
                mTabEt.setText("");
                break;
        }
    }

    private void initKeyBoardListener() {
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isKeyBoardShow = true;
            }

            @Override
            public void keyBoardHide(int height) {
                isKeyBoardShow = false;
            }
        });
    }

    /**
     * Every callback checks isDetach first, so a response that arrives after the screen is gone
     * does not touch its views. Only a successful call shows the confirmation and closes the
     * screen.
     */
    public void showUpdateMerchantLabel(String labels) {
        showLoadingProgress();

        NetLoader.showRequestWithoutBody(APIClient.getInstance().showUpdateMerchantLabel(labels), new NetLoaderCallBack<String>() {
            @Override
            public void onError(String msg) {
                if (!isDetach()) {
                    hideLoadingProgress();
                    showError(msg);
                }
            }

            @Override
            public void onComplete() {
                if (!isDetach())
                    hideLoadingProgress();
            }

            @Override
            public void onSuccess(String model) {
                if (!isDetach()) {
                    hideLoadingProgress();
                    showSuccess("店铺特色修改成功");
                    finish();
                }

            }
        });

    }
}
