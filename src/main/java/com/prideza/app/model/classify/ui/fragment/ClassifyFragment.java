/*
 * Shows a list of top-level categories with their children and places a detail fragment for the
 * selected child into R.id.classify_container. On view creation it builds a ClassifyPresenter and
 * asks it for the list using the stored top-level and child positions. The presenter answers
 * through getClassifyList, which fills the lists shared with the adapter and swaps in a
 * ThreeClassifyChildFragment; success(1) then refreshes the adapter. Adapter clicks update the two
 * selection positions, which the adapter and every later request read.
 */
package com.prideza.app.model.classify.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prideza.app.R;
import com.prideza.app.base.fragment.BaseFragment;
import com.prideza.app.entity.OneLeaveClassifyBean;
import com.prideza.app.model.classify.contract.ClassifyContract;
import com.prideza.app.model.classify.presenter.ClassifyPresenter;
import com.prideza.app.model.classify.ui.activity.OnLineSearchActivity;
import com.prideza.app.model.classify.ui.adapter.ClassifyOneLevelAdapter;
import com.prideza.app.model.shopping.ui.activity.ShoppingActivity;
import com.prideza.app.util.CommonHelper;

import java.util.ArrayList;
import java.util.List;

public class ClassifyFragment extends BaseFragment implements ClassifyContract.ClassifyView {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private ClassifyPresenter mPresenter;
    private ClassifyOneLevelAdapter mAdapter;
    /**
     * The adapter is given this same list object, so clearing or filling it here changes what the
     * adapter shows once it is notified.
     */
    private List<OneLeaveClassifyBean> mListBaens = new ArrayList<>();
    private List<OneLeaveClassifyBean.ChildList> mChildLists = new ArrayList<>();
    /**
     * Child fragment manager, so the detail fragment lives inside this fragment's view and goes
     * away with it.
     */
    private FragmentManager mSupportFragmentManager;
    // 记录被点击的一级分类位置
    private int OneLevelSelectLocation = 0;
    // 记录被点击的二级分类位置
    private int ChildListsSelectLocation = 0;

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_classify;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSupportFragmentManager = getChildFragmentManager();
        // The presenter is created and the adapter set up before the request, because the answer
        // calls getClassifyList and success, and success touches mAdapter.
        mPresenter = new ClassifyPresenter(this);
        mPresenter.onStart();
        setRecyclerView();
        mPresenter.showOneLeaveClassifyList(OneLevelSelectLocation, ChildListsSelectLocation);
    }

    /**
     * isInit stays true until the first getClassifyList call copies the top-level list; isNet
     * becomes true on success(1).
     */
    private boolean isInit = true;
    private boolean isNet = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again before any success(1) has arrived, the list is
        // requested again with the current positions.
        if (!hidden) {
            if (!isNet) {
                mPresenter.showOneLeaveClassifyList(OneLevelSelectLocation, ChildListsSelectLocation);
            }
        }
    }

    private void setRecyclerView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter gets the starting positions here; later changes are pushed to it through
        // setitemPosition and setChilditemPosition.
        mAdapter = new ClassifyOneLevelAdapter(R.layout.item_classifyonelevel_layout, mListBaens, mChildLists, OneLevelSelectLocation, ChildListsSelectLocation);
        mAdapter.setOnListener((OneLeave, oneLevelPosition, twoLevelPosition) -> {
            // The -10 branch resets the child selection to 0 and asks the presenter for the
            // children of the tapped top-level row; that answer comes back through
            // getClassifyList. Any other value is used as an index into OneLeave's child list.
            if (twoLevelPosition == -10) {
                OneLevelSelectLocation = oneLevelPosition;
                ChildListsSelectLocation = 0;
                mPresenter.showChildList(mListBaens, oneLevelPosition, 0);
                mAdapter.setitemPosition(OneLevelSelectLocation);
            } else {
                OneLevelSelectLocation = oneLevelPosition;
                ChildListsSelectLocation = twoLevelPosition;
                mAdapter.setChilditemPosition(twoLevelPosition);
                // The detail takes the tapped child's name and id plus the advert and jump URLs of
                // the selected top-level entry; plain commit() throws if it runs after the state
                // was saved.
                mSupportFragmentManager.beginTransaction().replace(R.id.classify_container, ThreeClassifyChildFragment.newInstance(OneLeave.getChildLists().get(ChildListsSelectLocation).getName(),
                        OneLeave.getChildLists().get(ChildListsSelectLocation).getId()
                        , mListBaens.get(OneLevelSelectLocation).getAdvertUrl(), mListBaens.get(OneLevelSelectLocation).getJumpUrl())).commit();
            }
        });
        mRecyclerview.setAdapter(mAdapter);
    }


    @Override
    public void getClassifyList(List<OneLeaveClassifyBean> oneLevelList, List<OneLeaveClassifyBean.ChildList> childList) {
        // Only the first answer replaces the top-level list; later answers, such as those after a
        // top-level tap, keep it and replace only the children.
        if (isInit) {
            mListBaens.clear();
            mListBaens.addAll(oneLevelList);
            isInit = false;
        }

        mChildLists.clear();
        mChildLists.addAll(childList);
        String mClassifyName = ";";
        String mImgUrl = "";
        String mWebUrl = "";
        int mClassifyId = -1;
        // With no children, the detail gets id -1 and empty URLs. Otherwise the entry at
        // ChildListsSelectLocation is used, and both positions must be in range. For example,
        // after a tap on top-level row 2 the positions are (2, 0), so child 0's name and id and
        // row 2's advert and jump URLs are passed.
        if (childList.size() != 0) {
            mClassifyName = childList.get(ChildListsSelectLocation).getName();
            mClassifyId = childList.get(ChildListsSelectLocation).getId();
            mImgUrl = oneLevelList.get(OneLevelSelectLocation).getAdvertUrl();
            mWebUrl = oneLevelList.get(OneLevelSelectLocation).getJumpUrl();
        }
        // commitAllowingStateLoss lets the replace go through even when the answer arrives after
        // the state was saved; the change may then be missing after a restore.
        mSupportFragmentManager.beginTransaction()
                .replace(R.id.classify_container, ThreeClassifyChildFragment.newInstance(
                        mClassifyName
                        , mClassifyId
                        , mImgUrl
                        , mWebUrl
                )).commitAllowingStateLoss();
    }

    @Override
    public void success(int tag) {
        // Tag 1 is the only tag handled here; it marks the data as loaded, so onHiddenChanged
        // stops requesting it again.
        if (tag == 1) {
            isNet = true;
            mAdapter.notifyDataSetChanged();
        }
    }


    @OnClick({R.id.screen_et, R.id.start_shopping_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.screen_et:
                startActivity(new Intent(mActivity, OnLineSearchActivity.class));
                break;
            case R.id.start_shopping_cart:
                // The cart opens only when CommonHelper.showLoginCheck returns true.
                if (CommonHelper.showLoginCheck(mActivity))
                    startActivity(new Intent(mActivity, ShoppingActivity.class));
                break;
        }
    }

}
