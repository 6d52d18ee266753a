/*
 * Looks up the step-three merchant form's views by resource id under a root view, stores each one
 * in the matching field of the activity, and gives 27 of them a DebouncingOnClickListener. Every
 * one of those listeners calls the same target.onViewClicked(View), so that method must tell the
 * clicks apart by the view it receives. The constructor must finish before unbind is called, and
 * unbind may run only once. unbind clears the activity's fields, detaches every listener it
 * attached, and then passes control to the base binding.
 */
package com.prideza.app.model.applyshop.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

/**
 * Extends BaseActivity_ViewBinding so the base class binds its own views first and releases them
 * last. This class handles only the views of this screen.
 */
public class BankStep3MerchantsEnteringActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity from construction until unbind. A null value is how unbind recognises
   * that the bindings were already released.
   */
  private BankStep3MerchantsEnteringActivity target;

  /**
   * Each of the 27 View fields below holds a view that was given a click listener. Keeping them
   * here lets unbind remove those listeners even after it has nulled the activity's own fields.
   */
  private View tipsLayoutView;
  private View juridicalPersonOccupationLayoutView;
  private View shenfenzhengZhengmianIvView;
  private View shenfenzhengFanmianIvView;
  private View idRegularBtnView;
  private View idLongTermBtnView;
  private View effectiveTimeTvView;
  private View effectiveTimeBtnView;
  private View invalidTimeTvView;
  private View invalidTimeBtnView;
  private View businessLicenseIvView;
  private View regularLayoutView;
  private View longTermLayoutView;
  private View businessLicenseStartTimeTvView;
  private View businessLicenseStartTimeBtnView;
  private View businessLicenseStartEndTvView;
  private View businessLicenseStartEndBtnView;
  private View bankIvView;
  private View bankDeleteView;
  private View openAccountIdIvView;
  private View openAccountDeleteView;
  private View businessAreaTvView;
  private View businessAreaBtnView;
  private View staffSizeTvView;
  private View staffSizeBtnView;
  private View commitBtnView;
  /**
   * The close view is the only clickable view with no matching field on the activity. This
   * reference is therefore the only handle unbind has for detaching its listener.
   */
  private View closeView;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up across the
   * whole window. It only works once the activity's content view has been set; otherwise the first
   * required lookup fails.
   */
  public BankStep3MerchantsEnteringActivity_ViewBinding(BankStep3MerchantsEnteringActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source parameter is the root that all lookups search under. The target parameter is final
   * because the anonymous listeners below capture it.
   */
  public BankStep3MerchantsEnteringActivity_ViewBinding(final BankStep3MerchantsEnteringActivity target, View source) {
    // Runs the base binding first, so base-class views are bound before this screen's views.
    super(target, source);

    // Stored so that unbind can reach the activity later and can detect a repeated call.
    this.target = target;

    // One local variable is reused for each clickable view. It is copied into a dedicated field
    // before being overwritten by the next lookup.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source. The quoted
    // description names the field and method so the error message identifies which binding failed.
    view = Utils.findRequiredView(source, R.id.tips_layout, "field 'mTipsLayout' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before assigning it, and throws
    // IllegalStateException otherwise.
    target.mTipsLayout = Utils.castView(view, R.id.tips_layout, "field 'mTipsLayout'", LinearLayout.class);
    tipsLayoutView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has been posted to the main thread. Its enable flag is shared by all such listeners, so a
    // quick second tap on another view on this screen is also ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view unchanged, so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field and no listener are found and cast in a single call.
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'mTipsTv'", TextView.class);
    target.mJuridicalPersonNameEt = Utils.findRequiredViewAsType(source, R.id.juridical_person_name_et, "field 'mJuridicalPersonNameEt'", AppCompatEditText.class);
    target.mJuridicalPersonOccupationSpot = Utils.findRequiredViewAsType(source, R.id.juridical_person_occupation_spot, "field 'mJuridicalPersonOccupationSpot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.juridical_person_occupation_layout, "field 'mJuridicalPersonOccupationLayout' and method 'onViewClicked'");
    target.mJuridicalPersonOccupationLayout = Utils.castView(view, R.id.juridical_person_occupation_layout, "field 'mJuridicalPersonOccupationLayout'", LinearLayout.class);
    juridicalPersonOccupationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mJuridicalPersonOccupationTv = Utils.findRequiredViewAsType(source, R.id.juridical_person_occupation_tv, "field 'mJuridicalPersonOccupationTv'", TextView.class);
    // Bound as a TextView with no listener, so the activity can only update this view from code.
    target.mLegalPersonidTypeTv = Utils.findRequiredViewAsType(source, R.id.legalpersonidtype_tv, "field 'mLegalPersonidTypeTv'", TextView.class);
    // The two shenfenzheng image views are each clickable and routed to the shared handler, just
    // like the layouts above.
    view = Utils.findRequiredView(source, R.id.shenfenzheng_zhengmian_iv, "field 'mShenfenzhengZhengmianIv' and method 'onViewClicked'");
    target.mShenfenzhengZhengmianIv = Utils.castView(view, R.id.shenfenzheng_zhengmian_iv, "field 'mShenfenzhengZhengmianIv'", ImageView.class);
    shenfenzhengZhengmianIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shenfenzheng_fanmian_iv, "field 'mShenfenzhengFanmianIv' and method 'onViewClicked'");
    target.mShenfenzhengFanmianIv = Utils.castView(view, R.id.shenfenzheng_fanmian_iv, "field 'mShenfenzhengFanmianIv'", ImageView.class);
    shenfenzhengFanmianIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIdCardEt = Utils.findRequiredViewAsType(source, R.id.id_card_et, "field 'mIdCardEt'", AppCompatEditText.class);
    // mIdRegularBtn and mIdLongTermBtn form a clickable pair. Each is followed by an ImageView
    // field bound without a listener, which the activity can update itself.
    view = Utils.findRequiredView(source, R.id.id_regular_btn, "field 'mIdRegularBtn' and method 'onViewClicked'");
    target.mIdRegularBtn = Utils.castView(view, R.id.id_regular_btn, "field 'mIdRegularBtn'", LinearLayout.class);
    idRegularBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIdRegularIv = Utils.findRequiredViewAsType(source, R.id.id_regular_iv, "field 'mIdRegularIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_long_term_btn, "field 'mIdLongTermBtn' and method 'onViewClicked'");
    target.mIdLongTermBtn = Utils.castView(view, R.id.id_long_term_btn, "field 'mIdLongTermBtn'", LinearLayout.class);
    idLongTermBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIdLongTermIv = Utils.findRequiredViewAsType(source, R.id.id_long_term_iv, "field 'mIdLongTermIv'", ImageView.class);
    // This layout gets no listener. The activity holds it only as a field it can reach from code.
    target.mInvalidYimeLayout = Utils.findRequiredViewAsType(source, R.id.invalid_time_layout, "field 'mInvalidYimeLayout'", LinearLayout.class);
    // For both the effective and invalid times, the text view and its button are separately
    // clickable. A tap on either one reaches onViewClicked with a different view, so the handler
    // has to cover both ids.
    view = Utils.findRequiredView(source, R.id.effective_time_tv, "field 'mEffectiveTimeTv' and method 'onViewClicked'");
    target.mEffectiveTimeTv = Utils.castView(view, R.id.effective_time_tv, "field 'mEffectiveTimeTv'", TextView.class);
    effectiveTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.effective_time_btn, "field 'mEffectiveTimeBtn' and method 'onViewClicked'");
    // Assigned without castView, so mEffectiveTimeBtn is typed View or a supertype on the
    // activity. Changing the field to a narrower type would need a cast step here.
    target.mEffectiveTimeBtn = view;
    effectiveTimeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invalid_time_tv, "field 'mInvalidTimeTv' and method 'onViewClicked'");
    target.mInvalidTimeTv = Utils.castView(view, R.id.invalid_time_tv, "field 'mInvalidTimeTv'", TextView.class);
    invalidTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invalid_time_btn, "field 'mInvalidTimeBtn' and method 'onViewClicked'");
    target.mInvalidTimeBtn = view;
    invalidTimeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These certificate and license views are plain field bindings. Only mBusinessLicenseIv in
    // this block receives a click listener.
    target.mEnterpriseEertificatesSpot = Utils.findRequiredViewAsType(source, R.id.enterprise_certificates_spot, "field 'mEnterpriseEertificatesSpot'", TextView.class);
    target.mEnterpriseCertificatesLayout = Utils.findRequiredViewAsType(source, R.id.enterprise_certificates_layout, "field 'mEnterpriseCertificatesLayout'", LinearLayout.class);
    target.mEnterpriseEertificatesTv = Utils.findRequiredViewAsType(source, R.id.enterprise_certificates_tv, "field 'mEnterpriseEertificatesTv'", TextView.class);
    target.mBusinessLicenseSpot = Utils.findRequiredViewAsType(source, R.id.business_license_spot, "field 'mBusinessLicenseSpot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.business_license_iv, "field 'mBusinessLicenseIv' and method 'onViewClicked'");
    target.mBusinessLicenseIv = Utils.castView(view, R.id.business_license_iv, "field 'mBusinessLicenseIv'", ImageView.class);
    businessLicenseIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBusinessLicenseCodeSpot = Utils.findRequiredViewAsType(source, R.id.business_license_code_spot, "field 'mBusinessLicenseCodeSpot'", TextView.class);
    target.mBusinessLicenseCodeEt = Utils.findRequiredViewAsType(source, R.id.business_license_code_et, "field 'mBusinessLicenseCodeEt'", AppCompatEditText.class);
    target.mRegularSpot = Utils.findRequiredViewAsType(source, R.id.regular_spot, "field 'mRegularSpot'", TextView.class);
    // mRegularLayout and mLongTermLayout are stored as plain View, then made clickable. The
    // mRegularIv and mLongTermIv image views bound after them get no listener.
    view = Utils.findRequiredView(source, R.id.regular_layout, "field 'mRegularLayout' and method 'onViewClicked'");
    target.mRegularLayout = view;
    regularLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.long_term_layout, "field 'mLongTermLayout' and method 'onViewClicked'");
    target.mLongTermLayout = view;
    longTermLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRegularIv = Utils.findRequiredViewAsType(source, R.id.regular_iv, "field 'mRegularIv'", ImageView.class);
    target.mLongTermIv = Utils.findRequiredViewAsType(source, R.id.long_term_iv, "field 'mLongTermIv'", ImageView.class);
    // The start/end layout is bound before its children. The four start and end views that follow
    // are each clickable, two TextViews and two plain Views.
    target.mBusinessLicenseStartEndLayout = Utils.findRequiredViewAsType(source, R.id.business_license_start_end_layout, "field 'mBusinessLicenseStartEndLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.business_license_start_time_tv, "field 'mBusinessLicenseStartTimeTv' and method 'onViewClicked'");
    target.mBusinessLicenseStartTimeTv = Utils.castView(view, R.id.business_license_start_time_tv, "field 'mBusinessLicenseStartTimeTv'", TextView.class);
    businessLicenseStartTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_license_start_time_btn, "field 'mBusinessLicenseStartTimeBtn' and method 'onViewClicked'");
    target.mBusinessLicenseStartTimeBtn = view;
    businessLicenseStartTimeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_license_start_end_tv, "field 'mBusinessLicenseStartEndTv' and method 'onViewClicked'");
    target.mBusinessLicenseStartEndTv = Utils.castView(view, R.id.business_license_start_end_tv, "field 'mBusinessLicenseStartEndTv'", TextView.class);
    businessLicenseStartEndTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_license_start_end_btn, "field 'mBusinessLicenseStartEndBtn' and method 'onViewClicked'");
    target.mBusinessLicenseStartEndBtn = view;
    businessLicenseStartEndBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mBankView is bound without a type check because findRequiredView already returns View. It
    // has no listener.
    target.mBankView = Utils.findRequiredView(source, R.id.bank_view, "field 'mBankView'");
    target.mBankSpot = Utils.findRequiredViewAsType(source, R.id.bank_spot, "field 'mBankSpot'", TextView.class);
    target.bankLayout = Utils.findRequiredViewAsType(source, R.id.bank_layout, "field 'bankLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bank_iv, "field 'mBankIv' and method 'onViewClicked'");
    target.mBankIv = Utils.castView(view, R.id.bank_iv, "field 'mBankIv'", ImageView.class);
    bankIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description string quotes the field name bank_delete exactly as it appears on the
    // activity, so a failure message matches the real field.
    view = Utils.findRequiredView(source, R.id.bank_delete, "field 'bank_delete' and method 'onViewClicked'");
    target.bank_delete = Utils.castView(view, R.id.bank_delete, "field 'bank_delete'", ImageView.class);
    bankDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same layout as the bank block: a plain View, a spot TextView and a RelativeLayout with no
    // listeners, then a clickable image view and a clickable delete view.
    target.mOpenAccountIdView = Utils.findRequiredView(source, R.id.open_account_id_view, "field 'mOpenAccountIdView'");
    target.mOpenAccountIdSpot = Utils.findRequiredViewAsType(source, R.id.open_account_id_spot, "field 'mOpenAccountIdSpot'", TextView.class);
    target.mOpenAccountIdLayout = Utils.findRequiredViewAsType(source, R.id.open_account_id_layout, "field 'mOpenAccountIdLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.open_account_id_iv, "field 'mOpenAccountIdIv' and method 'onViewClicked'");
    target.mOpenAccountIdIv = Utils.castView(view, R.id.open_account_id_iv, "field 'mOpenAccountIdIv'", ImageView.class);
    openAccountIdIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_account_delete, "field 'open_account_delete' and method 'onViewClicked'");
    target.open_account_delete = Utils.castView(view, R.id.open_account_delete, "field 'open_account_delete'", ImageView.class);
    openAccountDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Business area and staff size each bind a spot and a layout with no listener, then a
    // clickable text view and a clickable button view.
    target.mBusinessAreaSpot = Utils.findRequiredViewAsType(source, R.id.business_area_spot, "field 'mBusinessAreaSpot'", TextView.class);
    target.mBusinessAreaLayout = Utils.findRequiredViewAsType(source, R.id.business_area_layout, "field 'mBusinessAreaLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.business_area_tv, "field 'mBusinessAreaTv' and method 'onViewClicked'");
    target.mBusinessAreaTv = Utils.castView(view, R.id.business_area_tv, "field 'mBusinessAreaTv'", TextView.class);
    businessAreaTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_area_btn, "field 'mBusinessAreaBtn' and method 'onViewClicked'");
    target.mBusinessAreaBtn = view;
    businessAreaBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStaffSizeSpot = Utils.findRequiredViewAsType(source, R.id.staff_size_spot, "field 'mStaffSizeSpot'", TextView.class);
    target.mStaffSizeLayout = Utils.findRequiredViewAsType(source, R.id.staff_size_layout, "field 'mStaffSizeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.staff_size_tv, "field 'mStaffSizeTv' and method 'onViewClicked'");
    target.mStaffSizeTv = Utils.castView(view, R.id.staff_size_tv, "field 'mStaffSizeTv'", TextView.class);
    staffSizeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.staff_size_btn, "field 'mStaffSizeBtn' and method 'onViewClicked'");
    target.mStaffSizeBtn = view;
    staffSizeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit view routes through the same handler as every field editor above, so the debounce
    // flag it shares can swallow a commit tap that arrives right after another click.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'mCommitBtn' and method 'onViewClicked'");
    target.mCommitBtn = view;
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only. Nothing on this screen attaches a listener to it.
    target.mExamineStateIv = Utils.findRequiredViewAsType(source, R.id.examine_state_iv, "field 'mExamineStateIv'", ImageView.class);
    // The description mentions only the method because no activity field receives this view. Its
    // reference lives solely in closeView.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases this screen's bindings and then the base bindings. Calling it a second time throws.
   */
  @Override
  public void unbind() {
    // Copies the field into a local before clearing it, so the rest of the method can still reach
    // the activity.
    BankStep3MerchantsEnteringActivity target = this.target;
    // A null target means unbind already ran. The method refuses to repeat instead of touching
    // views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before any other step makes a later call fail at the check above, even if
    // this call stops partway.
    this.target = null;

    // Nulls every view field the constructor set, so the activity no longer holds references to
    // its views after unbinding. The close view is absent here because it never had a field.
    target.mTipsLayout = null;
    target.mTipsTv = null;
    target.mJuridicalPersonNameEt = null;
    target.mJuridicalPersonOccupationSpot = null;
    target.mJuridicalPersonOccupationLayout = null;
    target.mJuridicalPersonOccupationTv = null;
    target.mLegalPersonidTypeTv = null;
    target.mShenfenzhengZhengmianIv = null;
    target.mShenfenzhengFanmianIv = null;
    target.mIdCardEt = null;
    target.mIdRegularBtn = null;
    target.mIdRegularIv = null;
    target.mIdLongTermBtn = null;
    target.mIdLongTermIv = null;
    target.mInvalidYimeLayout = null;
    target.mEffectiveTimeTv = null;
    target.mEffectiveTimeBtn = null;
    target.mInvalidTimeTv = null;
    target.mInvalidTimeBtn = null;
    target.mEnterpriseEertificatesSpot = null;
    target.mEnterpriseCertificatesLayout = null;
    target.mEnterpriseEertificatesTv = null;
    target.mBusinessLicenseSpot = null;
    target.mBusinessLicenseIv = null;
    target.mBusinessLicenseCodeSpot = null;
    target.mBusinessLicenseCodeEt = null;
    target.mRegularSpot = null;
    target.mRegularLayout = null;
    target.mLongTermLayout = null;
    target.mRegularIv = null;
    target.mLongTermIv = null;
    target.mBusinessLicenseStartEndLayout = null;
    target.mBusinessLicenseStartTimeTv = null;
    target.mBusinessLicenseStartTimeBtn = null;
    target.mBusinessLicenseStartEndTv = null;
    target.mBusinessLicenseStartEndBtn = null;
    target.mBankView = null;
    target.mBankSpot = null;
    target.bankLayout = null;
    target.mBankIv = null;
    target.bank_delete = null;
    target.mOpenAccountIdView = null;
    target.mOpenAccountIdSpot = null;
    target.mOpenAccountIdLayout = null;
    target.mOpenAccountIdIv = null;
    target.open_account_delete = null;
    target.mBusinessAreaSpot = null;
    target.mBusinessAreaLayout = null;
    target.mBusinessAreaTv = null;
    target.mBusinessAreaBtn = null;
    target.mStaffSizeSpot = null;
    target.mStaffSizeLayout = null;
    target.mStaffSizeTv = null;
    target.mStaffSizeBtn = null;
    target.mCommitBtn = null;
    target.mExamineStateIv = null;

    // The listeners were attached to the views, and each captured the activity, so detaching them
    // drops the views' references back to the activity. Every reference here is non-null because
    // the constructor either sets all 27 or throws before the binding exists.
    tipsLayoutView.setOnClickListener(null);
    tipsLayoutView = null;
    juridicalPersonOccupationLayoutView.setOnClickListener(null);
    juridicalPersonOccupationLayoutView = null;
    shenfenzhengZhengmianIvView.setOnClickListener(null);
    shenfenzhengZhengmianIvView = null;
    shenfenzhengFanmianIvView.setOnClickListener(null);
    shenfenzhengFanmianIvView = null;
    idRegularBtnView.setOnClickListener(null);
    idRegularBtnView = null;
    idLongTermBtnView.setOnClickListener(null);
    idLongTermBtnView = null;
    effectiveTimeTvView.setOnClickListener(null);
    effectiveTimeTvView = null;
    effectiveTimeBtnView.setOnClickListener(null);
    effectiveTimeBtnView = null;
    invalidTimeTvView.setOnClickListener(null);
    invalidTimeTvView = null;
    invalidTimeBtnView.setOnClickListener(null);
    invalidTimeBtnView = null;
    businessLicenseIvView.setOnClickListener(null);
    businessLicenseIvView = null;
    regularLayoutView.setOnClickListener(null);
    regularLayoutView = null;
    longTermLayoutView.setOnClickListener(null);
    longTermLayoutView = null;
    businessLicenseStartTimeTvView.setOnClickListener(null);
    businessLicenseStartTimeTvView = null;
    businessLicenseStartTimeBtnView.setOnClickListener(null);
    businessLicenseStartTimeBtnView = null;
    businessLicenseStartEndTvView.setOnClickListener(null);
    businessLicenseStartEndTvView = null;
    businessLicenseStartEndBtnView.setOnClickListener(null);
    businessLicenseStartEndBtnView = null;
    bankIvView.setOnClickListener(null);
    bankIvView = null;
    bankDeleteView.setOnClickListener(null);
    bankDeleteView = null;
    openAccountIdIvView.setOnClickListener(null);
    openAccountIdIvView = null;
    openAccountDeleteView.setOnClickListener(null);
    openAccountDeleteView = null;
    businessAreaTvView.setOnClickListener(null);
    businessAreaTvView = null;
    businessAreaBtnView.setOnClickListener(null);
    businessAreaBtnView = null;
    staffSizeTvView.setOnClickListener(null);
    staffSizeTvView = null;
    staffSizeBtnView.setOnClickListener(null);
    staffSizeBtnView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    // closeView is the last listener detached, matching the order the constructor attached them.
    closeView.setOnClickListener(null);
    closeView = null;

    // Called last, so the base class releases its views only after this screen's bindings are
    // cleared, the reverse of the constructor's order.
    super.unbind();
  }
}
