/*
 * A bottom popup that shows a grid of share targets and hands the chosen one to ShareSDK. onCreate
 * builds the item list from the parallel arrays mImageRes and mText, then initView binds it to a
 * four-column grid and wires the cancel button and item clicks. A click picks the WeChat friends
 * or Moments platform from the item's drawable id. The dialog shares a web page built from the
 * ShareBean when one was passed in, and otherwise shares the Bitmap as raw image data. Both
 * platforms report to one logging listener, and the dialog dismisses itself right after the share
 * call.
 */
package com.prideza.app.base.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.prideza.app.R;
import com.prideza.app.base.adapter.ShareAdapter;
import com.prideza.app.base.basebean.ShareBean;
import com.prideza.app.entity.ShareItemBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ShareDialog extends BottomPopupView {
    //存储小图标的数组
    public static final int[] mImageRes = new int[]{
            R.drawable.ic_share_weixin,
            R.drawable.ic_share_weixin_friends};
    //存储说明文字的数组
    public final String[] mText = {
            "微信",
            "微信朋友圈"};
    //定义数据源
    private List<ShareItemBean> mShareBeans = new ArrayList<>();
    /**
     * Only one of shareBean and bitmap is set, depending on which constructor ran. A non-null
     * shareBean selects web-page sharing, and otherwise the bitmap is shared as an image.
     */
    private ShareBean shareBean;
    private Bitmap bitmap;

    public ShareDialog(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }

    public ShareDialog(Context context, ShareBean shareBean) {
        super(context);
        this.shareBean = shareBean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Filling the list first means the adapter created in initView starts with both items.
        setShareData();
        initView();
    }

    private void setShareData() {
        // Clearing first keeps a repeated onCreate from appending a second copy, which would turn
        // the two items into four.
        mShareBeans.clear();
        for (int i = 0; i < mImageRes.length; i++) {
            mShareBeans.add(new ShareItemBean(mImageRes[i], mText[i]));
        }
    }

    /**
     * Shared by both platforms and only logs the outcome. The dialog is already dismissed by then,
     * so nothing on screen reacts to success, error or cancel.
     */
    private PlatformActionListener mPlatformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            Log.d("ShareLogin", "onComplete ---->  分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            Log.d("ShareLogin", "onError ---->  失败" + Arrays.toString(throwable.getStackTrace()));
            Log.d("ShareLogin", "onError ---->  失败" + throwable.getMessage());
        }

        @Override
        public void onCancel(Platform platform, int i) {
            Log.d("ShareLogin", "onCancel ---->  分享取消");
        }
    };

    private void initView() {
        findViewById(R.id.share_cancel).setOnClickListener(view -> {
            dismiss();
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        //创建布局管理
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        //设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        //创建适配器
        ShareAdapter adapter = new ShareAdapter(R.layout.share_item_layout, mShareBeans);
        //设置适配器
        recyclerView.setAdapter(adapter);

        // Each branch builds its ShareParams, attaches the shared listener and calls share. Only
        // the platform name and the content mode differ between branches.
        adapter.setOnListener(bean -> {
            switch (bean.Image) {
                case R.drawable.ic_share_weixin:
                    if (shareBean != null) {
                        //分享到微信好友
                        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                        //微信好友WechatMoments:微信朋友圈
                        Platform.ShareParams shareParams = new Platform.ShareParams();
                        shareParams.setTitle(shareBean.getTitle());
                        shareParams.setText(shareBean.getText());
                        shareParams.setImageUrl(shareBean.getImgUrl());
                        shareParams.setUrl(shareBean.getShareUrl());
                        // In web-page mode the URL is the link target, and the image URL serves as
                        // its thumbnail.
                        shareParams.setShareType(Platform.SHARE_WEBPAGE);
                        wechat.setPlatformActionListener(mPlatformActionListener);
                        wechat.share(shareParams);
                    } else {
                        //分享到微信好友
                        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                        //微信好友WechatMoments:微信朋友圈
                        Platform.ShareParams shareParams = new Platform.ShareParams();
                        // Title, text and image URL are nulled so that the share carries only the
                        // bitmap bytes, sent as SHARE_IMAGE.
                        shareParams.setText(null);
                        shareParams.setTitle(null);
                        shareParams.setImageUrl(null);
                        shareParams.setImageData(bitmap);
                        shareParams.setShareType(Platform.SHARE_IMAGE);
                        wechat.setPlatformActionListener(mPlatformActionListener);
                        wechat.share(shareParams);
                    }
                    break;
                case R.drawable.ic_share_weixin_friends:
                    if (shareBean != null) {
                        //分享到微信朋友圈
                        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                        //微信好友WechatMoments:微信朋友圈
                        Platform.ShareParams shareParams = new Platform.ShareParams();
                        shareParams.setTitle(shareBean.getTitle());
                        shareParams.setText(shareBean.getText());
                        shareParams.setImageUrl(shareBean.getImgUrl());
                        shareParams.setUrl(shareBean.getShareUrl());
                        shareParams.setShareType(Platform.SHARE_WEBPAGE);
                        wechatMoments.setPlatformActionListener(mPlatformActionListener);
                        wechatMoments.share(shareParams);
                    } else {
                        //分享到微信朋友圈
                        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                        //微信好友WechatMoments:微信朋友圈
                        Platform.ShareParams shareParams = new Platform.ShareParams();
                        shareParams.setText(null);
                        shareParams.setTitle(null);
                        shareParams.setImageUrl(null);
                        shareParams.setImageData(bitmap);
                        shareParams.setShareType(Platform.SHARE_IMAGE);
                        wechatMoments.setPlatformActionListener(mPlatformActionListener);
                        wechatMoments.share(shareParams);
                    }
                    break;
            }
            // Runs after every click, including one whose drawable id matches no case, so the
            // dialog always closes once an item is tapped.
            dismiss();
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.share_dialog_layout;
    }
}
