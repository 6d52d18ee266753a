/*
 * Binds the views of the merchant-entry form in the activity's layout to the activity's fields and
 * sends clicks on eleven of them to one handler. The constructor looks up each view by resource
 * id, stores it on the target, and for clickable views keeps a second reference here so the
 * listener can be removed later. Every click listener calls target.onViewClicked, so the activity
 * must tell the views apart by their id. unbind() undoes all of this and may run once per binding.
 */
package com.prideza.app.model.applyshop.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class BankStep1MerchantsEnteringActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. It is set to null in unbind(), which is how a second unbind() call is
   * detected.
   */
  private BankStep1MerchantsEnteringActivity target;

  /**
   * This and the other View fields below keep each clickable view so unbind() can detach its
   * listener even after the target's own fields are nulled.
   */
  private View tipsLayoutView;

  private View registerroleTvView;

  private View registerroleBtnView;

  private View merchanttypeTvView;

  private View merchanttypeBtnView;

  private View certypeTvView;

  private View certypeBtnView;

  private View selectAddressTvView;

  private View selectAddressBtnView;

  private View commitBtnView;

  /**
   * The close view has no matching field on the activity, so this reference is the only handle
   * kept for removing its listener.
   */
  private View closeView;

  public BankStep1MerchantsEnteringActivity_ViewBinding(
      BankStep1MerchantsEnteringActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity hierarchy and
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public BankStep1MerchantsEnteringActivity_ViewBinding(
      final BankStep1MerchantsEnteringActivity target, View source) {
    // The base binding runs first, so views it binds are set before this subclass adds its own.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails at once if the layout lacks the id, and the quoted text names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.tips_layout, "field 'mTipsLayout' and method 'onViewClicked'");
    // castView checks that the view found really is a LinearLayout before it is stored, instead of
    // failing later on use.
    target.mTipsLayout = Utils.castView(view, R.id.tips_layout, "field 'mTipsLayout'", LinearLayout.class);
    tipsLayoutView = view;
    // The debouncing listener drops a second click that comes while an earlier click is still
    // being handled, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and type-checked in one call, and no reference
    // is kept here.
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'mTipsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.registerrole_tv, "field 'mRegisterroleTv' and method 'onViewClicked'");
    target.mRegisterroleTv = Utils.castView(view, R.id.registerrole_tv, "field 'mRegisterroleTv'", TextView.class);
    registerroleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.registerrole_btn, "field 'mRegisterroleBtn' and method 'onViewClicked'");
    // The button views are stored as plain View with no cast, so the target fields must be typed
    // as View.
    target.mRegisterroleBtn = view;
    registerroleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSignNameEt = Utils.findRequiredViewAsType(source, R.id.sign_name_et, "field 'mSignNameEt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.merchanttype_tv, "field 'mMerchanttypeTv' and method 'onViewClicked'");
    target.mMerchanttypeTv = Utils.castView(view, R.id.merchanttype_tv, "field 'mMerchanttypeTv'", TextView.class);
    merchanttypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchanttype_btn, "field 'mMerchanttypeBtn' and method 'onViewClicked'");
    target.mMerchanttypeBtn = view;
    merchanttypeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.certype_tv, "field 'mCertypeTv' and method 'onViewClicked'");
    target.mCertypeTv = Utils.castView(view, R.id.certype_tv, "field 'mCertypeTv'", TextView.class);
    certypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.certype_btn, "field 'mCertypeBtn' and method 'onViewClicked'");
    target.mCertypeBtn = view;
    certypeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMerchantNameEt = Utils.findRequiredViewAsType(source, R.id.merchant_name_et, "field 'mMerchantNameEt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.select_address_tv, "field 'mSelectAddressTv' and method 'onViewClicked'");
    target.mSelectAddressTv = Utils.castView(view, R.id.select_address_tv, "field 'mSelectAddressTv'", TextView.class);
    selectAddressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_address_btn, "field 'mSelectAddressBtn' and method 'onViewClicked'");
    target.mSelectAddressBtn = view;
    selectAddressBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDetailedAddressEt = Utils.findRequiredViewAsType(source, R.id.detailed_address_et, "field 'mDetailedAddressEt'", AppCompatEditText.class);
    target.mContactsNameEt = Utils.findRequiredViewAsType(source, R.id.contacts_name_et, "field 'mContactsNameEt'", AppCompatEditText.class);
    target.mContactsMailboxEt = Utils.findRequiredViewAsType(source, R.id.contacts_mailbox_et, "field 'mContactsMailboxEt'", AppCompatEditText.class);
    target.mContactsPhoneEt = Utils.findRequiredViewAsType(source, R.id.contacts_phone_et, "field 'mContactsPhoneEt'", AppCompatEditText.class);
    // Commit gets the same debounced handler, so a quick double tap cannot run the submit path
    // twice.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'mCommitBtn' and method 'onViewClicked'");
    target.mCommitBtn = Utils.castView(view, R.id.commit_btn, "field 'mCommitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two spot views are only shown or hidden by the activity, so they are bound with no cast
    // and no listener.
    target.mMerchanttypeSpot = Utils.findRequiredView(source, R.id.merchanttype_spot, "field 'mMerchanttypeSpot'");
    target.mCertypeSpot = Utils.findRequiredView(source, R.id.certype_spot, "field 'mCertypeSpot'");
    target.mExamineStateIv = Utils.findRequiredViewAsType(source, R.id.examine_state_iv, "field 'mExamineStateIv'", ImageView.class);
    // The close view is bound only for its click, so the activity has no field for it and the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BankStep1MerchantsEnteringActivity target = this.target;
    // A second unbind() call fails here, not later with a NullPointerException on the cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other step, so even if a later step throws, the binding
    // still counts as released.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so the views cannot be
    // used through them after unbind.
    target.mTipsLayout = null;
    target.mTipsTv = null;
    target.mRegisterroleTv = null;
    target.mRegisterroleBtn = null;
    target.mSignNameEt = null;
    target.mMerchanttypeTv = null;
    target.mMerchanttypeBtn = null;
    target.mCertypeTv = null;
    target.mCertypeBtn = null;
    target.mMerchantNameEt = null;
    target.mSelectAddressTv = null;
    target.mSelectAddressBtn = null;
    target.mDetailedAddressEt = null;
    target.mContactsNameEt = null;
    target.mContactsMailboxEt = null;
    target.mContactsPhoneEt = null;
    target.mCommitBtn = null;
    target.mMerchanttypeSpot = null;
    target.mCertypeSpot = null;
    target.mExamineStateIv = null;

    // Removing each listener breaks the view-to-listener-to-activity chain, so a view that
    // outlives the activity cannot keep it in memory.
    tipsLayoutView.setOnClickListener(null);
    tipsLayoutView = null;
    registerroleTvView.setOnClickListener(null);
    registerroleTvView = null;
    registerroleBtnView.setOnClickListener(null);
    registerroleBtnView = null;
    merchanttypeTvView.setOnClickListener(null);
    merchanttypeTvView = null;
    merchanttypeBtnView.setOnClickListener(null);
    merchanttypeBtnView = null;
    certypeTvView.setOnClickListener(null);
    certypeTvView = null;
    certypeBtnView.setOnClickListener(null);
    certypeBtnView = null;
    selectAddressTvView.setOnClickListener(null);
    selectAddressTvView = null;
    selectAddressBtnView.setOnClickListener(null);
    selectAddressBtnView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    // The base class is released last, after this subclass has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
