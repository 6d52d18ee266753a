/*
 * Connects MeFragment to its inflated view. The constructor looks up 18 views by R.id and stores
 * them in the fragment's fields, then attaches a click listener to each of 33 more views, all
 * forwarding to onViewClicked. References to the clicked views are kept here so that unbind can
 * detach the listeners and null every field, after which the binding is spent. Any id absent from
 * the layout, or a field view of the wrong class, makes the constructor throw instead of leaving a
 * field null.
 */
package com.prideza.app.model.me.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.widget.RoundImageView;

/**
 * Binds MeFragment's fields by R.id and routes the 33 raw ids of its @OnClick to onViewClicked
 * (res/values/public.xml pins each number to its name).
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and a null here is what makes a second
   * unbind throw.
   */
  private MeFragment target;

  /**
   * This field and the 32 after it each keep one clickable view only so that unbind can remove its
   * listener; they are not read for anything else.
   */
  private View view7f0904f5;

  private View view7f0903f1;

  private View view7f09032c;

  private View view7f09028d;

  private View view7f0906b2;

  private View view7f0906cf;

  private View view7f09017e;

  private View view7f09053b;

  private View view7f090260;

  private View view7f0901a7;

  private View view7f0906c6;

  private View view7f0906d9;

  private View view7f0906d5;

  private View view7f0906d7;

  private View view7f0906d3;

  private View view7f0906dc;

  private View view7f090097;

  private View view7f0904a7;

  private View view7f09047e;

  private View view7f0901a1;

  private View view7f0901de;

  private View view7f0903eb;

  private View view7f0906ec;

  private View view7f0902a8;

  private View view7f0904e1;

  private View view7f090299;

  private View view7f0902dc;

  private View view7f090092;

  private View view7f09011b;

  private View view7f09011a;

  private View view7f0903d5;

  private View view7f0905d2;

  private View view7f0903d7;

  /**
   * source is the root view searched for every id; the fragment's fields are filled before any
   * listener is attached, so no click can reach onViewClicked while a field is still unset.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // One local is reused by every click binding, so after each block only the matching field
    // still holds that view.
    View view;
    // Looks the id up under source and casts the view to the given class; a missing view or a
    // different class throws IllegalStateException, and the quoted text names the field in that
    // message.
    target.mConsumeStock = Utils.findRequiredViewAsType(source, R.id.consumeStock, "field 'mConsumeStock'", TextView.class);
    target.mIsChief = Utils.findRequiredViewAsType(source, R.id.is_chief, "field 'mIsChief'", ImageView.class);
    target.mCollectCountTv = Utils.findRequiredViewAsType(source, R.id.collect_count_tv, "field 'mCollectCountTv'", TextView.class);
    target.mFollowCountTv = Utils.findRequiredViewAsType(source, R.id.follow_count_tv, "field 'mFollowCountTv'", TextView.class);
    target.mExtensionMoney = Utils.findRequiredViewAsType(source, R.id.extensionMoney, "field 'mExtensionMoney'", TextView.class);
    target.mOriginalStock = Utils.findRequiredViewAsType(source, R.id.originalStock, "field 'mOriginalStock'", TextView.class);
    target.mOperationStock = Utils.findRequiredViewAsType(source, R.id.operationStock, "field 'mOperationStock'", TextView.class);
    target.mToBeExpiredStock = Utils.findRequiredViewAsType(source, R.id.toBeExpiredStock, "field 'mToBeExpiredStock'", TextView.class);
    // Bound with the untyped lookup, so any view class passes here; only a missing id fails.
    target.mAuthenticationStatus = Utils.findRequiredView(source, R.id.authentication_status, "field 'mAuthenticationStatus'");
    target.mContributionMoney = Utils.findRequiredViewAsType(source, R.id.contribution_money, "field 'mContributionMoney'", TextView.class);
    target.mWaitEvaluationUnreadCount = Utils.findRequiredViewAsType(source, R.id.wait_evaluation_unread_count, "field 'mWaitEvaluationUnreadCount'", TextView.class);
    target.mWaitReceivingUnreadCount = Utils.findRequiredViewAsType(source, R.id.wait_receiving_unread_count, "field 'mWaitReceivingUnreadCount'", TextView.class);
    target.mWaitSendGoodsUnreadCount = Utils.findRequiredViewAsType(source, R.id.wait_send_goods_unread_count, "field 'mWaitSendGoodsUnreadCount'", TextView.class);
    target.mWaitPaymentUnreadCount = Utils.findRequiredViewAsType(source, R.id.wait_payment_unread_count, "field 'mWaitPaymentUnreadCount'", TextView.class);
    target.mMeName = Utils.findRequiredViewAsType(source, R.id.me_name, "field 'mMeName'", TextView.class);
    // Must be a RoundImageView in the layout, or the cast check throws.
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", RoundImageView.class);
    target.mMePhone = Utils.findRequiredViewAsType(source, R.id.me_phone, "field 'mMePhone'", TextView.class);
    // Last of the 18 field bindings; everything from here on concerns clicks.
    target.mRedpackageMoney = Utils.findRequiredViewAsType(source, R.id.redpackage_money, "field 'mRedpackageMoney'", TextView.class);
    // A raw number is passed where the fields use R.id names; since no field receives this view,
    // the quoted text is what the exception shows if the id is missing.
    view = Utils.findRequiredView(source, 2131297525, "method 'onViewClicked'");
    // Saved so that unbind can still reach this view after the local is overwritten.
    view7f0904f5 = view;
    // Debouncing drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; all 33 listeners call this same method, so the view's id is what
        // tells the fragment which control fired.
        target.onViewClicked(p0);
      }
    });
    // Each block repeats the same three steps: find the view by raw id, keep it in its field, and
    // attach a new forwarding listener.
    view = Utils.findRequiredView(source, 2131297265, "method 'onViewClicked'");
    view7f0903f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297068, "method 'onViewClicked'");
    view7f09032c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296909, "method 'onViewClicked'");
    view7f09028d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297970, "method 'onViewClicked'");
    view7f0906b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297999, "method 'onViewClicked'");
    view7f0906cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the first block, these raw ids are looked up only under source, so a view outside the
    // fragment's own tree cannot satisfy them.
    view = Utils.findRequiredView(source, 2131296638, "method 'onViewClicked'");
    view7f09017e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every block builds its own anonymous listener object, and each one captures target, so these
    // views keep the fragment reachable until unbind clears them.
    view = Utils.findRequiredView(source, 2131297595, "method 'onViewClicked'");
    view7f09053b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296864, "method 'onViewClicked'");
    view7f090260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296679, "method 'onViewClicked'");
    view7f0901a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297990, "method 'onViewClicked'");
    view7f0906c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298009, "method 'onViewClicked'");
    view7f0906d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298005, "method 'onViewClicked'");
    view7f0906d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order of these blocks only affects which missing id is reported first; the listeners
    // themselves do not depend on one another.
    view = Utils.findRequiredView(source, 2131298007, "method 'onViewClicked'");
    view7f0906d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298003, "method 'onViewClicked'");
    view7f0906d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298012, "method 'onViewClicked'");
    view7f0906dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296407, "method 'onViewClicked'");
    view7f090097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297447, "method 'onViewClicked'");
    view7f0904a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Adding a clickable view takes three matching edits: a field above, a block like this one,
    // and the clear-and-null pair in unbind; leaving out the last leaves a listener behind.
    view = Utils.findRequiredView(source, 2131297406, "method 'onViewClicked'");
    view7f09047e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296673, "method 'onViewClicked'");
    view7f0901a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296734, "method 'onViewClicked'");
    view7f0901de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297259, "method 'onViewClicked'");
    view7f0903eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298028, "method 'onViewClicked'");
    view7f0906ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296936, "method 'onViewClicked'");
    view7f0902a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297505, "method 'onViewClicked'");
    view7f0904e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296921, "method 'onViewClicked'");
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296988, "method 'onViewClicked'");
    view7f0902dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each raw id appears only once in the constructor, so no view is given a second listener that
    // would replace its first.
    view = Utils.findRequiredView(source, 2131296402, "method 'onViewClicked'");
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296539, "method 'onViewClicked'");
    view7f09011b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296538, "method 'onViewClicked'");
    view7f09011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297237, "method 'onViewClicked'");
    view7f0903d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297746, "method 'onViewClicked'");
    view7f0905d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last click binding; after it the binding holds no other state beyond target and the 33 view
    // fields.
    view = Utils.findRequiredView(source, 2131297239, "method 'onViewClicked'");
    view7f0903d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Tears down in a fixed order: mark the binding cleared, null the fragment's view fields, then
   * detach and drop each stored clickable view.
   */
  @Override
  public void unbind() {
    // Read into a local first, because the field is cleared on the next lines while the fragment's
    // fields still need resetting.
    MeFragment target = this.target;
    // A second call throws instead of doing nothing, which exposes a double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that touches these fields fails with a NullPointerException.
    target.mConsumeStock = null;
    target.mIsChief = null;
    target.mCollectCountTv = null;
    target.mFollowCountTv = null;
    target.mExtensionMoney = null;
    target.mOriginalStock = null;
    target.mOperationStock = null;
    target.mToBeExpiredStock = null;
    target.mAuthenticationStatus = null;
    target.mContributionMoney = null;
    target.mWaitEvaluationUnreadCount = null;
    target.mWaitReceivingUnreadCount = null;
    target.mWaitSendGoodsUnreadCount = null;
    target.mWaitPaymentUnreadCount = null;
    target.mMeName = null;
    target.mHeadImg = null;
    target.mMePhone = null;
    // The 18 fields nulled here match the 18 filled in the constructor one for one.
    target.mRedpackageMoney = null;

    // Removing the listener drops the anonymous object that captured target, so the view no longer
    // reaches the fragment; the field is then nulled too.
    view7f0904f5.setOnClickListener(null);
    view7f0904f5 = null;
    view7f0903f1.setOnClickListener(null);
    view7f0903f1 = null;
    view7f09032c.setOnClickListener(null);
    view7f09032c = null;
    view7f09028d.setOnClickListener(null);
    view7f09028d = null;
    view7f0906b2.setOnClickListener(null);
    view7f0906b2 = null;
    view7f0906cf.setOnClickListener(null);
    view7f0906cf = null;
    view7f09017e.setOnClickListener(null);
    view7f09017e = null;
    view7f09053b.setOnClickListener(null);
    view7f09053b = null;
    view7f090260.setOnClickListener(null);
    view7f090260 = null;
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
    view7f0906c6.setOnClickListener(null);
    view7f0906c6 = null;
    view7f0906d9.setOnClickListener(null);
    view7f0906d9 = null;
    view7f0906d5.setOnClickListener(null);
    view7f0906d5 = null;
    view7f0906d7.setOnClickListener(null);
    view7f0906d7 = null;
    view7f0906d3.setOnClickListener(null);
    view7f0906d3 = null;
    view7f0906dc.setOnClickListener(null);
    view7f0906dc = null;
    // The clearing order does not matter; each pair touches only its own view.
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
    view7f0904a7.setOnClickListener(null);
    view7f0904a7 = null;
    view7f09047e.setOnClickListener(null);
    view7f09047e = null;
    view7f0901a1.setOnClickListener(null);
    view7f0901a1 = null;
    view7f0901de.setOnClickListener(null);
    view7f0901de = null;
    view7f0903eb.setOnClickListener(null);
    view7f0903eb = null;
    view7f0906ec.setOnClickListener(null);
    view7f0906ec = null;
    view7f0902a8.setOnClickListener(null);
    view7f0902a8 = null;
    view7f0904e1.setOnClickListener(null);
    view7f0904e1 = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
    view7f09011b.setOnClickListener(null);
    view7f09011b = null;
    view7f09011a.setOnClickListener(null);
    view7f09011a = null;
    view7f0903d5.setOnClickListener(null);
    view7f0903d5 = null;
    view7f0905d2.setOnClickListener(null);
    view7f0905d2 = null;
    view7f0903d7.setOnClickListener(null);
    // After the last pair the binding holds no view and no fragment, and only a new binding can
    // attach the listeners again.
    view7f0903d7 = null;
  }
}
