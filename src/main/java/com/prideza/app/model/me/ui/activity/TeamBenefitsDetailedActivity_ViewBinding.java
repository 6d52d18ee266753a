/*
 * Connects the team income screen's fields to views in its layout and sends taps on the right
 * button to onViewClicked. The constructor looks up each view by id and type in the source view
 * and stores it on the activity. unbind reverses this by clearing the fields and the button
 * listener, and it may run only once per binding.
 */
package com.prideza.app.model.me.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeamBenefitsDetailedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamBenefitsDetailedActivity target;

  private View view7f0904c0;

  @UiThread
  public TeamBenefitsDetailedActivity_ViewBinding(TeamBenefitsDetailedActivity target) {
    // When only the activity is given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamBenefitsDetailedActivity_ViewBinding(final TeamBenefitsDetailedActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has a different type. A layout change that drops one of these ids therefore breaks the
    // screen at bind time.
    target.mIdentityTv = Utils.findRequiredViewAsType(source, R.id.identity_tv, "field 'mIdentityTv'", TextView.class);
    target.mProportionTv = Utils.findRequiredViewAsType(source, R.id.proportion_tv, "field 'mProportionTv'", TextView.class);
    target.mProportionLayout = Utils.findRequiredViewAsType(source, R.id.proportion_layout, "field 'mProportionLayout'", LinearLayout.class);
    target.mAllPersonNumberTv = Utils.findRequiredViewAsType(source, R.id.all_person_number_tv, "field 'mAllPersonNumberTv'", TextView.class);
    target.mElitePersonNumberTv = Utils.findRequiredViewAsType(source, R.id.elite_person_number_tv, "field 'mElitePersonNumberTv'", TextView.class);
    target.mMyProfitTv = Utils.findRequiredViewAsType(source, R.id.my_profit_tv, "field 'mMyProfitTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'onViewClicked'");
    // Kept so unbind can detach the click listener from this same view.
    view7f0904c0 = view;
    // The debouncing listener drops a tap that follows another one too closely, so a quick double
    // tap does not stack explanation popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamBenefitsDetailedActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIdentityTv = null;
    target.mProportionTv = null;
    target.mProportionLayout = null;
    target.mAllPersonNumberTv = null;
    target.mElitePersonNumberTv = null;
    target.mMyProfitTv = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    view7f0904c0.setOnClickListener(null);
    view7f0904c0 = null;

    super.unbind();
  }
}
