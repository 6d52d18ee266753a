/*
 * Binds followed local businesses: a logo, the name, a category label built from up to three
 * classification names, a distance shown only when it is non-zero, and an unfollow button whose
 * taps go to the registered listener with the view, position and bean.
 */
package com.prideza.app.model.me.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prideza.app.R;
import com.prideza.app.entity.MyLocalFollowListBean;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.StringUtils;

import java.util.List;

public class ShopLocalFollowAdapter extends BaseQuickAdapter<MyLocalFollowListBean.ListBean, BaseViewHolder> {

    public ShopLocalFollowAdapter(int layoutResId, @Nullable List<MyLocalFollowListBean.ListBean> data) {
        super(layoutResId, data);
    }

    public interface onListener {
        void onItemListener(View view, int position, MyLocalFollowListBean.ListBean bean);
    }

    private onListener mOnListener;

    public void setOnListener(onListener listener) {
        mOnListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLocalFollowListBean.ListBean bean) {
        GlideUtil.setImageUrl(bean.businessLogo, (ImageView) helper.getView(R.id.img));
        helper.setText(R.id.name, bean.businessName);
        //label
        if (!StringUtils.isEmptys(bean.oneClassifyName) && !StringUtils.isEmptys(bean.twoClassifyName) && !StringUtils.isEmptys(bean.threeClassifyName)) {
            // The label is built from the first level down and stops at the first empty name. With
            // names A, empty and C it shows just A, and with an empty first name it is hidden
            // whatever the other two hold.
            helper.setVisible(R.id.label, true);
            helper.setText(R.id.label, bean.oneClassifyName + "/" + bean.twoClassifyName + "/" + bean.threeClassifyName);
        } else {
            if (!StringUtils.isEmptys(bean.oneClassifyName) && !StringUtils.isEmptys(bean.twoClassifyName)) {
                helper.setVisible(R.id.label, true);
                helper.setText(R.id.label, bean.oneClassifyName + "/" + bean.twoClassifyName);
            } else {
                if (!StringUtils.isEmptys(bean.oneClassifyName)) {
                    helper.setVisible(R.id.label, true);
                    helper.setText(R.id.label, bean.oneClassifyName);
                } else {
                    helper.setVisible(R.id.label, false);
                }
            }
        }
        //distance
        helper.setGone(R.id.distance, bean.distance == 0);
        // A distance of exactly 0 hides the view through setGone. The text is still set in either
        // case, so a recycled row rebound with a non-zero distance shows the new value.
        helper.setText(R.id.distance, NumUtil.getCalculationDistance(bean.distance));

        //取消关注
        helper.getView(R.id.unfollow).setOnClickListener(v -> {
            if (mOnListener != null)
                mOnListener.onItemListener(v, helper.getAdapterPosition(), bean);
        });
    }
}
