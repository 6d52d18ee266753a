/*
 * Search screen that shows saved search history as wrapping chips and opens SearchResultActivity
 * with a "screenText" extra. The text comes either from a tapped history entry or from the typed
 * input. History is kept as a JSON string list under "SearchRecordsJson" in SPUtils and is capped
 * at 20 entries. A typed search is appended 500 ms after the results screen starts. A
 * soft-keyboard listener tracks whether the keyboard is up, so the search button hides it only
 * when it is shown.
 */
package com.prideza.app.model.home.ui.activity;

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
import com.prideza.app.model.home.ui.adapter.HomeSearchAdapter;
import com.prideza.app.util.GsonUtil;
import com.prideza.app.util.KeyboardUtils;
import com.prideza.app.util.SPUtils;
import com.prideza.app.util.SoftKeyBoardListener;
import com.prideza.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchActivity extends BaseActivity {

    @BindView(R.id.screen_et)
    AppCompatEditText mScreenEt;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    /**
     * This same list object is handed to the adapter, and the delayed history update adds to it.
     */
    private List<String> mSelectSpecsBeans = new ArrayList<>();
    private HomeSearchAdapter mHomeSearchAdapter;
    /**
     * Set by the keyboard listener, and read on each search click.
     */
    private boolean isKeyBoardShow = false;


    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_homesearch;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.app_toolbar).navigationBarColor(R.color.color_FFF).statusBarDarkFont(true).init();
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The stored history is read before the adapter is built, so the adapter gets the restored
        // list rather than the empty default.
        String spStr = SPUtils.getInstance().getString("SearchRecordsJson");
        if (!StringUtils.isEmptys(spStr)) {
            mSelectSpecsBeans = GsonUtil.jsonToList(spStr, String.class);
        }

        // Row direction with wrapping lets chips flow left to right and wrap onto new lines.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mActivity);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setAlignItems(AlignItems.STRETCH);
        mRecyclerview.setLayoutManager(manager);
        mHomeSearchAdapter = new HomeSearchAdapter(R.layout.item_select_btn_layout, mSelectSpecsBeans);
        mRecyclerview.setAdapter(mHomeSearchAdapter);
        // Tapping a history entry opens results without adding that entry to history again.
        mHomeSearchAdapter.setOnListener((v, str) -> {
            startActivity(new Intent(mActivity, SearchResultActivity.class)
                    .putExtra("screenText", str));
        });
        initKeyBoardListener();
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

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the chips so entries added after a search can appear when the user returns to
        // this screen.
        mHomeSearchAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.screen_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.screen_btn) {
            if (isKeyBoardShow) {
                KeyboardUtils.hideSoftKeyboard(mActivity);
            }
            String searchText = mScreenEt.getText().toString().trim();
            // Empty or whitespace-only input shows an error and returns, so nothing is started or
            // saved.
            if (StringUtils.isEmptys(searchText)) {
                showError("请输入搜索内容");
                return;
            }
            startActivity(new Intent(mActivity, SearchResultActivity.class)
                    .putExtra("screenText", searchText));
            // Runs on this thread's looper after 500 ms. Duplicates are not filtered, so the same
            // text searched twice is stored twice.
            new Handler().postDelayed(() -> {
                // At exactly 20 entries the oldest (index 0) is dropped before appending, so the
                // list stays at 20. For example, with 20 saved, a new search removes the first
                // entry and adds the new text at the end.
                if (mSelectSpecsBeans.size() == 20) {
                    mSelectSpecsBeans.remove(0);
                }
                mSelectSpecsBeans.add(searchText);
                // The whole list is serialized again and overwrites the stored value.
                SPUtils.getInstance().put("SearchRecordsJson", new Gson().toJson(mSelectSpecsBeans));
            }, 500);
        }
    }
}
