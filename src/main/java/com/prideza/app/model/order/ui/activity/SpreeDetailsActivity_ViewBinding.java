/*
 * Connects SpreeDetailsActivity to its layout. The constructor looks up the recycler view and the
 * back image, stores them in the activity's fields, and sends clicks on the back image and the
 * commit button to onViewClicked through debouncing listeners. unbind undoes all of this.
 */
package com.prideza.app.model.order.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class SpreeDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SpreeDetailsActivity target;

  private View view133c;

  private View view12a1;

  @UiThread
  public SpreeDetailsActivity_ViewBinding(SpreeDetailsActivity target) {
    // When only the activity is given, its window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpreeDetailsActivity_ViewBinding(SpreeDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onViewClicked'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    // The clicked views are kept so that unbind can remove their listeners.
    view133c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view12a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpreeDetailsActivity target = this.target;
    // Calling unbind a second time throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.mRecyclerview = null;
    target.title_back = null;

    view133c.setOnClickListener(null);
    view133c = null;
    view12a1.setOnClickListener(null);
    view12a1 = null;

    super.unbind();
  }
}
