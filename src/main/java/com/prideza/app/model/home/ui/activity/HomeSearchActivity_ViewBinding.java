/*
 * Binds HomeSearchActivity's fields and click handler to views in a root view. The constructor
 * looks up screen_et and recyclerview, which are required, and sends screen_btn clicks through a
 * debouncing listener to onViewClicked. unbind clears all of these and may run only once.
 */
package com.prideza.app.model.home.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class HomeSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HomeSearchActivity target;

  private View screenBtnView;

  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // With only the activity given, its window's decor view is used as the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mScreenEt = Utils.findRequiredViewAsType(source, R.id.screen_et, "field 'mScreenEt'", AppCompatEditText.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.screen_btn, "method 'onViewClicked'");
    screenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSearchActivity target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScreenEt = null;
    target.mRecyclerview = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    screenBtnView.setOnClickListener(null);
    screenBtnView = null;

    super.unbind();
  }
}
