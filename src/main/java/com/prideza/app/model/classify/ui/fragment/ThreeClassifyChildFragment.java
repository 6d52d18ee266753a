/*
 * Shows one child category: its name, a banner loaded from the passed image URL, and a
 * three-column grid of its children, which ThreeClassifyChildPresenter fetches by id. newInstance
 * stores the four values as arguments, and onViewCreated reads them back, sets up the banner and
 * sends the request. The presenter's answer goes into getThreeClassifyChild, and success(2) then
 * refreshes the grid. A tap on a grid item opens ClassifyResultActivity with that item's id.
 */
package com.prideza.app.model.classify.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prideza.app.R;
import com.prideza.app.base.fragment.BaseFragment;
import com.prideza.app.entity.OneLeaveClassifyBean;
import com.prideza.app.model.classify.contract.ThreeClassifyChilContract;
import com.prideza.app.model.classify.presenter.ThreeClassifyChildPresenter;
import com.prideza.app.model.classify.ui.activity.ClassifyResultActivity;
import com.prideza.app.model.classify.ui.adapter.ThreeClassifyChildAdapter;
import com.prideza.app.model.loadh5.ui.activity.LoadH5Activity;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ThreeClassifyChildFragment extends BaseFragment implements ThreeClassifyChilContract.ThreeClassifyChildView {
    @BindView(R.id.banner)
    ImageView mBanner;
    @BindView(R.id.classifyName_tv)
    TextView mClassifyNameTv;
    @BindView(R.id.tab_recyclerview)
    RecyclerView mTabRecyclerview;
    private int mClassifyId;
    private ThreeClassifyChildPresenter mPresenter;
    private List<OneLeaveClassifyBean.ChildList> mTabListBaens = new ArrayList<>();
    private ThreeClassifyChildAdapter mTabAdapter;
    private String mClassifyName;
    private String mImgUrl;
    private String mWebUrl;

    /**
     * Arguments go into this instance's argument bundle, which the system keeps when it re-creates
     * the fragment; onViewCreated reads them back.
     */
    public static ThreeClassifyChildFragment newInstance(String mName, int id, String imgurl, String mWebUrl1) {
        Bundle args = new Bundle();
        args.putString("classifyName", mName);
        args.putInt("classifyId", id);
        args.putString("imgUrl", imgurl);
        args.putString("webUrl", mWebUrl1);
        ThreeClassifyChildFragment fragment = new ThreeClassifyChildFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void success(int tag) {
        // Only tag 2 refreshes the grid.
        if (tag ==2){
            mTabAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_three_classifychild;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, the strings stay null and the id keeps its default of 0.
        if (args != null) {
            mClassifyName = args.getString("classifyName");
            mClassifyId = args.getInt("classifyId");
            mImgUrl = args.getString("imgUrl");
            mWebUrl = args.getString("webUrl");
        }
        mClassifyNameTv.setText(mClassifyName);
        setImgBanner();
        mPresenter = new ThreeClassifyChildPresenter(this);
        mPresenter.onStart();
        // Name and banner come from the arguments; the children are then requested by the
        // stored id.
        mPresenter.showThreeClassifyChild(mClassifyId);
        setRecyclerView();
    }

    private void setImgBanner() {
        GlideUtil.setBannerImageUrl(mImgUrl, mBanner,false);
        mBanner.setOnClickListener(v -> {
            // A tap does nothing unless StringUtils.isUrl accepts mWebUrl; otherwise that URL is
            // opened in LoadH5Activity under the "weburl" extra.
            if (!StringUtils.isUrl(mWebUrl)){
                return;
            }
            startActivity(new Intent(mActivity, LoadH5Activity.class).putExtra("weburl", mWebUrl));
        });

    }

    private void setRecyclerView() {
        // Three columns that scroll vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mTabRecyclerview.setLayoutManager(gridLayoutManager);
        // The adapter holds mTabListBaens, so items added in getThreeClassifyChild appear after
        // notifyDataSetChanged.
        mTabAdapter = new ThreeClassifyChildAdapter(R.layout.item_threeclassifychild_layout, mTabListBaens);
        mTabAdapter.setOnListener((pisition, onTwoLevelItemBean) -> {
            startActivity(new Intent(mActivity, ClassifyResultActivity.class)
                    .putExtra("CategoryId", onTwoLevelItemBean.getId()));
        });
        mTabRecyclerview.setAdapter(mTabAdapter);
    }


    @Override
    public void getThreeClassifyChild(List<OneLeaveClassifyBean.ChildList> list) {
        // Appends without clearing first; the grid changes only when success(2) calls
        // notifyDataSetChanged.
        mTabListBaens.addAll(list);
    }

}
