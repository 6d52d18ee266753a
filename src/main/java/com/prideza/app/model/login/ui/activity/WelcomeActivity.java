/*
 * Splash screen that shows a random banner and then opens MainActivity, first showing a privacy
 * dialog until consent has been saved. initView resets the current-location flag, asks the
 * presenter for the banner list and, on API 25 and above, registers three launcher shortcuts. The
 * banner result, or a success(-99) callback, leads to showMain. showMain either shows the dialog
 * or starts MainActivity after a delay of 0 ms, or 1000 ms once a banner has loaded. The skip
 * label calls the countdown's onFinish, which reaches showMain only while isSkip is false.
 */
package com.prideza.app.model.login.ui.activity;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.dialog.PrivacyPolicyDialog;
import com.prideza.app.entity.BannerListBean;
import com.prideza.app.model.login.contact.WelcomeContract;
import com.prideza.app.model.login.presenter.WelcomePresenter;
import com.prideza.app.model.main.ui.activity.MainActivity;
import com.prideza.app.util.SPUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.Arrays;
import java.util.List;

public class WelcomeActivity extends BaseActivity implements WelcomeContract.WelcomeView {

    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.skip)
    TextView mSkip;

    /**
     * Becomes true the first time onFinish routes to showMain, so later onFinish calls from the
     * timer or the skip label do nothing.
     */
    private boolean isSkip;
    /**
     * Holds the privacy dialog while it is open; the dismiss callback sets it back to null.
     */
    private BasePopupView mPopupView;

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reset on every launch so that later screens start without a stored current-location
        // state.
        SPUtils.getInstance().put("isCurrent_Location", false);
        WelcomePresenter presenter = new WelcomePresenter(this);
        presenter.onStart();
        presenter.showBannerList();
        // ShortcutManager exists only from API 25 (N_MR1), so older devices skip shortcut setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            //绑定的是新增的3个图标
            initDynamicShortcuts();
        }
    }

    /**
     * 初始化动态shortcut
     */
    private void initDynamicShortcuts() {
        // Each shortcut opens MainActivity with clear-task flags and a ShortcutType extra.
        // setDynamicShortcuts replaces the whole previous set, so registering on each launch
        // creates no duplicates.
        final ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);

        //"ShortcutType"扫一扫=1，邀请好友=2 ，我的钱包=3
        ShortcutInfo shortcut1 = new ShortcutInfo.Builder(this, "scan")
                .setShortLabel("扫一扫")
                .setLongLabel("扫一扫")
                .setIcon(Icon.createWithResource(this, R.drawable.ic_scan_code_v1))
                .setIntents(new Intent[]{
                        new Intent(Intent.ACTION_MAIN, Uri.EMPTY, this, MainActivity.class)
                                .putExtra("ShortcutType", 1)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                })
                .build();

        ShortcutInfo shortcut2 = new ShortcutInfo.Builder(this, "invite_friends")
                .setShortLabel("邀请好友")
                .setLongLabel("邀请好友")
                .setIcon(Icon.createWithResource(this, R.drawable.ic_fenxiang_v1))
                .setIntents(new Intent[]{
                        new Intent(Intent.ACTION_MAIN, Uri.EMPTY, this, MainActivity.class)
                                .putExtra("ShortcutType", 2)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                })
                .build();
        ShortcutInfo shortcut3 = new ShortcutInfo.Builder(this, "my_wallet")
                .setShortLabel("我的钱包")
                .setLongLabel("我的钱包")
                .setIcon(Icon.createWithResource(this, R.drawable.ic_daifukuan_v1))
                .setIntents(new Intent[]{
                        new Intent(Intent.ACTION_MAIN, Uri.EMPTY, this, MainActivity.class)
                                .putExtra("ShortcutType", 3)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                })
                .build();
        // The list order decides the order the shortcuts are passed to the system: scan, invite
        // friends, wallet.
        shortcutManager.setDynamicShortcuts(Arrays.asList(shortcut1, shortcut2, shortcut3));
    }


    /**
     * Runs 3000 ms in 1000 ms ticks. Integer division means a tick with 2999 ms left shows 2s on
     * the skip label. The null check covers ticks arriving after unbind has cleared mSkip.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (null != mSkip) {
                mSkip.setVisibility(View.VISIBLE);
                mSkip.setText("跳过 " + millisUntilFinished / 1000 + "s");
            }
        }

        @Override
        public void onFinish() {
            //结束
            if (!isSkip) {
                showMain(0);
                isSkip = true;
            }
        }
    };

    @Override
    public void success(int type) {
        // A -99 result from the presenter goes straight on without a banner and with no delay.
        if (type == -99) {
            showMain(0);
        }
    }

    /**
     * time is only the delay passed on to startMain, whether that happens at once or after
     * consent.
     */
    private void showMain(long time) {
        //检测隐私政策
        if (!SPUtils.getInstance().getBoolean("isPrivacyPolicy", false)) {
            //弹出弹框
            PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog(mActivity);
            // The popup is anchored to a new View that is not in the layout. Clearing mPopupView
            // on dismiss drops the reference once the dialog closes.
            mPopupView = new XPopup.Builder(mActivity)
                    .atView(new View(mActivity))
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss() {
                            super.onDismiss();
                            mPopupView = null;
                        }
                    })
                    .asCustom(privacyPolicyDialog);

            mPopupView.show();
            // The listener is attached after show(), so it is in place before the user can tap
            // either button.
            privacyPolicyDialog.setListener(new PrivacyPolicyDialog.onDialogListener() {
                @Override
                public void onDialogCancelClick(View view) {
                    // Declining ends the whole process with status 0 instead of only closing this
                    // screen.
                    System.exit(0);
                }

                @Override
                public void onDialogConfirmClick(View view) {
                    //用户点击了同意  跳往主页
                    SPUtils.getInstance().put("isPrivacyPolicy", true);
                    // Saving the flag first means later launches take the else branch and skip the
                    // dialog.
                    startMain(time);
                }
            });
        } else {
            //开始 启动主页
            startMain(time);
        }
    }

    private void startMain(long time) {
        // NEW_TASK with CLEAR_TASK removes this splash screen from the stack, so back from the
        // main screen does not return here.
        new Handler().postDelayed(() -> startActivity(new Intent(mActivity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)), time);
    }

    @Override
    public void getBannerList(List<BannerListBean> data) {
        // With no banners, the app moves on at once instead of waiting for an image.
        if (data == null || data.isEmpty()) {
            showMain(0);
            return;
        }
        //随机数
        int p = ((int) (Math.random() * data.size()));
        // Math.random() is in [0, 1), so truncating its product with the list size gives an index
        // from 0 to size-1. Example: size 3 and 0.7 give 2.1, which becomes index 2.
        Glide.with(mActivity).load(data.get(p).getBannerUrl()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // A failed load moves on at once. A loaded banner waits 1000 ms so it stays
                // visible. Returning false lets Glide still apply the error placeholder or the
                // image to mImg.
                showMain(0);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                showMain(1000);
                return false;
            }
        }).error(R.drawable.no_img_pic).diskCacheStrategy(DiskCacheStrategy.ALL).into(mImg);
    }


    @OnClick(R.id.skip)
    public void onViewClicked(View view) {
        // The skip label calls onFinish directly, so the isSkip guard is what stops the main
        // screen from being started twice.
        switch (view.getId()) {
            case R.id.skip:
                //跳过
                countDownTimer.onFinish();
                break;
        }
    }
}
