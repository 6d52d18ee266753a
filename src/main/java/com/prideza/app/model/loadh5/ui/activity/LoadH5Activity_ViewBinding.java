/*
 * Attaches LoadH5Activity's title text and WebView after the base binding has bound its own views,
 * and on unbind clears these two fields before handing back to the base class.
 */
package com.prideza.app.model.loadh5.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class LoadH5Activity_ViewBinding extends BaseActivity_ViewBinding {
  private LoadH5Activity target;

  public LoadH5Activity_ViewBinding(LoadH5Activity target) {
    // With no source view given, lookups run against the window's decor view, covering the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LoadH5Activity_ViewBinding(LoadH5Activity target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookup: a layout without this id leaves the field null, which MyWebChromeClient
    // checks for; the WebView lookup below throws instead.
    target.mTitleText = Utils.findOptionalViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mLoadingWebView = Utils.findRequiredViewAsType(source, R.id.LoadingWebView, "field 'mLoadingWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    LoadH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mLoadingWebView = null;

    super.unbind();
  }
}
