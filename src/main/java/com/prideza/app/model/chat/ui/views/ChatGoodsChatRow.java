/*
 * Renders a chat bubble for a goods card carried in a custom chat message. The base chat row calls
 * three hooks: the first inflates the sent or received layout, the second binds the five views in
 * it, and the third reads the message's CHAT_GOODS JSON into a ChatGoodsBean and fills those
 * views. The views must be bound before the setup hook reads them.
 */
package com.prideza.app.model.chat.ui.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.prideza.app.R;
import com.prideza.app.entity.ChatGoodsBean;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.NumUtil;

public class ChatGoodsChatRow extends EaseChatRow {

    private ImageView mImg;
    private TextView mPrice, mGoodsName, mShopName, mSoldNumber;

    public ChatGoodsChatRow(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        // When showSenderType is true the sent layout is used, otherwise the received one. Both
        // layouts must contain every id that onFindViewById looks up.
        inflater.inflate(showSenderType? R.layout.item_sent_chat_goods_chatrow : R.layout.item_received_chat_goods_chatrow, this);
    }

    @Override
    protected void onFindViewById() {
        mImg = findViewById(R.id.img);
        mPrice = findViewById(R.id.price);
        mGoodsName = findViewById(R.id.goodsName);
        mShopName = findViewById(R.id.shopName);
        mSoldNumber = findViewById(R.id.soldNumber);
    }

    @Override
    protected void onSetUpView() {
        // If this row is given a message whose body is not an EMCustomMessageBody, this cast
        // throws ClassCastException.
        EMCustomMessageBody customMessageBody = (EMCustomMessageBody) message.getBody();
        String chatGoods = customMessageBody.getParams().get("CHAT_GOODS");
        ChatGoodsBean bean = new Gson().fromJson(chatGoods, ChatGoodsBean.class);
        // 加载网络图床
        Glide.with(getContext())
                .load(bean.img)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_occupied_picture)
                .error(R.drawable.no_img_pic)
                .into(mImg);
        GlideUtil.setImageUrl(bean.img, mImg);
        mPrice.setText(NumUtil.customFormat00(bean.price));
        mGoodsName.setText(bean.goodsName);
        mShopName.setText(bean.shopName);
        // For example, a soldNumber of 12 shows 已售12件.
        mSoldNumber.setText("已售"+bean.soldNumber+"件");
    }
}
