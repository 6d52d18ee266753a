/*
 * Renders favourited products in a normal mode and a manage mode; setManageList switches between
 * them. On each bind, publish status 1 gets full colours and a plain image, while any other status
 * gets faded colours, the GlideUtil.setBitmapTransform image and a visible state badge. The mode
 * then decides whether the select tick, delete button and cart button show. All three clickable
 * views report to one listener with the view, position, bean and current mode, so the listener
 * tells the actions apart by view.
 */
package com.prideza.app.model.me.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.ProductCollectListBean;
import com.prideza.app.util.BigDecimalUtil;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.NumUtil;
import com.prideza.app.widget.RoundImageView;

import java.util.List;

public class MyCollectionAdapter extends BaseQuickAdapter<ProductCollectListBean.ListBean, BaseViewHolder> {
    private List<ProductCollectListBean.ListBean> mData;
    /**
     * Manage mode flag, false at start; only setManageList changes it, and convert reads it both
     * for visibility and for the value passed to the listener.
     */
    private boolean mIsManage = false;

    public MyCollectionAdapter(int layoutResId, @Nullable List<ProductCollectListBean.ListBean> data) {
        super(layoutResId, data);
    }

    public interface onListener {
        void onItemListener(View view, int position, ProductCollectListBean.ListBean bean, boolean isManage);
    }

    private onListener mOnListener;

    public void setOnListener(onListener listener) {
        mOnListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCollectListBean.ListBean bean) {
        mData = getData();
        View rootView = helper.getView(R.id.root_view);
        RoundImageView img = helper.getView(R.id.img);
        TextView name = helper.getView(R.id.name);
        TextView describe = helper.getView(R.id.describe);
        TextView unit = helper.getView(R.id.unit);
        TextView price = helper.getView(R.id.price);
        ImageView isSelectImg = helper.getView(R.id.isSelect_img);
        TextView delete = helper.getView(R.id.delete_btn);
        ImageView startShoppingCart = helper.getView(R.id.start_shopping_cart);
        ImageView imgState = helper.getView(R.id.img_state);
        // Both branches set every colour, the background and the badge visibility because rows are
        // recycled; leaving out a setter in one branch would let a row keep the other status's
        // styling.
        if (bean.getPublishStatus() == 1) {
            GlideUtil.setImageUrl(bean.getCoverImage(), img);
            name.setTextColor(getContext().getResources().getColor(R.color.color_333333));
            describe.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            unit.setTextColor(getContext().getResources().getColor(R.color.color_D91E25));
            price.setTextColor(getContext().getResources().getColor(R.color.color_D91E25));
            rootView.setBackgroundColor(getContext().getResources().getColor(R.color.color_FFF));
            imgState.setVisibility(View.GONE);
        } else {
            GlideUtil.setBitmapTransform(bean.getCoverImage(), img);
            name.setTextColor(getContext().getResources().getColor(R.color.color_80333333));
            describe.setTextColor(getContext().getResources().getColor(R.color.color_80999999));
            unit.setTextColor(getContext().getResources().getColor(R.color.color_80D91E25));
            price.setTextColor(getContext().getResources().getColor(R.color.color_80D91E25));
            rootView.setBackgroundColor(getContext().getResources().getColor(R.color.color_80FFF));
            imgState.setVisibility(View.VISIBLE);
        }

        //管理，取消
        if (mIsManage) {
            delete.setVisibility(View.GONE);
            startShoppingCart.setVisibility(View.GONE);
        } else {
            if (bean.getPublishStatus() == 1) {
                startShoppingCart.setVisibility(View.VISIBLE);
                delete.setVisibility(View.GONE);
            } else {
                startShoppingCart.setVisibility(View.GONE);
                delete.setVisibility(View.VISIBLE);
            }

        }
        // Prefixing the empty string makes a null name show as the text "null" instead of passing
        // null to setText.
        name.setText("" + bean.getProductName());
        // Counts whose two-place quotient by 10000 from BigDecimalUtil is above 1 are shown in W
        // units. The zero-place quotient is turned into a string and cut at the first dot, so a
        // value printed as 2.0 becomes "2W+人收藏". A count of exactly 10000 gives 1, which is not
        // above 1, so it shows "10000人收藏".
        if (BigDecimalUtil.divRoundDown(bean.getCollectNum(), 10000.0, 2) > 1) {
            describe.setText((BigDecimalUtil.divRoundDown(bean.getCollectNum(), 10000.0, 0) + "").split("\\.")[0] + "W+人收藏");
        } else {
            describe.setText(bean.getCollectNum() + "人收藏");
        }

        price.setText(NumUtil.getAmountSum00(bean.getPrice()));
        isSelectImg.setVisibility(mIsManage ? View.VISIBLE : View.GONE);
        isSelectImg.setImageResource(bean.isSelect() ? R.drawable.ic_payment_selecet : R.drawable.ic_payment_unselecet);

        rootView.setOnClickListener(v -> {
            if (mOnListener != null)
                mOnListener.onItemListener(v, helper.getAdapterPosition(), bean, mIsManage);
        });
        delete.setOnClickListener(v -> {
            if (mOnListener != null)
                mOnListener.onItemListener(v, helper.getAdapterPosition(), bean, mIsManage);
        });
        startShoppingCart.setOnClickListener(v -> {
            if (mOnListener != null)
                mOnListener.onItemListener(v, helper.getAdapterPosition(), bean, mIsManage);
        });
    }

    /**
     * Rebinds all rows because every visible row's buttons, tick and click payload depend on this
     * flag.
     */
    public void setManageList(boolean isManage) {
        mIsManage = isManage;
        notifyDataSetChanged();
    }
}
