/*
 * Binds a BusinessServicesActivity to its layout through ButterKnife. The constructor finds each
 * required view by id, puts the typed ones into the activity's fields, and gives nine views a
 * debounced click listener that forwards to the activity's onViewClicked. Views are searched from
 * the given root, and a missing id or a wrong type throws during construction. unbind clears the
 * activity's fields and the listeners exactly once, then calls the base binding's unbind.
 */
package com.prideza.app.model.business_services.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class BusinessServicesActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private BusinessServicesActivity target;

  /**
   * Each of these View fields keeps a clicked view only so its listener can be removed in unbind.
   */
  private View titleRightBtnView;

  private View runStatusLayoutView;

  private View openAppView;

  private View serviceListBtnView;

  private View storeManageBtnView;

  private View orderWriteOffBtnView;

  private View qrCollectionBtnView;

  private View storeFundsBtnView;

  private View orderManageBtnView;

  public BusinessServicesActivity_ViewBinding(BusinessServicesActivity target) {
    // Searching from the decor view makes every id in the window reachable, including those laid
    // out by the base activity.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessServicesActivity_ViewBinding(final BusinessServicesActivity target, View source) {
    // The base binding attaches the views shared by every BaseActivity before this class binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // The title button is both stored in a field, for relabelling, and wired for clicks.
    view = Utils.findRequiredView(source, R.id.title_right_btn, "field 'mTitleRightBtn' and method 'onViewClicked'");
    target.mTitleRightBtn = Utils.castView(view, R.id.title_right_btn, "field 'mTitleRightBtn'", TextView.class);
    titleRightBtnView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title text is only displayed and gets no listener.
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.runStatus_layout, "field 'mRunStatusLayout' and method 'onViewClicked'");
    // The run-status layout is stored as a plain View with no cast, because the activity needs
    // only its background and its clicks.
    target.mRunStatusLayout = view;
    runStatusLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRunStatusTv = Utils.findRequiredViewAsType(source, R.id.runStatus_tv, "field 'mRunStatusTv'", TextView.class);
    target.mRunStatusIv = Utils.findRequiredViewAsType(source, R.id.runStatus_iv, "field 'mRunStatusIv'", ImageView.class);
    target.todayTotalTurnover = Utils.findRequiredViewAsType(source, R.id.todayTotalTurnover, "field 'todayTotalTurnover'", TextView.class);
    target.yesterdayTotalTurnover = Utils.findRequiredViewAsType(source, R.id.yesterdayTotalTurnover, "field 'yesterdayTotalTurnover'", TextView.class);
    target.todayOnlineTurnover = Utils.findRequiredViewAsType(source, R.id.todayOnlineTurnover, "field 'todayOnlineTurnover'", TextView.class);
    target.yesterdayOnlineTurnover = Utils.findRequiredViewAsType(source, R.id.yesterdayOnlineTurnover, "field 'yesterdayOnlineTurnover'", TextView.class);
    target.todayScanTurnover = Utils.findRequiredViewAsType(source, R.id.todayScanTurnover, "field 'todayScanTurnover'", TextView.class);
    target.yesterdayScanTurnover = Utils.findRequiredViewAsType(source, R.id.yesterdayScanTurnover, "field 'yesterdayScanTurnover'", TextView.class);
    // The menu buttons from here on are bound only for clicks; onViewClicked tells them apart by
    // id.
    view = Utils.findRequiredView(source, R.id.open_app, "method 'onViewClicked'");
    openAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Service_list_btn, "method 'onViewClicked'");
    serviceListBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_manage_btn, "method 'onViewClicked'");
    storeManageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_write_off_btn, "method 'onViewClicked'");
    orderWriteOffBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_collection_btn, "method 'onViewClicked'");
    qrCollectionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_funds_btn, "method 'onViewClicked'");
    storeFundsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_manage_btn, "method 'onViewClicked'");
    orderManageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessServicesActivity target = this.target;
    // A repeated unbind throws here, so nothing is cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the other work makes any later call fail the check above.
    this.target = null;

    // Nulling the activity's fields means it no longer holds views from this layout after
    // teardown.
    target.mTitleRightBtn = null;
    target.title_text = null;
    target.mRunStatusLayout = null;
    target.mRunStatusTv = null;
    target.mRunStatusIv = null;
    target.todayTotalTurnover = null;
    target.yesterdayTotalTurnover = null;
    target.todayOnlineTurnover = null;
    target.yesterdayOnlineTurnover = null;
    target.todayScanTurnover = null;
    target.yesterdayScanTurnover = null;

    // Detaching the listeners drops the handlers that refer back to the activity.
    titleRightBtnView.setOnClickListener(null);
    titleRightBtnView = null;
    runStatusLayoutView.setOnClickListener(null);
    runStatusLayoutView = null;
    openAppView.setOnClickListener(null);
    openAppView = null;
    serviceListBtnView.setOnClickListener(null);
    serviceListBtnView = null;
    storeManageBtnView.setOnClickListener(null);
    storeManageBtnView = null;
    orderWriteOffBtnView.setOnClickListener(null);
    orderWriteOffBtnView = null;
    qrCollectionBtnView.setOnClickListener(null);
    qrCollectionBtnView = null;
    storeFundsBtnView.setOnClickListener(null);
    storeFundsBtnView = null;
    orderManageBtnView.setOnClickListener(null);
    orderManageBtnView = null;

    // The base bindings are released last, which is the reverse of the order used in the
    // constructor.
    super.unbind();
  }
}
