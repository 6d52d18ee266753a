/*
 * Shows a list of strings, one text cell per row, and passes the tapped string to one registered
 * listener. Each click reads the listener field at that moment, so the listener can be set before
 * or after the rows are bound.
 */
package com.prideza.app.model.applyshop.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;

import java.util.List;

public class MerchantsSelectTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MerchantsSelectTypeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Null until setOnListener is called; while it stays null, taps are ignored.
     */
    private onListener mOnListener;

    public void setOnListener(MerchantsSelectTypeAdapter.onListener mOnListener) {
        this.mOnListener = mOnListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView mTextView = helper.getView(R.id.text);
        mTextView.setText(item);
        // The handler captures this row's string, so rebinding a recycled cell replaces it with
        // the new item.
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnListener != null) mOnListener.onItemListener(item);
            }
        });
    }

    public interface onListener {
        void onItemListener(String msg);
    }

}
