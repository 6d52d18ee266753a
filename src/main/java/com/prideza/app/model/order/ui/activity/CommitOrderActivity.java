/*
 * Runs the order confirmation screen. It reads purchase parameters from the launching Intent and
 * settles a shipping address. It then asks the presenter for an order preview and shows it. On
 * commit it asks the presenter to submit the order and opens payment with the reply. The address
 * comes from the Intent's GoodsDetailsAddressRequest when present, otherwise from the presenter's
 * default-address lookup, and it can be replaced by a result from AddressManageActivity under
 * request code 5396. Every address change or red-packet toggle calls CreateOrodrAPI for a fresh
 * preview, and getCreateOroductOrder rebuilds the red-packet and item-group lists from each reply.
 */
package com.prideza.app.model.order.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.entity.CreateOroductOrderBean;
import com.prideza.app.entity.DefUserAddressBean;
import com.prideza.app.entity.GoodsDetailsAddressBean;
import com.prideza.app.entity.RedPacketJsonBean;
import com.prideza.app.entity.SubmitOrderBean;
import com.prideza.app.model.address.ui.activity.AddressManageActivity;
import com.prideza.app.model.order.contract.CommitOrderContract;
import com.prideza.app.model.order.presenter.CommitOrderPresenter;
import com.prideza.app.model.order.ui.adapter.CommitOrderAdapter;
import com.prideza.app.model.order.ui.dialog.MultCommodityDialog;
import com.prideza.app.model.payment.ui.activity.PaymentActivity;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 提交订单
 */
public class CommitOrderActivity extends BaseActivity implements CommitOrderContract.CommitOrderView {

