/*
 * Binds twenty views of a store-entry form to fields of its fragment and sends clicks on eight
 * views to the fragment's single onViewClicked method. The constructor looks up each view by
 * resource id under source, and some views fill a field and get a listener from one lookup. unbind
 * nulls all twenty fields, then detaches and drops the eight listeners kept here. Every click goes
 * through the same handler, so the fragment must tell the views apart by the id of the View it
 * receives.
 */
package com.prideza.app.model.applyshop.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.prideza.app.R;

public class StoreEntryFragment_ViewBinding implements Unbinder {
  private StoreEntryFragment target;

  /**
   * Each of these eight fields keeps a clicked view so that unbind can remove its listener after
   * the target's fields are cleared.
   */
  private View codeBtnView;

  private View commitBtnView;

  private View regionTvView;

  private View rangeLayoutView;

  private View selectPoiLayoutView;

  private View startTimeLayoutView;

  private View endTimeLayoutView;

  private View viewPwdLayoutView;

  /**
   * Views that must have a specific type are looked up with a type check, and a missing id or
   * wrong class throws with the quoted description.
   */
  public StoreEntryFragment_ViewBinding(final StoreEntryFragment target, View source) {
    this.target = target;

    View view;
    // These six inputs must be AppCompatEditText in the layout, or the lookup throws.
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", AppCompatEditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", AppCompatEditText.class);
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'mPwdEt'", AppCompatEditText.class);
    target.mShopNameEt = Utils.findRequiredViewAsType(source, R.id.shop_name_et, "field 'mShopNameEt'", AppCompatEditText.class);
    target.mContactsnameEt = Utils.findRequiredViewAsType(source, R.id.contactsname_et, "field 'mContactsnameEt'", AppCompatEditText.class);
    target.mContactsphoneEt = Utils.findRequiredViewAsType(source, R.id.contactsphone_et, "field 'mContactsphoneEt'", AppCompatEditText.class);
    target.view_pwd_btn = Utils.findRequiredViewAsType(source, R.id.view_pwd_btn, "field 'view_pwd_btn'", ImageView.class);
    // code_btn is stored as a plain View, so its field and its listener share this single lookup
    // without a cast.
    view = Utils.findRequiredView(source, R.id.code_btn, "field 'mCodeBtn' and method 'onViewClicked'");
    target.mCodeBtn = view;
    codeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCodeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'mCodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'mCommitBtn' and method 'onViewClicked'");
    // The field is typed Button, so the view found above is cast for the field, while the listener
    // and unbind keep the uncast View.
    target.mCommitBtn = Utils.castView(view, R.id.commit_btn, "field 'mCommitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.region_tv, "field 'region_tv' and method 'onViewClicked'");
    // region_tv is both a TextView field and a clickable view, so it takes the same find-then-cast
    // path as commit_btn.
    target.region_tv = Utils.castView(view, R.id.region_tv, "field 'region_tv'", TextView.class);
    regionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // range_layout is kept as a plain View on the target as well as being clickable, while its
    // text lives in the separate range_tv field.
    view = Utils.findRequiredView(source, R.id.range_layout, "field 'range_layout' and method 'onViewClicked'");
    target.range_layout = view;
    rangeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.range_tv = Utils.findRequiredViewAsType(source, R.id.range_tv, "field 'range_tv'", TextView.class);
    // address_tv must be an EditText in the layout even though its name ends like the TextView
    // fields.
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_poi_layout, "field 'mSelectPoiLayout' and method 'onViewClicked'");
    target.mSelectPoiLayout = view;
    selectPoiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSelectPoiTv = Utils.findRequiredViewAsType(source, R.id.select_poi_tv, "field 'mSelectPoiTv'", TextView.class);
    target.mStartTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'mStartTimeTv'", TextView.class);
    target.mEndTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'mEndTimeTv'", TextView.class);
    target.mTimeView = Utils.findRequiredView(source, R.id.time_view, "field 'mTimeView'");
    // The nine-photo layout class comes from the photo-picker library and must match exactly, or
    // the typed lookup throws.
    target.mBGASortableNinePhotoLayout = Utils.findRequiredViewAsType(source, R.id.BGASortableNinePhotoLayout, "field 'mBGASortableNinePhotoLayout'", BGASortableNinePhotoLayout.class);
    // The start time, end time and password-toggle layouts are bound only for clicks; the target
    // gets no field for them, only the onViewClicked calls.
    view = Utils.findRequiredView(source, R.id.start_time_layout, "method 'onViewClicked'");
    startTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_layout, "method 'onViewClicked'");
    endTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Clicks land on view_pwd_layout, while the image shown inside it is bound separately as
    // view_pwd_btn.
    view = Utils.findRequiredView(source, R.id.view_pwd_layout, "method 'onViewClicked'");
    viewPwdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StoreEntryFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of reaching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the layout's views.
    target.mPhoneEt = null;
    target.mCodeEt = null;
    target.mPwdEt = null;
    target.mShopNameEt = null;
    target.mContactsnameEt = null;
    target.mContactsphoneEt = null;
    target.view_pwd_btn = null;
    target.mCodeBtn = null;
    target.mCodeTv = null;
    target.mCommitBtn = null;
    target.region_tv = null;
    target.range_layout = null;
    target.range_tv = null;
    target.address_tv = null;
    target.mSelectPoiLayout = null;
    target.mSelectPoiTv = null;
    target.mStartTimeTv = null;
    target.mEndTimeTv = null;
    target.mTimeView = null;
    target.mBGASortableNinePhotoLayout = null;

    // Each listener holds the target fragment, so each one is detached before its saved view
    // reference is dropped.
    codeBtnView.setOnClickListener(null);
    codeBtnView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    regionTvView.setOnClickListener(null);
    regionTvView = null;
    rangeLayoutView.setOnClickListener(null);
    rangeLayoutView = null;
    selectPoiLayoutView.setOnClickListener(null);
    selectPoiLayoutView = null;
    startTimeLayoutView.setOnClickListener(null);
    startTimeLayoutView = null;
    endTimeLayoutView.setOnClickListener(null);
    endTimeLayoutView = null;
    viewPwdLayoutView.setOnClickListener(null);
    viewPwdLayoutView = null;
  }
}
