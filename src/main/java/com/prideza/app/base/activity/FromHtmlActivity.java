/*
 * Shows one HTML article in a TextView. The data comes either from a JSON FromHtmlBean passed as
 * the "fromHtmlData" extra or, when the activity is opened by an ACTION_VIEW link with a webId,
 * from a practice-culture detail request whose result is converted into the same bean. Both paths
 * end in setData, which fills the header views and renders the content with an image getter and a
 * movement method that reports image taps. Back navigation depends on the path, and the share
 * button builds a share URL from the loaded bean.
 */
package com.prideza.app.base.activity;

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

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.basebean.FromHtmlBean;
import com.prideza.app.base.basebean.ShareBean;
import com.prideza.app.base.dialog.ShareBottomDialog;
import com.prideza.app.entity.PracticeCultureListBean;
import com.prideza.app.model.civilization.contract.PracticeCultureDetailContract;
import com.prideza.app.model.civilization.presenter.PracticeCultureDetailPresenter;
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

public class FromHtmlActivity extends BaseActivity implements PracticeCultureDetailContract.PracticeCultureDetailView  {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.tips)
    TextView mTips;
    @BindView(R.id.is_top)
    TextView mIsTop;
    @BindView(R.id.html_tv)
    TextView mHtmlTv;
    /**
     * Null until one of the two sources supplies data; the share button checks for this.
     */
    private FromHtmlBean mFromHtmlData;
    private ShareBean mShareBean;
    private BasePopupView mPopupView;
    /**
     * Set only by handleWebIntent, which runs before initView; its emptiness selects both the load
     * path and the back behaviour.
     */
    private String mWebId;
    private String titleName;

    /**
     * The toolbar listener can be set here because initImmersionBar runs after binding; it still
     * needs app_toolbar in the layout, since that binding is optional.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.app_toolbar).navigationBarColor(R.color.color_FFF).statusBarDarkFont(true).init();
        mToolbar.setNavigationOnClickListener(view -> {
            goBack();
        });

    }

    @Override
    protected void initView(Bundle bundle) {
        if (StringUtils.isEmptys(mWebId)) {
            String fromHtmlData = getIntent().getStringExtra("fromHtmlData");
            // Gson returns null for a null string, so a missing extra leaves the views empty
            // instead of crashing; malformed JSON throws instead.
            mFromHtmlData = new Gson().fromJson(fromHtmlData, FromHtmlBean.class);
            if (mFromHtmlData != null) {
                setData();
            }
        } else {
            // The presenter is started before the request, and the result arrives through
            // getPracticeCultureDetail.
            PracticeCultureDetailPresenter practiceCultureDetailPresenter = new PracticeCultureDetailPresenter(this);
            practiceCultureDetailPresenter.onStart();
            practiceCultureDetailPresenter.showPracticeCultureDetail(mWebId);
        }
    }

    private void setData() {
        // Appending "" turns a null title into the text "null" rather than passing null to
        // setText.
        mTitle.setText(mFromHtmlData.title + "");
        mName.setText(mFromHtmlData.name);
        mTips.setText(mFromHtmlData.tips);
        // Only is_top == 1 shows the badge; the link path never assigns is_top.
        mIsTop.setVisibility(mFromHtmlData.is_top == 1 ? View.VISIBLE : View.GONE);
        mHtmlTv.setText(Html.fromHtml(mFromHtmlData.content + "", new MImageGetter(mHtmlTv, getApplicationContext()), null));
        // Created on the main thread, so messages from the movement method are handled there; what
        // 200 carries the spans under a tap, and the loop collects the source URL of each
        // ImageSpan among them.
        Handler textMovementHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 200: //点击的是图片
                        LinkMovementMethodExt.MessageSpan mySpan = (LinkMovementMethodExt.MessageSpan) msg.obj;
                        Object[] span = (Object[]) mySpan.getObj();
                        ArrayList<String> urlList = new ArrayList<>();
                        for (Object imageSpan : span) {
                            if (imageSpan instanceof ImageSpan) {
                                String picUrl = ((ImageSpan) imageSpan).getSource();
                                Log.i("picUrl==", picUrl);
                                urlList.add(picUrl);
                            }
                        }
                        break;
                }
            }
        };
        // Each setData call installs a new movement method bound to its own handler.
        mHtmlTv.setMovementMethod(LinkMovementMethodExt.getInstance(textMovementHandler, ImageSpan.class));
    }

    @Override
    protected boolean handleWebIntent(Intent intent) {
        // Only an ACTION_VIEW Intent with a data URI supplies webId and titleName; otherwise both
        // stay null and initView uses the extra.
        String action = intent.getAction();
        Uri data = intent.getData();
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            // Actually pull out the parameters that were passed in.
            mWebId = data.getQueryParameter("webId");
            // Becomes the bean's title in getPracticeCultureDetail.
            titleName = data.getQueryParameter("titleName");
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key is consumed, so hardware back follows the same
        // route as the toolbar arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        // From a link, MainActivity is started before finishing, so back leads into the app's main
        // screen instead of simply closing this one.
        if (StringUtils.isEmptys(mWebId)) {
            finish();
        } else {
            startActivity(new Intent(mActivity, MainActivity.class));
            mActivity.finish();
        }
    }

    @OnClick(R.id.title_share)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_share:
                // Sharing proceeds only when showLoginCheck returns true.
                if (CommonHelper.showLoginCheck(mActivity)) {
                    if (mFromHtmlData == null) {
                        showError("数据异常");
                        return;
                    }
                    mShareBean = new ShareBean();
                    mShareBean.setTitle(mFromHtmlData.name);
                    mShareBean.setText("");
                    mShareBean.setImgUrl(mFromHtmlData.coverImg);
                    String inviteesCode = SPUtils.getInstance().getString("inviteesCode");
                    // Values are encoded and appended; for example shareUrl "s", id 5, title "T"
                    // and no code give "s?id=5&titleName=T&inviteesCode=".
                    mShareBean.setShareUrl(mFromHtmlData.shareUrl + "?id=" + Uri.encode(String.valueOf(mFromHtmlData.id))
                            + "&titleName=" + Uri.encode(mFromHtmlData.title != null ? mFromHtmlData.title : "")
                            + "&inviteesCode=" + Uri.encode(!StringUtils.isEmptys(inviteesCode) ? inviteesCode : ""));
                    ShareBottomDialog shareBottomDialog = new ShareBottomDialog(mActivity, mShareBean);
                    // The popup is anchored to a new detached View; its reference is cleared on
                    // dismiss.
                    mPopupView = new XPopup.Builder(mActivity)
                            .atView(new View(mActivity))
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onDismiss() {
                                    mPopupView = null;
                                }
                            }).asCustom(shareBottomDialog);
                    mPopupView.show();
                }
                break;
        }
    }

    @Override
    public void getPracticeCultureDetail(PracticeCultureListBean.ListBean data) {
        FromHtmlBean fromHtmlBean = new FromHtmlBean();
       fromHtmlBean.id = data.getId();
       fromHtmlBean.coverImg = data.getCoverUrl();
       fromHtmlBean.title = titleName;
       fromHtmlBean.name = data.getPracticeCultureName();
       // Combines the formatted publish time, six spaces, and the formatted view count followed by
       // the views label.
       fromHtmlBean.tips = TimeUtils.getDateformat_M_D_H_M(data.getPublishTime()) + "      " + NumUtil.getFabulousUi(data.getViewNum()) + "浏览量";
       fromHtmlBean.content = data.getContent();
       fromHtmlBean.shareUrl = data.getShareUrl();
       // Stored before setData so a later share uses the fetched values.
       mFromHtmlData = fromHtmlBean;
       setData();
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_fromhtml;
    }
}