    @BindView(R.id.unselected_address)
    View mUnselectedAddress;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.is_default)
    TextView mIsDefault;
    @BindView(R.id.selected_address)
    View mSelectedAddress;
    @BindView(R.id.address_tips)
    TextView mAddressTips;
    @BindView(R.id.province_and_city)
    TextView mProvinceAndCity;
    @BindView(R.id.name_and_phone)
    TextView mNameAndPhone;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.all_price)
    TextView mAllPrice;
    @BindView(R.id.root_view)
    View mRootView;
    @BindView(R.id.bottom_view)
    View mBottomView;
    /**
     * 0 means no address is set; committing is refused while the value stays 0.
     */
    private int mAddressId = 0;
    private CommitOrderPresenter mPresenter;
    /**
     * Cart item ids from the Intent; used for source 2 previews and for every submit. The value is
     * null when the extra is absent.
     */
    private List<Integer> mCardIds;
    /**
     * Red-packet choices, one per business, sent with every preview and submit. Each preview reply
     * refills the list, and onSelectRedPacket toggles entries in it.
     */
    private List<RedPacketJsonBean> mRedPacketJsonList = new ArrayList<>();
    /**
     * Passed to the adapter at construction and then cleared and refilled in place, never
     * reassigned.
     */
    private List<CreateOroductOrderBean.ItemGroupsBean> itemGroupsList = new ArrayList<>();
    private CommitOrderAdapter mAdapter;
    /**
     * The latest preview reply, passed as-is to the submit request.
     */
    private CreateOroductOrderBean mCreateOroductOrderBean;
    /**
     * The currently shown item-group popup, set back to null when it is dismissed.
     */
    private BasePopupView mPopupView;
    /**
     * An address supplied by the caller; when non-null, setAddress uses it instead of asking for
     * the default address.
     */
    private GoodsDetailsAddressBean mGoodsDetailsAddressRequest = null;
    /**
     * Compared only against 2 in CreateOrodrAPI; any other value, including the default 0, takes
     * the single-product path.
     */
    private int mSource;
    /**
     * Used only on the single-product path (mSource not 2); missing extras default to 0.
     */
    private int mProductAmount;
    private int mProductId;
    private int mProductSpecsId;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        // Back arrow closes the screen.
        mToolbar.setNavigationOnClickListener(v -> finish());
        // Content and bottom bar stay hidden until getCreateOroductOrder receives a non-null
        // preview.
        mRootView.setVisibility(View.GONE);
        mBottomView.setVisibility(View.GONE);
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_commitorder;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //mSource 1立即下单 2购物车
        mSource = getIntent().getIntExtra("source", 0);
        // Unchecked cast; the list is null when the extra was not supplied.
        mCardIds = (List<Integer>) getIntent().getSerializableExtra("cardIds");
        mProductAmount = getIntent().getIntExtra("productAmount", 0);
        mProductId = getIntent().getIntExtra("productId", 0);
        mProductSpecsId = getIntent().getIntExtra("productSpecsId", 0);
        mGoodsDetailsAddressRequest = (GoodsDetailsAddressBean) getIntent().getSerializableExtra("GoodsDetailsAddressRequest");
        // The presenter must exist before setAddress, which either requests a preview through it
        // or asks it for the default address.
        mPresenter = new CommitOrderPresenter(this);
        mPresenter.onStart();
        setAddress();
        initRecyclerView();
    }

    private void setAddress() {
        if (mGoodsDetailsAddressRequest != null) {
            // isDefault equal to 1 shows the default tag; any other value hides it.
            if (mGoodsDetailsAddressRequest.isDefault == 1) {
                mIsDefault.setVisibility(View.VISIBLE);
            } else {
                mIsDefault.setVisibility(View.GONE);
            }
            mProvinceAndCity.setVisibility(View.VISIBLE);
            // Province, city and area are joined with no separator; mAddressTips adds the street
            // after one space, e.g. "ABC" + " " + street.
            mProvinceAndCity.setText(mGoodsDetailsAddressRequest.AddressProvince + mGoodsDetailsAddressRequest.AddressCity + mGoodsDetailsAddressRequest.AddressArea);
            mAddress.setText(mGoodsDetailsAddressRequest.Address);
            mNameAndPhone.setVisibility(View.VISIBLE);
            mNameAndPhone.setText(mGoodsDetailsAddressRequest.Name + " " + StringUtils.resetPhone(mGoodsDetailsAddressRequest.Phone));
            mAddressTips.setVisibility(View.VISIBLE);
            mAddressTips.setText(mGoodsDetailsAddressRequest.AddressProvince + mGoodsDetailsAddressRequest.AddressCity + mGoodsDetailsAddressRequest.AddressArea + " " + mGoodsDetailsAddressRequest.Address);
            mAddressId = mGoodsDetailsAddressRequest.AddressId;

            mUnselectedAddress.setVisibility(View.GONE);
            mSelectedAddress.setVisibility(View.VISIBLE);
            // The address is already known, so the preview is requested at once; the other branch
            // requests it later, from getDefUserAddress.
            CreateOrodrAPI();
        } else {
            mPresenter.showDefUserAddress();
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Nested scrolling is turned off so that the list does not handle nested scroll events
        // itself.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new CommitOrderAdapter(R.layout.item_commitorder_layout, itemGroupsList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnListener(new CommitOrderAdapter.onListener() {
            @Override
            public void onItemListener(int position, CreateOroductOrderBean.ItemGroupsBean itemGroupsBean) {
                MultCommodityDialog multCommodityDialog = new MultCommodityDialog(mActivity, itemGroupsBean);
                // The popup is kept in mPopupView while shown; the dismiss callback clears it.
                mPopupView = new XPopup.Builder(mActivity).atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        })
                        .asCustom(multCommodityDialog);
                mPopupView.show();
            }

            @Override
            public void onSelectRedPacket(CreateOroductOrderBean.ItemGroupsBean itemGroupsBean) {
                // Toggles every entry whose business id matches, based on the item group's isUse
                // rather than the entry's. For example, a group for business 7 with isUse 1 sets
                // entry 7 to 2, and any other isUse sets it to 1.
                for (int i = 0; i < mRedPacketJsonList.size(); i++) {
                    if (itemGroupsBean.getBusinessId() == mRedPacketJsonList.get(i).businessId) {
                        if (itemGroupsBean.getIsUse() == 1) {
                            mRedPacketJsonList.get(i).isUse = 2;
                        } else {
                            mRedPacketJsonList.get(i).isUse = 1;
                        }
                    }
                }
                // The new preview's reply rebuilds mRedPacketJsonList from the server's item
                // groups, so the isUse values sent back replace the local toggle.
                CreateOrodrAPI();
            }
        });
    }


    @OnClick({R.id.unselected_address, R.id.address_btn,
            R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.unselected_address:
            case R.id.address_btn:
                // 5396 must match the request code checked in onActivityResult; isAddressDetailed
                // is sent as 1.
                startActivityForResult(new Intent(mActivity, AddressManageActivity.class).putExtra("isAddressDetailed", 1), 5396);
                break;
            case R.id.btn_commit:
                // Commit stops here until an address id has come from the Intent, the default
                // lookup or the address picker.
                if (mAddressId == 0) {
                    showError("请选择地址");
                    return;
                }

                // Sends the latest preview, the cart ids, the address and the current red-packet
                // choices; the reply arrives in getSubmitProductOrder.
                mPresenter.showSubmitProductOrder(mCreateOroductOrderBean, mCardIds, mAddressId, mRedPacketJsonList);
                break;
        }
    }

    @Override
    public void getDefUserAddress(DefUserAddressBean defUserAddressBean) {
        // A null reply means there is no default address, and the placeholder view is shown.
        if (defUserAddressBean != null) {
            if (defUserAddressBean.getIsDefault() == 1) {
                mIsDefault.setVisibility(View.VISIBLE);
            } else {
                mIsDefault.setVisibility(View.GONE);
            }
            mProvinceAndCity.setVisibility(View.VISIBLE);
            mProvinceAndCity.setText(defUserAddressBean.getProvince() + defUserAddressBean.getCity() + defUserAddressBean.getArea());
            mAddress.setText(defUserAddressBean.getAddress());
            mNameAndPhone.setVisibility(View.VISIBLE);
            mNameAndPhone.setText(defUserAddressBean.getConsignee() + " " + StringUtils.resetPhone(defUserAddressBean.getPhone()));
            mAddressTips.setVisibility(View.VISIBLE);
            mAddressTips.setText(defUserAddressBean.getProvince() + defUserAddressBean.getCity() + defUserAddressBean.getArea() + " " + defUserAddressBean.getAddress());
            mAddressId = defUserAddressBean.getId();

            mUnselectedAddress.setVisibility(View.GONE);
            mSelectedAddress.setVisibility(View.VISIBLE);
        } else {
            // The address fields are made INVISIBLE rather than GONE, so they keep their space.
            // mAddressId is left unchanged, which means 0 on first load.
            mIsDefault.setVisibility(View.GONE);
            mProvinceAndCity.setVisibility(View.INVISIBLE);
            mNameAndPhone.setVisibility(View.INVISIBLE);
            mAddressTips.setVisibility(View.INVISIBLE);

            mUnselectedAddress.setVisibility(View.VISIBLE);
            mSelectedAddress.setVisibility(View.GONE);
        }

        // Called in both branches, so a preview is requested even when no address is set.
        CreateOrodrAPI();
    }

    @Override
    public void getCreateOroductOrder(CreateOroductOrderBean createOroductOrderBean) {
        // A null preview leaves the screen, both lists and the total unchanged.
        if (createOroductOrderBean != null) {
            mRootView.setVisibility(View.VISIBLE);
            mBottomView.setVisibility(View.VISIBLE);
            mCreateOroductOrderBean = createOroductOrderBean;

            // One entry per item group, holding its business id, isUse and red-packet amount, so
            // toggles in onSelectRedPacket find entries by business id.
            mRedPacketJsonList.clear();
            for (CreateOroductOrderBean.ItemGroupsBean itemGroupsBean : mCreateOroductOrderBean.getItemGroups()) {
                mRedPacketJsonList.add(new RedPacketJsonBean(itemGroupsBean.getBusinessId(), itemGroupsBean.getIsUse(), itemGroupsBean.getRedPacketAmount()));
            }
            // Refilled in place; the adapter is not notified here and is redrawn only when
            // success(1) arrives.
            itemGroupsList.clear();
            itemGroupsList.addAll(mCreateOroductOrderBean.getItemGroups());
            // The total is updated only when a fee object is present; otherwise the earlier text
            // stays.
            if (createOroductOrderBean.getFee() != null) {
                mAllPrice.setText(NumUtil.customFormat00(mCreateOroductOrderBean.getFee().getPresentTotal()));
            }
        }
    }

    private void CreateOrodrAPI() {
        // Source 2 sends the cart ids. Every other source sends the amount, product id and specs
        // id. Both paths send the address and the red-packet choices.
        if (mSource == 2) {
            //mSource 1立即下单 2购物车
            mPresenter.showCreateOrodrctOrder(mSource, mCardIds, mAddressId, mRedPacketJsonList);
        } else {
            mPresenter.showCreateOrodrctOrder(mSource, mProductAmount, mProductId, mProductSpecsId, mAddressId, mRedPacketJsonList);
        }
    }

    @Override
    public void getSubmitProductOrder(SubmitOrderBean bean) {
        // Opens payment with PaystoreType 1 and OrderType 1 and the reply's total and order
        // numbers. It then finishes, so back does not return to this screen.
        startActivity(new Intent(mActivity, PaymentActivity.class)
                .putExtra("PaystoreType", 1)
                .putExtra("OrderType", 1)
                .putExtra("Money", bean.getPaymentTotalMoney())
                .putExtra("POrderSn", bean.getPOrderSn())
                .putExtra("orderSn", bean.getOrderSn()));
        finish();
    }

    /**
     * success
     *
     * @param type 1、刷新列表
     */
    @Override
    public void success(int type) {
        // Only type 1 refreshes the list; other values are ignored.
        if (type == 1) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or a different request code changes nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 5396) {
            String address = data.getStringExtra("Address");
            String province = data.getStringExtra("AddressProvince");
            String city = data.getStringExtra("AddressCity");
            String area = data.getStringExtra("AddressArea");
            String name = data.getStringExtra("Name");
            String phone = data.getStringExtra("Phone");
            // A missing AddressId extra gives 0, which makes commit refuse until another address
            // is chosen.
            mAddressId = data.getIntExtra("AddressId", 0);
            if (data.getIntExtra("IsDefault", 0) == 1) {
                mIsDefault.setVisibility(View.VISIBLE);
            } else {
                mIsDefault.setVisibility(View.GONE);
            }
            mProvinceAndCity.setVisibility(View.VISIBLE);
            mNameAndPhone.setVisibility(View.VISIBLE);
            mAddressTips.setVisibility(View.VISIBLE);

            // Same layout as setAddress: region parts joined with no separator, with the street
            // appended after a space in the tips text.
            mProvinceAndCity.setText(province + city + area);
            mAddress.setText(address);
            mNameAndPhone.setText(name + " " + StringUtils.resetPhone(phone));
            mAddressTips.setText(province + city + area + " " + address);

            mUnselectedAddress.setVisibility(View.GONE);
            mSelectedAddress.setVisibility(View.VISIBLE);
            // A newly picked address triggers a fresh preview with that address and the current
            // red-packet choices.
            CreateOrodrAPI();
        }
    }
}
