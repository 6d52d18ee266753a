/*
 * Draws a row of template tabs and gives the selected tab a black rounded background, while the
 * others get a transparent one. A tab tap reports the view, the position and the template to an
 * optional listener. The highlight moves only when setTab is called.
 */
package com.prideza.app.model.shopping.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.BusinessTemplateInfoBean;

import java.util.List;

public class TabShopDetailsAdapter extends BaseQuickAdapter<BusinessTemplateInfoBean.BusinessTemplateBean, BaseViewHolder> {

    private onListener mOnListener;
    /**
     * Defaults to 0, so the first tab is highlighted until setTab is called.
     */
    private int mTabIndex;
    private TextView mTabText;

    public void setOnListener(TabShopDetailsAdapter.onListener onListener) {
        mOnListener = onListener;
    }

    public TabShopDetailsAdapter(int layoutResId, @Nullable List<BusinessTemplateInfoBean.BusinessTemplateBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessTemplateInfoBean.BusinessTemplateBean item) {
        mTabText = helper.getView(R.id.tab_text);
        mTabText.setText(item.getTemplateName());

        // Compared against the live adapter position, so the highlight follows whichever row
        // currently sits at mTabIndex.
        if (mTabIndex == helper.getAdapterPosition()) {
            mTabText.setBackgroundResource(R.drawable.shape_black_btnbg_circular);
        } else {
            mTabText.setBackgroundResource(R.drawable.shape_transparent_btnbg_circular);
        }

        // A click does not move the highlight by itself; the caller decides and calls setTab.
        mTabText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnListener!=null) {
                    mOnListener.onItemListener(v, helper.getAdapterPosition(), item);
                }
            }
        });
    }

    /**
     * Rebinds every tab so both the old and the new highlight redraw. For example, setTab(2) while
     * on 0 turns row 0 transparent and row 2 black.
     */
    public void setTab(int tabIndex) {
        mTabIndex = tabIndex;
        notifyDataSetChanged();
    }


    public interface onListener {
        void onItemListener(View v, int position, BusinessTemplateInfoBean.BusinessTemplateBean bean);
    }
}
