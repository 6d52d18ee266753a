/*
 * Binds each news item into a row showing its name, image, pinned marker and view count, and
 * forwards row taps to one optional listener set through setOnListener. The listener is read at
 * click time, so setting it after rows are bound still takes effect.
 */
package com.prideza.app.model.civilization.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.NewsListBean;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.NumUtil;

import java.util.List;

/**
 * @名称：新闻列表 适配器
 * @存在价值：UI交互
 */
public class NewsListAdapter extends BaseQuickAdapter<NewsListBean.ListBean, BaseViewHolder> {

    public NewsListAdapter(int layoutResId, List<NewsListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final NewsListBean.ListBean item) {

        // Prefixing an empty string turns a null name into the text "null" instead of passing null
        // to setText.
        baseViewHolder.setText(R.id.name, "" + item.getName());

        GlideUtil.setImageUrl(item.getImgUrl(), baseViewHolder.getView(R.id.img));

        // isTop为0时隐藏置顶标记
        baseViewHolder.setGone(R.id.is_top, item.getIsTop() == 0);

        // The raw view count is formatted by NumUtil.getFabulousUi before the page-view suffix is
        // appended.
        baseViewHolder.setText(R.id.views_quantity, NumUtil.getFabulousUi(item.getViewNum()) + "浏览量");

        baseViewHolder.getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped while no listener is set. The position is read at click time,
                // so it reflects the row's current place in the adapter.
                if (mOnListener != null)
                    mOnListener.onItemListener(baseViewHolder.getAbsoluteAdapterPosition(), item);
            }
        });
    }


    public void setOnListener(onListener listener) {
        mOnListener = listener;
    }

    private NewsListAdapter.onListener mOnListener;

    public interface onListener {
        void onItemListener(int position, NewsListBean.ListBean bean);
    }
}
