/*
 * Shows a partial-shadow popup whose header is a blurred shop picture and whose two entries lead
 * to the home screen or the shopping cart. onCreate fills the header either from a bundled
 * drawable or, when a URL is given, from a background download posted back to the UI thread. It
 * then attaches one shared click listener to both entries.
 */
package com.prideza.app.model.shopping.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.prideza.app.R;
import com.prideza.app.model.main.ui.activity.MainActivity;
import com.prideza.app.model.shopping.ui.activity.ShoppingActivity;
import com.prideza.app.util.CommonHelper;
import com.prideza.app.util.FastBlurUtil;
import com.prideza.app.util.StringUtils;
import com.lxj.xpopup.impl.PartShadowPopupView;

/**
 * 更多菜单弹窗：返回首页或进入购物车
 */
public class ShopMoreDialog extends PartShadowPopupView {

    /**
     * Image URL for the header; when isEmptys reports it empty, the bundled background is blurred
     * instead.
     */
    private String businessImg; //商家图片

    public ShopMoreDialog(Context context, String businessImg) {
        super(context);
        this.businessImg = businessImg;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shopmore_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView topimg = findViewById(R.id.topimg);
        if (StringUtils.isEmptys(businessImg)) {
            Bitmap bitmap = FastBlurUtil.toBlur(BitmapFactory.decodeResource(getResources(), R.drawable.dianpudingbutu_bg), 10);
            topimg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            topimg.setImageBitmap(bitmap);
        } else {
            // The download runs off the main thread and the result is posted with runOnUiThread,
            // which needs the popup's context to be an Activity or the cast throws
            // ClassCastException.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap1=FastBlurUtil.GetUrlBitmap(businessImg,10);
                    ((Activity)getContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            topimg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            topimg.setImageBitmap(bitmap1);
                        }
                    });
                }
            }).start();
        }
        findViewById(R.id.to_home).setOnClickListener(mListener);
        findViewById(R.id.to_shopping_cart).setOnClickListener(mListener);
    }

    private View.OnClickListener mListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.to_home:      //首页
                    dismiss();
                    // NEW_TASK with CLEAR_TASK finishes every activity in the task and makes
                    // MainActivity its new root, so Back cannot return to the shop.
                    getContext().startActivity(new Intent(getContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK));

                    break;
                case R.id.to_shopping_cart: //我的购物车
                    dismiss();
                    // The popup is dismissed first either way; the cart opens only when
                    // showLoginCheck returns true.
                    if (CommonHelper.showLoginCheck(getContext())) {
                        getContext().startActivity(new Intent(getContext(), ShoppingActivity.class));
                    }
                    break;
            }
        }
    };
}
