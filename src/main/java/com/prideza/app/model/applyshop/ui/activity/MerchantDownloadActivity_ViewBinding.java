/*
 * Binds MerchantDownloadActivity's address TextView and routes clicks on the copy view to
 * onViewClicked through a debouncing listener. unbind clears the field and listener, and a second
 * call throws.
 */
package com.prideza.app.model.applyshop.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class MerchantDownloadActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MerchantDownloadActivity target;

  private View copyView;

  public MerchantDownloadActivity_ViewBinding(MerchantDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantDownloadActivity_ViewBinding(final MerchantDownloadActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The address view is bound by type only; it gets no click handler.
    target.mH5Url = Utils.findRequiredViewAsType(source, R.id.h5_url, "field 'mH5Url'", TextView.class);
    // The copy view has no field; only its listener is kept so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.copy, "method 'onViewClicked'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantDownloadActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mH5Url = null;

    copyView.setOnClickListener(null);
    copyView = null;

    super.unbind();
  }
}
