/*
 * Drop-down popup with three linked category columns. The first column comes from the list given
 * at construction, and the second and third are filled by showChildList requests for the chosen
 * parent id. The three index fields hold each column's selection and reach the adapters through
 * setSelectIndex; a pick in one column resets the columns to its right to index 0. A pick in the
 * third column, or position 0 in the first, reports to the listener and closes the popup.
 */
package com.prideza.app.model.home.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prideza.app.R;
import com.prideza.app.base.SmartToast;
import com.prideza.app.entity.OneLeaveClassifyBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.home.ui.adapter.FirstHelpFarmersAdapter;
import com.prideza.app.model.home.ui.adapter.SecondHelpFarmersAdapter;
import com.prideza.app.widget.LoadingDialog;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class HelpFarmersScreenDialog extends PartShadowPopupView {
    private onDialogListener mOnListener;

    private int firstScreenIndex;  //第一列选中索引
    private int secondScreenIndex; //第二列选中索引
    private int thirdScreenIndex;  //第三列选中索引

    private LoadingDialog dialog;
    private RecyclerView mRecyclerview1;
    private FirstHelpFarmersAdapter mFirstHelpFarmersAdapter;
    private RecyclerView mRecyclerview2;
    private SecondHelpFarmersAdapter mSecondHelpFarmersAdapter;
    private RecyclerView mRecyclerview3;
    private SecondHelpFarmersAdapter mThirdHelpFarmersAdapter;
    /**
     * The second and third adapters are built over these same list objects, so requests refill
     * them in place with clear and addAll; assigning a new list would leave the adapters showing
     * the old one.
     */
    private List<OneLeaveClassifyBean.ChildList> secondListData = new ArrayList<>();
    private List<OneLeaveClassifyBean.ChildList> thirdListData = new ArrayList<>();
    private List<OneLeaveClassifyBean> firstListData;

    public HelpFarmersScreenDialog(Context context, List<OneLeaveClassifyBean> listData) {
        super(context);
        this.firstListData = listData;
    }

    public void setOnDialogListener(onDialogListener listener) {
        this.mOnListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_helpfarmersscreen;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mRecyclerview1 = findViewById(R.id.recyclerview1);
        mRecyclerview2 = findViewById(R.id.recyclerview2);
        mRecyclerview3 = findViewById(R.id.recyclerview3);
        // The first column's listener reaches the second and third adapters, so all three must
        // exist before the popup takes a tap.
        setFirstList();
        setSecondList();
        setThirdList();
    }


    //第一列
    private void setFirstList() {
        mRecyclerview1.setLayoutManager(new LinearLayoutManager(getContext()));
        mFirstHelpFarmersAdapter = new FirstHelpFarmersAdapter(R.layout.item_helpfarmers_layout, firstListData, firstScreenIndex);
        mRecyclerview1.setAdapter(mFirstHelpFarmersAdapter);
        mFirstHelpFarmersAdapter.setOnListener((position, item) -> {
            firstScreenIndex = position;
            // Choosing, say, the third first-level entry puts both lower selections back on their
            // first rows while the new children load.
            secondScreenIndex = 0;
            thirdScreenIndex = 0;
            mFirstHelpFarmersAdapter.setSelectIndex(firstScreenIndex);
            mSecondHelpFarmersAdapter.setSelectIndex(secondScreenIndex);
            mThirdHelpFarmersAdapter.setSelectIndex(thirdScreenIndex);
            // Position 0 loads nothing: it empties the second column, reports position 0 with a
            // null item and closes the popup. Any other position fetches that entry's children by
            // id.
            if (firstScreenIndex != 0) {
                //查询所选一级分类的二级子数据
                showSecondChildList(item.getId());
            }else{
                secondListData.clear();
                mSecondHelpFarmersAdapter.notifyDataSetChanged();

                mOnListener.onDialogListener(position, null);
                dismiss();
            }
        });
    }

    //第二列
    private void setSecondList() {
        mRecyclerview2.setLayoutManager(new LinearLayoutManager(getContext()));
        mSecondHelpFarmersAdapter = new SecondHelpFarmersAdapter(R.layout.item_helpfarmers_layout, secondListData, secondScreenIndex);
        mRecyclerview2.setAdapter(mSecondHelpFarmersAdapter);
        mSecondHelpFarmersAdapter.setOnListener((position, item) -> {
            secondScreenIndex = position;
            // A new second-level pick resets the third column's selection and reloads it from the
            // chosen entry's id; the popup stays open.
            thirdScreenIndex = 0;
            mSecondHelpFarmersAdapter.setSelectIndex(secondScreenIndex);
            showThirdChildList(item.getId());
        });
    }
    // 第三列
    private void setThirdList() {
        mRecyclerview3.setLayoutManager(new LinearLayoutManager(getContext()));
        mThirdHelpFarmersAdapter = new SecondHelpFarmersAdapter(R.layout.item_helpfarmers_layout, thirdListData, thirdScreenIndex);
        mRecyclerview3.setAdapter(mThirdHelpFarmersAdapter);
        mThirdHelpFarmersAdapter.setOnListener((position, item) -> {
            thirdScreenIndex = position;
            mThirdHelpFarmersAdapter.setSelectIndex(thirdScreenIndex);
            // The reported position is the index within the third column, not the first or second.
            mOnListener.onDialogListener(position, item);
            dismiss();
        });
    }

    //查询二级子数据
    private void showSecondChildList(int id) {
        showDialog();
        NetLoader.showRequest(APIClient.getInstance().showChildList(id), new NetLoaderCallBack<List<OneLeaveClassifyBean.ChildList>>() {
            @Override
            public void onError(String message) {
                dismissDialog();
                SmartToast.showWarningToast(getContext(), message, 0);
            }

            @Override
            public void onComplete() {
                // Nothing to close: onSuccess closed the dialog, and it may already be showing
                // again for the third-level request, which closes it itself.
            }

            @Override
            public void onSuccess(List<OneLeaveClassifyBean.ChildList> data) {
                secondListData.clear();
                secondListData.addAll(data);
                mSecondHelpFarmersAdapter.notifyDataSetChanged();
                // Closed before the third-level request, which shows it again.
                dismissDialog();
                //查询第二列第一条数据的三级子数据
                if (secondListData.size() != 0) {
                    showThirdChildList(secondListData.get(0).getId());
                } else {
                    // An empty second level also empties the third column, so it does not keep
                    // children of the previous parent.
                    thirdListData.clear();
                    mThirdHelpFarmersAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    //查询三级子数据
    private void showThirdChildList(int id) {
        showDialog();
        NetLoader.showRequest(APIClient.getInstance().showChildList(id), new NetLoaderCallBack<List<OneLeaveClassifyBean.ChildList>>() {
            @Override
            public void onError(String message) {
                dismissDialog();
                SmartToast.showWarningToast(getContext(), message, 0);
            }

            @Override
            public void onComplete() {
                // onSuccess has already closed the loading dialog, and this second call does
                // nothing because dismissDialog checks isShowing first.
                dismissDialog();
            }

            @Override
            public void onSuccess(List<OneLeaveClassifyBean.ChildList> data) {
                thirdListData.clear();
                thirdListData.addAll(data);
                mThirdHelpFarmersAdapter.notifyDataSetChanged();
                dismissDialog();
            }
        });
    }

    /**
     * One LoadingDialog is created on first use and shared by both request kinds.
     */
    public void showDialog() {
        if (dialog == null) {
            dialog = new LoadingDialog(getContext());
        }
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * The item is null only when the report comes from position 0 of the first column.
     */
    public interface onDialogListener {
        void onDialogListener(int position, OneLeaveClassifyBean.ChildList item);
    }
}
