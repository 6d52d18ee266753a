/*
 * Binds a BusinessHoursActivity to its layout through ButterKnife. The constructor looks up each
 * required view by id, stores the typed ones in the activity's fields, and attaches a debounced
 * click listener to nine of them that all call the activity's single onViewClicked. The layout
 * must already be set, because a missing id or a view of the wrong type makes the lookup throw.
 * unbind undoes the work exactly once by clearing the activity's fields and the listeners, then
 * hands off to the base binding.
 */
package com.prideza.app.model.business_services.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class BusinessHoursActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind, which sets it to null; a null value means the bindings
   * are already cleared.
   */
  private BusinessHoursActivity target;

  /**
   * Each of these View fields keeps a clicked view only so unbind can detach its listener later.
   */
  private View editTextView;

  private View secondTimeDeleteView;

  private View thirdTimeDeleteView;

  private View firstStartTimeLayoutView;

  private View firstEndTimeLayoutView;

  private View secondStartTimeLayoutView;

  private View secondEndTimeLayoutView;

  private View thirdStartTimeLayoutView;

  private View thirdEndTimeLayoutView;

  public BusinessHoursActivity_ViewBinding(BusinessHoursActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the window,
    // including parts the base activity lays out.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessHoursActivity_ViewBinding(final BusinessHoursActivity target, View source) {
    // The base binding runs first and binds the views shared by every BaseActivity before this
    // class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // The description string is used only to build the error message when the id is missing.
    view = Utils.findRequiredView(source, R.id.edit_text, "field 'mEditText' and method 'onViewClicked'");
    target.mEditText = Utils.castView(view, R.id.edit_text, "field 'mEditText'", TextView.class);
    editTextView = view;
    // The debouncing listener ignores a click that arrives before an earlier one has been handled,
    // so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler passes on the clicked view itself, so onViewClicked has to tell the nine
        // sources apart by their id.
        target.onViewClicked(p0);
      }
    });
    // These time views are only stored in fields and get no click listener.
    target.mFirstStartTimeTv = Utils.findRequiredViewAsType(source, R.id.first_start_time_tv, "field 'mFirstStartTimeTv'", TextView.class);
    target.mFirstEndTimeTv = Utils.findRequiredViewAsType(source, R.id.first_end_time_tv, "field 'mFirstEndTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.second_time_delete, "field 'mSecondTimeDelete' and method 'onViewClicked'");
    target.mSecondTimeDelete = Utils.castView(view, R.id.second_time_delete, "field 'mSecondTimeDelete'", ImageView.class);
    secondTimeDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSecondStartTimeTv = Utils.findRequiredViewAsType(source, R.id.second_start_time_tv, "field 'mSecondStartTimeTv'", TextView.class);
    target.mSecondEndTimeTv = Utils.findRequiredViewAsType(source, R.id.second_end_time_tv, "field 'mSecondEndTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.third_time_delete, "field 'mThirdTimeDelete' and method 'onViewClicked'");
    target.mThirdTimeDelete = Utils.castView(view, R.id.third_time_delete, "field 'mThirdTimeDelete'", ImageView.class);
    thirdTimeDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mThirdStartTimeTv = Utils.findRequiredViewAsType(source, R.id.third_start_time_tv, "field 'mThirdStartTimeTv'", TextView.class);
    target.mThirdEndTimeTv = Utils.findRequiredViewAsType(source, R.id.third_end_time_tv, "field 'mThirdEndTimeTv'", TextView.class);
    // Each of the six time layouts is bound only for its click, so it is kept here and never
    // stored in an activity field.
    view = Utils.findRequiredView(source, R.id.first_start_time_layout, "method 'onViewClicked'");
    firstStartTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_end_time_layout, "method 'onViewClicked'");
    firstEndTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_start_time_layout, "method 'onViewClicked'");
    secondStartTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_end_time_layout, "method 'onViewClicked'");
    secondEndTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_start_time_layout, "method 'onViewClicked'");
    thirdStartTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_end_time_layout, "method 'onViewClicked'");
    thirdEndTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessHoursActivity target = this.target;
    // A second call to unbind ends here with an exception instead of working on fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the other work, so any later or nested call fails the check
    // above.
    this.target = null;

    // Nulling the activity's fields keeps it from holding views that are tied to this layout.
    target.mEditText = null;
    target.mFirstStartTimeTv = null;
    target.mFirstEndTimeTv = null;
    target.mSecondTimeDelete = null;
    target.mSecondStartTimeTv = null;
    target.mSecondEndTimeTv = null;
    target.mThirdTimeDelete = null;
    target.mThirdStartTimeTv = null;
    target.mThirdEndTimeTv = null;

    // Removing the listeners means the views no longer refer, through the anonymous handlers, to
    // the finished activity.
    editTextView.setOnClickListener(null);
    editTextView = null;
    secondTimeDeleteView.setOnClickListener(null);
    secondTimeDeleteView = null;
    thirdTimeDeleteView.setOnClickListener(null);
    thirdTimeDeleteView = null;
    firstStartTimeLayoutView.setOnClickListener(null);
    firstStartTimeLayoutView = null;
    firstEndTimeLayoutView.setOnClickListener(null);
    firstEndTimeLayoutView = null;
    secondStartTimeLayoutView.setOnClickListener(null);
    secondStartTimeLayoutView = null;
    secondEndTimeLayoutView.setOnClickListener(null);
    secondEndTimeLayoutView = null;
    thirdStartTimeLayoutView.setOnClickListener(null);
    thirdStartTimeLayoutView = null;
    thirdEndTimeLayoutView.setOnClickListener(null);
    thirdEndTimeLayoutView = null;

    // The base bindings are cleared last, which is the reverse of the order used in the
    // constructor.
    super.unbind();
  }
}
