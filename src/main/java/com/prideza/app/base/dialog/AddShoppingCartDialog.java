/*
 * Shows a bottom popup where the user picks product specs and a count, then adds the item to the
 * cart or buys it now. On create it parses the spec list from the cart bean and takes either the
 * passed-in selection JSON or a default one built from each spec's first choice. It queries the
 * server for that selection to get stock, spec id and price. Bus events with code 2441 carry a new
 * selection JSON and trigger a new query. Button clicks check the count against the last known
 * stock, and the bus subscription is released on dismiss.
 */
package com.prideza.app.base.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prideza.app.R;
import com.prideza.app.base.SmartToast;
import com.prideza.app.base.adapter.AddShoppingCartAdapter;
import com.prideza.app.base.rxbus.RxBus;
import com.prideza.app.base.rxbus.RxBusSubscriber;
import com.prideza.app.base.rxbus.RxbusEventBaen;
import com.prideza.app.entity.AddShoppingCartBean;
import com.prideza.app.entity.QuerySpecificationsBean;
import com.prideza.app.entity.SelectSpecsBean;
import com.prideza.app.entity.SubmitOrderBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.GsonUtil;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.StringUtils;
import com.prideza.app.widget.LoadingDialog;
import com.prideza.app.widget.NumberPickerView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;
import java.util.TreeMap;

import rx.subscriptions.CompositeSubscription;

public class AddShoppingCartDialog extends BottomPopupView {

    /**
     * Supplies specsJson, img, price, productId and businessId; onCreate and the requests read it,
     * and nothing here changes it.
     */
    private AddShoppingCartBean cartBean;
    /**
     * Only 0, 1 and 2 change button visibility in isShowBtn; any other value leaves both layouts
     * as inflated.
     */
    private int isShowPurchase;
    private LoadingDialog dialog;
    private View mDoubleLayout;
    private View mSingleLayout;
    private View mSingleShoppingCart;
    private View mSingleBuyNow;
    /**
     * Holds the bus subscription from initRxbus until onDismiss unsubscribes it.
     */
    protected CompositeSubscription mEventSubscription;
    private TextView mPrice;
    private TextView mStock_quantity;
    private TextView mSpecifications;
    private NumberPickerView mNumberpickerview;

    /**
     * Both values are set only by a successful showSkuAPI reply; a failed query zeroes the stock
     * but leaves mProductSpecsId at its previous value, 0 at first.
     */
    private int mGoodsQuantity;
    private int mProductSpecsId;
    /**
     * An empty string here makes onCreate build a default selection instead.
     */
    private String selectSpecsJson = "";

    /**
     * onDialogClick receives the selection JSON whose query succeeded, onNowPrice that reply's
     * price, and onBuyNowListener the count, product id and spec id.
     */
    public interface onDialogListener {
        void onDialogClick(String sku);

        void onBuyNowListener(int num, int productId, int productSpecsId);

        void onNowPrice(double nowPrice);
    }

    /**
     * May stay null; every call site checks it first.
     */
    public onDialogListener mListener;

    public void setListener(onDialogListener listener) {
        this.mListener = listener;
    }

    public AddShoppingCartDialog(Context context, AddShoppingCartBean cartBean, int isShowPurchase) {
        super(context);
        this.cartBean = cartBean;
        this.isShowPurchase = isShowPurchase;
    }

