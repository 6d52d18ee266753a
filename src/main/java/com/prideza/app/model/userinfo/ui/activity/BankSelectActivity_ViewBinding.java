/*
 * Binds BankSelectActivity's search field, list and side bar from the layout, and routes the
 * search button through a debouncing listener to onViewClicked. unbind nulls these fields and
 * removes the button's listener, so the views no longer point back to the activity.
 */
package com.prideza.app.model.userinfo.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;
import com.prideza.app.widget.WaveSideBar;

public class BankSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BankSelectActivity target;

  private View commitScreenBtn;

  @UiThread
  public BankSelectActivity_ViewBinding(BankSelectActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankSelectActivity_ViewBinding(final BankSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw at bind time if an id is missing or its view is not of the requested
    // type, such as WaveSideBar for the side bar.
    target.mScreenEt = Utils.findRequiredViewAsType(source, R.id.screen_et, "field 'mScreenEt'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mWaveSideBar = Utils.findRequiredViewAsType(source, R.id.wavesidebar, "field 'mWaveSideBar'", WaveSideBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.commit_screen_btn, "method 'onViewClicked'");
    commitScreenBtn = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onViewClicked,
    // which limits duplicate search requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankSelectActivity target = this.target;
    // unbind is allowed once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScreenEt = null;
    target.mRecyclerView = null;
    target.mWaveSideBar = null;

    // The listener is cleared before the reference is dropped, so the button stops calling into
    // the activity.
    commitScreenBtn.setOnClickListener(null);
    commitScreenBtn = null;

    super.unbind();
  }
}
