/*
 * Shows one product's detail screen, loaded through GoodsDetailsPresenter by goods id. The id
 * comes from a link or from the "GoodsID" extra. initView asks for the details, and the presenter
 * answers in getGoodsDetails. That method builds a header (banner, price, shop block, spec,
 * attribute and address rows) over a list of detail images, then asks for the default address.
 * getDefUserAddress stores an address request and starts a per-province buy check, whose answer
 * comes back as success(3) or success(4). The spec, cart and buy-now actions open one dialog, and
 * its buy-now callback chooses between order, address picker and error using that shared address
 * state; only one popup at a time is tracked in mPopupView.
 */
package com.prideza.app.model.order.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.chat.EMMessage;
import com.jakewharton.rxbinding2.view.RxView;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.activity.ImgListActivity;
import com.prideza.app.base.basebean.ShareBean;
import com.prideza.app.base.dialog.AddShoppingCartDialog;
import com.prideza.app.base.dialog.AttributesDialog;
import com.prideza.app.base.dialog.ShareCentreDialog;
import com.prideza.app.entity.AddShoppingCartBean;
import com.prideza.app.entity.AttributesBean;
import com.prideza.app.entity.ChatGoodsBean;
import com.prideza.app.entity.DefUserAddressBean;
import com.prideza.app.entity.GoodsDetailsAddressBean;
import com.prideza.app.entity.GoodsDetailsBean;
import com.prideza.app.model.address.ui.activity.AddressManageActivity;
import com.prideza.app.model.chat.ui.activity.ChatActivity;
import com.prideza.app.model.main.ui.activity.MainActivity;
import com.prideza.app.model.order.contract.GoodsDetailsContract;
import com.prideza.app.model.order.presenter.GoodsDetailsPresenter;
import com.prideza.app.model.order.ui.adapter.GoodsDetailsImgAdapter;
import com.prideza.app.model.shopping.ui.activity.ShopDetailsActivity;
import com.prideza.app.model.shopping.ui.activity.ShoppingActivity;
import com.prideza.app.model.shopping.ui.adapter.GoodsShopAdapter;
import com.prideza.app.util.CommonHelper;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.GsonUtil;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.SPUtils;
import com.prideza.app.util.StringUtils;
import com.prideza.app.widget.convenientbanner.ConvenientBanner;
import com.prideza.app.widget.convenientbanner.HttpImageHolderView;
import com.prideza.app.widget.convenientbanner.holder.CBViewHolderCreator;
import com.prideza.app.widget.convenientbanner.listener.OnPageChangeListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 说    明：商品详情
 */
public class GoodsDetailsActivity extends BaseActivity implements GoodsDetailsContract.GoodsDetailsView {

    /**
     * Shows the filled icon when getIsCollect() is 1 and the outline icon otherwise; it is set
     * again each time details load, for example after success(2).
     */
    @BindView(R.id.collection_img)
    ImageView mCollectionImg;
    @BindView(R.id.img_recyclerview)
    RecyclerView mImgRecyclerview;

    //商品详情数据
    private GoodsDetailsBean mData;
    //banner
    private ConvenientBanner mTopBanner;
    //商品价格
    private TextView mGoodsPrice;
    //已选规格
    private TextView mGoodsSpecsName;
    /**
     * The one popup currently tracked. Each opener dismisses it first, and each popup's onDismiss
     * sets it back to null.
     */
    private BasePopupView mPopupView;
    //默认收货地址
    private TextView mDetailedAddress;
    private GoodsDetailsPresenter mPresenter;

