/*
 * Search screen that shows up to 20 earlier search terms as wrapping tags and opens
 * SearchResultActivity with the chosen or typed text under the "screenText" extra. History is read
 * from the SPUtils key Local_SearchRecordsJson as a JSON string list and written back under the
 * same key. A typed search opens the results first. 500 ms later the term is appended to the
 * history list and saved, with the oldest entry dropped once the list holds 20. onResume refreshes
 * the adapter so a term recorded while the results screen was open appears on return.
 */
package com.prideza.app.model.classify.ui.activity;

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
import com.prideza.app.model.home.ui.activity.SearchResultActivity;
import com.prideza.app.model.home.ui.adapter.HomeSearchAdapter;
import com.prideza.app.util.GsonUtil;
import com.prideza.app.util.KeyboardUtils;
import com.prideza.app.util.SPUtils;
import com.prideza.app.util.SoftKeyBoardListener;
import com.prideza.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OnLineSearchActivity extends BaseActivity {
    @BindView(R.id.screen_et)
    AppCompatEditText mScreenEt;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Replaced in initView by the stored history before the adapter is built from it; the delayed
     * save in onViewClicked appends to this list.
     */
    private List<String> mSelectSpecsBeans = new ArrayList<>();
    private HomeSearchAdapter mHomeSearchAdapter;
    /**
     * Set only by the soft keyboard listener; read by the search button to decide whether to hide
     * the keyboard.
     */
    private boolean isKeyBoardShow = false;

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_onlinesearch;
    }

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
        String mRecords = SPUtils.getInstance().getString("Local_SearchRecordsJson");
        // Missing or empty history keeps the initial empty ArrayList, so the adapter never gets a
        // null list.
        if (!StringUtils.isEmptys(mRecords)) {
            mSelectSpecsBeans = GsonUtil.jsonToList(mRecords, String.class);
        }
        // ROW with WRAP lays the tags left to right and starts a new line when a row is full,
        // instead of one tag per line.
        FlexboxLayoutManager mm = new FlexboxLayoutManager(mActivity);
        //设置主轴排列方式
        mm.setFlexDirection(FlexDirection.ROW);
        //设置是否换行
        mm.setFlexWrap(FlexWrap.WRAP);
        //设置多个轴对齐方式
        mm.setAlignItems(AlignItems.STRETCH);
        mRecyclerview.setLayoutManager(mm);
        mHomeSearchAdapter = new HomeSearchAdapter(R.layout.item_select_btn_layout, mSelectSpecsBeans);
        mRecyclerview.setAdapter(mHomeSearchAdapter);
        // Tapping a history tag opens the same results screen as a typed search, but does not
        // record the term again.
        mHomeSearchAdapter.setOnListener((position, str) -> {
            startActivity(new Intent(mActivity, SearchResultActivity.class).putExtra("screenText", str));
        });
        initKeyBoardListener();
    }

    private void initKeyBoardListener() {
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int keyHeight) {
                isKeyBoardShow = true;
            }

            @Override
            public void keyBoardHide(int keyHeight) {
                isKeyBoardShow = false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the tags so a term saved by the delayed task in onViewClicked shows up after
        // returning from the results screen.
        mHomeSearchAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.screen_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.screen_btn) {
            if (isKeyBoardShow) {
                //隐藏键盘
                KeyboardUtils.hideSoftKeyboard(mActivity);
            }
            String mScreenText = mScreenEt.getText().toString().trim();
            // The text is trimmed first, so input made only of spaces is rejected with the error
            // message and no search starts.
            if (StringUtils.isEmptys(mScreenText)) {
                showError("请输入搜索内容");
                return;
            }
            startActivity(new Intent(mActivity, SearchResultActivity.class).putExtra("screenText", mScreenText));
            // The term is saved 500 ms after the results screen starts; there is no duplicate
            // check, so searching the same word twice stores it twice.
            new Handler().postDelayed(() -> {
                // Example: with 20 saved terms, index 0 (the oldest) is removed and the new term
                // appended, so the list stays at 20 and saved order stays oldest first.
                if (mSelectSpecsBeans.size() == 20) {
                    mSelectSpecsBeans.remove(0);
                }
                mSelectSpecsBeans.add(mScreenText);
                SPUtils.getInstance().put("Local_SearchRecordsJson", new Gson().toJson(mSelectSpecsBeans));
            }, 500);

        }
    }
}
