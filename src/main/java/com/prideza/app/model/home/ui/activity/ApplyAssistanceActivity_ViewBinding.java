/*
 * Butter Knife view binding for ApplyAssistanceActivity. The constructor finds each form view by
 * id in the given tree and writes it into the activity's fields. It also gives seven buttons one
 * shared click handler that forwards to the activity's onViewClicked. unbind undoes both steps, so
 * the calls must go construct, then unbind once; a second unbind throws.
 */
package com.prideza.app.model.home.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

/**
 * Each button field is kept only so that unbind can detach its listener later. The text and edit
 * views live in the activity itself.
 */
public class ApplyAssistanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind. Null means the bindings have already been cleared.
   */
  private ApplyAssistanceActivity target;

  private View dateOfBirthBtn;

  private View genderBtn;

  private View educationBtn;

  private View politicalOutlookBtn;

  private View nativePlaceAddressBtn;

  private View currentAddressBtn;

  private View commitBtn;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window.
   */
  public ApplyAssistanceActivity_ViewBinding(ApplyAssistanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * super runs first so the base class binds its own views before this form's views. Any missing
   * id, or a view of the wrong class, makes the findRequired calls throw instead of leaving a
   * field null.
   */
  public ApplyAssistanceActivity_ViewBinding(final ApplyAssistanceActivity target, View source) {
    super(target, source);

    this.target = target;

    // The quoted field name is only used in the exception message when the lookup fails.
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", AppCompatEditText.class);
    target.mDateOfBirthTv = Utils.findRequiredViewAsType(source, R.id.date_of_birth_tv, "field 'mDateOfBirthTv'", TextView.class);
    target.mGenderTv = Utils.findRequiredViewAsType(source, R.id.gender_tv, "field 'mGenderTv'", TextView.class);
    target.mEducationTv = Utils.findRequiredViewAsType(source, R.id.education_tv, "field 'mEducationTv'", TextView.class);
    target.mProfessionalEt = Utils.findRequiredViewAsType(source, R.id.professional_et, "field 'mProfessionalEt'", AppCompatEditText.class);
    target.mNativePlaceEt = Utils.findRequiredViewAsType(source, R.id.native_place_et, "field 'mNativePlaceEt'", AppCompatEditText.class);
    target.mNationEt = Utils.findRequiredViewAsType(source, R.id.nation_et, "field 'mNationEt'", AppCompatEditText.class);
    target.mPoliticalOutlookTv = Utils.findRequiredViewAsType(source, R.id.political_outlook_tv, "field 'mPoliticalOutlookTv'", TextView.class);
    target.mNativePlaceAddressTv = Utils.findRequiredViewAsType(source, R.id.native_place_address_tv, "field 'mNativePlaceAddressTv'", TextView.class);
    target.mNativePlaceDetailedAddressEt = Utils.findRequiredViewAsType(source, R.id.native_place_detailed_address_et, "field 'mNativePlaceDetailedAddressEt'", AppCompatEditText.class);
    target.mFirstPhoneEt = Utils.findRequiredViewAsType(source, R.id.first_phone_et, "field 'mFirstPhoneEt'", AppCompatEditText.class);
    target.mCurrentAddressTv = Utils.findRequiredViewAsType(source, R.id.current_address_tv, "field 'mCurrentAddressTv'", TextView.class);
    target.mCurrentDetailedAddressEt = Utils.findRequiredViewAsType(source, R.id.current_detailed_address_et, "field 'mCurrentDetailedAddressEt'", AppCompatEditText.class);
    target.mSecondPhoneEt = Utils.findRequiredViewAsType(source, R.id.second_phone_et, "field 'mSecondPhoneEt'", AppCompatEditText.class);
    target.mSpecialtyEt = Utils.findRequiredViewAsType(source, R.id.specialty_et, "field 'mSpecialtyEt'", AppCompatEditText.class);
    target.mFamilySituationEt = Utils.findRequiredViewAsType(source, R.id.family_situation_et, "field 'mFamilySituationEt'", AppCompatEditText.class);
    target.mFamilySituationTips = Utils.findRequiredViewAsType(source, R.id.family_situation_tips, "field 'mFamilySituationTips'", TextView.class);
    target.mHelpInformationEt = Utils.findRequiredViewAsType(source, R.id.help_information_et, "field 'mHelpInformationEt'", AppCompatEditText.class);
    target.mHelpInformationTips = Utils.findRequiredViewAsType(source, R.id.help_information_tips, "field 'mHelpInformationTips'", TextView.class);

    // The buttons are looked up as plain View, because only setOnClickListener is needed on them.
    dateOfBirthBtn = Utils.findRequiredView(source, R.id.date_of_birth_btn, "method 'onViewClicked'");
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a fast double tap fires once.
    dateOfBirthBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that the activity can tell the seven buttons apart by
        // id in a single method.
        target.onViewClicked(p0);
      }
    });

    genderBtn = Utils.findRequiredView(source, R.id.gender_btn, "method 'onViewClicked'");
    genderBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    educationBtn = Utils.findRequiredView(source, R.id.education_btn, "method 'onViewClicked'");
    educationBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    politicalOutlookBtn = Utils.findRequiredView(source, R.id.political_outlook_btn, "method 'onViewClicked'");
    politicalOutlookBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    nativePlaceAddressBtn = Utils.findRequiredView(source, R.id.native_place_address_btn, "method 'onViewClicked'");
    nativePlaceAddressBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    currentAddressBtn = Utils.findRequiredView(source, R.id.current_address_btn, "method 'onViewClicked'");
    currentAddressBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The submit button shares the same handler as the pickers; only its id tells onViewClicked
    // what to do.
    commitBtn = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    commitBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyAssistanceActivity target = this.target;
    // Guards against a double unbind: the first call nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent even if a later step throws.
    this.target = null;

    // Nulls every view field so the activity no longer holds views once its layout is gone.
    target.mNameEt = null;
    target.mDateOfBirthTv = null;
    target.mGenderTv = null;
    target.mEducationTv = null;
    target.mProfessionalEt = null;
    target.mNativePlaceEt = null;
    target.mNationEt = null;
    target.mPoliticalOutlookTv = null;
    target.mNativePlaceAddressTv = null;
    target.mNativePlaceDetailedAddressEt = null;
    target.mFirstPhoneEt = null;
    target.mCurrentAddressTv = null;
    target.mCurrentDetailedAddressEt = null;
    target.mSecondPhoneEt = null;
    target.mSpecialtyEt = null;
    target.mFamilySituationEt = null;
    target.mFamilySituationTips = null;
    target.mHelpInformationEt = null;
    target.mHelpInformationTips = null;

    // Detaching each listener drops the anonymous listener, which captures target, from the view
    // before the field is cleared.
    dateOfBirthBtn.setOnClickListener(null);
    dateOfBirthBtn = null;
    genderBtn.setOnClickListener(null);
    genderBtn = null;
    educationBtn.setOnClickListener(null);
    educationBtn = null;
    politicalOutlookBtn.setOnClickListener(null);
    politicalOutlookBtn = null;
    nativePlaceAddressBtn.setOnClickListener(null);
    nativePlaceAddressBtn = null;
    currentAddressBtn.setOnClickListener(null);
    currentAddressBtn = null;
    commitBtn.setOnClickListener(null);
    commitBtn = null;

    // The base class clears its own bindings last, after this subclass's fields, mirroring the
    // constructor's order.
    super.unbind();
  }
}
