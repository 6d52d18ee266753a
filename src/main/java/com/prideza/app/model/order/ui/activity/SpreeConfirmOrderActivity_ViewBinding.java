/*
 * Connects SpreeConfirmOrderActivity's view fields and click handler to its layout. The
 * constructor looks up each required view by id in the source view, checks its type and stores it
 * in the activity's field. It then attaches debouncing click listeners to the two address views
 * and the commit button, and all three call onViewClicked. It keeps the target and the click views
 * so that unbind can later null every field, detach the listeners and refuse a second unbind.
 */
package com.prideza.app.model.order.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity_ViewBinding;

public class SpreeConfirmOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set by the constructor and cleared by unbind; null marks a binding that has already been
     * released.
     */
    private SpreeConfirmOrderActivity target;

    /**
     * These click views are held only so that unbind can remove their listeners.
     */
    private View unselectedAddressClickView;
    private View addressBtnClickView;
    private View btnCommitClickView;

    public SpreeConfirmOrderActivity_ViewBinding(SpreeConfirmOrderActivity target) {
        // Without an explicit root, the window's decor view is searched, so any id in the
        // activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    public SpreeConfirmOrderActivity_ViewBinding(final SpreeConfirmOrderActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name if the id is missing or the view
        // has another type, so a layout mismatch shows up at bind time rather than later.
        target.mIsDefault = Utils.findRequiredViewAsType(source, R.id.is_default, "field 'mIsDefault'", TextView.class);
        target.mProvinceAndCity = Utils.findRequiredViewAsType(source, R.id.province_and_city, "field 'mProvinceAndCity'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
        target.mNameAndPhone = Utils.findRequiredViewAsType(source, R.id.name_and_phone, "field 'mNameAndPhone'", TextView.class);
        target.mShopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'mShopName'", TextView.class);
        target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'mGoodsImg'", ImageView.class);
        target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
        target.mGoodsExplain = Utils.findRequiredViewAsType(source, R.id.goods_explain, "field 'mGoodsExplain'", TextView.class);
        target.mGoodsQuantity = Utils.findRequiredViewAsType(source, R.id.goods_quantity, "field 'mGoodsQuantity'", TextView.class);
        target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
        target.mGoodsEt = Utils.findRequiredViewAsType(source, R.id.goods_et, "field 'mGoodsEt'", EditText.class);
        target.mEtNum = Utils.findRequiredViewAsType(source, R.id.EtNum, "field 'mEtNum'", TextView.class);
        target.mCommodityPrice = Utils.findRequiredViewAsType(source, R.id.commodity_price, "field 'mCommodityPrice'", TextView.class);
        target.mFreight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'mFreight'", TextView.class);
        target.mAllPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'mAllPrice'", TextView.class);
        target.mAddressTips = Utils.findRequiredViewAsType(source, R.id.address_tips, "field 'mAddressTips'", TextView.class);
        // unselected_address is both a bound field and a click target, so one lookup serves both;
        // address_btn and btn_commit are only click targets.
        View view = Utils.findRequiredView(source, R.id.unselected_address, "field 'mUnselectedAddress' and method 'onViewClicked'");
        target.mUnselectedAddress = view;
        unselectedAddressClickView = view;
        // DebouncingOnClickListener filters out clicks that arrive in quick succession, so a rapid
        // double tap does not run onViewClicked twice, for example submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSelectedAddress = Utils.findRequiredView(source, R.id.selected_address, "field 'mSelectedAddress'");
        view = Utils.findRequiredView(source, R.id.address_btn, "method 'onViewClicked'");
        addressBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        btnCommitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SpreeConfirmOrderActivity target = this.target;
        // A second call to unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes any later unbind fail the check above.
        this.target = null;

        target.mIsDefault = null;
        target.mProvinceAndCity = null;
        target.mAddress = null;
        target.mNameAndPhone = null;
        target.mShopName = null;
        target.mGoodsImg = null;
        target.mGoodsName = null;
        target.mGoodsExplain = null;
        target.mGoodsQuantity = null;
        target.mGoodsPrice = null;
        target.mGoodsEt = null;
        target.mEtNum = null;
        target.mCommodityPrice = null;
        target.mFreight = null;
        target.mAllPrice = null;
        target.mAddressTips = null;
        target.mUnselectedAddress = null;
        target.mSelectedAddress = null;

        // Removing the listeners stops these views from holding references back to the activity
        // through their click handlers.
        unselectedAddressClickView.setOnClickListener(null);
        unselectedAddressClickView = null;
        addressBtnClickView.setOnClickListener(null);
        addressBtnClickView = null;
        btnCommitClickView.setOnClickListener(null);
        btnCommitClickView = null;

        // The base binding is released last, after this class's own fields and listeners have been
        // cleared.
        super.unbind();
    }
}
