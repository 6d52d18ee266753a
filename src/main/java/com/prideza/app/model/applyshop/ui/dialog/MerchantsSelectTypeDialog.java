/*
 * Bottom sheet that shows a title and a list of strings; picking one passes it to the listener and
 * closes the sheet. An optional height in dp fixes the root layout's height, and the
 * three-argument constructor leaves it at 0, which keeps the layout's own height. onCreate sizes
 * the sheet, wires the close button and title, then hands the list to initRecyclerView, which
 * forwards the adapter's click callback.
 */
package com.prideza.app.model.applyshop.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prideza.app.R;
import com.prideza.app.model.applyshop.ui.adapter.MerchantsSelectTypeAdapter;
import com.prideza.app.util.ScreenUtils;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class MerchantsSelectTypeDialog extends BottomPopupView {
    private String title;
    private List<String> selectList;
    /**
     * Height in dp; 0 means the layout decides. When set, it becomes an exact height, not a cap.
     */
    private int maxHeight;

    public MerchantsSelectTypeDialogListener mMerchantsSelectTypeDialogListener;

    public void setMerchantsSelectTypeDialogListener(MerchantsSelectTypeDialogListener mMerchantsSelectTypeDialogListener) {
        this.mMerchantsSelectTypeDialogListener = mMerchantsSelectTypeDialogListener;
    }

    public MerchantsSelectTypeDialog(@NonNull Context context, String title, List<String> selectList) {
        super(context);
        this.title = title;
        this.selectList = selectList;
    }

    public MerchantsSelectTypeDialog(@NonNull Context context, String title, List<String> selectList, int maxHeight) {
        super(context);
        this.title = title;
        this.selectList = selectList;
        this.maxHeight = maxHeight;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Only a non-zero value changes the size, e.g. 300 is turned into pixels for the screen
        // density by ScreenUtils and set as the exact height.
        if (!(maxHeight == 0)) {
            LinearLayout mLinearLayout = (LinearLayout) findViewById(R.id.root_view);
            ViewGroup.LayoutParams mLayoutParams = mLinearLayout.getLayoutParams();
            // Layout params come from the parent, so this cast requires root_view to sit inside a
            // LinearLayout.
            LinearLayout.LayoutParams mLinearLayoutParams = (LinearLayout.LayoutParams) mLayoutParams;
            mLinearLayoutParams.weight = -1;
            // The Activity cast requires the dialog to be built with an Activity context when
            // maxHeight is set.
            mLinearLayoutParams.height = ScreenUtils.getPixelsFromDp((Activity) getContext(), maxHeight);
            mLinearLayout.setLayoutParams(mLinearLayoutParams);
        }
        findViewById(R.id.dialog_close).setOnClickListener(view -> dismiss());
        ((TextView) findViewById(R.id.dialog_title)).setText(title);
        initRecyclerView((RecyclerView) findViewById(R.id.recyclerview));
    }

    private void initRecyclerView(RecyclerView mRecyclerView) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MerchantsSelectTypeAdapter mMerchantsSelectTypeAdapter = new MerchantsSelectTypeAdapter(R.layout.item_merchantsselecttype_layout, selectList);
        mRecyclerView.setAdapter(mMerchantsSelectTypeAdapter);
        // The sheet closes only when a listener is set; with none, a tap leaves it open.
        mMerchantsSelectTypeAdapter.setOnListener(msg -> {
            if (mMerchantsSelectTypeDialogListener != null) {
                mMerchantsSelectTypeDialogListener.onDialogListener(msg);
                dismiss();
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_merchantsselecttype;
    }

    public interface MerchantsSelectTypeDialogListener {
        void onDialogListener(String msg);
    }
}
