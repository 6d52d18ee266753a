/*
 * Shows a two-pane category picker: a vertical list of parent categories and a wrapping grid of
 * the selected parent's child categories, both built once in onCreate from the list and selection
 * passed to the constructor. Tapping a parent switches the child grid to that parent's children. A
 * parent with no children is reported at once through onParentDialogListener and closes the popup.
 * Tapping a child reports the current parent index and the child through onChildDialogListener and
 * closes the popup. Results reach the caller only through the listener set with setOnListener.
 */
package com.prideza.app.model.local_classify.ui.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.prideza.app.R;
import com.prideza.app.entity.OneLeaveAllChildListBean;
import com.prideza.app.model.local_classify.ui.adapter.LocalChildAdapter;
import com.prideza.app.model.local_classify.ui.adapter.LocalParentAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

public class LocalCategoryAllDialog extends PartShadowPopupView {
    private RecyclerView mParentRecyclerview, mChildRecyclerview;
    private onDialogListener mOnListener;
    private LocalChildAdapter mChildAdapter;
    List<OneLeaveAllChildListBean> allSelectList;
    /**
     * parentPosition is the index of the parent whose children are shown and changes on each
     * parent tap; childId goes to the child adapter as its starting selection.
     */
    private int parentPosition, childId;

    public void setOnListener(onDialogListener mOnListener) {
        this.mOnListener = mOnListener;
    }

    public LocalCategoryAllDialog(Context context, List<OneLeaveAllChildListBean> allSelectList, int parentPosition, int childId) {
        super(context);
        this.allSelectList = allSelectList;
        this.parentPosition = parentPosition;
        this.childId = childId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_localcategory_all;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Both views must be found before setRecyclerview, which configures them.
        mParentRecyclerview = findViewById(R.id.parent_recyclerview);
        mChildRecyclerview = findViewById(R.id.child_recyclerview);
        setRecyclerview();
    }

    private void setRecyclerview() {
        mParentRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        List<OneLeaveAllChildListBean> beans = allSelectList;
        final LocalParentAdapter parentAdapter = new LocalParentAdapter(R.layout.item_localparent_layout, beans, parentPosition);
        mParentRecyclerview.setAdapter(parentAdapter);
        parentAdapter.setOnListener(new LocalParentAdapter.onListener() {
            @Override
            public void onItemListener(int position, OneLeaveAllChildListBean bean) {
                // Stored so that a later child tap reports this parent rather than the one the
                // dialog opened with.
                LocalCategoryAllDialog.this.parentPosition = position;
                parentAdapter.setClickTab(position);
                if (mChildAdapter != null) {
                    mChildAdapter.setNewData(bean.getClassifyAllListResList());
                }
                // A parent that has children keeps the popup open for a child choice; an empty one
                // ends the choice here, with childId reported as 0.
                if (bean.getClassifyAllListResList().size() == 0) {
                    childId = 0;
                    if (mOnListener != null) {
                        mOnListener.onParentDialogListener(parentPosition, bean,childId);
                    }
                    dismiss();
                }
            }
        });

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//换行
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);//对齐方式
        mChildRecyclerview.setLayoutManager(flexboxLayoutManager);
        // beans.get(parentPosition) needs the constructor's parentPosition to be a valid index
        // into a non-empty list, otherwise the popup fails while it is being created.
        mChildAdapter = new LocalChildAdapter(R.layout.item_localchild_layout, beans.get(parentPosition).getClassifyAllListResList(), childId);
        mChildRecyclerview.setAdapter(mChildAdapter);
        mChildAdapter.setOnListener(new LocalChildAdapter.onListener() {
            @Override
            public void onItemListener(int position, OneLeaveAllChildListBean.ClassifyAllListResListBean bean) {
                // With no listener set, a child tap does nothing at all: no highlight and no
                // dismiss.
                if (mOnListener != null) {
                    mChildAdapter.setClickTab(bean.getId());
                    mOnListener.onChildDialogListener(parentPosition, position, bean);
                    dismiss();
                }
            }
        });
    }

    public interface onDialogListener {
        void onParentDialogListener(int parentPosition, OneLeaveAllChildListBean bean,int childId);

        void onChildDialogListener(int parentPosition, int childPosition, OneLeaveAllChildListBean.ClassifyAllListResListBean bean);
    }
}
