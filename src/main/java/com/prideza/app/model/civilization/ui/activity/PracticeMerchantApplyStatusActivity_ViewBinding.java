/*
 * Binds PracticeMerchantApplyStatusActivity's views to its layout and routes clicks on again_btn
 * and copy_btn to onViewClicked. The constructor stores each found view in the activity's field.
 * unbind nulls those fields, detaches both listeners and then lets the base class release its own
 * bindings.
 */
package com.prideza.app.model.civilization.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class PracticeMerchantApplyStatusActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PracticeMerchantApplyStatusActivity target;

  /**
   * Kept only so unbind can remove the click listeners; these buttons have no field in the
   * activity.
   */
  private View againBtnView;

  private View copyBtnView;

  @UiThread
  public PracticeMerchantApplyStatusActivity_ViewBinding(
      PracticeMerchantApplyStatusActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeMerchantApplyStatusActivity_ViewBinding(PracticeMerchantApplyStatusActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has another type; the description string
    // names the field in that error.
    target.mExamineIv = Utils.findRequiredViewAsType(source, R.id.examine_iv, "field 'mExamineIv'", ImageView.class);
    target.mExamineTv = Utils.findRequiredViewAsType(source, R.id.examine_tv, "field 'mExamineTv'", TextView.class);
    target.mErrorTips = Utils.findRequiredViewAsType(source, R.id.error_tips, "field 'mErrorTips'", TextView.class);
    target.mWebUrlTv = Utils.findRequiredViewAsType(source, R.id.web_url_tv, "field 'mWebUrlTv'", TextView.class);
    // The two layouts are bound as plain View because the activity only changes their visibility.
    target.mErrorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mSuccessLayout = Utils.findRequiredView(source, R.id.success_layout, "field 'mSuccessLayout'");
    view = Utils.findRequiredView(source, R.id.again_btn, "method 'onViewClicked'");
    againBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_btn, "method 'onViewClicked'");
    copyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PracticeMerchantApplyStatusActivity target = this.target;
    // Unbinding twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExamineIv = null;
    target.mExamineTv = null;
    target.mErrorTips = null;
    target.mWebUrlTv = null;
    target.mErrorLayout = null;
    target.mSuccessLayout = null;

    againBtnView.setOnClickListener(null);
    againBtnView = null;
    copyBtnView.setOnClickListener(null);
    copyBtnView = null;

    super.unbind();
  }
}
