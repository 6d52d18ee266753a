/*
 * Binds the views of a fragment's layout to that fragment's fields and sends clicks on two of them
 * to its onViewClicked method. The constructor looks up each view by resource id under source and
 * assigns eleven fields on the target. It attaches a debouncing click listener to two views,
 * again_btn and register_merchants. unbind clears those fields and detaches the two listeners, and
 * it may run only once per binding: a second call throws IllegalStateException.
 */
package com.prideza.app.model.applyshop.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;

public class BusinessStatusOnLineFragment_ViewBinding implements Unbinder {
  private BusinessStatusOnLineFragment target;

  /**
   * Kept so unbind can detach this view's click listener after the target's own field has been
   * nulled.
   */
  private View againBtnView;

  /**
   * register_merchants has no field on the target, so this is the only reference unbind has to it.
   */
  private View registerMerchantsView;

  public BusinessStatusOnLineFragment_ViewBinding(final BusinessStatusOnLineFragment target, View source) {
    this.target = target;

    View view;
    // If an id is missing under source, the lookup throws, and the quoted description names the
    // field in the message.
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mExamineView = Utils.findRequiredView(source, R.id.examine_view, "field 'mExamineView'");
    target.mExamineIv = Utils.findRequiredViewAsType(source, R.id.examine_iv, "field 'mExamineIv'", ImageView.class);
    target.mExamineTv = Utils.findRequiredViewAsType(source, R.id.examine_tv, "field 'mExamineTv'", TextView.class);
    // One lookup serves two bindings, the target field and the click handler, so the description
    // names both.
    view = Utils.findRequiredView(source, R.id.again_btn, "field 'mAgainBtn' and method 'onViewClicked'");
    target.mAgainBtn = view;
    againBtnView = view;
    // The listener drops clicks that follow too soon after one already handled, and each one calls
    // the target's onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.detailed_address = Utils.findRequiredViewAsType(source, R.id.detailed_address, "field 'detailed_address'", TextView.class);
    target.contacts_name = Utils.findRequiredViewAsType(source, R.id.contacts_name, "field 'contacts_name'", TextView.class);
    target.contacts_phone = Utils.findRequiredViewAsType(source, R.id.contacts_phone, "field 'contacts_phone'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // This view is bound only for clicks, so no target field receives it.
    view = Utils.findRequiredView(source, R.id.register_merchants, "method 'onViewClicked'");
    registerMerchantsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessStatusOnLineFragment target = this.target;
    // A null target marks the binding as already cleared, so a repeated unbind fails here rather
    // than running on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mExamineView = null;
    target.mExamineIv = null;
    target.mExamineTv = null;
    target.mAgainBtn = null;
    target.shop_name = null;
    target.address = null;
    target.detailed_address = null;
    target.contacts_name = null;
    target.contacts_phone = null;
    target.img = null;

    // Detaching the listeners matters because each anonymous listener holds the target fragment,
    // and without this the views would keep it reachable.
    againBtnView.setOnClickListener(null);
    againBtnView = null;
    registerMerchantsView.setOnClickListener(null);
    registerMerchantsView = null;
  }
}
