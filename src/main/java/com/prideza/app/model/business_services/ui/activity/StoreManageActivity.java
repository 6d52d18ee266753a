/*
 * Shows a merchant's store profile and lets the owner edit it: name and hotline through inline
 * edit dialogs, description, business hours and features through separate screens, and four photo
 * grids for cover, banners, qualifications and album. On creation the grids get their delegates
 * and the presenter is started, and every onResume asks the presenter for merchant info, which
 * comes back through getMerchantInfo to fill the views and cache mMerchantInfoData. Adding photos
 * opens the picker with a request code per grid, and onActivityResult hands the chosen paths to
 * setOSSUpload, which uploads them and passes the resulting URLs to the matching presenter update
 * call. Banner, qualification and album deletes read the server id from the cached info by grid
 * position, so they rely on getMerchantInfo having run first. mPopupView is shared by every dialog
 * and holds the one popup currently shown.
 */
package com.prideza.app.model.business_services.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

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
import com.prideza.app.base.dialog.EditCenterDialog;
import com.prideza.app.base.dialog.MessageCenterDialog;
import com.prideza.app.entity.MerchantInfoBean;
import com.prideza.app.model.business_services.contract.StoreManageContract;
import com.prideza.app.model.business_services.presenter.StoreManagePresenter;
import com.prideza.app.util.OSSUploadHelper;
import com.prideza.app.util.PermissionUtils;
import com.prideza.app.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.io.File;
import java.util.ArrayList;

/**
 * View side of the store-manage contract: the presenter calls back into getMerchantInfo, and the
 * four RC_ request codes route picker results through onActivityResult and setOSSUpload, so each
 * code must stay distinct.
 */
public class StoreManageActivity extends BaseActivity implements StoreManageContract.StoreManageView {


    //店铺封面图片选择
    private final static int RC_COVER_PHOTO = 111;
    //店铺轮播图片选择
    private final static int RC_BANNER_PHOTO = 112;
    //资质照片选择
    private final static int RC_STOREDATA_PHOTO = 113;
    //相册照片选择
    private final static int RC_STOREALBUM_PHOTO = 114;

    @BindView(R.id.shop_name)
    TextView mShopName;
    @BindView(R.id.shop_phone)
    TextView mShopPhone;
    @BindView(R.id.cover_size)
    TextView mCoverSize;
    /**
     * Each photo grid has a size label beside it; getMerchantInfo writes the label as current
     * count over a limit of 1 for the cover and 5 for the other grids.
     */
    @BindView(R.id.cover_photo)
    BGASortableNinePhotoLayout mCoverPhoto;
    @BindView(R.id.banner_size)
    TextView mBannerSize;
    @BindView(R.id.banner_photo)
    BGASortableNinePhotoLayout mBannerPhoto;
    @BindView(R.id.store_data_size)
    TextView mStoreDataSize;
    @BindView(R.id.store_data_photo)
    BGASortableNinePhotoLayout mStoreDataPhoto;
    @BindView(R.id.store_album_size)
    TextView mStoreAlbumSize;
    @BindView(R.id.store_album_photo)
    BGASortableNinePhotoLayout mStoreAlbumPhoto;
    @BindView(R.id.shop_introduce)
    TextView mShopIntroduce;
    @BindView(R.id.business_hours_tv)
    TextView mBusinessHoursTv;
    @BindView(R.id.shop_special)
    TextView mShopSpecial;

    /**
     * Last merchant info from the presenter, null until the first getMerchantInfo call; the
     * banner, qualification and album delete handlers return early while it is null and read ids
     * from its lists by grid index, so grid order must match list order.
     */
    private MerchantInfoBean mMerchantInfoData;//商家详情

    /**
     * The popup currently on screen, or null; every dialog built here stores itself in this field
     * and resets it to null in its onDismiss callback.
     */
    private BasePopupView mPopupView;

    private StoreManagePresenter mPresenter;

