/*
 * Shows the confirm-order screen for a gift bag and turns it into a submitted order. When the
 * screen is set up it asks for fine location permission and runs an AMap location request. The
 * first successful fix stores the city and asks the presenter for the order preview. The preview
 * comes back through getCreateGiftBagOrder, which fills the address block, the first item and the
 * fee lines. The receiver address can be replaced by picking one in the address manager, which
 * returns through onActivityResult. Submitting checks that preview data and an address id exist,
 * sends the item, quantity, address, note and city to the presenter, and getSubmitOrder then hands
 * the order numbers to the payment screen.
 */
package com.prideza.app.model.order.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.entity.CreateOrderBean;
import com.prideza.app.entity.DefUserAddressBean;
import com.prideza.app.entity.SubmitOrderBean;
import com.prideza.app.model.address.ui.activity.AddressManageActivity;
import com.prideza.app.model.order.contract.SpreeConfirmOrderContract;
import com.prideza.app.model.order.presenter.SpreeConfirmOrderPresenter;
import com.prideza.app.model.payment.ui.activity.PaymentActivity;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.PermissionUtils;
import com.prideza.app.util.StringUtils;
import com.prideza.app.widget.EasyTextWatcher;

/**
 * 礼包确认订单
 */

public class SpreeConfirmOrderActivity extends BaseActivity implements SpreeConfirmOrderContract.SpreeConfirmOrderView {

    //选择地址的请求码
    private static final int REQUEST_ADDRESS = 5396;

