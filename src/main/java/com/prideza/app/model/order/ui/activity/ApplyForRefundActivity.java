/*
 * Shows and drives one after-sale request for an order item, covering refund, return-and-refund
 * and exchange. initView reads the intent extras and creates the presenter. setData then maps the
 * order status to reasonType, labels the screen, and asks the presenter for the stored application
 * when one already exists. Presenter callbacks come back through the view methods:
 * getApplyOrderAftersaleDesc redraws the whole screen for the application's status, and
 * getApplyOrderAftersale reloads that detail after a submit. Picked photos are uploaded through
 * OSSUploadHelper, and their saved paths collect in ImgList, which onViewClicked joins into the
 * image string it sends with the request.
 */
package com.prideza.app.model.order.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.activity.PhotoViewActivity;
import com.prideza.app.entity.ApplyOrderAftersaleBean;
import com.prideza.app.entity.CancelApplyBean;
import com.prideza.app.entity.OrderDescBean;
import com.prideza.app.model.applyshop.ui.dialog.MerchantsSelectTypeDialog;
import com.prideza.app.model.order.contract.ApplyForRefundContract;
import com.prideza.app.model.order.presenter.ApplyForRefundPresenter;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.OSSUploadHelper;
import com.prideza.app.util.PermissionUtils;
import com.prideza.app.util.StringUtils;
import com.prideza.app.widget.EasyTextWatcher;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 申请退款退货
 */

public class ApplyForRefundActivity extends BaseActivity implements ApplyForRefundContract.ApplyForRefundView {
    @BindView(R.id.title_text)//标题
            TextView mTitleText;
    @BindView(R.id.description_et)//问题描述
            AppCompatEditText mDescriptionEt;
    @BindView(R.id.select_photos)//图片
            BGASortableNinePhotoLayout selectPhotos;
    /**
     * The four action buttons below are shown or hidden per application status by
     * getApplyOrderAftersaleDesc, and all four route to onViewClicked.
     */
    @BindView(R.id.commit_btn)//申请按钮
            View mCommitBtn;
    @BindView(R.id.cancel_btn)//撤销按钮
            View mCancelBtn;
    @BindView(R.id.commit_logistics_btn)//提交物流
            View mCommitLogisticsBtn;
    @BindView(R.id.reapply_btn)//重新申请
            View mReapplyBtn;
    @BindView(R.id.img)//图片
            ImageView mImg;
    @BindView(R.id.name)
    TextView mName;//名字
    @BindView(R.id.specs)//商品规格
            TextView mSpecs;
    @BindView(R.id.price)
    TextView mPrice;//现价
    @BindView(R.id.et_tips)
    TextView mEtTips;
    /*退款意愿开始*/
    @BindView(R.id.refund_willing_btn)
    View mRefundWillingBtn;
    /**
     * Holds the chosen reason text; submit and reapply refuse to proceed while it is empty.
     */
    @BindView(R.id.refund_willing_tv)
    TextView mRefundWillingTv;
    @BindView(R.id.refund_willing_iv)
    ImageView mRefundWillingIv;
    /*退款意愿结束*/
    /*物流开始*/
    @BindView(R.id.logistics_btn)
    View mLogisticsBtn;
    /**
     * Filled either from the SelectLogisticsActivity result or from the stored application, and
     * read as the courier name when logistics are committed.
     */
    @BindView(R.id.logistics_tv)
    TextView mLogisticsTv;
    @BindView(R.id.logistics_iv)
    ImageView mLogisticsIv;
    /**
     * Tracking number typed by the user; setLogisticsEnabled toggles whether it can be edited.
     */
    @BindView(R.id.logistics_numbers_et)
    AppCompatEditText mLogisticsNumbersEt;
    @BindView(R.id.view_commodity_logistics)
    View mViewCommodityLogistics;
    /*物流结束*/
    @BindView(R.id.store_logistics_tv)
    TextView mStoreLogisticsTv;

