/*
 * Shows a centred share card for a ShareBean with its title, an optional price, a QR code for the
 * share link and the product image loaded through Glide. The close button only dismisses.
 * Save-picture rebuilds the same card in a detached layout and renders it to a bitmap. Depending
 * on API level, it then either saves the bitmap after a permission check or opens
 * ShareBottomDialog in image mode. Share-friends opens ShareBottomDialog in link mode. The loaded
 * image, scaled to 260 dp square, is kept in mResource for the saved card, and every button
 * dismisses this popup after starting its action.
 */
package com.prideza.app.base.dialog;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.prideza.app.R;
import com.prideza.app.base.basebean.ShareBean;
import com.prideza.app.util.BitmapUtils;
import com.prideza.app.util.PermissionUtils;
import com.prideza.app.util.QRCodeUtil;
import com.prideza.app.util.StringUtils;
import com.prideza.app.widget.dialogutils.DensityUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class ShareCentreDialog extends CenterPopupView {

    /**
     * Must be non-null, since onCreate and the click handlers read it without checks.
     */
    private ShareBean shareBean;

    public ShareCentreDialog(@NonNull Context context, ShareBean shareBean) {
        super(context);
        this.shareBean = shareBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_sharecentre_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.close).setOnClickListener(mListener);
        findViewById(R.id.save_picture).setOnClickListener(mListener);
        findViewById(R.id.share_friends).setOnClickListener(mListener);
        ImageView img = findViewById(R.id.YLCircleImageView);
        TextView name = findViewById(R.id.name);
        View price_layout = findViewById(R.id.price_layout);
        View view = findViewById(R.id.view);
        TextView price = findViewById(R.id.price);
        ImageView qr_code_iv = findViewById(R.id.qr_code_iv);
        name.setText(shareBean.getTitle());
        // An empty price hides the price row together with the view whose id is view, so no blank
        // price area remains; otherwise both are shown and the price text is set.
        if (StringUtils.isEmptys(shareBean.getPrice())){
            price_layout.setVisibility(GONE);
            view.setVisibility(GONE);
        }else {
            price_layout.setVisibility(VISIBLE);
            view.setVisibility(VISIBLE);
            price.setText(shareBean.getPrice());
        }

        // Builds a new path for each call from the millisecond timestamp and passes it to
        // QRCodeUtil, with the launcher icon as logo and an 80 dp square size.
        String path =  Environment.getExternalStorageDirectory()+"/prideza/"+System.currentTimeMillis()+".jpg";
        Bitmap logo = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_launcher);
        QRCodeUtil.createQRImage(shareBean.getShareUrl(), DensityUtil.dip2px(getContext(),80), DensityUtil.dip2px(getContext(),80), logo, path, qr_code_iv);

        // Animates the image view's ImageLevel toward 0, repeating indefinitely with an 800 ms
        // duration, until Glide reports success or failure and cancels it.
        ObjectAnimator animator = ObjectAnimator.ofInt(img, "ImageLevel", 0);
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        Glide.with(getContext())
                .asBitmap()
                .load(shareBean.getImgUrl())
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // On failure the placeholder drawable replaces the image; returning false
                        // leaves Glide's normal failure handling in place.
                        animator.cancel();
                        img.setImageResource(R.drawable.ic_occupied_picture);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets the loaded bitmap continue on to the target below.
                        animator.cancel();
        return false;
      }
    })

                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The 260 dp square copy is kept for the saved card, while the on-screen
                        // view gets the unscaled bitmap.
                        mResource =    zoomImg(resource,DensityUtil.dip2px(getContext(),260),DensityUtil.dip2px(getContext(),260));
                        img.setImageBitmap(resource);
                    }
        });

    }

    /**
     * Null until the Glide load succeeds; in that case save-picture falls back to the placeholder.
     */
    private Bitmap mResource;

    /**
     * Scales each axis separately, so the aspect ratio is not kept. For example, 520 by 260 px
     * scaled to 260 by 260 gives factors 0.5 and 1.0. The final true turns on filtering for the
     * resampling.
     */
    public Bitmap zoomImg(Bitmap bm, int newWidth , int newHeight){
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }

    /**
     * Handles the card's three buttons by view id.
     */
    private View.OnClickListener mListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.close:
                    dismiss();
                    break;
                case R.id.save_picture:

                    // Inflated with no parent and never shown; it exists only to be populated and
                    // captured, and loadBitmapFromView measures and lays it out.
                    View inflate = LayoutInflater.from(getContext()).inflate(R.layout.share_img_layout, null);
                    ImageView share_img = inflate.findViewById(R.id.share_img);

                    TextView name = inflate.findViewById(R.id.name);

                    View price_layout = inflate.findViewById(R.id.price_layout);
                    View view = inflate.findViewById(R.id.view);
                    TextView price = inflate.findViewById(R.id.price);

                    ImageView qr_code_iv = inflate.findViewById(R.id.qr_code_iv);

                    if (mResource == null){
                        share_img.setImageResource(R.drawable.ic_occupied_picture);
                    }else {
                        share_img.setImageBitmap(mResource);
                    }
                    name.setText(shareBean.getTitle());
                    if (StringUtils.isEmptys(shareBean.getPrice())){
                        price_layout.setVisibility(GONE);
                        view.setVisibility(GONE);
                    }else {
                        price_layout.setVisibility(VISIBLE);
                        view.setVisibility(VISIBLE);
                        price.setText(shareBean.getPrice());
                    }

                    String path =  Environment.getExternalStorageDirectory()+"/prideza/"+System.currentTimeMillis()+".jpg";
                    Bitmap logo = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_launcher);
                    QRCodeUtil.createQRImage(shareBean.getShareUrl(), DensityUtil.dip2px(getContext(),80), DensityUtil.dip2px(getContext(),80), logo, path, qr_code_iv);

                    // Captured after every field is filled; the bitmap shows the card as it stands
                    // at this point.
                    Bitmap bitmap = loadBitmapFromView(inflate);


                    // On API 30 and above, the bitmap is saved directly once the permissions are
                    // granted. On older versions, the bottom sheet opens with save, Wechat and
                    // Moments entries.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                        PermissionUtils.checkPermissions(((Activity) getContext()), () -> {
                            BitmapUtils.saveBitmap2file(bitmap, getContext());
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    }else {
                        // Passing both bitmap and inflate selects ShareBottomDialog's image mode,
                        // whose save entry renders inflate again.
                        ShareBottomDialog shareBottomDialog = new ShareBottomDialog(getContext(), bitmap,shareBean.getProductId(),inflate);

                        // Anchored on a new unattached View. The dismiss callback resets
                        // mPopupView to null, so it refers only to a sheet that has not been
                        // dismissed.
                        mPopupView = new XPopup.Builder(getContext())
                                .atView(new View(getContext()))
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onDismiss() {
                                        mPopupView = null;
                                    }
                                })
                                .asCustom(shareBottomDialog);
                        mPopupView.show();
                    }
                    // The card closes right after the hand-off; the permission callback or the new
                    // popup carries on from here.
                    dismiss();
                    break;
                case R.id.share_friends:
                    // Link mode: the ShareBean drives a web-page share, and its product id feeds
                    // the share-success report.
                    ShareBottomDialog shareBottomDialog = new ShareBottomDialog(getContext(), shareBean, shareBean.getProductId());

                    mPopupView = new XPopup.Builder(getContext())
                            .atView(new View(getContext()))
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onDismiss() {
                                    mPopupView = null;
                                }
                            })
                            .asCustom(shareBottomDialog);
                    mPopupView.show();

                    dismiss();
                    break;
            }
        }
    };

    /**
     * Holds the bottom sheet opened from this card until that sheet's dismiss callback sets it
     * back to null.
     */
    private BasePopupView mPopupView;

    /**
     * Same capture as in ShareBottomDialog: measure at content size, lay out at that size from the
     * origin, then return the drawing cache. Without the layout step, the detached view would have
     * zero size.
     */
    private Bitmap loadBitmapFromView(View v) {
        // 不限制尺寸测量，使 view 取自身所需大小
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

        v.buildDrawingCache();
        return v.getDrawingCache();
    }

}