    /**
     * Sets the grid delegates, then creates the presenter with this activity as its view and
     * starts it; data loading itself happens in onResume.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        initBGASortableNinePhotoLayout();
        mPresenter = new StoreManagePresenter(this);
        mPresenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads merchant info each time the activity comes to the front, so the views are
        // rebuilt after returning from the photo picker or from the screens started in
        // onViewClicked.
        mPresenter.showMerchantInfo();
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_storemanage;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Lays the status bar over the toolbar with dark status-bar text and a fixed
        // navigation-bar color; the toolbar's back arrow simply finishes the activity.
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .addTag("PicAndColor")
                .init();
        mToolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    /**
     * 初始化照片
     */
    private void initBGASortableNinePhotoLayout() {
        // All four delegates follow the same pattern: add opens the picker, delete asks for
        // confirmation and then calls the presenter, tapping a photo opens the full-screen viewer,
        // and reordering is ignored.
        mCoverPhoto.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                // The picker is only opened from inside the callback given to
                // PermissionUtils.checkPermissions together with the camera and both storage
                // permissions.
                PermissionUtils.checkPermissions(mActivity, () -> {
                    // Photos taken with the camera are saved to an ImgPic folder at the root of
                    // external storage.
                    File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "ImgPic");
                    // The choose limit is whatever room is left in the grid; for example, a grid
                    // with a maximum of 5 that already shows 3 photos allows picking 2 more.
                    Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(mActivity)
                            .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                            .maxChooseCount(mCoverPhoto.getMaxItemCount() - mCoverPhoto.getItemCount()) // 图片选择张数的最大值
                            .selectedPhotos(null) // 当前已选中的图片路径集合
                            .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                            .build();
                    startActivityForResult(photoPickerIntent, RC_COVER_PHOTO);
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Unlike the other three grids, the cover delete does not consult the cached info;
                // on confirm it sends the grid's whole path list to the presenter instead of a
                // single id.
                MessageCenterDialog messageDialog = new MessageCenterDialog(mActivity,
                        "是删除店铺封面图？");
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                // Clearing the field on dismiss keeps onViewClicked from
                                // dismissing a popup that is already gone.
                                mPopupView = null;
                            }
                        })
                        .asCustom(messageDialog);
                mPopupView.show();
                // The presenter call runs only from the dialog's confirm listener, so dismissing
                // the dialog deletes nothing.
                messageDialog.setListener(v -> {
                    mPresenter.showDelMerchantImage(models);
                });
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Opens the viewer with the grid's full path list under "ImagEventBean" and the
                // tapped index under "Position", so it can start on the tapped photo.
                startActivity(new Intent(mActivity, PhotoViewActivity.class).putExtra("ImagEventBean", models).putExtra("Position", position));
            }

            // Drag reordering is not saved anywhere; the next getMerchantInfo call rebuilds the
            // grid in server order.
            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }
        });

        mBannerPhoto.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                PermissionUtils.checkPermissions(mActivity, () -> {
                    File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "ImgPic");
                    Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(mActivity)
                            .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                            .maxChooseCount(mBannerPhoto.getMaxItemCount() - mBannerPhoto.getItemCount()) // 图片选择张数的最大值
                            .selectedPhotos(null) // 当前已选中的图片路径集合
                            .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                            .build();
                    startActivityForResult(photoPickerIntent, RC_BANNER_PHOTO);
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                //删除图片
                if (mMerchantInfoData == null || mMerchantInfoData.getMerchantBanners() == null || mMerchantInfoData.getMerchantBanners().size() <= position) {
                    // Exits when there is no cached banner at this index, since the id below is
                    // read by grid position; for example, deleting the third photo while only two
                    // banners are cached ends here.
                    return;
                }
                // The message numbers photos from 1, so position 0 is shown as the first picture.
                MessageCenterDialog messageDialog = new MessageCenterDialog(mActivity,
                        "是删除店铺轮播图的第" + (position + 1) + "张图？");
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        })
                        .asCustom(messageDialog);
                mPopupView.show();
                messageDialog.setListener(v -> {
                    // The id is looked up when confirm is tapped, from whatever mMerchantInfoData
                    // holds at that moment.
                    mPresenter.showDelMerchantBanner(mMerchantInfoData.getMerchantBanners().get(position).getId());
                });
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                startActivity(new Intent(mActivity, PhotoViewActivity.class).putExtra("ImagEventBean", models).putExtra("Position", position));
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }
        });

        mStoreDataPhoto.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                PermissionUtils.checkPermissions(mActivity, () -> {
                    File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "ImgPic");
                    Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(mActivity)
                            .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                            .maxChooseCount(mStoreDataPhoto.getMaxItemCount() - mStoreDataPhoto.getItemCount()) // 图片选择张数的最大值
                            .selectedPhotos(null) // 当前已选中的图片路径集合
                            .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                            .build();
                    startActivityForResult(photoPickerIntent, RC_STOREDATA_PHOTO);
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                //删除图片
                if (mMerchantInfoData == null || mMerchantInfoData.getMerchantQualificates() == null || mMerchantInfoData.getMerchantQualificates().size() <= position) {
                    // Same guard as the banner grid, against the cached qualification list: no
                    // info, no list, or no entry at this index means nothing is deleted.
                    return;
                }
                MessageCenterDialog messageDialog = new MessageCenterDialog(mActivity,
                        "是删除店铺资质图的第" + (position + 1) + "张图？");
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        })
                        .asCustom(messageDialog);
                mPopupView.show();
                messageDialog.setListener(v -> {
                    // Deletes the qualification whose id sits at the tapped index in the cached
                    // list.
                    mPresenter.showDelMerchantQualificate(mMerchantInfoData.getMerchantQualificates().get(position).getId());
                });
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                startActivity(new Intent(mActivity, PhotoViewActivity.class).putExtra("ImagEventBean", models).putExtra("Position", position));
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }
        });

        mStoreAlbumPhoto.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                PermissionUtils.checkPermissions(mActivity, () -> {
                    File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "ImgPic");
                    Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(mActivity)
                            .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                            .maxChooseCount(mStoreAlbumPhoto.getMaxItemCount() - mStoreAlbumPhoto.getItemCount()) // 图片选择张数的最大值
                            .selectedPhotos(null) // 当前已选中的图片路径集合
                            .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                            .build();
                    startActivityForResult(photoPickerIntent, RC_STOREALBUM_PHOTO);
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                //删除图片
                if (mMerchantInfoData == null || mMerchantInfoData.getMerchantAlbums() == null || mMerchantInfoData.getMerchantAlbums().size() <= position) {
                    // Same guard against the cached album list before an album id is read by
                    // position.
                    return;
                }
                MessageCenterDialog messageDialog = new MessageCenterDialog(mActivity,
                        "是删除店铺相册的第" + (position + 1) + "张图？");
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        })
                        .asCustom(messageDialog);
                mPopupView.show();
                messageDialog.setListener(v -> {
                    // Deletes the album photo whose id sits at the tapped index in the cached
                    // list.
                    mPresenter.showDelMerchantAlbum(mMerchantInfoData.getMerchantAlbums().get(position).getId());
                });
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                startActivity(new Intent(mActivity, PhotoViewActivity.class).putExtra("ImagEventBean", models).putExtra("Position", position));
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }
        });

    }

    /**
     * Handles results from the four pickers; anything other than RESULT_OK, such as a cancelled
     * picker, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //处理图片选择结果
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RC_COVER_PHOTO:
                    // A loading dialog is shown and an upload started only when the picker
                    // returned at least one path.
                    if (BGAPhotoPickerActivity.getSelectedPhotos(data) != null && BGAPhotoPickerActivity.getSelectedPhotos(data).size() != 0) {
                        showDialog();
                        setOSSUpload(BGAPhotoPickerActivity.getSelectedPhotos(data), RC_COVER_PHOTO);
                    }
                    break;
                case RC_BANNER_PHOTO:
                    if (BGAPhotoPickerActivity.getSelectedPhotos(data) != null && BGAPhotoPickerActivity.getSelectedPhotos(data).size() != 0) {
                        showDialog();
                        setOSSUpload(BGAPhotoPickerActivity.getSelectedPhotos(data), RC_BANNER_PHOTO);
                    }
                    break;
                case RC_STOREDATA_PHOTO:
                    if (BGAPhotoPickerActivity.getSelectedPhotos(data) != null && BGAPhotoPickerActivity.getSelectedPhotos(data).size() != 0) {
                        showDialog();
                        setOSSUpload(BGAPhotoPickerActivity.getSelectedPhotos(data), RC_STOREDATA_PHOTO);
                    }
                    // The qualification grid also appends the picked local paths straight away, so
                    // they appear before the next reload replaces them with server URLs; the cover
                    // and banner grids change only when getMerchantInfo runs again.
                    mStoreDataPhoto.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                    break;
                case RC_STOREALBUM_PHOTO:
                    if (BGAPhotoPickerActivity.getSelectedPhotos(data) != null && BGAPhotoPickerActivity.getSelectedPhotos(data).size() != 0) {
                        showDialog();
                        setOSSUpload(BGAPhotoPickerActivity.getSelectedPhotos(data), RC_STOREALBUM_PHOTO);
                    }
                    // As with qualifications, the album grid shows the picked local paths at once.
                    mStoreAlbumPhoto.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                    break;
            }
        }

    }

    /**
     * 用OSS上传图片
     */
    private void setOSSUpload(ArrayList<String> list, int requestCode) {
        // This instance is used only to attach the progress and result listener at the end; the
        // uploads themselves go through the static uploadImage.
        OSSUploadHelper ossUploadHelper = new OSSUploadHelper();
        switch (requestCode) {
            case RC_COVER_PHOTO:
                // Each case posts its work to a Handler created on the calling thread's Looper
                // with a 50 ms delay, so setOSSUpload returns before any upload starts.
                new Handler().postDelayed(
                        () -> {
                            ArrayList<String> strings = new ArrayList<>();
                            if (list != null && list.size() != 0) {
                                // Paths are uploaded one at a time in picker order, and each
                                // returned string is added in the same position; for example,
                                // three picked paths give a three-item list in the same order.
                                for (String url : list) {
                                    String updQiniuUrl = OSSUploadHelper.uploadImage(url);
                                    strings.add(updQiniuUrl);
                                }
                            }
                            // The whole URL list goes to the presenter in one call; a null or
                            // empty input yields an empty list.
                            mPresenter.showUpdateMerchantImage(strings);
                        },
                        50);
                break;
            case RC_BANNER_PHOTO:
                new Handler().postDelayed(
                        () -> {
                            ArrayList<String> strings = new ArrayList<>();
                            if (list != null && list.size() != 0) {
                                for (String url : list) {
                                    String updQiniuUrl = OSSUploadHelper.uploadImage(url);
                                    strings.add(updQiniuUrl);
                                }
                            }
                            mPresenter.showUpdateMerchantBanner(strings);
                        },
                        50);
                break;
            case RC_STOREDATA_PHOTO:
                new Handler().postDelayed(
                        () -> {
                            ArrayList<String> strings = new ArrayList<>();
                            if (list != null && list.size() != 0) {
                                for (String url : list) {
                                    String updQiniuUrl = OSSUploadHelper.uploadImage(url);
                                    strings.add(updQiniuUrl);
                                }
                            }
                            mPresenter.showUpdateMerchantQualificates(strings);
                        },
                        50);
                break;
            case RC_STOREALBUM_PHOTO:
                new Handler().postDelayed(
                        () -> {
                            ArrayList<String> strings = new ArrayList<>();
                            if (list != null && list.size() != 0) {
                                for (String url : list) {
                                    String updQiniuUrl = OSSUploadHelper.uploadImage(url);
                                    strings.add(updQiniuUrl);
                                }
                            }
                            mPresenter.showUpdateMerchantAlbums(strings);
                        },
                        50);
                break;
        }
        // Progress is only logged; success, local failure and server failure each dismiss the
        // loading dialog opened in onActivityResult.
        ossUploadHelper.setOnOSSListener(new OSSUploadHelper.onOSSListener() {
            @Override
            public void onUploadProgressCallback(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("setOSSUpload", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }

            @Override
            public void onUploadSuccess(String eTag, String requestId) {
                // Success logs the returned ETag and request id.
                dismissDialog();
                Log.d("setOSSUpload", "SuccessETag:" + eTag);
                Log.d("setOSSUpload", requestId);
            }

            @Override
            public void onUploadLocalException(ClientException clientException) {
                dismissDialog();
                // A local client failure is printed and its message logged.
                clientException.printStackTrace();
                Log.d("setOSSUpload", "LocalExceptionMessage:" + clientException.getMessage());
            }

            @Override
            public void onUploadServerException(String requestId, String errorCode, String hostId, String rawMessage) {
                // Server failures log each field the callback receives.
                dismissDialog();
                Log.e("setOSSUpload", "ServerExceptionhostId:" + requestId);
                Log.e("setOSSUpload", "ServerExceptionrequestId:" + errorCode);
                Log.e("setOSSUpload", "ServerExceptionhostId:" + hostId);
                Log.e("setOSSUpload", "ServerExceptionrawMessage:" + rawMessage);
            }
        });
    }

    /**
     * Name and hotline are edited in a popup dialog; introduction, hours and features open their
     * own screens with the current text.
     */
    @OnClick({R.id.shop_name, R.id.shop_phone, R.id.shop_introduce, R.id.business_hours_tv, R.id.shop_special})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_name:
                // Closes any popup still showing before a new one replaces it in mPopupView.
                if (mPopupView != null) {
                    mPopupView.dismiss();
                }
                EditCenterDialog shopname = new EditCenterDialog(mActivity, "修改店铺名称", "请输入店铺名称");
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        })
                        .asCustom(shopname);
                mPopupView.show();
                shopname.setListener(new EditCenterDialog.onDialogListener() {
                    @Override
                    public void onDialogClick(View view, String content) {
                        // mPopupView still refers to this dialog here because its onDismiss has
                        // not run yet; it is closed before the new name is sent to the presenter.
                        mPopupView.dismiss();
                        mPresenter.showUpdateMerchantName(content);
                    }
                });
                break;
            case R.id.shop_phone:
                if (mPopupView != null) {
                    mPopupView.dismiss();
                }
                // Same flow as the name dialog, with an extra true argument passed to
                // EditCenterDialog and the result sent as the new hotline.
                EditCenterDialog shopPhone = new EditCenterDialog(mActivity, "修改客服热线", "请输客服热线", true);
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        })
                        .asCustom(shopPhone);
                mPopupView.show();
                shopPhone.setListener(new EditCenterDialog.onDialogListener() {
                    @Override
                    public void onDialogClick(View view, String content) {
                        mPopupView.dismiss();
                        mPresenter.showUpdateMerchantPhone(content);
                    }
                });
                break;
            case R.id.shop_introduce://专属介绍
                // Passes the trimmed text currently shown, so the next screen starts from the
                // existing value; onResume reloads it after returning.
                startActivity(new Intent(mActivity, StoreShopIntroduceActivity.class).putExtra("shopIntroduce", mShopIntroduce.getText().toString().trim()));
                break;
            case R.id.business_hours_tv://营业时间
                // Business hours are passed as the joined string built by StringUtils.ListToString
                // in getMerchantInfo.
                startActivity(new Intent(mActivity, BusinessHoursActivity.class).putExtra("businessHours", mBusinessHoursTv.getText().toString().trim()));
                break;
            case R.id.shop_special://店铺特色
                // Store features are passed the same way, as the joined label string.
                startActivity(new Intent(mActivity, StoreShopTraitActivity.class).putExtra("shopSpecial", mShopSpecial.getText().toString().trim()));
                break;
        }
    }

    /**
     * Caches the info for the delete handlers, then rebuilds every field and grid from it; each
     * grid is set even when its list is empty, which clears photos left from an earlier load.
     */
    @Override
    public void getMerchantInfo(MerchantInfoBean merchantInfoData) {
        mMerchantInfoData = merchantInfoData;
        mShopName.setText(merchantInfoData.getMerchantName() + "");
        // An empty hotline is shown as blank text.
        mShopPhone.setText(StringUtils.isEmptys(merchantInfoData.getMerchantPhone()) ? "" : merchantInfoData.getMerchantPhone());
        ArrayList<String> imgCoverList = new ArrayList<>();
        // The cover grid holds at most one image, so the label reads 1/1 when the merchant has one
        // and 0/1 otherwise.
        if (!StringUtils.isEmptys(merchantInfoData.getMerchantImage())) {
            imgCoverList.add(merchantInfoData.getMerchantImage());
            mCoverPhoto.setData(imgCoverList);
            mCoverSize.setText("上传(1/1)");
        } else {
            mCoverPhoto.setData(imgCoverList);
            mCoverSize.setText("上传（0/1)");
        }

        ArrayList<String> imgBannerList = new ArrayList<>();
        // Banner URLs are added in server order, which is the order the banner delete handler
        // indexes; three banners, for example, give a label of 3/5.
        if (merchantInfoData.getMerchantBanners() != null && merchantInfoData.getMerchantBanners().size() != 0) {
            for (MerchantInfoBean.MerchantBannersBean merchantBannersBean : merchantInfoData.getMerchantBanners()) {
                imgBannerList.add(merchantBannersBean.getBannerUrl());
            }
            mBannerPhoto.setData(imgBannerList);
            mBannerSize.setText("上传（" + merchantInfoData.getMerchantBanners().size() + "/5)");
        } else {
            mBannerPhoto.setData(imgBannerList);
            mBannerSize.setText("上传（0/5)");
        }

        ArrayList<String> imgQualificateList = new ArrayList<>();
        // Qualification URLs follow the same server-order rule used by the qualification delete
        // handler.
        if (merchantInfoData.getMerchantQualificates() != null && merchantInfoData.getMerchantQualificates().size() != 0) {
            for (MerchantInfoBean.MerchantQualificatesBean merchantQualificatesBean : merchantInfoData.getMerchantQualificates()) {
                imgQualificateList.add(merchantQualificatesBean.getQualificateUrl());
            }
            mStoreDataPhoto.setData(imgQualificateList);
            mStoreDataSize.setText("上传（" + merchantInfoData.getMerchantQualificates().size() + "/5)");
        } else {
            mStoreDataPhoto.setData(imgQualificateList);
            mStoreDataSize.setText("上传（0/5)");
        }

        ArrayList<String> imgAlbumList = new ArrayList<>();
        // Album URLs follow the same server-order rule used by the album delete handler.
        if (merchantInfoData.getMerchantAlbums() != null && merchantInfoData.getMerchantAlbums().size() != 0) {
            for (MerchantInfoBean.MerchantAlbumsBean merchantAlbumsBean : merchantInfoData.getMerchantAlbums()) {
                imgAlbumList.add(merchantAlbumsBean.getAlbumUrl());
            }
            mStoreAlbumPhoto.setData(imgAlbumList);
            mStoreAlbumSize.setText("上传（" + merchantInfoData.getMerchantAlbums().size() + "/5)");
        } else {
            mStoreAlbumPhoto.setData(imgAlbumList);
            mStoreAlbumSize.setText("上传（0/5)");
        }
        // An empty description is shown as blank text.
        mShopIntroduce.setText(!StringUtils.isEmptys(merchantInfoData.getMerchantDesc()) ? merchantInfoData.getMerchantDesc() : "");
        //营业时间
        mBusinessHoursTv.setText(StringUtils.ListToString(merchantInfoData.getRunTimes()));
        //店铺特色
        mShopSpecial.setText(StringUtils.ListToString(merchantInfoData.getMerchantLabels()));
    }

}