    /**
     * Preselects specs with a JSON map of spec name to chosen value, which goes to the first query
     * and to the adapter.
     */
    public AddShoppingCartDialog(Context context, AddShoppingCartBean cartBean, int isShowPurchase, String selectSpecsJson) {
        super(context);
        this.cartBean = cartBean;
        this.isShowPurchase = isShowPurchase;
        this.selectSpecsJson = selectSpecsJson;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_addshoppingcart;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView mImageView = findViewById(R.id.img);
        mPrice = findViewById(R.id.price);
        mStock_quantity = findViewById(R.id.stock_quantity);
        mSpecifications = findViewById(R.id.specifications);
        RecyclerView mRecyclerView = findViewById(R.id.recyclerView);
        List<SelectSpecsBean> selectSpecsBeans = GsonUtil.jsonToList(cartBean.specsJson, SelectSpecsBean.class);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (StringUtils.isEmptys(selectSpecsJson)) {
            // Default to the first option of every spec
            TreeMap<String, Object> treeMap = new TreeMap<>();
            for (SelectSpecsBean selectSpecsBeanFor : selectSpecsBeans) {
                treeMap.put(selectSpecsBeanFor.getName(), selectSpecsBeanFor.getChirdren().get(0));
            }
            showSkuAPI(new Gson().toJson(treeMap));
        } else {
            showSkuAPI(selectSpecsJson);
        }
        // The adapter gets the passed-in selection string, which is empty when the default map
        // above was used.
        AddShoppingCartAdapter mAdapter = new AddShoppingCartAdapter(R.layout.item_addshoppingcart_layout, selectSpecsBeans, selectSpecsJson);
        mRecyclerView.setAdapter(mAdapter);
        mDoubleLayout = findViewById(R.id.double_layout);
        mSingleLayout = findViewById(R.id.single_layout);
        mSingleShoppingCart = findViewById(R.id.single_shopping_cart);
        mSingleBuyNow = findViewById(R.id.single_buy_now);
        // Needs the four button views found just above.
        isShowBtn();
        GlideUtil.setImageUrl(cartBean.img, mImageView);
        // Shows the base price until a successful query replaces it with that reply's nowPrice.
        mPrice.setText(NumUtil.customFormat00(cartBean.price));
        initRxbus();
        mSingleShoppingCart.setOnClickListener(mOnClickListener);
        findViewById(R.id.both_shopping_cart).setOnClickListener(mOnClickListener);
        findViewById(R.id.buy_now).setOnClickListener(mOnClickListener);
        mSingleBuyNow.setOnClickListener(mOnClickListener);
        // Found last, but the click handler reads it only after onCreate has returned.
        mNumberpickerview = findViewById(R.id.numberpickerview);
    }

    /**
     * Reuses the composite unless it is null or unsubscribed, because an unsubscribed
     * CompositeSubscription in RxJava 1 unsubscribes anything later added to it.
     */
    private void initRxbus() {
        if (mEventSubscription == null || mEventSubscription.isUnsubscribed()) {
            mEventSubscription = new CompositeSubscription();
        }
        mEventSubscription.add(RxBus.getDefault().toObservable(RxbusEventBaen.class)
                .subscribe(new RxBusSubscriber<RxbusEventBaen>() {
                    @Override
                    protected void onEvent(RxbusEventBaen mRxbusEventBaen) {
                        // 2441: a spec item was selected
                        if (mRxbusEventBaen.getCode() == 2441) {
                            // The event message is the selection JSON. The label shows its values
                            // at once, and showSkuAPI rewrites it when its reply succeeds.
                            mSpecifications.setText("已选：" + StringUtils.MapValueToString(GsonUtil.GsonToMaps(mRxbusEventBaen.getMessage())));
                            showSkuAPI(mRxbusEventBaen.getMessage());
                        }
                    }
                }));
    }

    /**
     * All four buttons share this handler: the stock check runs first, then the view id picks the
     * cart path or the buy-now path.
     */
    private View.OnClickListener mOnClickListener = view -> {
        // Stock is 0 until the first query succeeds and after any query fails, so a click here
        // only warns. With stock 0 any count above 0 is stopped, and count 8 with stock 5 is
        // stopped too.
        if (mNumberpickerview.getNumText() > mGoodsQuantity) {
            SmartToast.showWarningToast(getContext(), "当前商品库存不足", Toast.LENGTH_SHORT);
            return;
        }
        switch (view.getId()) {
            case R.id.single_shopping_cart:
            case R.id.both_shopping_cart:
                showShoppingCartAPI();
                break;
            case R.id.single_buy_now:
            case R.id.buy_now:
                if (mListener != null) {
                    // Buy now sends no request and leaves the popup open; the listener gets the
                    // count, product id and the last queried spec id.
                    mListener.onBuyNowListener(mNumberpickerview.getNumText(), cartBean.productId, mProductSpecsId);
                }
                break;
        }
    };

