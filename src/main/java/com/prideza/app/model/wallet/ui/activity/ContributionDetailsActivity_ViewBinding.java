/*
 * Connects the contribution-details screen's layout views to fields of ContributionDetailsActivity
 * and sends clicks on the title tips view to the activity's onViewClicked. The constructor looks
 * up each view by id under the source view and stores it on the target. unbind reverses every
 * step: it clears the fields, detaches the click listener and then lets the base binding clean up.
 * It can run only once per binding.
 */
package com.prideza.app.model.wallet.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContributionDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ContributionDetailsActivity target;

  private View titleTipsView;

  /**
   * The single-argument form uses the window's decor view as the lookup root, so the activity's
   * content must already be set when this runs.
   */
  public ContributionDetailsActivity_ViewBinding(ContributionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContributionDetailsActivity_ViewBinding(ContributionDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class, and
    // the quoted field name appears in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mDescribe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'mDescribe'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_tips, "method 'onViewClicked'");
    // The view is kept so that unbind can remove the listener it is given next.
    titleTipsView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContributionDetailsActivity target = this.target;
    // The first call clears target, so any later call on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mDescribe = null;

    // Removing the listener stops the view from keeping the anonymous listener, and with it the
    // activity, reachable.
    titleTipsView.setOnClickListener(null);
    titleTipsView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
