/*
 * Connects a BusinessStatusLocalFragment to its inflated view tree and later undoes that
 * connection. The constructor looks up each required view by id, casts it where a typed field
 * needs it, and stores it in the fragment's fields. It also routes clicks on again_btn and
 * register_merchants to onViewClicked. unbind may run only once; it nulls every field it set and
 * removes both listeners.
 */
package com.prideza.app.model.applyshop.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;

public class BusinessStatusLocalFragment_ViewBinding implements Unbinder {
  private BusinessStatusLocalFragment target;

  /**
   * Kept here so unbind can remove the click listeners; register_merchants has no field in the
   * fragment, so this is the only reference to it.
   */
  private View againBtnView;
  private View registerMerchantsView;

  public BusinessStatusLocalFragment_ViewBinding(final BusinessStatusLocalFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mExamineView = Utils.findRequiredView(source, R.id.examine_view, "field 'mExamineView'");
    target.mExamineIv = Utils.findRequiredViewAsType(source, R.id.examine_iv, "field 'mExamineIv'", ImageView.class);
    target.mExamineTv = Utils.findRequiredViewAsType(source, R.id.examine_tv, "field 'mExamineTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.again_btn, "field 'mAgainBtn' and method 'onViewClicked'");
    target.mAgainBtn = view;
    againBtnView = view;
    // The debouncing listener filters out repeated clicks that come in quick succession, so a
    // double tap does not finish the activity and start the entry screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.manage_range = Utils.findRequiredViewAsType(source, R.id.manage_range, "field 'manage_range'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.detailed_address = Utils.findRequiredViewAsType(source, R.id.detailed_address, "field 'detailed_address'", TextView.class);
    target.contacts_name = Utils.findRequiredViewAsType(source, R.id.contacts_name, "field 'contacts_name'", TextView.class);
    target.contacts_phone = Utils.findRequiredViewAsType(source, R.id.contacts_phone, "field 'contacts_phone'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.register_merchants, "method 'onViewClicked'");
    registerMerchantsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessStatusLocalFragment target = this.target;
    // A second call throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mExamineView = null;
    target.mExamineIv = null;
    target.mExamineTv = null;
    target.mAgainBtn = null;
    target.shop_name = null;
    target.manage_range = null;
    target.address = null;
    target.detailed_address = null;
    target.contacts_name = null;
    target.contacts_phone = null;
    target.img = null;

    // Clearing the listeners drops the anonymous classes that hold the fragment, so these views no
    // longer reach it after unbind.
    againBtnView.setOnClickListener(null);
    againBtnView = null;
    registerMerchantsView.setOnClickListener(null);
    registerMerchantsView = null;
  }
}
