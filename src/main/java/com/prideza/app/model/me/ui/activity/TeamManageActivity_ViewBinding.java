/*
 * Binds the team management screen's recycler view and sends taps on the right button to
 * onViewClicked. When no root is given, it searches the activity's decor view. unbind clears the
 * field and the button's listener before the base class releases its own bindings, and it throws
 * if called a second time.
 */
package com.prideza.app.model.me.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class TeamManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamManageActivity target;

  private View view7f0904c0;

  @UiThread
  public TeamManageActivity_ViewBinding(TeamManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamManageActivity_ViewBinding(final TeamManageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails at bind time if the layout lacks this id or the view it finds is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'onViewClicked'");
    // Kept so unbind can remove the listener from the same button.
    view7f0904c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view7f0904c0.setOnClickListener(null);
    view7f0904c0 = null;

    super.unbind();
  }
}
