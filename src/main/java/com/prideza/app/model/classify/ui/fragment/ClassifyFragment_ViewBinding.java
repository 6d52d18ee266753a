/*
 * Wires ClassifyFragment to its inflated layout: it assigns mRecyclerview and sends clicks on the
 * search field and the cart view to onViewClicked through debouncing listeners. unbind undoes this
 * and can run only once.
 */
package com.prideza.app.model.classify.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View viewScreenEt;

  private View viewStartShoppingCart;

  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks this id or the view has another type.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.screen_et, "method 'onViewClicked'");
    viewScreenEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_shopping_cart, "method 'onViewClicked'");
    viewStartShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassifyFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;

    viewScreenEt.setOnClickListener(null);
    viewScreenEt = null;
    viewStartShoppingCart.setOnClickListener(null);
    viewStartShoppingCart = null;
  }
}
