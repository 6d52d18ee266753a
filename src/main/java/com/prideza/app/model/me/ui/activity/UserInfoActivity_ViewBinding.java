/*
 * Connects UserInfoActivity to its layout. The constructor looks up the avatar, nickname and phone
 * views and assigns them to the activity's fields. It then gives each of the three buttons a
 * debouncing listener that forwards the click to onViewClicked. unbind reverses all of this before
 * delegating to the base binding, and a second call to unbind throws. The one-argument constructor
 * uses the window's decor view as the root for the lookups.
 */
package com.prideza.app.model.me.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;
import com.prideza.app.widget.RoundImageView;

public class UserInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; the null check there is what detects a repeated unbind.
   */
  private UserInfoActivity target;

  /**
   * The button views are kept so that unbind can remove their listeners.
   */
  private View view2131296615;

  private View view2131296763;

  private View view2131296830;

  public UserInfoActivity_ViewBinding(UserInfoActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw an exception naming the field when the id is missing or has the wrong
    // type.
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", RoundImageView.class);
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'mNickNameTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_btn, "method 'onViewClicked'");
    view2131296615 = view;
    // Rapid repeat clicks are filtered out before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nick_name_btn, "method 'onViewClicked'");
    view2131296763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_btn, "method 'onViewClicked'");
    view2131296830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the teardown, so any later unbind fails at the check above.
    this.target = null;

    target.mHeadImg = null;
    target.mNickNameTv = null;
    target.mPhoneTv = null;

    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
    view2131296830.setOnClickListener(null);
    view2131296830 = null;

    // The base class's bindings are released last.
    super.unbind();
  }
}
