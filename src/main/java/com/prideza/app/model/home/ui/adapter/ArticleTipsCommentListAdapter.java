/*
 * Binds each ArticleMoreCommentBean.ListBean to a comment row. The field-to-view mapping matches
 * ArticleTipsCommentAdapter: avatar, display name, formatted time and text, in the layout whose id
 * the caller passes in.
 */
package com.prideza.app.model.home.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.ArticleMoreCommentBean;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.StringUtils;
import com.prideza.app.util.TimeUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ArticleTipsCommentListAdapter extends BaseQuickAdapter<ArticleMoreCommentBean.ListBean, BaseViewHolder> {

    public ArticleTipsCommentListAdapter(int layoutResId, @Nullable List<ArticleMoreCommentBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ArticleMoreCommentBean.ListBean item) {
        GlideUtil.setHeadImageUrl(item.getImg(), helper.getView(R.id.head_img));
        // An empty username, as judged by StringUtils.isEmptys, falls back to the phone number
        // formatted by StringUtils.resetPhone.
        helper.setText(R.id.name, StringUtils.isEmptys(item.getUsername()) ?
                StringUtils.resetPhone(item.getPhone()) : item.getUsername());
        helper.setText(R.id.time, TimeUtils.getDateformat_Y_M_D_H_M_S(item.getAddTime()));
        // String concatenation with "" renders a null content as the text null.
        helper.setText(R.id.comment, "" + item.getContent());
    }
}
