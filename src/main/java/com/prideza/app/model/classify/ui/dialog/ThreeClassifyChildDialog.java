/*
 * Shows child categories in a three-column vertical grid inside a shadow popup. Tapping an item
 * passes that item's id to the registered listener and closes the popup. The down view closes it
 * without reporting anything. If no listener is set, tapping an item does nothing and the popup
 * stays open.
 */
package com.prideza.app.model.classify.ui.dialog;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prideza.app.R;
import com.prideza.app.entity.OneLeaveClassifyBean;
import com.prideza.app.model.classify.ui.adapter.ThreeClassifyChildAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

/**
 * Shadow popup that lists child categories in a three-column grid; selectItem is kept, but the
 * adapter does not mark the current choice.
 */
public class ThreeClassifyChildDialog extends PartShadowPopupView {

    /**
     * Handed to the adapter exactly as given; the dialog never changes it.
     */
    private List<OneLeaveClassifyBean.ChildList> listBaens;
    private int selectItem;

    /**
     * Receives the id of the chosen child category, not its position.
     */
    public interface onDialogListener{
        void setCommitData(int id);
    }
    private onDialogListener mOnDialogListener;

    public void setOnDialogListener(onDialogListener onDialogListener) {
        mOnDialogListener = onDialogListener;
    }

    public ThreeClassifyChildDialog(Context context,List<OneLeaveClassifyBean.ChildList> listBaens,int selectItem) {
        super(context);
        this.listBaens = listBaens;
        this.selectItem = selectItem;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        // Closes the popup without notifying the listener.
        findViewById(R.id.down).setOnClickListener(view -> dismiss());
        // Three columns: for example, seven children fill rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        ThreeClassifyChildAdapter threeClassifyChildAdapter = new ThreeClassifyChildAdapter(R.layout.item_threeclassifychild_layout,listBaens);
        // dismiss runs only inside the null check, so a selection is never lost silently by
        // closing the popup.
        threeClassifyChildAdapter.setOnListener((position, item) -> {
            if (mOnDialogListener!=null){
                mOnDialogListener.setCommitData(item.getId());
                dismiss();
            }

        });
        recyclerView.setAdapter(threeClassifyChildAdapter);
    }

    /**
     * This layout must contain the recyclerview and down ids, because onCreate looks both up.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_threeclassifychild_layout;
    }


}
