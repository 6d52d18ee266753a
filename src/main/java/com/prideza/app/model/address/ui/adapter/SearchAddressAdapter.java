/*
 * Shows each map search result as a title and a detail line that joins province, city, district
 * and snippet with no separators.
 */
package com.prideza.app.model.address.ui.adapter;

import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;

import java.util.List;

/*********************************************************************************
 *
 * 
 * 地址搜索列表
 *********************************************************************************/

public class SearchAddressAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    // 内部接口
    private onListener mOnListener;

    public void setOnListener(onListener onListener) {
        mOnListener = onListener;
    }


    public SearchAddressAdapter(int layoutResId, List<PoiItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PoiItem item) {
        String title = item.getTitle();
        String data = item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet();

        holder.setText(R.id.title_address, title);
        holder.setText(R.id.detailed_address, data);

        // The click handler is attached only if a listener was set before the row was bound, which
        // is why the activity sets it before setAdapter; the position is read when clicked, not
        // when bound.
        if (mOnListener!=null) {

            holder.getView(R.id.root_view).setOnClickListener(view -> mOnListener.onItemClicke(view, holder.getAdapterPosition(), item));
        }
    }

    public interface onListener {
        void onItemClicke(View view, int position, PoiItem item);
    }

}
