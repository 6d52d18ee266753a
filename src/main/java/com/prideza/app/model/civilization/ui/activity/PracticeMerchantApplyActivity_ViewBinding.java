/*
 * Connects PracticeMerchantApplyActivity's view fields and click handler to its layout, and undoes
 * that on unbind. The constructor looks up each view by id, stores it in the activity's field, and
 * routes clicks on code_btn, view_pwd_layout and commit_btn to onViewClicked. unbind nulls those
 * fields, detaches the listeners and then calls the base class.
 */
package com.prideza.app.model.civilization.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class PracticeMerchantApplyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PracticeMerchantApplyActivity target;

  /**
   * The click targets are kept so unbind can detach their listeners; view_pwd_layout and
   * commit_btn have no field in the activity.
   */
  private View codeBtnView;

  private View viewPwdLayoutView;

  private View commitBtnView;

  @UiThread
  public PracticeMerchantApplyActivity_ViewBinding(PracticeMerchantApplyActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeMerchantApplyActivity_ViewBinding(PracticeMerchantApplyActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view is not of the
    // given type. The description string names the field in that error.
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", AppCompatEditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", AppCompatEditText.class);
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'mPwdEt'", AppCompatEditText.class);
    target.mShopNameEt = Utils.findRequiredViewAsType(source, R.id.shop_name_et, "field 'mShopNameEt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.code_btn, "field 'mCodeBtn' and method 'onViewClicked'");
    target.mCodeBtn = view;
    codeBtnView = view;
    // All three views share onViewClicked, which then branches on the view id; the debouncing
    // listener passes each click through to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_pwd_btn = Utils.findRequiredViewAsType(source, R.id.view_pwd_btn, "field 'view_pwd_btn'", ImageView.class);
    target.mCodeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'mCodeTv'", TextView.class);
    target.mBGASortableNinePhotoLayout = Utils.findRequiredViewAsType(source, R.id.BGASortableNinePhotoLayout, "field 'mBGASortableNinePhotoLayout'", BGASortableNinePhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.view_pwd_layout, "method 'onViewClicked'");
    viewPwdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PracticeMerchantApplyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEt = null;
    target.mCodeEt = null;
    target.mPwdEt = null;
    target.mShopNameEt = null;
    target.mCodeBtn = null;
    target.view_pwd_btn = null;
    target.mCodeTv = null;
    target.mBGASortableNinePhotoLayout = null;

    // The listeners are removed so the views no longer hold references back to the activity.
    codeBtnView.setOnClickListener(null);
    codeBtnView = null;
    viewPwdLayoutView.setOnClickListener(null);
    viewPwdLayoutView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;

    super.unbind();
  }
}
