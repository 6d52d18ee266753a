/*
 * Fills eleven fields of MainActivity: an icon and a label for each of five tabs, plus the unread
 * badge. It also gives five tab buttons a debounced listener, and each one calls the same
 * onViewClicked with the clicked view. unbind nulls the fields, detaches the listeners and then
 * hands off to the base binding. viewTab1 through viewTab5 are kept only for that detach step.
 */
package com.prideza.app.model.main.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

/**
 * Binds the five bottom tabs of MainActivity: their icons and labels, the unread badge, and the
 * tab buttons, which all route to onViewClicked.
 */
public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only while bound; a null value tells unbind the bindings are already cleared.
   */
  private MainActivity target;

  private View viewTab1;

  private View viewTab2;

  private View viewTab3;

  private View viewTab4;

  private View viewTab5;

  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the whole window, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the five anonymous listeners capture it.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    // view is reused for each button in turn, and the matching viewTab field keeps each one after
    // view moves on.
    View view;
    // Each view is fetched as its exact class. A layout that changes one of these to another type
    // fails here at bind time, with the quoted field name, instead of later in MainActivity.
    target.mHomeIv = Utils.findRequiredViewAsType(source, R.id.home_iv, "field 'mHomeIv'", ImageView.class);
    target.mHomeTv = Utils.findRequiredViewAsType(source, R.id.home_tv, "field 'mHomeTv'", TextView.class);
    target.mClassifyIv = Utils.findRequiredViewAsType(source, R.id.classify_iv, "field 'mClassifyIv'", ImageView.class);
    target.mClassifyTv = Utils.findRequiredViewAsType(source, R.id.classify_tv, "field 'mClassifyTv'", TextView.class);
    target.mCultureIv = Utils.findRequiredViewAsType(source, R.id.culture_iv, "field 'mCultureIv'", ImageView.class);
    target.mCultureTv = Utils.findRequiredViewAsType(source, R.id.culture_tv, "field 'mCultureTv'", TextView.class);
    target.mShoppingCartIv = Utils.findRequiredViewAsType(source, R.id.shopping_cart_iv, "field 'mShoppingCartIv'", ImageView.class);
    target.mShoppingCartTv = Utils.findRequiredViewAsType(source, R.id.shopping_cart_tv, "field 'mShoppingCartTv'", TextView.class);
    target.mMeIv = Utils.findRequiredViewAsType(source, R.id.me_iv, "field 'mMeIv'", ImageView.class);
    target.mMeTv = Utils.findRequiredViewAsType(source, R.id.me_tv, "field 'mMeTv'", TextView.class);
    // The badge is only bound as a field; unlike the tab parts, no click handling is attached to
    // it.
    target.mUnreadMsgNumber = Utils.findRequiredViewAsType(source, R.id.unread_msg_number, "field 'mUnreadMsgNumber'", TextView.class);
    // The buttons are fetched as plain views, since only their clicks are used, and the
    // description names the method they call.
    view = Utils.findRequiredView(source, R.id.btn_tab1, "method 'onViewClicked'");
    viewTab1 = view;
    // Debouncing drops a fast second tap, so a double tap on a tab produces one onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab2, "method 'onViewClicked'");
    viewTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab3, "method 'onViewClicked'");
    viewTab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab4, "method 'onViewClicked'");
    viewTab4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab5, "method 'onViewClicked'");
    viewTab5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeIv = null;
    target.mHomeTv = null;
    target.mClassifyIv = null;
    target.mClassifyTv = null;
    target.mCultureIv = null;
    target.mCultureTv = null;
    target.mShoppingCartIv = null;
    target.mShoppingCartTv = null;
    target.mMeIv = null;
    target.mMeTv = null;
    target.mUnreadMsgNumber = null;

    // Each removal breaks the link from a tab view, through its listener, back to the activity.
    viewTab1.setOnClickListener(null);
    viewTab1 = null;
    viewTab2.setOnClickListener(null);
    viewTab2 = null;
    viewTab3.setOnClickListener(null);
    viewTab3 = null;
    viewTab4.setOnClickListener(null);
    viewTab4 = null;
    viewTab5.setOnClickListener(null);
    viewTab5 = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
