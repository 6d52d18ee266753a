/*
 * Drawer that walks a three-level category tree. First-level rows are given at construction,
 * second-level children are fetched from the server for the chosen parent, and third-level entries
 * show as wrapping tabs for the chosen child. mIndex and mChildIndex hold the current path and are
 * shared by the adapter callbacks and the network callback. A choice reports ids and a
 * slash-joined name path to the listener, with 0 for each level not chosen, and closes the drawer.
 */
package com.prideza.app.model.applyshop.ui.dialog;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.prideza.app.R;
import com.prideza.app.base.SmartToast;
import com.prideza.app.entity.OneLeaveAllChildListBean;
import com.prideza.app.entity.OneLeaveClassifyListBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.applyshop.ui.adapter.StoreClassifyAdapter;
import com.prideza.app.model.applyshop.ui.adapter.StoreClassifyTabAdapter;
import com.prideza.app.widget.LoadingDialog;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.ArrayList;
import java.util.List;

public class StoreClassifyDialog extends DrawerPopupView {
    private List<OneLeaveClassifyListBean> listData;
    public StoreClassifyDialogListener mDialogListener;

    public void setDialogListener(StoreClassifyDialogListener mDialogListener) {
        this.mDialogListener = mDialogListener;
    }

    public StoreClassifyDialog(@NonNull Context context, List<OneLeaveClassifyListBean> listData) {
        super(context);
        this.listData = listData;
    }

    /**
     * Selected parent position; it starts at 0, so the first parent's children load when the
     * drawer opens.
     */
    private int mIndex = 0;
    private int mChildIndex = 0;
    private StoreClassifyAdapter mAdapter;
    /**
     * Backing list of the tab adapter; it is cleared and refilled in place and never replaced, so
     * the adapter keeps seeing it.
     */
    private List<OneLeaveAllChildListBean.ClassifyAllListResListBean> mTabList = new ArrayList<>();
    private StoreClassifyTabAdapter mStoreClassifyTabAdapter;
    /**
     * True only for the load started during setup; it lets an empty child list close the drawer on
     * later parent taps but not on opening.
     */
    private boolean isInit = true;

    @Override
    protected void onCreate() {
        super.onCreate();
        initRecyclerView();
    }

    private void initRecyclerView() {
        RecyclerView mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new StoreClassifyAdapter(R.layout.item_classifyonelevel_layout, listData, mIndex);
        mRecyclerView.setAdapter(mAdapter);
        // is=false is a parent tap, which reloads that parent's children; is=true is a child tap,
        // which refreshes the tabs.
        mAdapter.setOnListener((index, childindex, is) -> {
            mIndex = index;
            mChildIndex = childindex;
            if (!is) {
                // isInit is false by now, as it is cleared right after the first load, so an empty
                // result closes the drawer.
                showChildData(isInit);
            } else {
                // E.g. parent 2, child 1 with tabs [A, B] shows A and B; with no tabs the drawer
                // closes reporting (parentId, childId, 0, "Parent/Child").
                mTabList.clear();
                Log.d("StoreClassifyDialog", "classifyAllListResList:" + listData.get(mIndex).getChildData().get(mChildIndex).getClassifyAllListResList());
                mTabList.addAll(listData.get(mIndex).getChildData().get(mChildIndex).getClassifyAllListResList());
                mStoreClassifyTabAdapter.notifyDataSetChanged();
                if (listData.get(mIndex).getChildData().get(mChildIndex).getClassifyAllListResList().size() == 0) {
                    mDialogListener.onDialogListener(listData.get(mIndex).getId(),
                            listData.get(mIndex).getChildData().get(mChildIndex).getId(),
                            0,
                            listData.get(mIndex).getName() + "/" + listData.get(mIndex).getChildData().get(mChildIndex).getName());
                    dismiss();
                }
            }
        });
        // The first parent's children load here; isInit is passed by value, so this load's
        // callback sees true even after the next line clears the field.
        showChildData(isInit);
        isInit = false;
        RecyclerView mTabRecyclerView = findViewById(R.id.tab_recyclerview);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        // Row direction with wrapping lets tabs flow left to right and break onto new lines.
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        //flexbox的对齐方式
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        mTabRecyclerView.setLayoutManager(flexboxLayoutManager);
        mStoreClassifyTabAdapter = new StoreClassifyTabAdapter(R.layout.item_storeclassifytab_layout, mTabList);
        mTabRecyclerView.setAdapter(mStoreClassifyTabAdapter);
        // A tab tap reports all three levels, e.g. (parentId, childId, tabId, "Parent/Child/Tab"),
        // then closes the drawer.
        mStoreClassifyTabAdapter.setOnListener((index, bean) -> {
            mDialogListener.onDialogListener(listData.get(mIndex).getId(),
                    listData.get(mIndex).getChildData().get(mChildIndex).getId(),
                    bean.getId(),
                    listData.get(mIndex).getName() + "/" + listData.get(mIndex).getChildData().get(mChildIndex).getName() +
                            "/" + bean.getName());
            dismiss();
        });


    }

    /**
     * Fetches the children of listData[mIndex] behind a loading dialog. On success, every parent's
     * cached child list is cleared and only the current parent gets the result. Child selection
     * resets to 0, the parent is reselected (which also resets the adapter's childindex), and the
     * tabs are filled from the first child. The parameter shadows the isInit field.
     */
    private void showChildData(boolean isInit) {
        showDialog();
        NetLoader.showRequest(APIClient.getInstance().showLocalAllChildList(listData.get(mIndex).getId()), new NetLoaderCallBack<List<OneLeaveAllChildListBean>>() {
            @Override
            public void onError(String errorMsg) {
                dismissDialog();
                SmartToast.showWarningToast(getContext(), errorMsg, Toast.LENGTH_SHORT);
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onSuccess(List<OneLeaveAllChildListBean> listInfo) {
                dismissDialog();
                // Clearing the other parents keeps collapsed rows from holding old children; null
                // lists are skipped.
                for (OneLeaveClassifyListBean bean : listData) {
                    if (bean.getChildData() != null)
                        bean.getChildData().clear();
                }
                listData.get(mIndex).setChildData(listInfo);
                mChildIndex = 0;
                mAdapter.setItemPosition(mIndex);
                mTabList.clear();
                // The size check guards get(0) on an empty child list, and the tabs stay cleared.
                if (listData.get(mIndex).getChildData().size() > 0) {
                    mTabList.addAll(listData.get(mIndex).getChildData().get(mChildIndex).getClassifyAllListResList());
                    mStoreClassifyTabAdapter.notifyDataSetChanged();
                }
                // E.g. a parent whose children come back empty reports (parentId, 0, 0,
                // parentName); on the opening load the drawer stays open instead.
                if (!isInit && listInfo.size() == 0) {
                    mDialogListener.onDialogListener(listData.get(mIndex).getId(),
                            0,
                            0,
                            listData.get(mIndex).getName());
                    dismiss();
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_storeclassify;
    }

    /**
     * Created on the first showDialog call and reused after that.
     */
    private LoadingDialog dialog;

    public void showDialog() {
        if (dialog == null) {
            dialog = new LoadingDialog(getContext());
        }
        dialog.show();
    }

    public void dismissDialog() {
        // The isShowing check means a success or error followed by onComplete dismisses the
        // loading dialog at most once.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface StoreClassifyDialogListener {
        void onDialogListener(int id, int id1, int id2, String msg);
    }
}
