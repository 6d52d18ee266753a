/*
 * Shows the user's invite QR code, invite code and list of invitees, and lets them copy the code,
 * open an invitation-rules popup or open a share sheet. initView creates the presenter and asks it
 * for share data. The result comes back through getUserShare, which fills the views and stores the
 * invite code and a ShareBean for the click handler to read later. Until getUserShare has run, the
 * copy and link-share buttons do nothing because those two fields are still null. Each popup is
 * kept in mPopupView while it is shown and is cleared by its own dismiss callback.
 */
package com.prideza.app.model.me.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.basebean.ShareBean;
import com.prideza.app.base.dialog.ShareBottomDialog;
import com.prideza.app.entity.UserShareBean;
import com.prideza.app.model.me.contract.InviteFriendsContract;
import com.prideza.app.model.me.presenter.InviteFriendsPresenter;
import com.prideza.app.model.me.ui.adapter.InviteFriendsAdapter;
import com.prideza.app.model.me.ui.dialog.LnvitationRulesDialog;
import com.prideza.app.util.CommonHelper;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * describe：邀请好友
 */
public class InviteFriendsActivity extends BaseActivity implements InviteFriendsContract.InviteFriendsView {

    @BindView(R.id.code_iv)//code二维码URL
            ImageView mCodeIv;
    @BindView(R.id.code_tv)//邀请码
            TextView mCodeTv;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.root_view)
    View mView;

    /**
     * Fetched once in initView; only the copy button writes to it.
     */
    private ClipboardManager myClipboard;
    /**
     * Null until getUserShare runs; the copy button checks it before it touches the clipboard.
     */
    private String mInviteesCode;
    private InviteFriendsAdapter mAdapter;
    /**
     * Holds whichever popup is currently shown; both popups built here set it back to null when
     * dismissed.
     */
    private BasePopupView mPopupView;
    /**
     * Built in getUserShare from the returned share data; while it is null the share sheet cannot
     * open.
     */
    private ShareBean mShareBean;

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_invitefriends;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .addTag("PicAndColor")
                .init();
        // mToolbar comes from BaseActivity; tapping its navigation icon finishes this activity.
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myClipboard =(ClipboardManager) mActivity.getSystemService(CLIPBOARD_SERVICE);
        // The presenter lives only in this local and receives this activity as its view; onStart
        // is called before the share data is requested.
        InviteFriendsPresenter presenter = new InviteFriendsPresenter(this);
        presenter.onStart();
        presenter.showUserShare();
    }

    @OnClick({R.id.title_right_btn, R.id.copy_btn, R.id.link_sharing_btn, R.id.Img_Sharing_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_right_btn: //邀请说明
                LnvitationRulesDialog rulesDialog = new LnvitationRulesDialog(mActivity);
                // The popup is anchored to a fresh View that is not attached to the screen, not to
                // the tapped button.
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                mPopupView = null;
                            }
                        })
                        .asCustom(rulesDialog);
                mPopupView.show();
                break;
            case R.id.copy_btn: //复制
                // Skipped while the code is null or empty, so a tap before the data loads copies
                // nothing and shows no toast.
                if (!StringUtils.isEmptys(mInviteesCode)) {
                    ClipData myClip = ClipData.newPlainText("text", mInviteesCode);
                    myClipboard.setPrimaryClip(myClip);
                    showSuccess("复制成功");
                }
                break;
            case R.id.link_sharing_btn: //分享链接
                // Both the CommonHelper login check and already-loaded share data are required; if
                // either fails, the tap does nothing here.
                if (CommonHelper.showLoginCheck(mActivity)) {
                    if (mShareBean != null) {
                        ShareBottomDialog dialog = new ShareBottomDialog(mActivity, mShareBean);
                        mPopupView = new XPopup.Builder(mActivity)
                                .atView(new View(mActivity))
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onDismiss() {
                                        mPopupView = null;
                                    }
                                })
                                .asCustom(dialog);
                        mPopupView.show();
                    }
                }
                break;
        }
    }

    @Override
    public void getUserShare(UserShareBean successBeans) {
        GlideUtil.setImageUrl(successBeans.getQrCodeUrl(), mCodeIv);
        mInviteesCode = successBeans.getInviteesCode();
        mCodeTv.setText(mInviteesCode);

        // Each call replaces any earlier ShareBean, and the returned url becomes its shareUrl.
        mShareBean = new ShareBean();
        mShareBean.setTitle(successBeans.getTitle());
        mShareBean.setText(successBeans.getText());
        mShareBean.setImgUrl(successBeans.getImgUrl());
        mShareBean.setShareUrl(successBeans.getUrl());

        // The layout manager and adapter are set here, not in initView, so the list stays empty
        // until data arrives and a repeat call replaces both.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new InviteFriendsAdapter(R.layout.item_invitefriends_layout, successBeans.getInviteeList());
        mRecyclerView.setAdapter(mAdapter);
    }

}
