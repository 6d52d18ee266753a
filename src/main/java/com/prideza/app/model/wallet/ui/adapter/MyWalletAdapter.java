/*
 * Binds a list of strings to rows whose only per-row work is showing or hiding one state view,
 * decided once by the constructor's index.
 */
package com.prideza.app.model.wallet.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;

import java.util.List;

public class MyWalletAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int index;

    public MyWalletAdapter(int layoutResId, List<String> data,int index) {
        super(layoutResId, data);
        this.index=index;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The item is not read, so every row gets the same result: gone when index is 0, visible
        // otherwise.
        helper.setGone(R.id.state,index==0);
    }
}
