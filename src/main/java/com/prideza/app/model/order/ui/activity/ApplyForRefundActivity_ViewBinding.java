/*
 * Connects the refund-application screen's views to fields of an ApplyForRefundActivity and sends
 * clicks on seven of those views, debounced, to the activity's single onViewClicked handler. The
 * constructor looks up each view by id under the source view and throws if one is missing. Each
 * click-bound view is also stored in this object's own fields so that unbind can remove its
 * listener later. The base binding handles its own views first in the constructor and last in
 * unbind. unbind may run once; it clears the activity's fields, detaches the listeners, drops the
 * target and then calls the base unbind.
 */
package com.prideza.app.model.order.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class ApplyForRefundActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a second
   * call.
   */
  private ApplyForRefundActivity target;

  /**
   * Each click-bound view is held here as well as on the target, because unbind nulls the target's
   * fields first and still needs these references to remove the listeners.
   */
  private View refundWillingBtnView;
  private View logisticsBtnView;
  private View storeCommodityLogisticsView;
  private View commitBtnView;
  private View cancelBtnView;
  private View commitLogisticsBtnView;
  private View reapplyBtnView;

  public ApplyForRefundActivity_ViewBinding(ApplyForRefundActivity target) {
    // Searches from the window's decor view, so every id must be somewhere in the activity's whole
    // window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyForRefundActivity_ViewBinding(final ApplyForRefundActivity target, View source) {
    // The base class binds its own views before any lookup below, matching unbind, which calls the
    // base last.
    super(target, source);

    this.target = target;

    // Reused as a temporary for each clickable view, which is stored in three places: the target
    // field, the matching field here, and the listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that exception message.
    target.mTvLeft1 = Utils.findRequiredViewAsType(source, R.id.tv_left_1, "field 'mTvLeft1'", TextView.class);
    target.mTvLeft2 = Utils.findRequiredViewAsType(source, R.id.tv_left_2, "field 'mTvLeft2'", TextView.class);
    target.mTvLeft3 = Utils.findRequiredViewAsType(source, R.id.tv_left_3, "field 'mTvLeft3'", TextView.class);
    target.mTvLeft4 = Utils.findRequiredViewAsType(source, R.id.tv_left_4, "field 'mTvLeft4'", TextView.class);
    // Bound without a type check, because the target field is a plain View.
    target.spanStateLayout = Utils.findRequiredView(source, R.id.span_state_layout, "field 'spanStateLayout'");
    target.spanTv = Utils.findRequiredViewAsType(source, R.id.span_tv, "field 'spanTv'", TextView.class);
    target.spanText = Utils.findRequiredViewAsType(source, R.id.span_text, "field 'spanText'", TextView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mTipsLayout = Utils.findRequiredView(source, R.id.tips_layout, "field 'mTipsLayout'");
    target.isSuccess = Utils.findRequiredViewAsType(source, R.id.is_success, "field 'isSuccess'", ImageView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mSpecs = Utils.findRequiredViewAsType(source, R.id.specs, "field 'mSpecs'", TextView.class);
    target.mPriceLayout = Utils.findRequiredView(source, R.id.price_layout, "field 'mPriceLayout'");
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mDescriptionLayout = Utils.findRequiredView(source, R.id.description_layout, "field 'mDescriptionLayout'");
    target.selectPhotos = Utils.findRequiredViewAsType(source, R.id.select_photos, "field 'selectPhotos'", BGASortableNinePhotoLayout.class);
    // The description names both the field and the handler, so a missing view produces an error
    // that points at both.
    view = Utils.findRequiredView(source, R.id.refund_willing_btn, "field 'mRefundWillingBtn' and method 'onViewClicked'");
    target.mRefundWillingBtn = view;
    refundWillingBtnView = view;
    // The debouncing listener drops repeated rapid taps, so one fast double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners pass the clicked view, so onViewClicked must switch on the view's id
        // to tell them apart.
        target.onViewClicked(p0);
      }
    });
    target.mRefundWillingTv = Utils.findRequiredViewAsType(source, R.id.refund_willing_tv, "field 'mRefundWillingTv'", TextView.class);
    target.mRefundWillingIv = Utils.findRequiredViewAsType(source, R.id.refund_willing_iv, "field 'mRefundWillingIv'", ImageView.class);
    target.mDescriptionEt = Utils.findRequiredViewAsType(source, R.id.description_et, "field 'mDescriptionEt'", AppCompatEditText.class);
    target.mEtTips = Utils.findRequiredViewAsType(source, R.id.et_tips, "field 'mEtTips'", TextView.class);
    target.mLogisticsLayout = Utils.findRequiredView(source, R.id.logistics_layout, "field 'mLogisticsLayout'");
    view = Utils.findRequiredView(source, R.id.logistics_btn, "field 'mLogisticsBtn' and method 'onViewClicked'");
    target.mLogisticsBtn = view;
    logisticsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLogisticsTitleLeft = Utils.findRequiredViewAsType(source, R.id.logistics_title_left, "field 'mLogisticsTitleLeft'", TextView.class);
    target.mLogisticsModeLeft = Utils.findRequiredViewAsType(source, R.id.logistics_mode_left, "field 'mLogisticsModeLeft'", TextView.class);
    target.mLogisticsLeft = Utils.findRequiredViewAsType(source, R.id.logistics_left, "field 'mLogisticsLeft'", TextView.class);
    target.mLogisticsNumbersLeft = Utils.findRequiredViewAsType(source, R.id.logistics_numbers_left, "field 'mLogisticsNumbersLeft'", TextView.class);
    target.mLogisticsTv = Utils.findRequiredViewAsType(source, R.id.logistics_tv, "field 'mLogisticsTv'", TextView.class);
    target.mLogisticsIv = Utils.findRequiredViewAsType(source, R.id.logistics_iv, "field 'mLogisticsIv'", ImageView.class);
    target.mLogisticsNumbersEt = Utils.findRequiredViewAsType(source, R.id.logistics_numbers_et, "field 'mLogisticsNumbersEt'", AppCompatEditText.class);
    // The only view bound as a LinearLayout; a different container class in the layout would make
    // this lookup throw at bind time.
    target.mStoreLogisticsLayout = Utils.findRequiredViewAsType(source, R.id.store_logistics_layout, "field 'mStoreLogisticsLayout'", LinearLayout.class);
    target.mStoreLogisticsTv = Utils.findRequiredViewAsType(source, R.id.store_logistics_tv, "field 'mStoreLogisticsTv'", TextView.class);
    target.mShopLogisticsNumbers = Utils.findRequiredViewAsType(source, R.id.shop_logistics_numbers, "field 'mShopLogisticsNumbers'", TextView.class);
    target.mViewCommodityLogistics = Utils.findRequiredView(source, R.id.view_commodity_logistics, "field 'mViewCommodityLogistics'");
    view = Utils.findRequiredView(source, R.id.store_commodity_logistics, "field 'mStoreCommodityLogistics' and method 'onViewClicked'");
    target.mStoreCommodityLogistics = view;
    storeCommodityLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'mCommitBtn' and method 'onViewClicked'");
    target.mCommitBtn = view;
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'mCancelBtn' and method 'onViewClicked'");
    target.mCancelBtn = view;
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_logistics_btn, "field 'mCommitLogisticsBtn' and method 'onViewClicked'");
    target.mCommitLogisticsBtn = view;
    commitLogisticsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reapply_btn, "field 'mReapplyBtn' and method 'onViewClicked'");
    target.mReapplyBtn = view;
    reapplyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyForRefundActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding holds no reference to the activity
    // once unbind returns.
    this.target = null;

    // Nulling the activity's view fields stops it from holding the view hierarchy after unbind.
    target.mTvLeft1 = null;
    target.mTvLeft2 = null;
    target.mTvLeft3 = null;
    target.mTvLeft4 = null;
    target.spanStateLayout = null;
    target.spanTv = null;
    target.spanText = null;
    target.mTitleText = null;
    target.mTipsLayout = null;
    target.isSuccess = null;
    target.mImg = null;
    target.mName = null;
    target.mSpecs = null;
    target.mPriceLayout = null;
    target.mPrice = null;
    target.mDescriptionLayout = null;
    target.selectPhotos = null;
    target.mRefundWillingBtn = null;
    target.mRefundWillingTv = null;
    target.mRefundWillingIv = null;
    target.mDescriptionEt = null;
    target.mEtTips = null;
    target.mLogisticsLayout = null;
    target.mLogisticsBtn = null;
    target.mLogisticsTitleLeft = null;
    target.mLogisticsModeLeft = null;
    target.mLogisticsLeft = null;
    target.mLogisticsNumbersLeft = null;
    target.mLogisticsTv = null;
    target.mLogisticsIv = null;
    target.mLogisticsNumbersEt = null;
    target.mStoreLogisticsLayout = null;
    target.mStoreLogisticsTv = null;
    target.mShopLogisticsNumbers = null;
    target.mViewCommodityLogistics = null;
    target.mStoreCommodityLogistics = null;
    target.mCommitBtn = null;
    target.mCancelBtn = null;
    target.mCommitLogisticsBtn = null;
    target.mReapplyBtn = null;

    // Each anonymous listener captures the target, so leaving it attached would keep the activity
    // reachable from its views.
    refundWillingBtnView.setOnClickListener(null);
    refundWillingBtnView = null;
    logisticsBtnView.setOnClickListener(null);
    logisticsBtnView = null;
    storeCommodityLogisticsView.setOnClickListener(null);
    storeCommodityLogisticsView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    commitLogisticsBtnView.setOnClickListener(null);
    commitLogisticsBtnView = null;
    reapplyBtnView.setOnClickListener(null);
    reapplyBtnView = null;

    // The base binding is unbound last, which reverses the constructor's order.
    super.unbind();
  }
}
