/*
 * Shows the web page named by the "weburl" intent extra in a WebView, with a thin progress bar
 * drawn over the page and the page title copied into the title text. initView reads the extra
 * first, then configures the WebView and loads the address. Links starting with "MainUi:" open
 * MainActivity instead of loading. Page scripts can call into the activity through the object
 * registered as "AndroidWebView" to close the page or offer to dial a number. Back steps through
 * web history before closing, and onDestroy tears the WebView down before the base class runs.
 */
package com.prideza.app.model.loadh5.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.dialog.MessageCenterDialog;
import com.prideza.app.core.App;
import com.prideza.app.model.main.ui.activity.MainActivity;
import com.prideza.app.util.NetworkUtils;
import com.prideza.app.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.lang.reflect.Field;

/**
 * 简介:加载H5的页面
 */
public class LoadH5Activity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.LoadingWebView)
    WebView mLoadingWebView;
    /**
     * Set from the intent extra; null when the extra is absent.
     */
    private String mWebUrl;
    private ProgressBar mProgressBar;
    /**
     * The open contact dialog, or null once it has been dismissed.
     */
    private BasePopupView mPopupView;

       /*沉浸式*/
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        // The toolbar's navigation button finishes the activity outright, unlike the back key,
        // which first walks back through web history.
        mToolbar.setNavigationOnClickListener(view -> finish());
    }
    /**
     * @return 返回加载的XML
     */
    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_loadh5;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Order matters: initWebview loads mWebUrl, so the extra must be read first.
        initIntent();
        initWebview();
    }


    private void initIntent() {
        //直接取值
        mWebUrl = getIntent().getStringExtra("weburl");
    }



    private void initWebview() {
        mLoadingWebView.requestFocus();
        mLoadingWebView.setInitialScale(39);
        // 设置滚动条
        mLoadingWebView.setVerticalScrollBarEnabled(false);
        mLoadingWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // With a connection the cache is bypassed and the page is fetched fresh; offline, cached
        // copies are used and the network only as a fallback.
        mLoadingWebView.getSettings().setCacheMode(NetworkUtils.isConnected(App.getInstance()) ?
                WebSettings.LOAD_NO_CACHE : WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Applies only to pages that do not declare their own character set.
        mLoadingWebView.getSettings().setDefaultTextEncodingName("gb2312");
        // 启用JavaScript
        mLoadingWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mLoadingWebView.getSettings().setJavaScriptEnabled(true);
        // 为了适配移动端视口，做一些设置
        mLoadingWebView.getSettings().setUseWideViewPort(true);
        mLoadingWebView.getSettings().setLoadWithOverviewMode(true);
        mLoadingWebView.getSettings().setDomStorageEnabled(true);
        mLoadingWebView.getSettings().setDatabaseEnabled(true);
        // Exposes JsOperation's annotated methods to page scripts under the global name
        // AndroidWebView.
        mLoadingWebView.addJavascriptInterface(new JsOperation(this), "AndroidWebView");
        mProgressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        // Full width, 5 pixels tall, pinned at the top-left corner; AbsoluteLayout params fit
        // because the bar is added as a child of the WebView, which is an AbsoluteLayout.
        mProgressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5, 0, 0));
        Drawable drawable = getResources().getDrawable(R.drawable.bg_pb_web_loading);
        // 应用进度条样式
        mProgressBar.setProgressDrawable(drawable);
        // 设置WebView
        mLoadingWebView.addView(mProgressBar);
        //添加自定义操作
        mLoadingWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading this address; MainActivity is
                // started on top and this activity is not finished.
                if (url.startsWith("MainUi:")) {
                    Intent intent = new Intent(mActivity, MainActivity.class);
                    startActivity(intent);
                    return true;
                }
                // Any other address gets the default handling.
                return super.shouldOverrideUrlLoading(view, url);
            }



        });
        // 添加客户端，显示进度
        mLoadingWebView.setWebChromeClient(new MyWebChromeClient());
        //添加链接地址
        mLoadingWebView.loadUrl(mWebUrl);
    }

    private class MyWebChromeClient extends WebChromeClient {
        /**
         * At 100 the bar is hidden; any other value shows it again if hidden and sets it, so a
         * later navigation reporting 40 brings the bar back at 40 percent.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // 设置进度值
            if (newProgress == 100) {
                // 隐藏进度
                mProgressBar.setVisibility(View.GONE);
            } else {
                if (mProgressBar.getVisibility() == View.GONE)
                    mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The title view is bound as optional, so this field can be null when the layout lacks
            // it.
            if (null != mTitleText) {
                // A title that StringUtils.isEmptys rejects is shown as an empty string.
                mTitleText.setText(StringUtils.isEmptys(title) ? "" : title);
            }
        }
    }

    /**
     * Page JavaScript calls these methods off the main thread, so each one posts its work to the
     * UI thread before touching views or finishing.
     */
    private class JsOperation {//js操作
        Activity WebActivity;

        public JsOperation(Activity activity) {
            WebActivity = activity;
        }

        @JavascriptInterface//结束页面
        public void onFinish(String message) {
            // Shows the message supplied by the page, then closes the activity.
            runOnUiThread(() -> {
                showSuccess(message);
                finish();
            });
        }

        @JavascriptInterface
        public void onCallPhone(String phone){
            runOnUiThread(() -> {
                MessageCenterDialog asCustom = new MessageCenterDialog(mActivity,"联系客服："+phone);
                // The popup is anchored to a fresh, unattached View, as the inline note requires,
                // and its reference is dropped when the dialog is dismissed.
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))//注意，一定要传，用于依附在这个View上
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        }).asCustom(asCustom);
                mPopupView.show();
                // Confirming opens the dialer prefilled with the number; ACTION_DIAL does not
                // place the call itself.
                asCustom.setListener(v->{
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + phone));
                    startActivity(dialIntent);
                });
            });
        }
    }

    /**
     * 按键事件
     *
     * @param event
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here on key-down and handed to goBack.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取返回逻辑
     */
    private void goBack() {
        // Each press steps one page back in web history; once no history remains, the press closes
        // the activity.
        if (mLoadingWebView.canGoBack()) {
            mLoadingWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Cleanup is skipped when the view field is null.
        if (mLoadingWebView != null) {
            mLoadingWebView.setVisibility(View.GONE);
            // Removes the progress bar and any other child views before the WebView is destroyed.
            mLoadingWebView.removeAllViews();
            mLoadingWebView.destroy();
            // Runs after destroy; any failure inside is only logged, so super.onDestroy is still
            // reached.
            releaseAllWebViewCallback();
        }
        super.onDestroy();
    }

    /**
     * 通过反射清空 WebView 内部的静态配置回调
     */
    public void releaseAllWebViewCallback() {
        // Below Jelly Bean the static sConfigCallback is reached through WebView's mWebViewCore
        // and then its mBrowserFrame; later versions look up android.webkit.BrowserFrame directly,
        // and both branches set the field to null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            try {
                Field ex = WebView.class.getDeclaredField("mWebViewCore");
                ex = ex.getType().getDeclaredField("mBrowserFrame");
                ex = ex.getType().getDeclaredField("sConfigCallback");
                ex.setAccessible(true);
                // The receiver is null because the field is static.
                ex.set(null, null);
            } catch (NoSuchFieldException noSuchFieldException) {
                noSuchFieldException.printStackTrace();
            } catch (IllegalAccessException illegalAccessException) {
                illegalAccessException.printStackTrace();
            }
        } else {
            try {
                Class e = Class.forName("android.webkit.BrowserFrame");
                Field field = e.getDeclaredField("sConfigCallback");
                if (field != null) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            } catch (NoSuchFieldException noSuchFieldException) {
                noSuchFieldException.printStackTrace();
            } catch (ClassNotFoundException classNotFoundException) {
                classNotFoundException.printStackTrace();
            } catch (IllegalAccessException illegalAccessException) {
                illegalAccessException.printStackTrace();
            }
        }

    }
}
