/*
 * Shows a bottom popup grid of share targets and carries out the chosen one: saving a rendered
 * view as an image, or sending to the ShareSDK Wechat or WechatMoments platform. The constructor
 * used decides the mode. A ShareBean gives a web-page share built from its title, text, image URL
 * and link. A bitmap together with an inflate view adds a save-image entry and shares the bitmap
 * itself. onCreate fills mShareBeans before initView binds the adapter to it. When the login flag
 * is set, each tap also reports the share for productId, and then the popup dismisses.
 */
package com.prideza.app.base.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.prideza.app.R;
import com.prideza.app.base.SmartToast;
import com.prideza.app.base.adapter.ShareAdapter;
import com.prideza.app.base.basebean.ShareBean;
import com.prideza.app.entity.ShareItemBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.util.BitmapUtils;
import com.prideza.app.util.PermissionUtils;
import com.prideza.app.util.SPUtils;
import com.prideza.app.util.StringUtils;
import com.prideza.app.widget.LoadingDialog;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ShareBottomDialog extends BottomPopupView {

    /**
     * Grid entries, cleared and rebuilt on each onCreate so a re-created popup never holds
     * duplicates; the adapter reads this same list.
     */
    private List<ShareItemBean> mShareBeans = new ArrayList<>();

    /**
     * mImageRes and mText are parallel arrays, so icon i pairs with label i and both must keep the
     * same length. The drawable ids also act as the action keys in the click switch.
     */
    public final static int[] mImageRes = {R.drawable.ic_share_weixin, R.drawable.ic_share_weixin_friends};
    public final String[] mText = {"微信", "微信朋友圈"};

    /**
     * Set only by the first two constructors; when it is null, both share branches send the bitmap
     * as image data instead of a link.
     */
    private ShareBean shareBean;
    private Bitmap bitmap;

    /**
     * The view rendered to a bitmap when the save-image entry is tapped; only the third
     * constructor sets it.
     */
    private View inflate;

    /**
     * Sent with the share-success request; when it is null or empty, showShareSuccess skips the
     * request.
     */
    private String productId;

    public ShareBottomDialog(@NonNull Context context, ShareBean shareBean) {
        super(context);
        this.shareBean = shareBean;
    }

    public ShareBottomDialog(@NonNull Context context, ShareBean shareBean, String productId) {
        super(context);
        this.shareBean = shareBean;
        this.productId = productId;
    }

    /**
     * Image mode: with both bitmap and inflate non-null, the grid gains a leading save-image entry
     * and the share targets send the bitmap.
     */
    public ShareBottomDialog(@NonNull Context context, Bitmap bitmap, String productId, View inflate) {
        super(context);
        this.bitmap = bitmap;
        this.productId = productId;
        this.inflate = inflate;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_sharebottom_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Order matters, because initView hands mShareBeans to the adapter, which shows whatever
        // the list holds at that moment.
        setShareData();
        initView();
    }

    /**
     * Image mode yields three entries (save, Wechat, Moments); any other case yields only the two
     * share targets from the parallel arrays.
     */
    private void setShareData() {
        mShareBeans.clear();
        if (bitmap != null && inflate != null) {
            mShareBeans.add(new ShareItemBean(R.drawable.ic_share_image, "保存图片"));
            for (int i = 0; i < mImageRes.length; i++) {
                mShareBeans.add(new ShareItemBean(mImageRes[i], mText[i]));
            }
        } else {
            for (int i = 0; i < mImageRes.length; i++) {
                mShareBeans.add(new ShareItemBean(mImageRes[i], mText[i]));
            }
        }

    }

    private void initView() {
        findViewById(R.id.share_cancel).setOnClickListener(v -> dismiss());

        RecyclerView view = findViewById(R.id.recyclerview);
        // Three columns, so both the two-entry and the three-entry list fit in a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        view.setLayoutManager(gridLayoutManager);
        ShareAdapter shareAdapter = new ShareAdapter(R.layout.item_sharebottom_layout, mShareBeans);
        view.setAdapter(shareAdapter);

        shareAdapter.setOnListener(bean -> {

            // Runs before the chosen action for every entry, including save-image, but only when
            // the stored login flag is true.
            if (SPUtils.getInstance().getBoolean("login_Flag")) {
                showShareSuccess();
            }

            // Dispatches on the entry's drawable id, so every entry must carry a distinct icon id.
            switch (bean.Image) {
                case R.drawable.ic_share_image:
                    // The view is rendered and saved only inside the callback, which runs once the
                    // storage permissions are granted. getContext must be an Activity for the
                    // cast.
                    PermissionUtils.checkPermissions(((Activity) getContext()), () -> {
                        BitmapUtils.saveBitmap2file(loadBitmapFromView(inflate), getContext());
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    break;
                case R.drawable.ic_share_weixin:
                    if (shareBean != null) {
                        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                        Platform.ShareParams wechatshareParams = new Platform.ShareParams();
                        wechatshareParams.setTitle(shareBean.getTitle());
                        wechatshareParams.setText(shareBean.getText());
                        wechatshareParams.setImageUrl(shareBean.getImgUrl());
                        wechatshareParams.setUrl(shareBean.getShareUrl());
                        // Web-page share: the link, title, text and remote image are sent
                        // together.
                        wechatshareParams.setShareType(Platform.SHARE_WEBPAGE);
                        wechat.setPlatformActionListener(mPlatformActionListener);
                        wechat.share(wechatshareParams);
                    } else {
                        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                        Platform.ShareParams wechatshareParams = new Platform.ShareParams();
                        // Image share: the text fields and image URL are cleared, and the bitmap
                        // is attached as raw image data.
                        wechatshareParams.setText(null);
                        wechatshareParams.setTitle(null);
                        wechatshareParams.setImageUrl(null);
                        wechatshareParams.setImageData(bitmap);
                        wechatshareParams.setShareType(Platform.SHARE_IMAGE);
                        wechat.setPlatformActionListener(mPlatformActionListener);
                        wechat.share(wechatshareParams);
                    }
                    break;
                case R.drawable.ic_share_weixin_friends:
                    if (shareBean != null) {
                        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                        Platform.ShareParams sp = new Platform.ShareParams();
                        sp.setTitle(shareBean.getTitle());
                        sp.setText(shareBean.getText());
                        sp.setImageUrl(shareBean.getImgUrl());
                        sp.setUrl(shareBean.getShareUrl());
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        wechatMoments.setPlatformActionListener(mPlatformActionListener);
                        wechatMoments.share(sp);
                    } else {
                        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                        Platform.ShareParams sp = new Platform.ShareParams();
                        sp.setText(null);
                        sp.setTitle(null);
                        sp.setImageUrl(null);
                        sp.setImageData(bitmap);
                        sp.setShareType(Platform.SHARE_IMAGE);
                        wechatMoments.setPlatformActionListener(mPlatformActionListener);
                        wechatMoments.share(sp);
                    }
                    break;
                default:
                    break;
            }

            // Dismisses right after the share or the permission check starts. Share results arrive
            // later through mPlatformActionListener, and the save runs later in the permission
            // callback.
            dismiss();
        });

    }

    /**
     * One listener is shared by both platforms; it only logs the outcome under the ShareLogin tag
     * and changes no UI.
     */
    private PlatformActionListener mPlatformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            Log.d("ShareLogin", "onComplete ----> " + " 分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            // Logs the stack trace and the message of the failure as two separate entries.
            Log.d("ShareLogin", "onError ----> " + " 失败" + Arrays.toString(throwable.getStackTrace()));
            Log.d("ShareLogin", "onError ----> " + " 失败" + throwable.getMessage());
        }

        @Override
        public void onCancel(Platform platform, int i) {
            Log.d("ShareLogin", "onCancel ----> " + " 分享取消");
        }
    };

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Reports the share for productId through NetLoader and shows the loading dialog while the
     * request runs. Every callback path hides it again, and an error also shows a warning toast
     * with the message.
     */
    private void showShareSuccess() {
        if (!StringUtils.isEmptys(productId)) {
            showDialog();
            NetLoader.showRequestWithoutBody(APIClient.getInstance().showShareSuccess(productId), new NetLoaderCallBack<String>() {
                @Override
                public void onError(String e) {
                    dismissDialog();
                    SmartToast.showWarningToast(ShareBottomDialog.this.getContext(), e, Toast.LENGTH_SHORT);
                }

                @Override
                public void onComplete() {
                    dismissDialog();
                }

                @Override
                public void onSuccess(String info) {
                    dismissDialog();
                }
            });
        }

    }

    /**
     * Created lazily on the first showDialog call and reused after that.
     */
    private LoadingDialog dialog;

    public void showDialog() {
        if (dialog == null) {
            dialog = new LoadingDialog(getContext());
        }
        dialog.show();
    }

    public void dismissDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private Bitmap loadBitmapFromView(View v) {
        // 不限制尺寸测量，使 view 取自身所需大小
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
        // The view is laid out at its measured size from the origin. Without this, an inflated
        // view that was never attached keeps zero width and height, leaving nothing to capture in
        // the drawing cache.
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

        v.buildDrawingCache();
        return v.getDrawingCache();
    }


}
