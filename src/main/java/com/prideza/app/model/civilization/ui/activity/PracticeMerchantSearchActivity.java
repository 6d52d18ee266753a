/*
 * Lets the user type a search term for practice merchants and hands it, along with the title name
 * and id this page was started with, to PracticeMerchantSearchResultsActivity. Past terms are
 * stored in SPUtils as a JSON string list under one key. They are loaded once into the list the
 * adapter shows, and later changes are made to that same list so adapter refreshes pick them up. A
 * new term is appended shortly after the results page opens, with the oldest dropped at the cap,
 * and the list is redrawn in onResume. A keyboard listener tracks visibility so searching hides
 * the keyboard only when it is shown.
 */
package com.prideza.app.model.civilization.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.dialog.MessageCenterDialog;
import com.prideza.app.model.home.ui.adapter.HomeSearchAdapter;
import com.prideza.app.util.GsonUtil;
import com.prideza.app.util.KeyboardUtils;
import com.prideza.app.util.SPUtils;
import com.prideza.app.util.SoftKeyBoardListener;
import com.prideza.app.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

public class PracticeMerchantSearchActivity extends BaseActivity {
    @BindView(R.id.screen_et)
    AppCompatEditText mScreenEt;
    @BindView(R.id.history_recyclerview)
    RecyclerView mHistoryRecyclerView;
    //搜索历史
    private List<String> mHistoryBeans = new ArrayList<>();
    private HomeSearchAdapter mHomeSearchAdapter;
    //是否展示了键盘
    private boolean isKeyBoardShow = false;
    private BasePopupView mPopupView;
    private String mTitleName;
    private int mId;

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
        mTitleName = getIntent().getStringExtra("titleName");
        // titleName and id are not used here; they are only passed on to the results page.
        mId = getIntent().getIntExtra("id",0);
        setHistory();
        initKeyBoardListener();
    }

    private void setHistory() {
        String searchRecordsJson = SPUtils.getInstance().getString("PracticeMerchant_SearchRecordsJson");
        // An empty stored string, which the delete action writes, leaves the initial empty list in
        // place.
        if (!StringUtils.isEmptys(searchRecordsJson)){
            mHistoryBeans = GsonUtil.jsonToList(searchRecordsJson,String.class);
        }

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mActivity);
        //方向 主轴为水平方向，起点在左端。
        layoutManager.setFlexDirection(FlexDirection.ROW);
        //是否换行 按正常方向换行
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.STRETCH);

        mHistoryRecyclerView.setLayoutManager(layoutManager);
        mHomeSearchAdapter = new HomeSearchAdapter(R.layout.item_select_btn_layout, mHistoryBeans);
        mHistoryRecyclerView.setAdapter(mHomeSearchAdapter);
        // Tapping an entry fills the box and puts the cursor at the end; it does not start a
        // search.
        mHomeSearchAdapter.setOnListener((position, item) -> {
            mScreenEt.setText(item);
            mScreenEt.setSelection(mScreenEt.length());
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws after returning from the results page, because the new term is added to the list
        // after that page was opened.
        mHomeSearchAdapter.notifyDataSetChanged();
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


    @OnClick({R.id.clear_et, R.id.screen_btn, R.id.history_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.history_delete: {//删除搜索记录
                MessageCenterDialog deleteHistoryDialog = new MessageCenterDialog(mActivity, "是否确认删除所有的历史搜索记录？");
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        }).asCustom(deleteHistoryDialog)
                        .show();
                deleteHistoryDialog.setListener(v -> {
                    // Confirming stores an empty string instead of removing the key, and
                    // setHistory treats that as no history.
                    SPUtils.getInstance().put("PracticeMerchant_SearchRecordsJson", "");
                    mHistoryBeans.clear();
                    if (mHomeSearchAdapter != null)
                        mHomeSearchAdapter.notifyDataSetChanged();
                });
            }
            break;
            case R.id.clear_et: {//清空输入框
                mScreenEt.setText("");
            }
            break;
            case R.id.screen_btn: {//搜索
                // The flag set by the keyboard listener means hideSoftKeyboard is called only
                // while the keyboard is up.
                if (isKeyBoardShow) {
                    KeyboardUtils.hideSoftKeyboard(mActivity);
                }
                String result = mScreenEt.getText().toString().trim();
                // The input was trimmed, so text made only of spaces counts as empty.
                if (StringUtils.isEmptys(result)) {
                    showError("请输入搜索内容");
                } else {
                    startActivity(new Intent(mActivity, PracticeMerchantSearchResultsActivity.class).putExtra("titleName", mTitleName).putExtra("id", mId)
                            .putExtra("screenResult", result));
                    // After 500 ms the term is added to history. Once 20 entries are held, the
                    // oldest at index 0 is removed first, so entries 1..20 become 2..20 plus the
                    // new term. A repeated term is stored again.
                    new Handler().postDelayed(() -> {
                        if (mHistoryBeans.size() == 20)
                            mHistoryBeans.remove(0);
                        mHistoryBeans.add(result);
                        String json = new Gson().toJson(mHistoryBeans);
                        SPUtils.getInstance().put("PracticeMerchant_SearchRecordsJson", json);
                    }, 500);
                }
            }
            break;
        }
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_practicemerchantsearch;
    }
}
