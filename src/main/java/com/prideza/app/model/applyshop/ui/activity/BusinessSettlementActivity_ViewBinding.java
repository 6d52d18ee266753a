/*
 * Binds the settlement screen's views into the activity's fields and sends clicks on three views
 * to the activity's single onViewClicked handler. The constructor lets the base binding run first,
 * then looks up each view by id. It keeps the clickable views in its own fields. unbind runs in
 * the reverse direction: it clears the activity's fields, detaches the listeners, and then lets
 * the base class clean up its part.
 */
package com.prideza.app.model.applyshop.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

/**
 * 商铺入驻*View
 */
public class BusinessSettlementActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private BusinessSettlementActivity target;

  /**
   * These references exist only so that unbind can remove the click listeners later.
   */
  private View codeBtnView;
  private View commitBtnView;
  private View viewPwdLayoutView;

  public BusinessSettlementActivity_ViewBinding(BusinessSettlementActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessSettlementActivity_ViewBinding(final BusinessSettlementActivity target, View source) {
    // The base binding must run before this class binds its own views.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text only names the field in that error.
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", AppCompatEditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", AppCompatEditText.class);
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'mPwdEt'", AppCompatEditText.class);
    target.mShopNameEt = Utils.findRequiredViewAsType(source, R.id.shop_name_et, "field 'mShopNameEt'", AppCompatEditText.class);
    target.view_pwd_btn = Utils.findRequiredViewAsType(source, R.id.view_pwd_btn, "field 'view_pwd_btn'", ImageView.class);
    // The code button is bound as a plain View with no cast, unlike the commit button below.
    View socialBtn = Utils.findRequiredView(source, R.id.code_btn, "field 'mCodeBtn' and method 'onViewClicked'");
    target.mCodeBtn = socialBtn;
    codeBtnView = socialBtn;
    // The debouncing listener drops rapid repeat taps. All three listeners call the same
    // onViewClicked, which gets the tapped view and so has to tell the views apart itself.
    socialBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCodeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'mCodeTv'", TextView.class);
    View commenitBtn = Utils.findRequiredView(source, R.id.commit_btn, "field 'mCommitBtn' and method 'onViewClicked'");
    // castView fails unless the view found for commit_btn is a Button.
    target.mCommitBtn = Utils.castView(commenitBtn, R.id.commit_btn, "field 'mCommitBtn'", Button.class);
    commitBtnView = commenitBtn;
    commenitBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBGASortableNinePhotoLayout = Utils.findRequiredViewAsType(source, R.id.BGASortableNinePhotoLayout, "field 'mBGASortableNinePhotoLayout'", BGASortableNinePhotoLayout.class);
    // This view has no activity field, only a click handler, so it is referenced only through
    // viewPwdLayoutView.
    View viewPwdLayout = Utils.findRequiredView(source, R.id.view_pwd_layout, "method 'onViewClicked'");
    viewPwdLayoutView = viewPwdLayout;
    viewPwdLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessSettlementActivity target = this.target;
    // Calling unbind twice throws here instead of failing later on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

    target.mPhoneEt = null;
    target.mCodeEt = null;
    target.mPwdEt = null;
    target.mShopNameEt = null;
    target.view_pwd_btn = null;
    target.mCodeBtn = null;
    target.mCodeTv = null;
    target.mCommitBtn = null;
    target.mBGASortableNinePhotoLayout = null;

    // Removing the listeners drops the anonymous classes that still capture the activity.
    codeBtnView.setOnClickListener(null);
    codeBtnView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    viewPwdLayoutView.setOnClickListener(null);
    viewPwdLayoutView = null;
    // The base class is unbound last, which mirrors the constructor order.
    super.unbind();
  }
}
