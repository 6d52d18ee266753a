/*
 * Binds StoreShopIntroduceActivity's edit box and counter text, and routes clicks on the save
 * button to onViewClicked. unbind releases both fields and the listener.
 */
package com.prideza.app.model.business_services.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class StoreShopIntroduceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StoreShopIntroduceActivity target;

  /**
   * Holds the save view so that unbind can remove its click listener.
   */
  private View view7f0904f0;

  public StoreShopIntroduceActivity_ViewBinding(StoreShopIntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreShopIntroduceActivity_ViewBinding(StoreShopIntroduceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mDescriptionEt = Utils.findRequiredViewAsType(source, R.id.description_et, "field 'mDescriptionEt'", AppCompatEditText.class);
    target.mEtTips = Utils.findRequiredViewAsType(source, R.id.et_tips, "field 'mEtTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_text, "method 'onViewClicked'");
    view7f0904f0 = view;
    // DebouncingOnClickListener drops clicks that come right after one it has already handled.
    // This keeps a fast double tap from sending two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StoreShopIntroduceActivity target = this.target;
    // A second unbind throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescriptionEt = null;
    target.mEtTips = null;

    // Removing the listener stops later clicks from calling onViewClicked on a released activity.
    view7f0904f0.setOnClickListener(null);
    view7f0904f0 = null;

    super.unbind();
  }
}
