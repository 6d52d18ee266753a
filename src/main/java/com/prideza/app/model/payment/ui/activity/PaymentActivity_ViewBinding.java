/*
 * Wires PaymentActivity's views and clicks with ButterKnife. The constructor looks up each
 * required view under a root view and stores it in the activity's fields. It also attaches
 * debounced click listeners that all call the activity's single onViewClicked with the clicked
 * view. Each view that gets a listener is also kept in a private field so unbind can detach it.
 * unbind may run once, after construction: it nulls the activity's fields, removes the listeners,
 * then lets the base binding release its own bindings.
 */
package com.prideza.app.model.payment.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class PaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private PaymentActivity target;
    /**
     * Views that received click listeners, held only so unbind can clear those listeners; which
     * view each field holds is set in the constructor.
     */
    private View view2131296614;
    private View view2131296619;
    private View view2131296591;
    private View view2131296627;
    private View view2131296380;
    private View view2131296602;
    private View view2131296587;
    private View view2131296400;

    public PaymentActivity_ViewBinding(PaymentActivity target) {
        // Uses the window's decor view as the lookup root, so any view in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
        // The base binding runs first and binds what the base activity declares, before this class
        // fills in its own fields.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted text names the field in that error. A layout lacking any of these ids
        // therefore fails here, at binding time.
        target.PaymentOrderNumber = Utils.findRequiredViewAsType(source, R.id.PaymentOrderNumber, "field 'PaymentOrderNumber'", TextView.class);
        target.PayThePrice = Utils.findRequiredViewAsType(source, R.id.PayThePrice, "field 'PayThePrice'", TextView.class);
        target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'mBalanceTv'", TextView.class);
        target.mYESelectorImageView = Utils.findRequiredViewAsType(source, R.id.YE_SelectorImageView, "field 'mYESelectorImageView'", ImageView.class);
        target.mZFBSelectorImageView = Utils.findRequiredViewAsType(source, R.id.ZFB_SelectorImageView, "field 'mZFBSelectorImageView'", ImageView.class);
        target.mWXSelectorImageView = Utils.findRequiredViewAsType(source, R.id.WX_SelectorImageView, "field 'mWXSelectorImageView'", ImageView.class);
        target.mYHKSelectorImageView = Utils.findRequiredViewAsType(source, R.id.YHK_SelectorImageView, "field 'mYHKSelectorImageView'", ImageView.class);
        target.mYHKSelectYesClick = Utils.findRequiredViewAsType(source, R.id.YHK_select_yes_click, "field 'mYHKSelectYesClick'", LinearLayout.class);
        target.mYHLogoIv = Utils.findRequiredViewAsType(source, R.id.YH_logo_iv, "field 'mYHLogoIv'", ImageView.class);
        target.mYHNameTv = Utils.findRequiredViewAsType(source, R.id.YH_name_tv, "field 'mYHNameTv'", TextView.class);
        // This view is both a field and a click source, so it is found untyped once, cast to
        // LinearLayout for the field, and the same reference is reused for the listener.
        View viewSource = Utils.findRequiredView(source, R.id.YHK_select_no_click, "field 'mYHKSelectNoClick' and method 'onViewClicked'");
        target.mYHKSelectNoClick = Utils.castView(viewSource, R.id.YHK_select_no_click, "field 'mYHKSelectNoClick'", LinearLayout.class);
        view2131296614 = viewSource;
        // A debouncing listener drops further clicks that arrive before the first one's handling
        // is done, so a fast double tap produces one onViewClicked call.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.YE_click, "field 'mYEClick' and method 'onViewClicked'");
        // Stored as a plain View, so unlike the LinearLayout field above no cast is needed.
        target.mYEClick = viewSource;
        view2131296591 = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mYHKLine = Utils.findRequiredView(source, R.id.YHK_line, "field 'mYHKLine'");
        target.mYELine = Utils.findRequiredView(source, R.id.YE_line, "field 'mYELine'");
        target.mYHKClickLayout = Utils.findRequiredView(source, R.id.YHK_click_layout, "field 'mYHKClickLayout'");
        // From here on, views are bound for clicks only; the activity has no field for them, so
        // only the private field keeps a reference for unbind.
        viewSource = Utils.findRequiredView(source, R.id.left_text, "method 'onViewClicked'");
        view2131296627 = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.ZFB_click, "method 'onViewClicked'");
        view2131296380 = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.WX_click, "method 'onViewClicked'");
        view2131296602 = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.YHK_click, "method 'onViewClicked'");
        view2131296619 = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.bank_switch, "method 'onViewClicked'");
        view2131296587 = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        view2131296400 = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {

        // Copied into a local before the field is cleared, so the rest of the method can still use
        // it after this.target is null.
        PaymentActivity target = this.target;

        // A second call finds target already null and throws, so unbind must not be called twice.
        if (target == null) {

            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Dropping these references keeps the views from being reached through the activity after
        // unbinding.
        target.PaymentOrderNumber = null;
        target.PayThePrice = null;
        target.mBalanceTv = null;
        target.mYESelectorImageView = null;
        target.mZFBSelectorImageView = null;
        target.mWXSelectorImageView = null;
        target.mYHKSelectorImageView = null;
        target.mYHKSelectYesClick = null;
        target.mYHLogoIv = null;
        target.mYHNameTv = null;
        target.mYHKSelectNoClick = null;
        target.mYEClick = null;
        target.mYHKLine = null;
        target.mYELine = null;
        target.mYHKClickLayout = null;

        // Each anonymous listener captured the activity as target; removing them stops the views
        // from calling into an unbound activity.
        view2131296614.setOnClickListener(null);
        view2131296614 = null;
        view2131296591.setOnClickListener(null);
        view2131296591 = null;
        view2131296627.setOnClickListener(null);
        view2131296627 = null;
        view2131296380.setOnClickListener(null);
        view2131296380 = null;
        view2131296602.setOnClickListener(null);
        view2131296602 = null;
        view2131296619.setOnClickListener(null);
        view2131296619 = null;
        view2131296587.setOnClickListener(null);
        view2131296587 = null;
        view2131296400.setOnClickListener(null);
        view2131296400 = null;

        // Base bindings are released last, after this class's own.
        super.unbind();

    }
}
