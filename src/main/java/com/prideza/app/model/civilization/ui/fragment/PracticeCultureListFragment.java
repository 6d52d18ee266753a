/*
 * Shows a paged, pull-to-refresh list of merchants for one classification id and opens a
 * merchant's detail screen on tap. The presenter loads pages through showPracticeMerchantList and
 * hands them back through getPracticeMerchantList, which edits the list object shared with the
 * adapter. A call to success with index 1 then redraws the rows. A refresh clears the list before
 * appending, while a load-more only appends. A page holding other than 20 items counts as the last
 * page: load-more is switched off and an end footer is shown until the next refresh.
 */
package com.prideza.app.model.civilization.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prideza.app.R;
import com.prideza.app.base.fragment.BaseFragment;
import com.prideza.app.entity.PracticeClassifyListBean;
import com.prideza.app.entity.PracticeMerchantListBean;
import com.prideza.app.model.civilization.contract.PracticeCultureListContract;
import com.prideza.app.model.civilization.presenter.PracticeCultureListPresenter;
import com.prideza.app.model.civilization.ui.activity.PracticeMerchantInfoActivity;
import com.prideza.app.model.civilization.ui.adapter.PracticeCultureListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @名称：商家列表
 */
public class PracticeCultureListFragment extends BaseFragment implements PracticeCultureListContract.PracticeCultureListView, OnRefreshListener, OnLoadMoreListener {
    private PracticeCultureListPresenter mPresenter;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private PracticeCultureListAdapter mAdapter;
    /**
     * This same list object is given to the adapter in setRefreshListener, so the fragment changes
     * rows by editing it and then notifying the adapter.
     */
    private List<PracticeMerchantListBean.ListBean> mListBaens = new ArrayList<>();

    private String classfiyId;

    public PracticeCultureListFragment() {
    }

    /**
     * The id is stored both in the field and in the arguments Bundle. onViewCreated reads it back
     * from the arguments, which Android keeps when it recreates the fragment through the empty
     * constructor.
     */
    public static PracticeCultureListFragment newInstance(String classfiyId) {
        PracticeCultureListFragment practiceCultureListFragment = new PracticeCultureListFragment();
        practiceCultureListFragment.classfiyId = classfiyId;
        Bundle args = new Bundle();
        args.putString("classfiyId", classfiyId);
        practiceCultureListFragment.setArguments(args);
        return practiceCultureListFragment;
    }

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            classfiyId = getArguments().getString("classfiyId");
        }
        // The presenter must exist before any refresh, load-more or onResume callback reaches
        // requestMessage.
        mPresenter = new PracticeCultureListPresenter(this);
        mPresenter.onStart();
        setRefreshListener();
    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        mAdapter = new PracticeCultureListAdapter(R.layout.item_practiceculturelist_layout, mListBaens);
        mRecyclerView.setAdapter(mAdapter);
        // The adapter shows this empty view, with its image and "no records" text, while the list
        // has no data rows.
        View empty_view = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = empty_view.findViewById(R.id.img);
        TextView tv = empty_view.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_order_null);
        tv.setText("暂无记录");
        mAdapter.setEmptyView(empty_view);
        mAdapter.setOnListener(new PracticeCultureListAdapter.onListener() {
            @Override
            public void onItemListener(int position, PracticeMerchantListBean.ListBean bean) {
                // Only the merchant id is passed to the detail activity, under the extra key "id".
                startActivity(new Intent(mActivity, PracticeMerchantInfoActivity.class)
                        .putExtra("id", bean.getId()));
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first display, reloads the first page, so coming back from
        // the detail screen refreshes the list.
        requestMessage(true);
    }

    @Override
    public void success(int index) {
        // Only index 1 triggers a redraw; other index values are ignored here.
        if (index == 1) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        requestMessage(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        requestMessage(false);
    }

    private void requestMessage(boolean isRefresh) {
        // A true isRefresh asks for a fresh first page and false asks for the next page. The
        // refresh layout is handed to the presenter as well.
        mPresenter.showPracticeMerchantList(classfiyId,isRefresh, mRefreshLayout);
    }

    @Override
    public void getPracticeClassifyList(List<PracticeClassifyListBean> list) {
    }

    @Override
    public void getPracticeMerchantList(PracticeMerchantListBean bean, boolean isRefresh) {
        // A refresh turns load-more back on and drops the old rows and any end footer, so a
        // previous last-page state does not carry over.
        if (isRefresh) {
            mRefreshLayout.setEnableLoadMore(true);
            mListBaens.clear();
            mAdapter.removeAllFooterView();
        }
        // A null list adds nothing and leaves the load-more setting as it was.
        if (bean.getList() != null) {
            mListBaens.addAll(bean.getList());
            // The page size is 20. A full page of 20 leaves load-more on, while a page of, say, 7
            // items marks the end. The old footer is removed first so only one end footer is
            // attached.
            if (bean.getList().size() != 20) {
                mRefreshLayout.setEnableLoadMore(false);
                mAdapter.removeAllFooterView();
                View footer_view = View.inflate(mActivity, R.layout.footer_null_view, null);
                mAdapter.addFooterView(footer_view);
            }
        }
    }
}
