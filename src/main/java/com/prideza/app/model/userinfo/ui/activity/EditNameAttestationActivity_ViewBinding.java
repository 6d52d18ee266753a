/*
 * Binds EditNameAttestationActivity to its layout. The constructor looks up the name and ID-number
 * inputs and the front and back images by id and writes them into the activity's fields. It sends
 * clicks on both images and on the commit button to the activity's onViewClicked(View) through
 * debouncing listeners. unbind() clears those fields and the three listeners once, then calls the
 * base unbind.
 */
package com.prideza.app.model.userinfo.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class EditNameAttestationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind(); null means the bindings were already cleared.
   */
  private EditNameAttestationActivity target;

  private View imgZhengmianClickView;

  private View imgFanmianClickView;

  private View commitBtnClickView;

  @UiThread
  public EditNameAttestationActivity_ViewBinding(EditNameAttestationActivity target) {
    // Uses the window's decor view as root, so the ids may sit anywhere in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNameAttestationActivity_ViewBinding(final EditNameAttestationActivity target,
      View source) {
    super(target, source);
    this.target = target;

    // A missing id or wrong type throws IllegalStateException naming the quoted field, so layout
    // mismatches surface when the screen binds.
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", AppCompatEditText.class);
    target.mIdNumberEt = Utils.findRequiredViewAsType(source, R.id.id_number_et, "field 'mIdNumberEt'", AppCompatEditText.class);
    View view;
    // Each image is looked up once and used three times: as the activity field, as the click
    // source and as the stored view for unbinding.
    view = Utils.findRequiredView(source, R.id.img_zhengmian, "field 'mImgZhengmian' and method 'onViewClicked'");
    target.mImgZhengmian = Utils.castView(view, R.id.img_zhengmian, "field 'mImgZhengmian'", ImageView.class);
    imgZhengmianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fanmian, "field 'mImgFanmian' and method 'onViewClicked'");
    target.mImgFanmian = Utils.castView(view, R.id.img_fanmian, "field 'mImgFanmian'", ImageView.class);
    imgFanmianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button is click-only here; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    commitBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditNameAttestationActivity target = this.target;
    // target is cleared first, so a second unbind() throws here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEt = null;
    target.mIdNumberEt = null;
    target.mImgZhengmian = null;
    target.mImgFanmian = null;

    // Listeners come off through the stored Views, because the activity's fields were nulled just
    // above.
    imgZhengmianClickView.setOnClickListener(null);
    imgZhengmianClickView = null;
    imgFanmianClickView.setOnClickListener(null);
    imgFanmianClickView = null;
    commitBtnClickView.setOnClickListener(null);
    commitBtnClickView = null;

    super.unbind();
  }
}
