/*
 * Binds one banner page of a product template. The advertising image is loaded for every item. A
 * bottom panel with the name, description, current price and struck-through original price is
 * shown only when the item's type is 1. initView caches the views, and updateUI fills them for
 * each item it is given.
 */
package com.prideza.app.widget.convenientbanner;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.prideza.app.R;
import com.prideza.app.entity.BusinessTemplateInfoBean;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.NumUtil;
import com.prideza.app.widget.RoundImageView;
import com.prideza.app.widget.convenientbanner.holder.Holder;

public class HttpShopDetailsHolderView extends Holder<BusinessTemplateInfoBean.BusinessTemplateBean.ProductInfoListBean> {
    private RoundImageView mShopImg;
    private View           mBottomView;
    private TextView       mShopName;
    private TextView       mShopDescribe;
    private TextView       mShopPrice;
    private TextView       mOriginalPrice;

    public HttpShopDetailsHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        mShopImg = (RoundImageView) itemView.findViewById(R.id.shop_img);
        mBottomView = itemView.findViewById(R.id.bottom_view);
        mShopName = (TextView) itemView.findViewById(R.id.shop_name);
        mShopDescribe = (TextView) itemView.findViewById(R.id.shop_describe);
        mShopPrice = (TextView) itemView.findViewById(R.id.shop_price);
        mOriginalPrice = (TextView) itemView.findViewById(R.id.originalPrice);
    }

    @Override
    public void updateUI(BusinessTemplateInfoBean.BusinessTemplateBean.ProductInfoListBean data) {
        GlideUtil.setBannerImageUrl(data.getAdvertisingUrl(), mShopImg, true);

        // Visibility is set in both branches. If updateUI runs again on this holder, a panel
        // hidden by an earlier item of another type would otherwise stay hidden.
        if (data.getTypes() == 1) {
            mBottomView.setVisibility(View.VISIBLE);
            mShopName.setText(data.getProductName());
            mShopDescribe.setText(data.getDescript());
            mShopPrice.setText(NumUtil.getAmountSum00(data.getPrice()));

            // OR-ing the strike-through flag into the existing paint flags keeps the other flags.
            // Repeating it on a later bind leaves the flags unchanged.
            mOriginalPrice.getPaint().setFlags(mOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            mOriginalPrice.setText("¥" + NumUtil.getAmountSum00(data.getOriginalPrice()));

        } else {
            mBottomView.setVisibility(View.GONE);
        }


    }
}
