/*
 * Shows the download address of the merchant app and lets the user copy it. initView starts a
 * NetLoader request with a loading dialog, and each callback hides the dialog. The success
 * callback puts the returned string into h5_url. The copy button reads that TextView back, so
 * copying does nothing until a non-empty address has arrived.
 */
package com.prideza.app.model.applyshop.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.util.StringUtils;

/**
 * 商家版下载
 */
public class MerchantDownloadActivity extends BaseActivity {

  @BindView(R.id.h5_url)
  TextView mH5Url;
  private ClipboardManager myClipboard;

  @Override
  protected int getChildContentViewId() {
    return R.layout.activity_merchantdownload;
  }

  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
    ImmersionBar.with(this)
      .titleBar(R.id.app_toolbar)
      .navigationBarColor(R.color.color_FFF)
      .statusBarDarkFont(true)
      .init();
    mToolbar.setNavigationOnClickListener(view -> finish());
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    showNewVersionUrl();
    // The clipboard is only used in the click handler, so getting it after the request starts is
    // fine.
    myClipboard = (ClipboardManager) mActivity.getSystemService(CLIPBOARD_SERVICE);
  }

  /**
   * 显示最新app下载地址
   */
  private void showNewVersionUrl(){
    showDialog();
    NetLoader.showRequest(APIClient.getInstance()
      .showNewVersionUrl(1, 2), new NetLoaderCallBack<String>() {

      @Override
      public void onError(String msg) {
        // If the activity is detached, the callback touches no views.
        if (isDetach()) {
          return;
        }
        hideLoadingProgress();
        showError(msg);
      }

      @Override
      public void onComplete() {
        if (isDetach()) {
          return;
        }
        hideLoadingProgress();
      }

      @Override
      public void onSuccess(String data) {
        if (isDetach()) {
          return;
        }
        hideLoadingProgress();
        // A null or empty reply leaves the text empty, which turns a later copy into a no-op.
        mH5Url.setText(StringUtils.isEmptys(data) ? "" : data);
      }
    });
  }

  @OnClick(R.id.copy)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.copy: //复制
        String data = mH5Url.getText().toString();
        // Nothing is copied and no toast appears while the address is empty.
        if (!StringUtils.isEmptys(data)) {
          ClipData myClip = ClipData.newPlainText("text", data);
          myClipboard.setPrimaryClip(myClip);
          showSuccess("复制成功，请粘贴到浏览器中下载");
        }
        break;
    }
  }
}
