/*
 * Shows the logistics names from StringUtils in a list with a side index bar. Tapping a name
 * finishes the screen with RESULT_OK and that name as the result. Picking an index entry scrolls
 * the list so the first item whose K equals that entry sits at the top.
 */
package com.prideza.app.model.order.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.entity.BankNameListBean;
import com.prideza.app.model.userinfo.ui.adapter.BankSelectListAdapter;
import com.prideza.app.util.StringUtils;
import com.prideza.app.widget.WaveSideBar;

import java.util.ArrayList;
import java.util.List;

public class SelectLogisticsActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.wavesidebar)
    WaveSideBar mWaveSideBar;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        // The back arrow finishes without calling setResult, so the caller receives
        // RESULT_CANCELED and no name.
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_selectlogistics;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This one list backs both the adapter and the index lookups below. A list position found
        // by the side bar is therefore the same position in the RecyclerView.
        List<BankNameListBean> list = StringUtils.SortBank(StringUtils.getLogistics());
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        BankSelectListAdapter adapter = new BankSelectListAdapter(R.layout.item_bankselect_list_layout, list);
        mRecyclerView.setAdapter(adapter);

        // The caller must read the name under the key "LogisticsName".
        adapter.setOnListener(name -> {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("LogisticsName", name);
            setResult(RESULT_OK, intent);
            intent.putExtras(bundle);
            finish();
        });


        // Collects K from every item in list order. Repeated values stay in the list until
        // removeDuplicates runs.
        List<String> IndexList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            IndexList.add(list.get(i).K);
        }
        StringUtils.removeDuplicates(IndexList);
        mWaveSideBar.setIndexItems(StringUtils.ListToString(IndexList));
        // Scans from the start for the first item whose K equals the chosen entry. For example,
        // with K values x, x, y in that order, choosing y scrolls to position 2.
        mWaveSideBar.setOnSelectIndexItemListener(index -> {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).K.equals(index)) {
                    // This cast holds because initView installed a LinearLayoutManager above.
                    LinearLayoutManager mLayoutManager =
                            (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    //只有调用scrollToPositionWithOffset 才能在最顶上
                    mLayoutManager.scrollToPositionWithOffset(i, 0);
                    // Stopping at the first match lands on the start of that group. If nothing
                    // matches, the loop ends and the list does not move.
                    return;
                }
            }
        });
    }
}