    /**
     * Shows the merchant's audit opinion, prefixed with a label, once an application has been
     * loaded.
     */
    @BindView(R.id.span_text)
    TextView spanText;
    @BindView(R.id.tips_layout)
    View mTipsLayout;
    @BindView(R.id.price_layout)
    View mPriceLayout;
    @BindView(R.id.tv_left_1)
    TextView mTvLeft1;
    @BindView(R.id.tv_left_2)
    TextView mTvLeft2;
    @BindView(R.id.tv_left_3)
    TextView mTvLeft3;
    @BindView(R.id.tv_left_4)
    TextView mTvLeft4;
    @BindView(R.id.description_layout)
    View mDescriptionLayout;
    @BindView(R.id.logistics_left)
    TextView mLogisticsLeft;
    @BindView(R.id.shop_logistics_numbers)
    TextView mShopLogisticsNumbers;
    @BindView(R.id.logistics_numbers_left)
    TextView mLogisticsNumbersLeft;
    @BindView(R.id.logistics_title_left)
    TextView mLogisticsTitleLeft;
    @BindView(R.id.logistics_mode_left)
    TextView mLogisticsModeLeft;
    @BindView(R.id.logistics_layout)
    View mLogisticsLayout;
    /**
     * Status sentence for approved, completed and rejected applications, partly recoloured with a
     * span.
     */
    @BindView(R.id.span_tv)
    TextView spanTv;
    @BindView(R.id.span_state_layout)
    View spanStateLayout;
    @BindView(R.id.store_commodity_logistics)
    View mStoreCommodityLogistics;
    /**
     * Badge image set to a refund-in-progress or refund-complete drawable for refund types only;
     * exchanges keep it hidden.
     */
    @BindView(R.id.is_success)
    ImageView isSuccess;
    /**
     * Block with the merchant's own shipment details, made visible only for a completed
     * application that carries merchant express data.
     */
    @BindView(R.id.store_logistics_layout)
    LinearLayout mStoreLogisticsLayout;
    /**
     * Created in initView before setData runs, because setData may already call into it.
     */
    private ApplyForRefundPresenter mPresenter;
    /**
     * Order id from the "id" extra, defaulting to 0, and passed through to the submit call.
     */
    private int mOrderId;//订单ID
    /**
     * Order status from the "orderStatus" extra; setData uses it only to choose reasonType.
     */
    private int mOrderStatus;//订单状态
    /**
     * Reference to the open reason picker, cleared in its dismiss callback.
     */
    private BasePopupView mPopupView;
    /**
     * Item passed in the "request" extra; setData does nothing when it is null, and most click
     * handlers read it directly.
     */
    private OrderDescBean.OrderDescListBean mOrderDescRequest;//申请退款退货详情页面传递参数
    /**
     * Set only from a loaded application and forwarded to ViewLogisticsActivity.
     */
    private String mOrderSn;//订单号
    /**
     * Request code for the photo picker; the courier picker uses 5397 instead.
     */
    private static final int RC_CHOOSE_PHOTO = 111;//打开照片选择器
    /**
     * Uploaded photo save paths, or image entries split from a loaded application, in grid order;
     * joined into the imgs string on submit.
     */
    private ArrayList<String> ImgList = new ArrayList<String>();
    /**
     * Stays -1 until setData maps the order status, and remains -1 for statuses it does not list.
     */
    private int reasonType = -1; // 售后类型: 1退款 2退货退款 3换货
    /**
     * Set just before a submit, so that getApplyOrderAftersale only reloads details after a
     * user-initiated submit.
     */
    private boolean flag = false;//是否已提交过申请

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        // The toolbar's back arrow simply closes the screen.
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_applyforrefund;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Extras are read first because setData relies on mOrderStatus and mOrderDescRequest.
        mOrderId = getIntent().getIntExtra("id", 0);//订单id
        mOrderStatus = getIntent().getIntExtra("orderStatus", 0);//订单状态
        mOrderDescRequest = (OrderDescBean.OrderDescListBean) getIntent().getSerializableExtra("request");//申请退款退货详情页面传递参数
        // The presenter must exist before setData, which can request the stored application.
        mPresenter = new ApplyForRefundPresenter(this);
        mPresenter.onStart();
        setData();
        initBGASortableNinePhotoLayout();
        setEditText();


    }

    /**
     * 设置数据
     */
    private void setData() {
        // With no item extra the screen keeps its layout defaults and no detail request is made.
        if (null != mOrderDescRequest) {
            GlideUtil.setImageUrl(mOrderDescRequest.getProductImage(), mImg);
            mName.setText(mOrderDescRequest.getProductName() + "");
            // Semicolons in the spec string become spaces, so a quantity of 2 with specs "red;XL"
            // shows "数量:2    red XL".
            mSpecs.setText("数量:" + mOrderDescRequest.getProductNum() + "    " + (!StringUtils.isEmptys(mOrderDescRequest.getProductSpecs()) ? mOrderDescRequest.getProductSpecs().replaceAll(";", " ") : ""));
            mPrice.setText("¥" + mOrderDescRequest.getProductPrice());
            //根据订单状态确定售后类型
            switch (mOrderStatus) {
                case 0:
                    reasonType = mOrderDescRequest.getAftersaleType();
                    break;
                case 2:
                    reasonType = 1;
                    break;
                case 3:
                    reasonType = 2;
                    break;
                case 4:
                case 9:
                    reasonType = 3;
                    break;
                case 10:
                    if (mOrderDescRequest.getDetailStatus() == 2) {
                        reasonType = 2;
                    } else {
                        reasonType = 1;
                    }
                    break;
            }
            //界面显示
            switch (reasonType) {
                case 1://申请退款
                    mTitleText.setText("申请退款");
                    mPriceLayout.setVisibility(View.VISIBLE);
                    mTvLeft1.setText("退款商品");
                    mTvLeft2.setText("退款信息");
                    mTvLeft3.setText("退款原因");
                    mTvLeft4.setText("退款金额");
                    break;
                case 2://申请退货退款
                    mTitleText.setText("申请退货退款");
                    mPriceLayout.setVisibility(View.VISIBLE);
                    mTvLeft1.setText("退款商品");
                    mTvLeft2.setText("退款信息");
                    mTvLeft3.setText("退款原因");
                    mTvLeft4.setText("退款金额");
                    break;
                case 3://按售后类型显示
                    switch (mOrderDescRequest.getAftersaleType()) {
                        case 1://退款
                            mTitleText.setText("申请退款");
                            mPriceLayout.setVisibility(View.VISIBLE);
                            mTvLeft1.setText("退款商品");
                            mTvLeft2.setText("退款信息");
                            mTvLeft3.setText("退款原因");
                            mTvLeft4.setText("退款金额");
                            break;
                        case 2://退货退款
                            mTitleText.setText("申请退货退款");
                            mPriceLayout.setVisibility(View.VISIBLE);
                            mTvLeft1.setText("退货退款商品");
                            mTvLeft2.setText("退货退款信息");
                            mTvLeft3.setText("退货退款原因");
                            mTvLeft4.setText("退货退款金额");
                            break;
                        case 3://换货
                            mTitleText.setText("申请换货");
                            mPriceLayout.setVisibility(View.GONE);
                            mTvLeft1.setText("换货商品");
                            mTvLeft2.setText("换货信息");
                            mTvLeft3.setText("换货原因");
                            mTvLeft4.setText("换货金额");
                            break;
                    }
                    break;
            }

            // A value of 2 means an application already exists; its detail arrives in
            // getApplyOrderAftersaleDesc and replaces the editable form.
            if (mOrderDescRequest.getIsApplyAftersale() == 2) {//已申请过售后时加载详情
                mPresenter.showApplyOrderAftersaleDesc(mOrderDescRequest.getOrderAftersaleId());//申请退款退货id
            }
        }
    }

    private void setEditText() {
        //显示输入字数
        mDescriptionEt.addTextChangedListener(new EasyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("")) {//如果字符串不为空则修改成深色显示
                    mEtTips.setTextColor(getResources().getColor(R.color.color_333333));
                    mEtTips.setText(s.toString().length() + "/" + 200);
                } else {
                    mEtTips.setTextColor(getResources().getColor(R.color.color_999999));
                    mEtTips.setText(0 + "/" + 200);
                }
            }
        });
    }

    /**
     * 初始化图片选择九宫格
     */
    private void initBGASortableNinePhotoLayout() {
        // The grid delegate handles adding through the picker, deleting, full-screen preview and
        // reordering.
        selectPhotos.setDelegate(new BGASortableNinePhotoLayout.Delegate() {


            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                // The picker is opened only from the permission callback, after camera and storage
                // permissions are granted.
                PermissionUtils.checkPermissions(mActivity, () -> {
                    /**
                     * 拍照后照片的保存目录
                     */
                    File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "ImgPic");
                    Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(mActivity)
                            .cameraFileDir(takePhotoDir)
                            // 拍照后照片的存放目录
                            .maxChooseCount(selectPhotos.getMaxItemCount() - selectPhotos.getItemCount())
                            // 选择照片的最大数目
                            .selectedPhotos(null)
                            // 当前已选中的照片集合
                            .pauseOnScroll(false)// 滚动列表时是否暂停加载图片
                            .build();
                    startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Removes the same index from the grid and from ImgList.
                selectPhotos.removeItem(position);
                ImgList.remove(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Opens the preview with the whole grid list and the tapped index.
                startActivity(new Intent(mActivity, PhotoViewActivity.class).putExtra("ImagEventBean", models).putExtra("Position", position));
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns null data, and the screen stays unchanged in that case.
        if (data != null) {
            switch (requestCode) {
                case RC_CHOOSE_PHOTO://相册返回
                    // The loading dialog is shown only for a non-empty selection; the upload
                    // listener's success or failure callbacks dismiss it.
                    if (BGAPhotoPickerActivity.getSelectedPhotos(data) != null && BGAPhotoPickerActivity.getSelectedPhotos(data).size() != 0) {
                        //显示加载中
                        showDialog();
                        //处理图片
                        setOSSUpload(BGAPhotoPickerActivity.getSelectedPhotos(data));
                    }
                    // Photos are added to the grid whatever the upload outcome.
                    selectPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                    break;
                // Matches the request code that onViewClicked uses for SelectLogisticsActivity;
                // the returned name is what commit_logistics_btn validates.
                case 5397://选择物流公司返回
                    String LogisticsName = data.getStringExtra("LogisticsName");
                    mLogisticsTv.setText(LogisticsName);
                    break;
            }
        }
    }

    /**
     * 阿里OSS推送
     *
     * @param mSelectedPhotos
     */
    private void setOSSUpload(ArrayList<String> mSelectedPhotos) {
        //实例化OSS上传
        OSSUploadHelper ossUploadHelper = new OSSUploadHelper();
        // Runs 50 ms later on the calling thread's looper. Each selected path goes to
        // OSSUploadHelper.uploadImage, and the returned save path is appended to ImgList in
        // selection order. The listener below is registered before this runnable executes.
        new Handler().postDelayed(() -> {
            if (mSelectedPhotos != null && mSelectedPhotos.size() != 0) {
                for (String mImgUrl : mSelectedPhotos) {//图片
                    String mSavePath = OSSUploadHelper.uploadImage(mImgUrl);
                    ImgList.add(mSavePath);
                }
            }
        }, 50);

        //添加监听
        ossUploadHelper.setOnOSSListener(new OSSUploadHelper.onOSSListener() {
            @Override
            public void onUploadProgressCallback(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("setOSSUpload", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }

            @Override
            public void onUploadSuccess(String eTag, String requestId) {
                dismissDialog();
                Log.d("setOSSUpload", "SuccessETag:" + eTag);
                Log.d("setOSSUpload", requestId);
            }

            @Override
            public void onUploadLocalException(ClientException LocalException) {
                dismissDialog();
                LocalException.printStackTrace();
                showError("上传失败请重新上传");
                Log.d("setOSSUpload", "LocalExceptionMessage:" + LocalException.getMessage());
            }

            @Override
            public void onUploadServerException(String requestId, String errorCode, String hostId, String rawMessage) {
                // Server-side failures log the request id, error code, host id and raw message.
                dismissDialog();
                showError("上传失败请重新上传");
                Log.e("setOSSUpload", "ServerExceptionhostId:" + requestId);
                Log.e("setOSSUpload", "ServerExceptionrequestId:" + errorCode);
                Log.e("setOSSUpload", "ServerExceptionhostId:" + hostId);
                Log.e("setOSSUpload", "ServerExceptionrawMessage:" + rawMessage);
            }
        });
    }

    /**
     * 申请退款退货,取消申请退款退货,添加物流信息
     *
     * @param msg
     */
    @Override
    public void success(int msg) {
        // Only a result of 1 closes the screen; any other value keeps it open.
        if (msg == 1) {
            finish();
        }
    }

    @OnClick({R.id.refund_willing_btn, R.id.cancel_btn, R.id.logistics_btn, R.id.commit_btn, R.id.commit_logistics_btn, R.id.store_commodity_logistics, R.id.reapply_btn})
    public void onViewClicked(View view) {
        // These inputs are gathered on every click, even for buttons that do not use them.
        int number = mOrderDescRequest.getProductNum();
        String reason = mRefundWillingTv.getText().toString().trim();
        String description = mDescriptionEt.getText().toString();
        // Converts ImgList into the single image string sent with the application.
        String imgs = StringUtils.ListToString(ImgList);
        String logisticsName = mLogisticsTv.getText().toString().trim();
        String logisticsNumbers = mLogisticsNumbersEt.getText().toString().trim();
        switch (view.getId()) {
            case R.id.refund_willing_btn://退款意愿
                // The reason list for the current type comes back in getAftersaleReason.
                mPresenter.showAftersaleReason(reasonType);
                break;
            case R.id.cancel_btn://撤销申请
                // Cancels by the application id stored on the item; the presenter's result goes to
                // success.
                mPresenter.showCancelApply(mOrderDescRequest.getOrderAftersaleId());
                break;
            case R.id.store_commodity_logistics://查看物流
                // The logistics viewer receives type 2, the product image, mOrderSn and the
                // application id.
                startActivity(new Intent(mActivity, ViewLogisticsActivity.class).putExtra("type", 2).putExtra("OrderImg", mOrderDescRequest.getProductImage()).putExtra("OrderSn", mOrderSn).putExtra("DetailId", mOrderDescRequest.getOrderAftersaleId()));
                break;
            case R.id.logistics_btn://选择物流公司
                startActivityForResult(new Intent(mActivity, SelectLogisticsActivity.class), 5397);
                break;
            case R.id.commit_logistics_btn://提交物流信息
                // Both the courier name and the tracking number must be present before
                // showAddLogistics is called.
                if (StringUtils.isEmptys(logisticsName)) {
                    showError("请选择物流公司");
                    return;
                }
                if (StringUtils.isEmptys(logisticsNumbers)) {
                    showError("请输入物流单号");
                    return;
                }
                mPresenter.showAddLogistics(mOrderDescRequest.getOrderAftersaleId(), logisticsName, logisticsNumbers);
                break;
            // Submitting and reapplying share one path; only the reason is mandatory, and an empty
            // description is sent as "".
            case R.id.commit_btn://提交申请
            case R.id.reapply_btn://重新申请
                if (StringUtils.isEmptys(reason)) {
                    showError("请选择退款/退货/换货原因");
                    return;
                }
                // Set before the request so the result callback knows to reload the application.
                flag = true;
                // Arguments in order: quantity, reasonType, item id, order id, reason,
                // description, image string.
                mPresenter.showApplyOrderAftersale(number, reasonType, mOrderDescRequest.getId(), mOrderId, reason, StringUtils.isEmptys(description) ? "" : description, imgs);
                //提交服务器
                break;
        }
    }

    /**
     * 获取售后原因
     *
     * @param data
     */
    @Override
    public void getAftersaleReason(List<String> data) {
        // The dialog title follows reasonType and stays null when reasonType was never mapped.
        String title = null;
        switch (reasonType) {
            case 1:
                title = "退款原因";
                break;
            case 2:
                title = "退货退款原因";
                break;
            case 3:
                title = "换货原因";
                break;

        }
        MerchantsSelectTypeDialog merchantsSelectTypeDialog = new MerchantsSelectTypeDialog(mActivity, title, data, 330);
        // The popup is anchored to a fresh, unattached View, and its reference is dropped when the
        // popup is dismissed.
        mPopupView = new XPopup.Builder(mActivity)
                .atView(new View(mActivity))
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        mPopupView = null;
                    }
                })
                .asCustom(merchantsSelectTypeDialog);
        mPopupView.show();
        // The chosen reason is written into mRefundWillingTv, which submit and reapply then read.
        merchantsSelectTypeDialog.setMerchantsSelectTypeDialogListener(msg -> {
            mRefundWillingTv.setText(msg);
        });

    }

    /**
     * 显示申请退款退货详情原因数据
     *
     * @param cancelApplyBean
     */
    @Override
    public void getApplyOrderAftersaleDesc(ApplyOrderAftersaleBean cancelApplyBean) {
        // Stores the order number for the logistics viewer, refills the product block from the
        // server record, and locks the reason, description and photos before applying the status
        // layout.
        mOrderSn = cancelApplyBean.orderSn;
        GlideUtil.setImageUrl(cancelApplyBean.productImage, mImg);
        mName.setText(cancelApplyBean.productName + "");
        mSpecs.setText("数量:" + cancelApplyBean.aftersaleNumber + "    " + (!StringUtils.isEmptys(cancelApplyBean.productSpecs) ? cancelApplyBean.productSpecs.replaceAll(";", " ") : ""));
        mPrice.setText("¥" + cancelApplyBean.productPrice);
        mRefundWillingBtn.setEnabled(false);
        mRefundWillingTv.setText(cancelApplyBean.reason + "");
        mDescriptionEt.setText(cancelApplyBean.aftersaleMsg);
        mDescriptionEt.setEnabled(false);
        // A comma-separated image string replaces ImgList, so "a.jpg,b.jpg" becomes two entries
        // that a later reapply resends.
        if (!StringUtils.isEmptys(cancelApplyBean.images)) {
            ImgList.clear();
            ImgList.addAll(Arrays.asList(cancelApplyBean.images.split(",")));
            selectPhotos.setData(ImgList);
        }
        selectPhotos.setEditable(false);
        spanText.setText("商家描述：" + cancelApplyBean.auditOpinion);
        mLogisticsTv.setText(StringUtils.isEmptys(cancelApplyBean.expressName) ? "" : cancelApplyBean.expressName);
        mLogisticsNumbersEt.setText(StringUtils.isEmptys(cancelApplyBean.expressNumber) ? "" : cancelApplyBean.expressNumber);
        mStoreLogisticsTv.setText(StringUtils.isEmptys(cancelApplyBean.merchantExpressName) ? "" : cancelApplyBean.merchantExpressName);
        mShopLogisticsNumbers.setText(StringUtils.isEmptys(cancelApplyBean.merchantExpressNumber) ? "" : cancelApplyBean.merchantExpressNumber);
        // Statuses 2, 3 and 4 are approved, completed and rejected. Status 1 shows only the cancel
        // button, status 5 hides every action button, and any other value leaves the layout as
        // setData left it.
        switch (cancelApplyBean.aftersaleStatus) {
            case 1:
                if (reasonType == 3) {
                    // For exchanges, the price row is hidden only when the item's own aftersale
                    // type is 3.
                    mPriceLayout.setVisibility(mOrderDescRequest.getAftersaleType() == 3 ? View.GONE : View.VISIBLE);
                    mLogisticsTitleLeft.setText("商品换货物流信息");
                    mLogisticsModeLeft.setText("换货方式");
                    mLogisticsLeft.setText("换货物流");
                    mLogisticsNumbersLeft.setText("换货物流单号");
                } else {
                    mPriceLayout.setVisibility(View.VISIBLE);
                    mLogisticsTitleLeft.setText("商品退货物流信息");
                    mLogisticsModeLeft.setText("退货方式");
                    mLogisticsLeft.setText("退货物流");
                    mLogisticsNumbersLeft.setText("退货物流单号");
                }
                mViewCommodityLogistics.setVisibility(View.GONE);
                mStoreCommodityLogistics.setVisibility(View.GONE);
                mStoreLogisticsLayout.setVisibility(View.GONE);
                mRefundWillingIv.setVisibility(View.GONE);
                spanStateLayout.setVisibility(View.GONE);
                spanText.setVisibility(View.GONE);
                // The character-counter tips row stays visible only in this status.
                mTipsLayout.setVisibility(View.VISIBLE);
                isSuccess.setVisibility(View.GONE);
                mLogisticsLayout.setVisibility(View.GONE);
                setLogisticsEnabled(false);
                mCommitBtn.setVisibility(View.GONE);
                mCancelBtn.setVisibility(View.VISIBLE);
                mCommitLogisticsBtn.setVisibility(View.GONE);
                mReapplyBtn.setVisibility(View.GONE);
                break;
            case 2://审核通过
                switch (reasonType) {
                    case 1: //申请退款
                    case 2: //申请退款退货
                        isSuccess.setBackgroundResource(R.drawable.ic_tuikuanzhong_v2);
                        isSuccess.setVisibility(View.VISIBLE);
                        break;
                    case 3://换货
                        isSuccess.setVisibility(View.GONE);
                        break;
                }
                if (reasonType == 3) {
                    mPriceLayout.setVisibility(mOrderDescRequest.getAftersaleType() == 3 ? View.GONE : View.VISIBLE);
                    // The title shows merchant exchange logistics until the user has entered a
                    // courier or tracking number, and the user's return logistics after that.
                    if (StringUtils.isEmptys(cancelApplyBean.expressName) && StringUtils.isEmptys(cancelApplyBean.expressNumber)) {
                        mLogisticsTitleLeft.setText("商品换货物流信息");//商家换货物流
                    } else {
                        mLogisticsTitleLeft.setText("用户退货物流信息");//用户退货物流
                    }
                    mLogisticsModeLeft.setText("换货方式");
                    mLogisticsLeft.setText("换货物流");
                    mLogisticsNumbersLeft.setText("换货物流单号");
                } else {
                    mPriceLayout.setVisibility(View.VISIBLE);
                    mLogisticsTitleLeft.setText("商品退货物流信息");
                    mLogisticsModeLeft.setText("退货方式");
                    mLogisticsLeft.setText("退货物流");
                    mLogisticsNumbersLeft.setText("退货物流单号");
                }
                mViewCommodityLogistics.setVisibility(View.GONE);
                mStoreCommodityLogistics.setVisibility(View.GONE);
                mStoreLogisticsLayout.setVisibility(View.GONE);
                mRefundWillingIv.setVisibility(View.GONE);
                mTipsLayout.setVisibility(View.GONE);
                spanStateLayout.setVisibility(View.VISIBLE);
                spanTv.setText("您的审核申请商家已审核通过，请您尽快寄回商品以便退回您的订单金额");
                SpannableStringBuilder spanString = new SpannableStringBuilder(spanTv.getText());
                // Colours the characters at indices 9 through 12 of the sentence just set with the
                // main theme colour.
                spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_Main)), 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTv.setText(spanString);
                // The merchant opinion line appears only when the audit opinion is non-empty.
                if (StringUtils.isEmptys(cancelApplyBean.auditOpinion)) {
                    spanText.setVisibility(View.GONE);
                } else {
                    spanText.setVisibility(View.VISIBLE);
                }
                mLogisticsLayout.setVisibility(View.VISIBLE);

                // Refund-only needs no shipment. Other types can edit and commit logistics only
                // while both the courier name and the tracking number are still empty.
                if (reasonType == 1) {
                    //仅退款无需物流
                    mLogisticsLayout.setVisibility(View.GONE);
                    mCommitLogisticsBtn.setVisibility(View.GONE);
                } else {
                    mLogisticsLayout.setVisibility(View.VISIBLE);
                    if (StringUtils.isEmptys(cancelApplyBean.expressName) && StringUtils.isEmptys(cancelApplyBean.expressNumber)) {
                        setLogisticsEnabled(true);
                        mCommitLogisticsBtn.setVisibility(View.VISIBLE);
                    } else {
                        setLogisticsEnabled(false);
                        mCommitLogisticsBtn.setVisibility(View.GONE);
                    }
                }

                mCommitBtn.setVisibility(View.GONE);
                mCancelBtn.setVisibility(View.GONE);
                mReapplyBtn.setVisibility(View.GONE);
                break;
            case 3://已处理完成
                switch (reasonType) {
                    case 1: //申请退款
                    case 2: //申请退款退货
                        isSuccess.setBackgroundResource(R.drawable.ic_tuikuanchenggong_v2);
                        isSuccess.setVisibility(View.VISIBLE);
                        break;
                    case 3://换货
                        isSuccess.setVisibility(View.GONE);
                        break;
                }
                if (reasonType == 3) {
                    mPriceLayout.setVisibility(mOrderDescRequest.getAftersaleType() == 3 ? View.GONE : View.VISIBLE);
                    mLogisticsTitleLeft.setText("用户退货物流信息");
                    mLogisticsModeLeft.setText("换货方式");
                    mLogisticsLeft.setText("换货物流");
                    mLogisticsNumbersLeft.setText("换货物流单号");
                } else {
                    mPriceLayout.setVisibility(View.VISIBLE);
                    mLogisticsTitleLeft.setText("商品退货物流信息");
                    mLogisticsModeLeft.setText("退货方式");
                    mLogisticsLeft.setText("退货物流");
                    mLogisticsNumbersLeft.setText("退货物流单号");
                }
                mViewCommodityLogistics.setVisibility(View.GONE);
                // This status alone shows the view-logistics entry that opens
                // ViewLogisticsActivity.
                mStoreCommodityLogistics.setVisibility(View.VISIBLE);
                mRefundWillingIv.setVisibility(View.GONE);
                mTipsLayout.setVisibility(View.GONE);
                spanStateLayout.setVisibility(View.VISIBLE);
                spanTv.setText("您的售后申请已处理完成！");
                spanText.setVisibility(View.GONE);

                // User and merchant shipment blocks are each shown only when at least one of their
                // two fields is present.
                if (StringUtils.isEmptys(cancelApplyBean.expressName) && StringUtils.isEmptys(cancelApplyBean.expressNumber)) {
                    mLogisticsLayout.setVisibility(View.GONE);
                } else {
                    mLogisticsLayout.setVisibility(View.VISIBLE);
                }

                if (StringUtils.isEmptys(cancelApplyBean.merchantExpressName) && StringUtils.isEmptys(cancelApplyBean.merchantExpressNumber)) {
                    mStoreLogisticsLayout.setVisibility(View.GONE);
                } else {
                    mStoreLogisticsLayout.setVisibility(View.VISIBLE);
                }
                setLogisticsEnabled(false);
                mCommitBtn.setVisibility(View.GONE);
                mCancelBtn.setVisibility(View.GONE);
                mCommitLogisticsBtn.setVisibility(View.GONE);
                mReapplyBtn.setVisibility(View.GONE);
                break;
            case 4://已驳回
                // Rejection unlocks the reason, description, photos and logistics again and shows
                // the reapply button, which resubmits through the same path as the first submit.
                if (reasonType == 3) {
                    mPriceLayout.setVisibility(mOrderDescRequest.getAftersaleType() == 3 ? View.GONE : View.VISIBLE);
                    mLogisticsTitleLeft.setText("商品换货物流信息");
                    mLogisticsModeLeft.setText("换货方式");
                    mLogisticsLeft.setText("换货物流");
                    mLogisticsNumbersLeft.setText("换货物流单号");
                } else {
                    mPriceLayout.setVisibility(View.VISIBLE);
                    mLogisticsTitleLeft.setText("商品退货物流信息");
                    mLogisticsModeLeft.setText("退货方式");
                    mLogisticsLeft.setText("退货物流");
                    mLogisticsNumbersLeft.setText("退货物流单号");
                }
                mViewCommodityLogistics.setVisibility(View.GONE);
                mStoreCommodityLogistics.setVisibility(View.GONE);
                mStoreLogisticsLayout.setVisibility(View.GONE);
                mRefundWillingIv.setVisibility(View.GONE);
                mTipsLayout.setVisibility(View.GONE);
                isSuccess.setVisibility(View.GONE);
                spanStateLayout.setVisibility(View.VISIBLE);
                spanTv.setText("您的审核申请商家已审核驳回");
                SpannableStringBuilder spanString1 = new SpannableStringBuilder(spanTv.getText());
                // Applies the same 9 to 13 span range to the rejection sentence.
                spanString1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_Main)), 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTv.setText(spanString1);
                spanText.setVisibility(View.VISIBLE);
                mLogisticsLayout.setVisibility(View.GONE);
                mDescriptionEt.setEnabled(true);
                mRefundWillingBtn.setEnabled(true);
                selectPhotos.setEditable(true);
                setLogisticsEnabled(true);
                mCommitBtn.setVisibility(View.GONE);
                mCancelBtn.setVisibility(View.GONE);
                mCommitLogisticsBtn.setVisibility(View.GONE);
                mReapplyBtn.setVisibility(View.VISIBLE);
                break;
            case 5:
                // Status 5 uses the same labels as the other statuses but hides the state,
                // logistics and every action button, leaving all fields locked.
                if (reasonType == 3) {
                    mPriceLayout.setVisibility(mOrderDescRequest.getAftersaleType() == 3 ? View.GONE : View.VISIBLE);
                    mLogisticsTitleLeft.setText("商品换货物流信息");
                    mLogisticsModeLeft.setText("换货方式");
                    mLogisticsLeft.setText("换货物流");
                    mLogisticsNumbersLeft.setText("换货物流单号");
                } else {
                    mPriceLayout.setVisibility(View.VISIBLE);
                    mLogisticsTitleLeft.setText("商品退货物流信息");
                    mLogisticsModeLeft.setText("退货方式");
                    mLogisticsLeft.setText("退货物流");
                    mLogisticsNumbersLeft.setText("退货物流单号");
                }
                mViewCommodityLogistics.setVisibility(View.GONE);
                mStoreCommodityLogistics.setVisibility(View.GONE);
                mStoreLogisticsLayout.setVisibility(View.GONE);
                mRefundWillingIv.setVisibility(View.GONE);
                spanStateLayout.setVisibility(View.GONE);
                spanText.setVisibility(View.GONE);
                mTipsLayout.setVisibility(View.GONE);
                isSuccess.setVisibility(View.GONE);
                mLogisticsLayout.setVisibility(View.GONE);
                setLogisticsEnabled(false);
                mCommitBtn.setVisibility(View.GONE);
                mCancelBtn.setVisibility(View.GONE);
                mCommitLogisticsBtn.setVisibility(View.GONE);
                mReapplyBtn.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 是否可以点击物流
     *
     * @param isEnabled
     */
    private void setLogisticsEnabled(boolean isEnabled) {
        // The courier picker, its arrow icon and the tracking number field are always toggled
        // together.
        mLogisticsBtn.setEnabled(isEnabled);//是否可以点击
        mLogisticsIv.setVisibility(isEnabled ? View.VISIBLE : View.GONE);//是否显示
        mLogisticsNumbersEt.setEnabled(isEnabled);//是否可以点击
    }

    /**
     * 提交售后申请结果
     */
    @Override
    public void getApplyOrderAftersale(CancelApplyBean cancelApplyBean) {
        // Skips results unless this screen submitted. It stores the new application id on the
        // item, so later cancel and logistics calls use that id, then reloads the detail so the
        // screen switches to the status layout.
        if (flag) {
            if (mOrderDescRequest != null) {
                mOrderDescRequest.setOrderAftersaleId(cancelApplyBean.id);
            }
            mPresenter.showApplyOrderAftersaleDesc(cancelApplyBean.id);
        }
    }
}