    @BindView(R.id.is_default)
    TextView mIsDefault;
    @BindView(R.id.province_and_city)
    TextView mProvinceAndCity;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.name_and_phone)
    TextView mNameAndPhone;
    @BindView(R.id.shop_name)
    TextView mShopName;
    @BindView(R.id.goods_img)
    ImageView mGoodsImg;
    @BindView(R.id.goods_name)
    TextView mGoodsName;
    @BindView(R.id.goods_explain)
    TextView mGoodsExplain;
    @BindView(R.id.goods_quantity)
    TextView mGoodsQuantity;
    @BindView(R.id.goods_price)
    TextView mGoodsPrice;
    @BindView(R.id.goods_et)
    EditText mGoodsEt;
    @BindView(R.id.EtNum)
    TextView mEtNum;
    @BindView(R.id.commodity_price)
    TextView mCommodityPrice;
    @BindView(R.id.freight)
    TextView mFreight;
    @BindView(R.id.all_price)
    TextView mAllPrice;
    @BindView(R.id.address_tips)
    TextView mAddressTips;
    /**
     * Each address update sets one of these two containers to VISIBLE and the other to GONE, so
     * the prompt and the filled-in address never show together after an update.
     */
    @BindView(R.id.unselected_address)
    View mUnselectedAddress;
    @BindView(R.id.selected_address)
    View mSelectedAddress;

    private SpreeConfirmOrderPresenter mPresenter;
    /**
     * Last preview received from the presenter. Submit reads the item id and quantity from it, so
     * while it is null, submit is refused with an error.
     */
    private CreateOrderBean mCreateOrderData;
    /**
     * Receiver address id sent on submit; 0 means none is chosen. It is set either from the
     * preview's address or from the address picker's result.
     */
    private int mAddressId;
    /**
     * Gift bag id from the launching intent's "SpreeId" extra, 0 if absent; it is used only to
     * request the preview.
     */
    private int mSpreeId;

    @Override
    public void onPause() {
        super.onPause();
        // The client is kept rather than destroyed so that onStart can start it again.
        if (null != mLocationClient) {
            mLocationClient.stopLocation();    //停止定位后，本地定位服务并不会被销毁
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.onDestroy();    //销毁定位客户端，同时销毁本地定位服务。
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The client stays null until permission is granted and getCurrentLocationLatLng runs,
        // hence the null check here and in onPause and onDestroy.
        if (null != mLocationClient) {
            mLocationClient.startLocation();    //启动定位
        }
    }

    /**
     * Empty until the first successful fix; that emptiness is what lets the listener request the
     * preview only once.
     */
    private String mAMapCity;           //城市名称
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Error code 0 marks a successful fix. The empty-city check means only the first
            // successful result loads the preview; later fixes, such as one after onStart restarts
            // the client, change nothing.
            if (amapLocation.getErrorCode() == 0 && StringUtils.isEmptys(mAMapCity)) {
                mAMapCity = amapLocation.getCity();
                mPresenter.showCreateGiftBagOrder(mSpreeId, mAMapCity);//礼包确认订单显示
            }
        }
    };

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        // The toolbar's back arrow closes the screen without setting any result.
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_spree_confirmorder;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mSpreeId = getIntent().getIntExtra("SpreeId", 0);
        mPresenter = new SpreeConfirmOrderPresenter(this);
        mPresenter.onStart();
        setEditText();  //备注

        //赋予申请获取权限
        PermissionUtils.checkPermission(mActivity, "android.permission.ACCESS_FINE_LOCATION",
                this::getCurrentLocationLatLng);
    }

    /**
     * 初始化并启动定位
     */
    private void getCurrentLocationLatLng() {
        //初始化定位
        mLocationClient = new AMapLocationClient(mActivity);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // In single-shot mode each start of the client yields one result, so a new fix comes only
        // from a later startLocation call such as the one in onStart.
        mLocationOption.setOnceLocation(true);              //设置是否只定位一次
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(3500);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 备注
     */
    private void setEditText() {
        // Keeps the counter in step with the note. For example, typing "gift" shows "4/60" in dark
        // text, and clearing the field shows "0/60" in grey.
        mGoodsEt.addTextChangedListener(new EasyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().equals("")) {
                    mEtNum.setTextColor(getResources().getColor(R.color.color_333333));
                    mEtNum.setText(editable.toString().length() + "/60");
                } else {
                    mEtNum.setTextColor(getResources().getColor(R.color.color_999999));
                    mEtNum.setText("0/60");
                }
            }
        });
    }

    /**
     * Fills the screen from the preview. Each argument is handled on its own when null, so the
     * address block can be filled while the item area is left as it was, or the reverse.
     */
    @Override
    public void getCreateGiftBagOrder(CreateOrderBean data, DefUserAddressBean address) {
        if (address != null) {
            if (address.getIsDefault() == 1) {
                mIsDefault.setVisibility(View.VISIBLE);
            } else {
                mIsDefault.setVisibility(View.GONE);
            }
            mProvinceAndCity.setVisibility(View.VISIBLE);
            mProvinceAndCity.setText("" + address.getProvince() + address.getCity() + address.getArea());
            mAddress.setText(address.getAddress());

            mNameAndPhone.setVisibility(View.VISIBLE);
            // The phone is masked through StringUtils.resetPhone, as is the one returned from the
            // address list.
            mNameAndPhone.setText(address.getConsignee() + " " + StringUtils.resetPhone(address.getPhone()));

            mAddressTips.setVisibility(View.VISIBLE);
            // Joins province, city and area with no gap and adds the street after a space. For
            // example, "A", "B", "C" and "No. 1" give "ABC No. 1".
            mAddressTips.setText(address.getProvince() + address.getCity() + address.getArea() + " " + address.getAddress());
            mAddressId = address.getId();

            mUnselectedAddress.setVisibility(View.GONE);
            mSelectedAddress.setVisibility(View.VISIBLE);
        } else {
            // With no address, the details are hidden and the picker prompt is shown. mAddressId
            // keeps its current value, which is 0 unless a picker result has already set it.
            mIsDefault.setVisibility(View.GONE);
            mProvinceAndCity.setVisibility(View.INVISIBLE);

            mNameAndPhone.setVisibility(View.INVISIBLE);

            mAddressTips.setVisibility(View.INVISIBLE);

            mUnselectedAddress.setVisibility(View.VISIBLE);
            mSelectedAddress.setVisibility(View.GONE);
        }

        if (data != null) {
            mCreateOrderData = data;

            // Only the first item group, and within it the first item, are read; any further
            // groups or items are not shown.
            if (mCreateOrderData.getItemGroups() != null && mCreateOrderData.getItemGroups().size() != 0) {
                CreateOrderBean.ItemGroupsBean itemGroupsBean = mCreateOrderData.getItemGroups().get(0);
                mShopName.setText(itemGroupsBean.getBusinessName());
                if (itemGroupsBean.getItems() != null && itemGroupsBean.getItems().size() != 0) {
                    CreateOrderBean.ItemGroupsBean.ItemsBean itemsBean = itemGroupsBean.getItems().get(0);

                    GlideUtil.setImageUrl(itemsBean.getMainUrl(), mGoodsImg);

                    mGoodsName.setText(itemsBean.getName());

                    mGoodsExplain.setText(itemsBean.getDescribes());

                    // A buy quantity of 2 shows as "x2".
                    mGoodsQuantity.setText("x" + itemsBean.getBuyQuantity());

                    mGoodsPrice.setText("" + itemsBean.getNowPrice());
                }
            }

            // The buy total gets a "¥" prefix, the postage gets "+¥", and the present total is
            // shown as a bare number. For example, 99 and 10 show as "¥99" and "+¥10".
            if (mCreateOrderData.getFee() != null) {
                mCommodityPrice.setText("¥" + mCreateOrderData.getFee().getBuyTotal());
                mFreight.setText("+¥" + mCreateOrderData.getFee().getPostageTotal());
                mAllPrice.setText("" + mCreateOrderData.getFee().getPresentTotal());
            }
        }
    }

    @Override
    public void getSubmitOrder(SubmitOrderBean data) {
        // PaystoreType 1 and OrderType 2 are passed as fixed values alongside the amount and both
        // order numbers from the submit result.
        startActivity(new Intent(mActivity, PaymentActivity.class)
                .putExtra("PaystoreType", 1)
                .putExtra("OrderType", 2)
                .putExtra("Money", data.getPaymentTotalMoney())
                .putExtra("POrderSn", data.getPOrderSn())
                .putExtra("orderSn", data.getOrderSn()));
        // Finishing removes this screen, so going back from payment does not return to an order
        // that has already been submitted.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current address as it was, because the result data is only
        // read under RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADDRESS:      //列表选中地址后返回填写地址
                    String address = data.getStringExtra("Address");
                    String addressProvince = data.getStringExtra("AddressProvince");
                    String addressCity = data.getStringExtra("AddressCity");
                    String addressArea = data.getStringExtra("AddressArea");
                    String receiverName = data.getStringExtra("Name");
                    String receiverPhone = data.getStringExtra("Phone");
                    // A missing id gives 0, which submit treats as no address selected.
                    mAddressId = data.getIntExtra("AddressId", 0);

                    // Follows the same rule as the preview: a flag of 1 shows the default badge,
                    // and anything else hides it.
                    if (data.getIntExtra("IsDefault", 0) == 1) {
                        mIsDefault.setVisibility(View.VISIBLE);
                    } else {
                        mIsDefault.setVisibility(View.GONE);
                    }
                    mProvinceAndCity.setVisibility(View.VISIBLE);
                    mNameAndPhone.setVisibility(View.VISIBLE);
                    mAddressTips.setVisibility(View.VISIBLE);

                    mProvinceAndCity.setText("" + addressProvince + addressCity + addressArea);
                    mAddress.setText(address);
                    mNameAndPhone.setText(receiverName + " " + StringUtils.resetPhone(receiverPhone));
                    mAddressTips.setText(addressProvince + addressCity + addressArea + " " + address);

                    mUnselectedAddress.setVisibility(View.GONE);
                    mSelectedAddress.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Both address views open the address manager with isAddressDetailed set to 1, and its choice
     * returns to onActivityResult under REQUEST_ADDRESS.
     */
    @OnClick({R.id.unselected_address, R.id.address_btn, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.unselected_address:                                 //选择地址
            case R.id.address_btn:
                startActivityForResult(new Intent(mActivity, AddressManageActivity.class).putExtra("isAddressDetailed", 1), REQUEST_ADDRESS);
                break;
            case R.id.btn_commit:
                // Submit needs the preview's first item for its id and quantity. Without it the
                // user sees an error and nothing is sent.
                if (mCreateOrderData == null || mCreateOrderData.getItemGroups() == null || mCreateOrderData.getItemGroups().size() == 0) {
                    showError("订单信息获取失败");
                    return;
                }
                CreateOrderBean.ItemGroupsBean itemGroupsBean = mCreateOrderData.getItemGroups().get(0);

                if (itemGroupsBean.getItems() == null || itemGroupsBean.getItems().size() == 0) {
                    showError("订单信息获取失败");
                    return;
                }
                CreateOrderBean.ItemGroupsBean.ItemsBean itemsBean = itemGroupsBean.getItems().get(0);
                int id = itemsBean.getId();
                int buyCount = itemsBean.getBuyQuantity();
                // The note is sent as typed, including an empty string when nothing was entered.
                String note = mGoodsEt.getText().toString();

                // The address check runs after the item checks, so missing order data is reported
                // before a missing address.
                if (mAddressId == 0) {
                    showError("请选择收货地址");
                    return;
                }

                //提交订单
                mPresenter.showSubmitOrder(id, buyCount, mAddressId, note, mAMapCity);
                break;
        }
    }
}
