/*
 * Shows an article list in two layouts chosen per item by articleType: 1 for text articles and 2
 * for video articles. The multi-type delegate maps each type to its layout. convert then switches
 * on the same field, so each branch only fills the view ids that exist in its own layout. Taps on
 * root_view go to onItemTextListener or onItemVideoListener depending on the branch.
 */
package com.prideza.app.model.home.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.ArticleListBean;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.TimeUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class HomeArticleTipsAdapter extends BaseDelegateMultiAdapter<ArticleListBean.ListBean, BaseViewHolder> {
    /**
     * Null until setOnListener is called, and both click handlers check it before calling.
     */
    private onListener mOnListener;

    /**
     * View-type ids returned by getItemType and registered with their layouts at the end of the
     * constructor.
     */
    public static final int ITEM_TEXT_FORM = 1;
    public static final int ITEM_VIDEO_FORM = 2;

    public void setOnListener(onListener onListener) {
        mOnListener = onListener;
    }

    public HomeArticleTipsAdapter(List<ArticleListBean.ListBean> data) {
        super(data);
        // The delegate must be set before addItemType is called on getMultiTypeDelegate below.
        setMultiTypeDelegate(new BaseMultiTypeDelegate<ArticleListBean.ListBean>() {
            @Override
            public int getItemType(@NotNull List<? extends ArticleListBean.ListBean> list, int position) {
                //根据你的实体类来判断布局类型
                int type = data.get(position).getArticleType();
                // An articleType of 1 maps to ITEM_TEXT_FORM and 2 maps to ITEM_VIDEO_FORM. Any
                // other value returns 0, a type that is not registered below.
                switch (type) {
                    case 1:
                        return ITEM_TEXT_FORM;
                    case 2:
                        return ITEM_VIDEO_FORM;
                    default:
                        break;
                }
                return 0;
            }
        });
        // Each registered type's layout must contain the view ids used in the matching convert
        // branch, for example text_articleTitle for ITEM_TEXT_FORM.
        getMultiTypeDelegate()
                .addItemType(ITEM_TEXT_FORM, R.layout.item_homearticletips_text_layout)
                .addItemType(ITEM_VIDEO_FORM, R.layout.item_homearticletips_video_layout);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ArticleListBean.ListBean item) {
        // Repeats the articleType decision from getItemType, so the branch always matches the
        // layout that was inflated for this row.
        switch (item.getArticleType()) {
            case 1:
                helper.setText(R.id.text_articleTitle, item.getArticleTitle());
                // An isTop of 2 shows the top badge and any other value hides it. GONE removes the
                // badge from the layout, and resetting it on each bind clears state left on
                // recycled rows.
                helper.getView(R.id.text_top).setVisibility(item.getIsTop() == 2 ? View.VISIBLE : View.GONE);
                // The publish time and the comment count from NumUtil.getCommentNum are joined by
                // four spaces in a single text view.
                helper.setText(R.id.text_publishTime, TimeUtils.getDateformat_Y_M_D_H_M_S(item.getPublishTime()) + "    "
                        + NumUtil.getCommentNum(item.getCommentNum()));
                GlideUtil.setImageUrl(item.getArticleImg(), helper.getView(R.id.text_articleImg));
                // Text rows report through onItemTextListener with the tapped view and the
                // position at click time.
                helper.getView(R.id.root_view).setOnClickListener(v -> {
                    if (mOnListener != null) {
                        mOnListener.onItemTextListener(v, helper.getAdapterPosition(), item);
                    }
                });
                break;
            case 2:
                helper.setText(R.id.video_articleTitle, item.getArticleTitle());
                helper.getView(R.id.video_top).setVisibility(item.getIsTop() == 2 ? View.VISIBLE : View.GONE);
                helper.setText(R.id.video_publishTime, TimeUtils.getDateformat_Y_M_D_H_M_S(item.getPublishTime()) + "    "
                        + NumUtil.getCommentNum(item.getCommentNum()));
                GlideUtil.setImageUrl(item.getArticleImg(), helper.getView(R.id.video_articleImg));
                // Video rows report through onItemVideoListener, otherwise the same as the text
                // branch.
                helper.getView(R.id.root_view).setOnClickListener(v -> {
                    if (mOnListener != null) {
                        mOnListener.onItemVideoListener(v, helper.getAdapterPosition(), item);
                    }
                });
                break;
            // Other types bind nothing.
            default:
                break;
        }
    }

    /**
     * Both callbacks receive the clicked view, the adapter position and the item.
     */
    public interface onListener {
        void onItemVideoListener(View v, int index, ArticleListBean.ListBean item);

        void onItemTextListener(View v, int index, ArticleListBean.ListBean item);
    }
}