    //商品Id
    private int mGoodsID;
    //收货地址Id
    private int mAddressId;
    //当前地址是否可购买此商品
    private boolean isCheckAddressIsBuyProduct;
    private GoodsDetailsImgAdapter mAdapter;
    /**
     * Image URLs for the detail list. After details load it is never empty, because a missing or
     * empty list is replaced by one "" entry.
     */
    private List<String> mListBaens = new ArrayList<>();
    //选择的规格Json
    private String selectSpecsJson = "";
    /**
     * Stays null until a default address loads or the address picker returns. While null, buy-now
     * opens CommitOrderActivity with no address extra.
     */
    private GoodsDetailsAddressBean mGoodsDetailsAddressRequest = null;
    @BindView(R.id.title_back) View mTitleBack;
    @BindView(R.id.start_collection_btn) View mStartCollectionBtn;
    /**
     * Filled by handleWebIntent from a link. When non-empty it also makes back navigation open
     * MainActivity.
     */
    private String mWebGoodsId;

    /**
     * Auto-scroll stops while the screen is hidden. The null check is needed because the banner
     * only exists after details have loaded.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mTopBanner != null) {
            mTopBanner.stopTurning();
        }
    }

    /**
     * Resumes the auto-scroll that onPause stopped, again only once the banner exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mTopBanner != null) {
            mTopBanner.startTurning();
        }
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_goodsdetails;
    }

    @Override
    protected void initView(Bundle stateBundle) {
        // A WebGoodsId taken from an opening link overrides the "GoodsID" extra, which defaults to
        // 0. A link value that is not a plain integer falls back to the extra.
        if (StringUtils.isEmptys(mWebGoodsId)) {
            mGoodsID = getIntent().getIntExtra("GoodsID", 0);
        } else {
            try {
                mGoodsID = Integer.parseInt(mWebGoodsId);
            } catch (NumberFormatException e) {
                mGoodsID = getIntent().getIntExtra("GoodsID", 0);
            }
        }
        // The presenter is created and started before the first request, and its response arrives
        // in getGoodsDetails.
        mPresenter = new GoodsDetailsPresenter(this);
        mPresenter.onStart();
        mPresenter.showGoodsDetails(mGoodsID);

        // Only the first tap in each 500 ms window is handled, so rapid taps send one add/cancel
        // request. Taps do nothing until details have loaded or when the login check fails.
        registerViewBinding(RxView.clicks(mStartCollectionBtn).
                throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(ignored -> {
            if (mData != null && CommonHelper.showLoginCheck(mActivity)) {
                mPresenter.showAddOrCancel(mData.getId());
            }
        }));
    }

    /**
     * Reads WebGoodsId only from ACTION_VIEW intents that carry data, and returns true in every
     * case. For example, a URI with ?WebGoodsId=42 sets mWebGoodsId to "42", which initView parses
     * to 42.
     */
    @Override
    protected boolean handleWebIntent(Intent intent) {
        String action = intent.getAction();
        Uri intentData = intent.getData();
        if (Intent.ACTION_VIEW.equals(action) && intentData != null) {
            mWebGoodsId = intentData.getQueryParameter("WebGoodsId");
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down event of the back key is intercepted. It is routed through goBack like
        // the toolbar arrow, and returning true skips the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A screen opened from a link (WebGoodsId set) launches MainActivity and then finishes.
     * Otherwise it just finishes.
     */
    private void goBack() {
        if (StringUtils.isEmptys(mWebGoodsId)) {
            finish();
        } else {
            startActivity(new Intent(mActivity, MainActivity.class));
            mActivity.finish();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar below the status bar, uses a white navigation bar and dark status-bar
        // icons.
        ImmersionBar.with(this).titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF).statusBarDarkFont(true).init();

        // Hooks up the toolbar back arrow, so it follows the same link-aware path as the hardware
        // back key.
        mTitleBack.setOnClickListener(view -> goBack());
    }

    /**
     * Result codes from the presenter. 1 refreshes the detail list, 2 reloads all details, and 3
     * and 4 record the address check. Any other code is ignored.
     */
    @Override
    public void success(int type) {
        switch (type) {
            case 1:
                mAdapter.notifyDataSetChanged();
                break;
            case 2:  //重新加载商品详情
                mPresenter.showGoodsDetails(mGoodsID);
                break;
            case 3:  //当前地址可购买此商品
                isCheckAddressIsBuyProduct = true;
                break;
            case 4:  //当前地址不可购买此商品
                isCheckAddressIsBuyProduct = false;
                break;
        }
    }

    /**
     * Each call builds a new adapter and inflates a new header, so a reload through success(2)
     * replaces the header instead of stacking a second one. A null result still overwrites mData,
     * and then every action guarded by mData does nothing.
     */
    @Override
    public void getGoodsDetails(GoodsDetailsBean data) {
        mData = data;
        if (mData != null) {
            mListBaens.clear();
            // A null or empty image list becomes a single "" entry, so the adapter always gets at
            // least one item.
            if (mData.getDetailImageList() == null || mData.getDetailImageList().size() == 0) {
                mListBaens.add("");
            } else {
                mListBaens.addAll(mData.getDetailImageList());
            }
            mCollectionImg.setImageResource(mData.getIsCollect() == 1 ? R.drawable.ic_shouchang_xuanzhong_v1 : R.drawable.ic_shouchang_weixuanzhong_v1);

            mImgRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
            mAdapter = new GoodsDetailsImgAdapter(R.layout.item_goodsdetails_layout, mListBaens);
            mImgRecyclerview.setAdapter(mAdapter);

            View view = View.inflate(mActivity, R.layout.layout_goodsdetails_headerview, null);
            mTopBanner = (ConvenientBanner) view.findViewById(R.id.top_banner);
            mGoodsPrice = (TextView) view.findViewById(R.id.goods_price);
            TextView goods_name = view.findViewById(R.id.goods_name);
            TextView goods_tips = view.findViewById(R.id.goods_tips);
            TextView goods_service = view.findViewById(R.id.goods_service);
            mGoodsSpecsName = view.findViewById(R.id.goods_specs_name);
            mDetailedAddress = view.findViewById(R.id.detailed_address);
            View goodsSpecsBtn = view.findViewById(R.id.goods_specs_btn);
            View attributeBtn = view.findViewById(R.id.attribute_btn);
            View detailedAddressBtn = view.findViewById(R.id.detailed_address_btn);
            goodsSpecsBtn.setOnClickListener(mListener);
            attributeBtn.setOnClickListener(mListener);
            detailedAddressBtn.setOnClickListener(mListener);
            TextView bannerPageNumber = view.findViewById(R.id.banner_page_number);
            //设置轮播图
            initBanner(mData.getRotationImageList(), mTopBanner, bannerPageNumber);

            // Uses exact double equality. For example, price 10 and bigPrice 10 show one formatted
            // value, while 10 and 25 show both formatted values joined by "-".
            if (mData.getPrice() == mData.getBigPrice()) { //如果最高价和最低价格相等的则直接赋值
                mGoodsPrice.setText(NumUtil.customFormat00(mData.getBigPrice()));
            } else {  //赋值范围
                mGoodsPrice.setText(NumUtil.customFormat00(mData.getPrice()) + "-" + NumUtil.customFormat00(mData.getBigPrice()));
            }
            goods_name.setText("" + mData.getProductName());       //商品名称
            goods_tips.setText("" + mData.getDescript());          //描述
            goods_service.setText("" + mData.getServiceCommitment()); //服务保障
            //跳转到店铺页面
            view.findViewById(R.id.goods_root_view).setOnClickListener(mListener);

            // The shop block is filled only when business data is present; otherwise those header
            // views keep their layout defaults. The shop product grid is hidden when its list is
            // null or empty.
            if (mData.getBusinessProduct() != null) {
                GoodsDetailsBean.BusinessProductBean businessProduct = mData.getBusinessProduct();
                ImageView goodsImg = view.findViewById(R.id.goods_img);
                TextView businessName = view.findViewById(R.id.business_name);
                TextView businessSalecount = view.findViewById(R.id.business_salecount);
                GlideUtil.setImageUrlPlaceholder(businessProduct.getBusinessLogo(), goodsImg, R.mipmap.ic_launcher);
                businessName.setText("" + businessProduct.getBusinessName());
                businessSalecount.setText("在售商品" + businessProduct.getOnSaleCount() + "件");
                RecyclerView goodsRecyclerview = view.findViewById(R.id.goods_recyclerview);
                if (businessProduct.getProductList() == null || businessProduct.getProductList().size() == 0) {
                    goodsRecyclerview.setVisibility(View.GONE);
                } else {
                    goodsRecyclerview.setVisibility(View.VISIBLE);
                    initShopRecyclerview(goodsRecyclerview);
                }
            }

            View changjiatishiBtn = view.findViewById(R.id.changjiatishi_btn);
            // The extra button appears only when getIsDirectDeal() is 2. A tap opens
            // ImgListActivity with the pictures joined by StringUtils.ListToString, or shows an
            // error when there are none.
            if (mData.getIsDirectDeal() == 2) {
                changjiatishiBtn.setVisibility(View.VISIBLE);
                changjiatishiBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mData.getDirectDealDetailPics() == null || mData.getDirectDealDetailPics().size() == 0) {
                            showError("暂无推广佣金说明");
                        } else {
                            startActivity(new Intent(mActivity, ImgListActivity.class)
                                    .putExtra("directDealDetailPics", StringUtils.ListToString(mData.getDirectDealDetailPics()))
                                    .putExtra("title", "推广佣金说明"));
                        }
                    }
                });
            } else {
                changjiatishiBtn.setVisibility(View.GONE);
            }
            // The header is attached after the adapter is set on the list.
            mAdapter.addHeaderView(view);
            // The default address is requested only after details exist, because getDefUserAddress
            // reads mData.getId().
            mPresenter.showDefUserAddress();
        }
    }

    /**
     * With an address, this starts the buy check for its province, shows the full address and
     * stores a copy as the order's address request. With none, it only marks the product as not
     * buyable and leaves any earlier request in place.
     */
    @Override
    public void getDefUserAddress(DefUserAddressBean addressData) {
        if (addressData != null) {
            // The check runs asynchronously; its answer sets isCheckAddressIsBuyProduct through
            // success(3) or success(4).
            mPresenter.showCheckAddressIsBuyProduct(mData.getId(), addressData.getProvince());

            mDetailedAddress.setText(addressData.getProvince() + addressData.getCity() + addressData.getArea() + " " + addressData.getAddress());
            mAddressId = addressData.getId();
            mGoodsDetailsAddressRequest = new GoodsDetailsAddressBean();
            mGoodsDetailsAddressRequest.Address = addressData.getAddress();
            mGoodsDetailsAddressRequest.AddressProvince = addressData.getProvince();
            mGoodsDetailsAddressRequest.AddressCity = addressData.getCity();
            mGoodsDetailsAddressRequest.AddressArea = addressData.getArea();
            mGoodsDetailsAddressRequest.Name = addressData.getConsignee();
            mGoodsDetailsAddressRequest.Phone = addressData.getPhone();
            mGoodsDetailsAddressRequest.AddressId = mAddressId;
            mGoodsDetailsAddressRequest.isDefault = addressData.getIsDefault();
        } else {
            isCheckAddressIsBuyProduct = false;
        }
    }


    /**
     * 初始化商品列表
     */
    private void initShopRecyclerview(RecyclerView myRecyclerview) {
        // A three-column grid whose vertical scrolling is turned off, so it does not scroll on its
        // own inside the header of the outer list.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        myRecyclerview.setLayoutManager(manager);
        GoodsShopAdapter adapter = new GoodsShopAdapter(R.layout.item_goodsshop_layout, mData.getBusinessProduct().getProductList());
        // Every tapped item opens the shop page for the product's business, not the tapped
        // product.
        adapter.setOnListener(clickedView -> startActivity(new Intent(mActivity, ShopDetailsActivity.class)
                .putExtra("businessId", mData.getBusinessId())));
        myRecyclerview.setAdapter(adapter);
    }

    /**
     * 0x1514 is the request code that both address-picker launches use. On RESULT_OK the address
     * request is rebuilt from the picker's extras, with IsDefault and AddressId defaulting to 0,
     * and the label is updated. The buy check then runs again for the new province, and
     * isCheckAddressIsBuyProduct keeps its old value until the answer arrives.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 0x1514) {
            String Address = data.getStringExtra("Address");
            String AddressProvince = data.getStringExtra("AddressProvince");
            String AddressCity = data.getStringExtra("AddressCity");
            String AddressArea = data.getStringExtra("AddressArea");
            String Name = data.getStringExtra("Name");
            String Phone = data.getStringExtra("Phone");
            int IsDefault = data.getIntExtra("IsDefault", 0);
            mAddressId = data.getIntExtra("AddressId", 0);

            mGoodsDetailsAddressRequest = new GoodsDetailsAddressBean();
            mGoodsDetailsAddressRequest.Address = Address;
            mGoodsDetailsAddressRequest.AddressProvince = AddressProvince;
            mGoodsDetailsAddressRequest.AddressCity = AddressCity;
            mGoodsDetailsAddressRequest.AddressArea = AddressArea;
            mGoodsDetailsAddressRequest.Name = Name;
            mGoodsDetailsAddressRequest.Phone = Phone;
            mGoodsDetailsAddressRequest.AddressId = mAddressId;
            mGoodsDetailsAddressRequest.isDefault = IsDefault;

            mDetailedAddress.setText(AddressProvince + AddressCity + AddressArea + " " + Address);

            mPresenter.showCheckAddressIsBuyProduct(mData.getId(), AddressProvince);
        }
    }

    /**
     * type is 0 from the spec row, 1 from add-to-cart and 2 from buy-now. Any open popup is
     * dismissed before the spec check, so a missing spec JSON leaves no popup and only shows an
     * error.
     */
    private void showAddShoppingCartDialog(int type) {
        if (mData == null) {
            return;
        }
        if (mPopupView != null) {
            mPopupView.dismiss();
        }
        if (StringUtils.isEmptys(mData.getSpecsJson())) {
            showError("商户规格错误");
            return;
        }

        AddShoppingCartBean addShoppingCartBean = new AddShoppingCartBean();
        addShoppingCartBean.businessId = mData.getBusinessId();
        addShoppingCartBean.productId = mData.getId();
        addShoppingCartBean.img = mData.getCoverImage();
        addShoppingCartBean.price = mData.getPrice();
        addShoppingCartBean.specsJson = mData.getSpecsJson();

        // selectSpecsJson is passed in so the dialog can start from the previous choice.
        AddShoppingCartDialog xpopupDialog = new AddShoppingCartDialog(mActivity, addShoppingCartBean, type, selectSpecsJson);

        // The callback clears mPopupView when the dialog closes, so later openers do not dismiss a
        // popup that is already gone.
        mPopupView = new XPopup.Builder(mActivity)
                .atView(new View(mActivity))
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        mPopupView = null;
                    }
                }).asCustom(xpopupDialog).show();
        xpopupDialog.setListener(new AddShoppingCartDialog.onDialogListener() {
            @Override
            public void onDialogClick(String specsJson) {
                selectSpecsJson = specsJson;
                // The chosen spec JSON is parsed into a map and its values are joined into the
                // "已选：" label.
                mGoodsSpecsName.setText("已选：" + StringUtils.MapValueToString(GsonUtil.GsonToMaps(specsJson)));
            }

            @Override
            public void onNowPrice(double nowPrice) {
                // Replaces the price or price range with the price of the chosen spec.
                if (mGoodsPrice != null) {
                    mGoodsPrice.setText(NumUtil.customFormat00(nowPrice));
                }
            }

            @Override
            public void onBuyNowListener(int productAmount, int productId, int productSpecsId) {
                if (mGoodsDetailsAddressRequest == null) {
                    startActivity(new Intent(mActivity, CommitOrderActivity.class)
                            .putExtra("source", 1)
                            .putExtra("productAmount", productAmount)
                            .putExtra("productId", productId)
                            .putExtra("productSpecsId", productSpecsId));
                } else {
                    if (mAddressId == 0) {
                        startActivityForResult(new Intent(mActivity, AddressManageActivity.class)
                                .putExtra("isAddressDetailed", 1), 0x1514);
                        return;
                    }
                    if (isCheckAddressIsBuyProduct) {
                        startActivity(new Intent(mActivity, CommitOrderActivity.class)
                                .putExtra("source", 1)
                                .putExtra("productAmount", productAmount)
                                .putExtra("productId", productId)
                                .putExtra("productSpecsId", productSpecsId)
                                .putExtra("GoodsDetailsAddressRequest", mGoodsDetailsAddressRequest));
                    } else {
                        showError("该地区不售卖此商品");
                    }
                }
                mPopupView.dismiss();
            }
        });
    }


    /**
     * The counter starts at "1/n" and shows index + 1 over the list size, so the third of five
     * pages reads "3/5". The built-in dots are hidden because the counter replaces them.
     * Auto-turning starts here and is then paused and resumed by onPause and onResume.
     */
    private void initBanner(final List<String> list, ConvenientBanner convenientBanner, TextView bannerPageNumber) {
        bannerPageNumber.setText("1/" + list.size());
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public HttpImageHolderView createHolder(View itemView) {
                return new HttpImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_banner_layout;
            }
        }, list).setPointViewVisible(false).setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                bannerPageNumber.setText((index + 1) + "/" + list.size());
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });
        if (convenientBanner != null) {
            convenientBanner.startTurning();
        }
    }

    /**
     * Shared by the header's clickable views. The spec and address rows require login, and the
     * attribute and shop rows do not.
     */
    private View.OnClickListener mListener = view -> {
        switch (view.getId()) {
            default:
                break;
            case R.id.goods_root_view: //跳转到店铺页面
                startActivity(new Intent(mActivity, ShopDetailsActivity.class).putExtra("businessId", mData.getBusinessId()));
                break;
            case R.id.goods_specs_btn:  //选择商品规格
                if (CommonHelper.showLoginCheck(mActivity)) {
                    showAddShoppingCartDialog(0);
                }
                break;
            case R.id.attribute_btn: //查看属性
                if (mData == null) {
                    return;
                }
                if (mPopupView != null) {
                    mPopupView.dismiss();
                }
                // Attributes are copied into AttributesBean items. When there are none, it returns
                // silently after any earlier popup has already been dismissed.
                List<AttributesBean> listBaens = new ArrayList<>();
                if (mData.getProductAttributes() == null || mData.getProductAttributes().size() == 0) {
                    return;
                }
                for (GoodsDetailsBean.ProductAttributesBean productAttribute : mData.getProductAttributes()) {
                    AttributesBean item = new AttributesBean(productAttribute.getId(), productAttribute.getAttributesName(), productAttribute.getContent(), productAttribute.getTypes());
                    listBaens.add(item);
                }
                AttributesDialog xpopupDialog1 = new AttributesDialog(mActivity, listBaens);
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        }).asCustom(xpopupDialog1).show();
                break;
            case R.id.detailed_address_btn: //选择收货地址
                if (CommonHelper.showLoginCheck(mActivity)) {
                    startActivityForResult(new Intent(mActivity, AddressManageActivity.class).putExtra("isAddressDetailed", 1), 0x1514);
                }
                break;
        }
    };


    /**
     * Handles the title share button and the bottom-bar buttons bound by ButterKnife.
     */
    @OnClick({R.id.start_shop, R.id.start_shop_btn, R.id.title_share, R.id.buy_now_btn, R.id.add_cart_btn, R.id.call_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.call_service:  //客服
                if (mData == null) {
                    return;
                }
                if (CommonHelper.showLoginCheck(mActivity)) {
                    // Chat opens only when the business has an IM username, which is also used as
                    // the conversation id; otherwise an error is shown.
                    if (mData.getBusinessProduct() == null || StringUtils.isEmptys(mData.getBusinessProduct().getBusinessImUsername())) {
                        showError("该商户暂未开通客服功能");
                    } else {
                        // Builds a type-1 goods card for the chat. Empty image, name and shop name
                        // are sent as "".
                        ChatGoodsBean data = new ChatGoodsBean();
                        data.type = 1;
                        data.img = StringUtils.isEmptys(mData.getCoverImage()) ? "" : mData.getCoverImage();
                        data.price = mData.getPrice();
                        data.goodsName = StringUtils.isEmptys(mData.getProductName()) ? "" : mData.getProductName();
                        data.shopName = mData.getBusinessProduct() == null || StringUtils.isEmptys(mData.getBusinessProduct().getBusinessName()) ? "" : mData.getBusinessProduct().getBusinessName();
                        data.soldNumber = mData.getSoldUnit();
                        data.goodsID = mGoodsID;
                        startActivity(new Intent(mActivity, ChatActivity.class)
                                .putExtra("goodsData", data)
                                .putExtra("isGoods", true)
                                .putExtra("conversationId", mData.getBusinessProduct().getBusinessImUsername())
                                .putExtra("chatType", EMMessage.ChatType.Chat));
                    }
                }
                break;
            case R.id.add_cart_btn: //加入购物车
                if (CommonHelper.showLoginCheck(mActivity)) {
                    showAddShoppingCartDialog(1);
                }
                break;
            case R.id.buy_now_btn: //立即购买
                if (CommonHelper.showLoginCheck(mActivity)) {
                    showAddShoppingCartDialog(2);
                }
                break;
            case R.id.title_share: //分享
                if (mData == null) {
                    return;
                }
                // Sharing is refused with a message when getIsDirectDeal() is 2 and getIsBuy() is
                // 1. This check runs before the login check.
                if (mData.getIsDirectDeal() == 2 && mData.getIsBuy() == 1) {
                    showError("您还未购买过此商品，无法邀请好友购买");
                    return;
                }
                if (CommonHelper.showLoginCheck(mActivity)) {
                    if (mPopupView != null) {
                        mPopupView.dismiss();
                    }
                    ShareBean shareBean = new ShareBean();
                    shareBean.setTitle("" + mData.getProductName());
                    shareBean.setText("" + mData.getDescript());
                    shareBean.setImgUrl(StringUtils.isEmptys(mData.getCoverImage()) ? "" : mData.getCoverImage());
                    String inviteesCode = SPUtils.getInstance().getString("inviteesCode");
                    // Example: base URL B, id 42 and no saved invitees code give B +
                    // "/#/RegularGoods?id=42&inviteesCode=", with the code left empty.
                    String shareUrl = mData.getShareBaseUrl() + "/#/RegularGoods?id=" + mData.getId() + "&inviteesCode=" + (StringUtils.isEmptys(inviteesCode) ? "" : inviteesCode);
                    shareBean.setShareUrl(shareUrl);
                    shareBean.setPrice(NumUtil.customFormat00(mData.getPrice()));
                    // An id of 0 is sent as "" instead of "0".
                    shareBean.setProductId(mData.getId() != 0 ? String.valueOf(mData.getId()) : "");
                    ShareCentreDialog xpopupDialog1 = new ShareCentreDialog(mActivity, shareBean);
                    mPopupView = new XPopup.Builder(mActivity)
                            .atView(new View(mActivity))
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onDismiss() {
                                    super.onDismiss();
                                    mPopupView = null;
                                }
                            }).asCustom(xpopupDialog1).show();
                }
                break;
            // Opens the shopping cart, only after the login check passes.
            case R.id.start_shop: //进入购物车
                if (CommonHelper.showLoginCheck(mActivity)) {
                    startActivity(new Intent(mActivity, ShoppingActivity.class));
                }
                break;
            // Unlike the header's shop row, this path checks for loaded details before opening the
            // shop page.
            case R.id.start_shop_btn: //进入商户详情
                if (mData != null) {
                    startActivity(new Intent(mActivity, ShopDetailsActivity.class).putExtra("businessId", mData.getBusinessId()));
                }
                break;
        }
    }
}
