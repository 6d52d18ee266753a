/*
 * Shows one detail article and lets the user share it. The id and type come either from a link's
 * query parameters, captured in handleWebIntent, or from intent extras. initView then asks the
 * presenter for the detail and for a view to be recorded. The presenter answers through
 * getRedOrNewsDetail, which fills the text fields, renders the HTML body and keeps the bean in
 * mData for sharing. Whether mWebId is set also decides how the screen is left: goBack just
 * finishes for in-app launches but opens MainActivity first for link launches.
 */
package com.prideza.app.model.civilization.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.basebean.ShareBean;
import com.prideza.app.base.dialog.ShareBottomDialog;
import com.prideza.app.entity.RedOrNewsDetailBean;
import com.prideza.app.model.civilization.contract.RedOrNewsDetailCont;
import com.prideza.app.model.civilization.presenter.RedOrNewsDetailPresenter;
import com.prideza.app.model.main.ui.activity.MainActivity;
import com.prideza.app.util.CommonHelper;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.SPUtils;
import com.prideza.app.util.StringUtils;
import com.prideza.app.util.TimeUtils;
import com.prideza.app.widget.LinkMovementMethodExt;
import com.prideza.app.widget.MImageGetter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;

/**
 * 红色文化新闻详情
 */
public class RedOrNewsDetailActivity extends BaseActivity implements RedOrNewsDetailCont.RedOrNewsDetailView {
    /**
     * 标题
     */
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * 名称
     */
    @BindView(R.id.name)
    TextView mName;
    /**
     * 浏览量
     */
    @BindView(R.id.tips)
    TextView mTips;
    /**
     * 置顶字样
     */
    @BindView(R.id.is_top)
    TextView mIsTop;
    /**
     * Html
     */
    @BindView(R.id.html_tv)
    TextView mHtmlTv;
    /**
     * mType picks the title text and is sent with the view-count update and in the share link;
     * both fields default to 0.
     */
    private int mId,mType;
    /**
     * 分享bean
     */
    private ShareBean mShareBean;
    //h5 id
    private String mWebId,mWebType;
    /**
     * Held only while the share popup is showing, and reset to null when it dismisses.
     */
    private BasePopupView mPopupView;
    /**
     * Stays null until the presenter delivers a non-null bean; the share click checks it.
     */
    private RedOrNewsDetailBean mData;
    private RedOrNewsDetailPresenter mPresenter;


    @Override
    protected boolean handleWebIntent(Intent intent) {
        String action = intent.getAction();
        Uri uriData = intent.getData();
        if (Intent.ACTION_VIEW.equals(action) && uriData != null) {
            mWebId = uriData.getQueryParameter("webId");
            mWebType = uriData.getQueryParameter("webType");
        }
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Any value other than 1, including the default 0, gives the news title; this uses
        // whatever mType holds when this method runs.
        mTitle.setText(mType == 1 ? "红色文化" : "新闻");
        ImmersionBar.with(this).titleBar(R.id.app_toolbar).navigationBarColor(R.color.color_FFF).statusBarDarkFont(true).init();
        mToolbar.setNavigationOnClickListener(view -> goBack());
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_redornewsdetail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Link parameters take precedence over extras; one that is not a number falls back to
        // its extra. Missing extras give 0.
        try {
            mId = StringUtils.isEmptys(mWebId) ? getIntent().getIntExtra("id", 0):Integer.parseInt(mWebId);
        } catch (NumberFormatException e) {
            mId = getIntent().getIntExtra("id", 0);
        }
        try {
            mType = StringUtils.isEmptys(mWebType) ? getIntent().getIntExtra("type", 0):Integer.parseInt(mWebType);
        } catch (NumberFormatException e) {
            mType = getIntent().getIntExtra("type", 0);
        }
        mPresenter = new RedOrNewsDetailPresenter(this);
        mPresenter.onStart();
        // The detail request and the view-count update are sent back to back, without waiting for
        // the detail to arrive.
        mPresenter.showRedOrNewsDetail(mId);
        //增加浏览量
        mPresenter.showUpdateViewNum(mId,mType);
    }


    @Override
    public void getRedOrNewsDetail(RedOrNewsDetailBean bean) {
        // A null bean changes nothing and leaves mData null, so a later share reports an error.
        if (null != bean) {
            mData = bean;
            mName.setText(mData.name + "");
            mIsTop.setVisibility(mData.isTop == 1 ? View.VISIBLE : View.GONE);
            // The formatted publish time and the formatted view count share one line, separated by
            // spaces.
            mTips.setText(TimeUtils.getDateformat_M_D_H_M(mData.publishTime) + "      " + NumUtil.getFabulousUi(mData.viewNum) + "浏览量");
            // MImageGetter supplies the drawables for img tags, which become ImageSpans in the
            // rendered text.
            mHtmlTv.setText(Html.fromHtml(mData.content, new MImageGetter(mHtmlTv, getApplicationContext()), null));
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // Message 200 carries a MessageSpan whose object is an array of spans; the
                    // image sources among them are logged and collected into a list.
                    if (msg.what == 200) {
                        LinkMovementMethodExt.MessageSpan messageSpan = (LinkMovementMethodExt.MessageSpan) msg.obj;
                        Object[] values = (Object[]) messageSpan.getObj();
                        ArrayList<String> list = new ArrayList<>();
                        for (Object object : values) {
                            if (object instanceof ImageSpan) {
                                ImageSpan imageSpan = (ImageSpan) object;
                                Log.i("picUrl==", imageSpan.getSource());
                                list.add(imageSpan.getSource());
                            }
                        }

                    }
                }
            };
            // Installing the custom movement method with this handler and the ImageSpan class lets
            // touches on spans reach the handler above.
            mHtmlTv.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down event of the back key is consumed, so the hardware back key takes the
        // same path as the toolbar arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack(){
        // An empty web id means an in-app launch, so the screen just closes; a link launch opens
        // MainActivity before finishing.
        if (StringUtils.isEmptys(mWebId)){
            finish();
        }else{
            startActivity(new Intent(mActivity, MainActivity.class));
            mActivity.finish();
        }
    }

    @OnClick({R.id.title_share})
    public void onViewClicked(View view) {
        if (view.getId()==R.id.title_share){
            // Nothing happens unless the login check passes.
            if (CommonHelper.showLoginCheck(mActivity)){
                if (mData == null){
                    showError("数据异常");
                return;
                }
                mShareBean = new ShareBean();
                mShareBean.setTitle(mData.name);
                mShareBean.setText("");
                mShareBean.setImgUrl(mData.imgUrl);
                String inviteesCode=SPUtils.getInstance().getString("inviteesCode");//邀请码
                // Example: shareUrl "u", id 7, mType 1 and no stored code give
                // "u?id=7&type=1&inviteesCode=". The id comes from the loaded bean, not from mId.
                mShareBean.setShareUrl(mData.shareUrl + "?id=" + mData.id+ "&type=" + mType + "&inviteesCode=" + (!StringUtils.isEmptys(inviteesCode)?inviteesCode:""));
                ShareBottomDialog dialog = new ShareBottomDialog(mActivity,mShareBean);
                // The popup is anchored to a new, detached View, and its reference is cleared when
                // it dismisses.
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
    }
}
