/*
 * Binds a ClassifyResultActivity to its layout. The constructor finds each required view under the
 * source view, stores it in the activity's fields, and gives every clickable view a debounced
 * listener that forwards to the activity's single onViewClicked method. The five clicked views are
 * kept here so unbind can detach their listeners later. unbind clears the activity's fields and
 * those listeners before calling super.unbind(), and a second call throws IllegalStateException.
 */
package com.prideza.app.model.classify.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassifyResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can clear the activity's fields; it is set to null on the first unbind, which
   * is how a repeated unbind is detected.
   */
  private ClassifyResultActivity target;

  private View view7f090244;

  private View view7f0900d9;

  private View view7f0905bd;

  private View view7f0902ba;

  private View view7f090255;

  public ClassifyResultActivity_ViewBinding(ClassifyResultActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ClassifyResultActivity_ViewBinding(final ClassifyResultActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSoldUnitTv = Utils.findRequiredViewAsType(source, R.id.sold_unit_tv, "field 'mSoldUnitTv'", TextView.class);
    target.mSoldUnitUpIv = Utils.findRequiredViewAsType(source, R.id.sold_unit_up_iv, "field 'mSoldUnitUpIv'", ImageView.class);
    target.mSoldUnitDownIv = Utils.findRequiredViewAsType(source, R.id.sold_unit_down_iv, "field 'mSoldUnitDownIv'", ImageView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mPriceUpIv = Utils.findRequiredViewAsType(source, R.id.price_up_iv, "field 'mPriceUpIv'", ImageView.class);
    target.mPriceDownIv = Utils.findRequiredViewAsType(source, R.id.price_down_iv, "field 'mPriceDownIv'", ImageView.class);
    View view;
    // The sort button is both a field and a click source, so it is found once as a plain View and
    // then cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.sort_btn, "field 'mSortBtn' and method 'onViewClicked'");
    target.mSortBtn = Utils.castView(view, R.id.sort_btn, "field 'mSortBtn'", TextView.class);
    view7f090244 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding, so onViewClicked
    // tells the buttons apart only by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // This view and the three after it only trigger onViewClicked and have no activity field, so
    // only this binding keeps a reference for unbind to detach.
    view = Utils.findRequiredView(source, R.id.screen_et, "method 'onViewClicked'");
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_shopping_cart, "method 'onViewClicked'");
    view7f0905bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sold_unit_btn, "method 'onViewClicked'");
    view7f0902ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_btn, "method 'onViewClicked'");
    view7f090255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassifyResultActivity target = this.target;
    // Taking the target and nulling it first makes a second unbind fail at once instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSoldUnitTv = null;
    target.mSoldUnitUpIv = null;
    target.mSoldUnitDownIv = null;
    target.mPriceTv = null;
    target.mPriceUpIv = null;
    target.mPriceDownIv = null;
    target.mSortBtn = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the activity, so
    // views that outlive it do not keep it reachable.
    view7f090244.setOnClickListener(null);
    view7f090244 = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
    view7f0905bd.setOnClickListener(null);
    view7f0905bd = null;
    view7f0902ba.setOnClickListener(null);
    view7f0902ba = null;
    view7f090255.setOnClickListener(null);
    view7f090255 = null;

    // The parent binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