    /**
     * Creates one LoadingDialog on first use and reuses it after that.
     */
    public void showDialog() {
        if (dialog == null) {
            dialog = new LoadingDialog(getContext());
        }
        dialog.show();
    }

    /**
     * Does nothing when no dialog exists or it is already hidden, so a callback and onComplete can
     * both call it.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (mEventSubscription != null) {
            mEventSubscription.unsubscribe();
        }
    }

    private void isShowBtn() {
        //0 显示 加入购物车和立即购买   1显示加入购物车 2显示立即购买
        switch (isShowPurchase) {
            case 0:
                mDoubleLayout.setVisibility(View.VISIBLE);
                mSingleLayout.setVisibility(View.GONE);
                break;
            case 1:
                mDoubleLayout.setVisibility(View.GONE);
                mSingleLayout.setVisibility(View.VISIBLE);
                mSingleShoppingCart.setVisibility(View.VISIBLE);
                mSingleBuyNow.setVisibility(View.GONE);
                break;
            case 2:
                mDoubleLayout.setVisibility(View.GONE);
                mSingleLayout.setVisibility(View.VISIBLE);
                mSingleShoppingCart.setVisibility(View.GONE);
                mSingleBuyNow.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Sends businessId, the picked count, productId and the current spec id. On success it closes
     * the popup, and on error it keeps the popup open with a warning.
     */
    private void showShoppingCartAPI() {
        showDialog();
        NetLoader.showRequest(APIClient.getInstance().showOrderCartAdd(cartBean.businessId, mNumberpickerview.getNumText(), cartBean.productId, mProductSpecsId), new NetLoaderCallBack<SubmitOrderBean>() {
            @Override
            public void onError(String errorMsg) {
                dismissDialog();
                SmartToast.showWarningToast(getContext(), errorMsg, Toast.LENGTH_SHORT);
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onSuccess(SubmitOrderBean mSuccessData) {
                dismissDialog();
                SmartToast.showSuccessToast(getContext(), "添加成功，在购物车等亲~", Toast.LENGTH_SHORT);
                dismiss();
            }
        });
    }

    /**
     * Looks up stock, spec id and price for one selection JSON; every callback path hides the
     * loading dialog, and errors reset the shown stock to 0.
     */
    private void showSkuAPI(String sku) {
        NetLoader.showRequest(APIClient.getInstance().showQuerySpecifications(sku, cartBean.productId), new NetLoaderCallBack<QuerySpecificationsBean>() {
            @Override
            public void onError(String errorMsg) {
                dismissDialog();
                SmartToast.showWarningToast(getContext(), errorMsg, Toast.LENGTH_SHORT);
                mGoodsQuantity = 0;
                mStock_quantity.setText("库存：" + mGoodsQuantity + "件");
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onSuccess(QuerySpecificationsBean mSuccessData) {
                dismissDialog();
                mGoodsQuantity = mSuccessData.getGoodsQuantity();
                mProductSpecsId = mSuccessData.getProductSpecsId();
                mPrice.setText(NumUtil.customFormat00(mSuccessData.getNowPrice()));
                if (mListener != null) {
                    // The listener hears the selection and price before the labels below change.
                    mListener.onDialogClick(sku);
                    mListener.onNowPrice(mSuccessData.getNowPrice());
                }
                mStock_quantity.setText("库存：" + mGoodsQuantity + "件");
                // Rebuilds the label from the values of the queried selection map, so it matches
                // the reply that set stock and spec id.
                mSpecifications.setText("已选：" + StringUtils.MapValueToString(GsonUtil.GsonToMaps(sku)));
            }
        });
    }
}
