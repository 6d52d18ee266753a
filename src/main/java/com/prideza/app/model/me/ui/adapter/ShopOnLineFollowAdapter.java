/*
 * Binds followed online shops: the logo with the app icon as placeholder, the name, how long ago
 * the follow happened, and a horizontal strip of product images. Each bind gives the strip a new
 * LinearLayoutManager and a new HorizontalImgAdapter fed with the bean's product image list. Taps
 * on the row and on the follow button both go to the same listener, which tells them apart by the
 * view passed in.
 */
package com.prideza.app.model.me.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.MyFollowListBean;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.TimeUtils;

import java.util.List;

public class ShopOnLineFollowAdapter extends BaseQuickAdapter<MyFollowListBean.ListBean, BaseViewHolder> {

    public ShopOnLineFollowAdapter(int layoutResId, @Nullable List<MyFollowListBean.ListBean> data) {
        super(layoutResId, data);
    }

    public interface onListener {
        void onItemListener(View view, int position, MyFollowListBean.ListBean bean);
    }

    private onListener mOnListener;

    public void setOnListener(onListener listener) {
        mOnListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFollowListBean.ListBean bean) {
        GlideUtil.setImageUrlPlaceholder(bean.getBusinessLogo(), (ImageView) helper.getView(R.id.img_logo), R.mipmap.ic_launcher);
        helper.setText(R.id.name, "" + bean.getBusinessName());
        helper.setText(R.id.describe, TimeUtils.getTimeDistanceByNow(bean.getAddTime()) + "关注");

        RecyclerView item_recyclerview = helper.getView(R.id.item_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        item_recyclerview.setLayoutManager(layoutManager);
        //禁止recyclerview的滑动冲突
        item_recyclerview.setNestedScrollingEnabled(false);
        // setHasFixedSize lets RecyclerView skip re-measuring the strip when its adapter contents
        // change, so the strip's size must come from the layout and not from the images.
        item_recyclerview.setHasFixedSize(true);
        //绑定数据
        HorizontalImgAdapter mHorizontalImgAdapter = new HorizontalImgAdapter(R.layout.item_horizontalimg_layout, bean.getProductImgList());
        // Replacing the adapter on every bind drops the previous row's image adapter, so a
        // recycled row does not keep another shop's images.
        item_recyclerview.setAdapter(mHorizontalImgAdapter);
        //点击店铺
        helper.getView(R.id.root_view).setOnClickListener(v -> {
            if (mOnListener != null)
                mOnListener.onItemListener(v, helper.getAdapterPosition(), bean);
        });

        //取消关注
        helper.getView(R.id.follow).setOnClickListener(v -> {
            if (mOnListener != null)
                mOnListener.onItemListener(v, helper.getAdapterPosition(), bean);
        });
    }
}
