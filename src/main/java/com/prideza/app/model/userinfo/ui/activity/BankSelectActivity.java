/*
 * Lets the user pick a bank name from a list fetched by the presenter for the "BankType" extra and
 * an optional keyword, then returns the choice to the caller under "bankName". Each response
 * builds a new adapter over the rows returned by StringUtils.SortBank. The K values of those rows
 * become the side bar's index items, and tapping one scrolls to the first row with that K. Typing
 * only records the keyword; the search runs on the commit button, and emptying the field reloads
 * the unfiltered list.
 */
package com.prideza.app.model.userinfo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.entity.BankNameBean;
import com.prideza.app.entity.BankNameListBean;
import com.prideza.app.model.userinfo.contract.BankSelectContract;
import com.prideza.app.model.userinfo.presenter.BankSelectPresenter;
import com.prideza.app.model.userinfo.ui.adapter.BankSelectListAdapter;
import com.prideza.app.util.StringUtils;
import com.prideza.app.widget.EasyTextWatcher;
import com.prideza.app.widget.WaveSideBar;

import java.util.ArrayList;
import java.util.List;

public class BankSelectActivity extends BaseActivity implements BankSelectContract.BankSelectView {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.wavesidebar)
    WaveSideBar mWaveSideBar;
    @BindView(R.id.screen_et)
    EditText mScreenEt;
    private BankSelectPresenter mPresenter;
    /**
     * May be null when the extra is absent; it is passed unchanged to every list request.
     */
    private String mBankType;
    /**
     * Trimmed search text, updated on every edit; it stays null until the user types.
     */
    private String mScreenName;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBankType = getIntent().getStringExtra("BankType");
        mPresenter = new BankSelectPresenter(this);
        mPresenter.onStart();
        // The first load uses an empty keyword, the same request made after the field is cleared.
        mPresenter.showBankNameList("", mBankType);
        initScreen();
    }

    @Override
    public void getBankNameList(List<BankNameBean> bankNameBeans) {
        // A null or empty response returns early, so the list and side bar from the previous
        // response stay on screen.
        if (bankNameBeans == null || bankNameBeans.size() == 0) {
            return;
        }
        List<BankNameListBean> mList = StringUtils.SortBank(bankNameBeans);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Each response replaces the adapter instead of updating the old one.
        BankSelectListAdapter myOnlineSubscribeAdapter = new BankSelectListAdapter(R.layout.item_bankselect_list_layout, mList);
        mRecyclerView.setAdapter(myOnlineSubscribeAdapter);
        // The chosen name goes into a Bundle added to the same Intent object given to setResult,
        // so the caller receives it when finish delivers the result.
        myOnlineSubscribeAdapter.setOnListener(bankName -> {
            Intent intent = new Intent();
            Bundle Bundle = new Bundle();
            Bundle.putString("bankName", bankName);
            setResult(RESULT_OK, intent);
            intent.putExtras(Bundle);
            finish();
        });
        // Collects the K of every row in list order, then passes the list through removeDuplicates
        // and ListToString to form the side bar items.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            list.add(mList.get(i).K);
        }
        StringUtils.removeDuplicates(list);
        mWaveSideBar.setIndexItems(StringUtils.ListToString(list));
        // The loop returns at the first row whose K equals the tapped index; with no match the
        // scroll position is unchanged. For example, with K values A, A, B, tapping B scrolls to
        // position 2 at offset 0.
        mWaveSideBar.setOnSelectIndexItemListener(index -> {
            //该字母首次出现的位置
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).K.equals(index)) {
                    ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        });
    }

    private void initScreen() {
        mScreenEt.addTextChangedListener(new EasyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The keyword is trimmed, but the reload check below tests the untrimmed text, so
                // a field holding only spaces stores an empty keyword without reloading.
                mScreenName = s.toString().trim();
                if (s.toString().equals("")) {
                    mPresenter.showBankNameList("", mBankType);
                }
            }
        });
    }

    @OnClick(R.id.commit_screen_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit_screen_btn:
                // An empty or unset keyword is rejected with an error and no request is made.
                if (StringUtils.isEmptys(mScreenName)) {
                    showError("请输入搜索银行关键字");
                    return;
                }
                mPresenter.showBankNameList(mScreenName, mBankType);
                break;
        }
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_bankselect;
    }
}
