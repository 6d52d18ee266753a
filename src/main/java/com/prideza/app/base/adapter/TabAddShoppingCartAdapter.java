/*
 * Shows one spec group's options as tabs and highlights the tab at mPosition. A tap moves the
 * highlight and reports the group name and value to the listener.
 */
package com.prideza.app.base.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;

import java.util.List;

public class TabAddShoppingCartAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String name;
    /**
     * The highlighted index, which starts at the first option.
     */
    private int mPosition = 0;


    public TabAddShoppingCartAdapter(int layoutResId, List<String> data, String name) {
        super(layoutResId, data);
        this.name = name;
    }

    public TabAddShoppingCartAdapter(int layoutResId, List<String> data, String name, String value) {
        super(layoutResId, data);
        this.name = name;

        // The last option equal to value wins; with no match the first tab stays highlighted. For
        // example, options ["S","M","L"] with value "M" give position 1.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).equals(value)) {
                mPosition = i;
            }
        }

    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final String item) {
        TextView textview = baseViewHolder.getView(R.id.tab_tv);
        textview.setText(item);
        // The index is compared with the holder's adapter position, so only one row matches.
        if (mPosition == baseViewHolder.getAdapterPosition()){
            textview.setTextColor(getContext().getResources().getColor(R.color.color_Main));
            textview.setBackgroundResource(R.drawable.shape_yellow_main_translucent_border);
        }else{
            textview.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            textview.setBackgroundResource(R.drawable.shape_grey_999999_border_4dp_btn);
        }
        textview.setOnClickListener(v -> {
            // Without a listener a tap changes nothing, not even the highlight.
            if (mOnListener != null) {
                mPosition = baseViewHolder.getAdapterPosition();
                // Every row is redrawn so that the old highlight clears and the new one shows.
                notifyDataSetChanged();
                mOnListener.onItemListener(name, item);
            }
        });

    }

    public void setOnListener(onListener mOnListener) {
        this.mOnListener = mOnListener;
    }

    private onListener mOnListener;

    public interface onListener {
        void onItemListener(String name, String value);
    }


}
