/*
 * Runs a store-entry application form in two variants chosen by mType. When mType is 1, the
 * business range, map coordinates and opening hours are shown and required. Otherwise only the
 * account, contact, address and licence fields are used. The fragment is the view for
 * StoreEntryPresenter: it asks the presenter for an SMS code, the range categories, existing
 * application details when an audit number is given, and the final save. The presenter answers
 * through success and the get... callbacks. Address lists are parsed on a worker thread, while the
 * licence photo comes from the photo picker and is uploaded, with its returned path kept in
 * mImgPath until submit.
 */
package com.prideza.app.model.applyshop.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.prideza.app.R;
import com.prideza.app.base.activity.PhotoViewActivity;
import com.prideza.app.base.dialog.AddressPickerDialog;
import com.prideza.app.base.fragment.BaseFragment;
import com.prideza.app.entity.BusinessBusinessApplymentInfoBean;
import com.prideza.app.entity.MerchantApplymentInfoBean;
import com.prideza.app.entity.OneLeaveClassifyListBean;
import com.prideza.app.entity.address.AreaEntity;
import com.prideza.app.entity.address.CityEntity;
import com.prideza.app.entity.address.ProvinceEntity;
import com.prideza.app.entity.address.TownEntity;
import com.prideza.app.model.address.ui.activity.SearchAddressMapActivity;
import com.prideza.app.model.applyshop.contract.StoreEntryContract;
import com.prideza.app.model.applyshop.presenter.StoreEntryPresenter;
import com.prideza.app.model.applyshop.ui.dialog.StoreClassifyDialog;
import com.prideza.app.util.AddressUtil;
import com.prideza.app.util.CountDownTimerUtils;
import com.prideza.app.util.Des3Util;
import com.prideza.app.util.GsonUtil;
import com.prideza.app.util.KeyboardUtils;
import com.prideza.app.util.OSSUploadHelper;
import com.prideza.app.util.PermissionUtils;
import com.prideza.app.util.SoftKeyBoardListener;
import com.prideza.app.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Form state that is not read back from views lives in fields, and submit reads those fields
 * directly. This covers the region parts, the category ids, the coordinates and the uploaded
 * licence path. They are filled either by user picks or by the two load callbacks.
 */
public class StoreEntryFragment extends BaseFragment implements StoreEntryContract.StoreEntryView {
    //更换图片
    private static final int RC_CHOOSE_PHOTO = 111;
    @BindView(R.id.phone_et)
    AppCompatEditText mPhoneEt;
    @BindView(R.id.code_et)
    AppCompatEditText mCodeEt;
    @BindView(R.id.code_btn)
    View mCodeBtn;
    @BindView(R.id.code_tv)
    TextView mCodeTv;
    @BindView(R.id.pwd_et)
    AppCompatEditText mPwdEt;
    @BindView(R.id.view_pwd_btn)
    ImageView view_pwd_btn;
    @BindView(R.id.shop_name_et)
    AppCompatEditText mShopNameEt;
    @BindView(R.id.contactsname_et)
    AppCompatEditText mContactsnameEt;
    @BindView(R.id.contactsphone_et)
    AppCompatEditText mContactsphoneEt;
    @BindView(R.id.region_tv)
    TextView region_tv;
    @BindView(R.id.address_tv)
    EditText address_tv;
    @BindView(R.id.BGASortableNinePhotoLayout)
    BGASortableNinePhotoLayout mBGASortableNinePhotoLayout;
    @BindView(R.id.commit_btn)
    Button mCommitBtn;
    @BindView(R.id.range_layout)
    View range_layout;
    @BindView(R.id.range_tv)
    TextView range_tv;
    @BindView(R.id.select_poi_layout)
    View mSelectPoiLayout;
    @BindView(R.id.select_poi_tv)
    TextView mSelectPoiTv;
    @BindView(R.id.start_time_tv)
    TextView mStartTimeTv;
    @BindView(R.id.end_time_tv)
    TextView mEndTimeTv;
    @BindView(R.id.time_view)
    View mTimeView;
    /**
     * True while the password is shown as plain text. Only the view_pwd_layout click flips it,
     * keeping it in step with view_pwd_btn's selected state.
     */
    private boolean pwdSelected = false;
    /**
     * Each tab's own type and audit number, set by newInstance and restored from the arguments.
     */
    private int mType;
    /**
     * Empty or null means a new application; a non-empty value makes onViewCreated load the
     * existing details to edit.
     */
    private String mBusinessauditno;
    private StoreEntryPresenter mPresenter;
    /**
     * The four region parts are set either by the picker callback, only when all four arrive, or
     * by the load callbacks. They are passed unchanged to the save calls, while region_tv is only
     * checked for being non-empty.
     */
    private String mProvince;
    private String mCity;
    private String mArea;
    private String mTown;
    private AddressPickerDialog addressPickerDialog;
    private List<ProvinceEntity> provinces;
    private List<CityEntity> cities;
    private List<AreaEntity> areas;
    private List<TownEntity> towns;
    /**
     * Kept current by the listener from initKeyBoardListener, so the code button hides the
     * keyboard only when it is actually up.
     */
    private boolean isKeyBoardShow = false;
    /**
     * Empty means no licence is available; submit refuses until an upload or loaded details fill
     * it, and deleting any photo clears it again.
     */
    private String mImgPath = "";
    /**
     * The three category ids stay 0 until picked in the range popup or loaded, and only the mType
     * 1 save sends them.
     */
    private int mOneId;
    private int mTwoId;
    private int mThreeId;
    /**
     * Non-null only while the range popup is open; the popup's onDismiss resets it.
     */
    private BasePopupView mPopupView;
    /**
     * Latitude and longitude are kept as the strings returned by the map search, or built from
     * loaded details. Submit requires both when mType is 1.
     */
    private String mLatitude;
    private String mLongitude;
    /**
     * Rebuilt on every time-row click, so each picker gets its own title and target field.
     */
    private TimePickerView mPvCustomTime;

    /**
     * The values are written to the fields and also to the arguments Bundle. A fragment recreated
     * by the system keeps only its arguments, which onViewCreated reads back.
     */
    public static StoreEntryFragment newInstance(int type, String businessauditno) {
        StoreEntryFragment fragment = new StoreEntryFragment();
        fragment.mType = type;
        fragment.mBusinessauditno = businessauditno;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("businessauditno", businessauditno);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_storeentry;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Overrides the fields from the arguments, so the mType and audit number set in
        // newInstance survive recreation.
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
            mBusinessauditno = getArguments().getString("businessauditno");
        }
        //mType 为 1 时显示经营范围、门店坐标和营业时间
        range_layout.setVisibility(mType == 1 ? View.VISIBLE : View.GONE);
        mSelectPoiLayout.setVisibility(mType == 1 ? View.VISIBLE : View.GONE);
        mTimeView.setVisibility(mType == 1 ? View.VISIBLE : View.GONE);
        //默认设置密文显示
        mPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        //Editext 输入光标默认在最后位置
        AppCompatEditText appCompatEditText = mPwdEt;
        // Moves the cursor to the end of any existing password text, as the comment above intends.
        appCompatEditText.setSelection(appCompatEditText.getText().length());
        // The presenter must exist and be started before the load calls below use it.
        mPresenter = new StoreEntryPresenter(this);
        mPresenter.onStart();
        //如果ID不为null，则是修改入驻
        if (!StringUtils.isEmptys(mBusinessauditno)) {
            // mType picks which details to load: 1 goes to getMerchantApplymentInfo, anything else
            // to getBusinessBusinessApplymentInfo.
            if (mType == 1) {
                mPresenter.showMerchantApplymentInfo(mBusinessauditno);
            } else {
                mPresenter.showBusinessBusinessApplymentInfo(mBusinessauditno);
            }
        }
        // Runs after any load request, so loaded region text can reach region_tv before the user
        // opens the picker. The picker data itself arrives later from the worker thread.
        initAddressJson();
        initBGASortableNinePhotoLayout();
        initKeyBoardListener();
    }

    /**
     * The four address lists stay null until the background parse finishes; they are then set
     * together on the main thread. The region click does nothing until they are set.
     */
    private void initAddressJson() {
        //数据转换放入子线程
        new Thread(() -> {
            //转换省市区街道数据
            List<ProvinceEntity> p = GsonUtil.parseFromStringTolist(AddressUtil.getAddressJson(mActivity, "provinces.json"), ProvinceEntity.class);
            List<CityEntity> c = GsonUtil.parseFromStringTolist(AddressUtil.getAddressJson(mActivity, "cities.json"), CityEntity.class);
            List<AreaEntity> a = GsonUtil.parseFromStringTolist(AddressUtil.getAddressJson(mActivity, "areas.json"), AreaEntity.class);
            List<TownEntity> t = GsonUtil.parseFromStringTolist(AddressUtil.getAddressJson(mActivity, "streets.json"), TownEntity.class);
            // All four assignments run in one posted runnable on the main thread, the same thread
            // as the click handler. A non-null towns therefore means the other three are set too.
            new Handler(Looper.getMainLooper()).post(() -> {
                provinces = p;
                cities = c;
                areas = a;
                towns = t;
            });
        }).start();
        // The dialog is created at once, before the lists exist; initData hands them over on each
        // region click.
        addressPickerDialog = new AddressPickerDialog(mActivity, R.style.AddressDialog);
        addressPickerDialog.setAreaPickerViewCallback(new AddressPickerDialog.AreaPickerViewCallback() {
            @Override
            public void callback(int... position) {

            }

            @Override
            public void addressCallBack(String... address) {
                // A null array or any count other than four leaves the previous region and its
                // text unchanged. Four parts are joined with no separator, as in the load
                // callbacks.
                if (address != null && address.length == 4) {
                    mProvince = "" + address[0];
                    mCity = "" + address[1];
                    mArea = "" + address[2];
                    mTown = "" + address[3];
                    region_tv.setText(mProvince + mCity + mArea + mTown);
                }
            }
        });
    }

    /**
     * Only records keyboard visibility; the sizes passed in are ignored.
     */
    private void initKeyBoardListener() {
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isKeyBoardShow = true;
            }

            @Override
            public void keyBoardHide(int height) {
                isKeyBoardShow = false;
            }
        });
    }

    /**
     * Wires the licence photo grid. Adding opens the picker, deleting removes the item and clears
     * the upload, and tapping opens a full-screen viewer. Reordering does nothing.
     */
    private void initBGASortableNinePhotoLayout() {
        mBGASortableNinePhotoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }

            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                // The picker opens only after camera and storage permissions are granted through
                // PermissionUtils. Camera photos go to an ImgPic folder in external storage.
                PermissionUtils.checkPermissions(mActivity, () -> {
                    //调用打开相册和拍照
                    File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "ImgPic");
                    // The pick limit is the grid's free slots: a grid allowing 3 items that holds
                    // 1 lets the user choose 2 more.
                    Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(mActivity)
                            .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                            .maxChooseCount(mBGASortableNinePhotoLayout.getMaxItemCount() - mBGASortableNinePhotoLayout.getItemCount()) // 图片选择张数的最大值
                            .selectedPhotos(null) // 当前已选中的图片路径集合
                            .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                            .build();
                    startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Any deletion clears mImgPath, even of a photo other than the uploaded one, so
                // submit then asks for the licence again.
                mBGASortableNinePhotoLayout.removeItem(position);
                mImgPath = "";
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // The viewer receives the whole path list and the tapped index, so it can page
                // through all photos.
                startActivity(new Intent(mActivity, PhotoViewActivity.class)
                        .putExtra("ImagEventBean", models)
                        .putExtra("Position", position));
            }
        });
    }

    /**
     * 上传图片
     */
    private void setOSSUpload(ArrayList<String> baoliud) {
        // Only the first selected path is uploaded, after a 50 ms delay, on a Handler bound to the
        // calling thread's looper. This is the main thread when called from onActivityResult. The
        // value returned by uploadImage becomes mImgPath, and a null list or an empty one leaves
        // mImgPath as it was.
        OSSUploadHelper ossUploadHelper = new OSSUploadHelper();
        //只上传第一张
        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (baoliud != null && baoliud.size() != 0) {
                mImgPath = OSSUploadHelper.uploadImage(baoliud.get(0));
                Log.d("BusinessSettlementActiv", "" + mImgPath);
            }
        }, 50);

        // These callbacks close the progress dialog that onActivityResult opened. On a local or
        // server failure they also clear mImgPath, so submit will ask for the licence again.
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
            public void onUploadLocalException(ClientException clientException) {
                dismissDialog();
                mImgPath = "";
                // 本地异常如网络异常等
                clientException.printStackTrace();
                Log.d("setOSSUpload", "LocalExceptionMessage:" + clientException.getMessage());
            }

            @Override
            public void onUploadServerException(String requestId, String errorCode, String hostId, String rawMessage) {
                dismissDialog();
                mImgPath = "";
                // 服务异常
                Log.e("setOSSUpload", "ServerExceptionhostId:" + requestId);
                Log.e("setOSSUpload", "ServerExceptionrequestId:" + errorCode);
                Log.e("setOSSUpload", "ServerExceptionhostId:" + hostId);
                Log.e("setOSSUpload", "ServerExceptionrawMessage:" + rawMessage);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when the picker or map screen is cancelled, is ignored for both
        // request codes.
        if (data != null) {
            if (requestCode == RC_CHOOSE_PHOTO) {
                //说明是从相册返回的数据
                if (BGAPhotoPickerActivity.getSelectedPhotos(data) != null
                        && BGAPhotoPickerActivity.getSelectedPhotos(data).size() != 0) {
                    //上传图片到阿里云
                    showDialog();
                    // The progress dialog is shown before the upload starts, and the listener
                    // callbacks in setOSSUpload close it.
                    setOSSUpload(BGAPhotoPickerActivity.getSelectedPhotos(data));
                }

                // The thumbnails are added whether or not an upload was started, so the grid can
                // show photos while mImgPath is still empty.
                mBGASortableNinePhotoLayout.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            } else if (requestCode == 5395) {
                //搜索重新选址定位地址
                mLatitude = data.getStringExtra("Latitude");
                mLongitude = data.getStringExtra("Longitude");
                // The same label text is later checked as non-empty on submit, along with the two
                // coordinate fields.
                mSelectPoiTv.setText("纬度" + mLatitude + ",经度" + mLongitude);
            }
        }
    }

    /**
     * Every field is read on each click, whichever view was tapped, so each case below works on
     * current snapshot strings.
     */
    @OnClick({R.id.view_pwd_layout, R.id.commit_btn, R.id.code_btn, R.id.range_layout, R.id.select_poi_layout, R.id.region_tv, R.id.start_time_layout, R.id.end_time_layout})
    public void onViewClicked(View view) {
        //母账号电话
        String motherPhone = mPhoneEt.getText().toString();
        //短信验证码
        String code = mCodeEt.getText().toString();
        String pwd = mPwdEt.getText().toString();
        String shopname = mShopNameEt.getText().toString();
        //联系人姓名
        String contactsName = mContactsnameEt.getText().toString();
        //联系人手机
        String contactsPhone = mContactsphoneEt.getText().toString();
        //省市区街道
        String region = region_tv.getText().toString();
        //详细地址
        String address = address_tv.getText().toString();
        String startTime = mStartTimeTv.getText().toString();
        String endTime = mEndTimeTv.getText().toString();
        //经营范围
        String range = range_tv.getText().toString();
        //选择门店坐标
        String selectPoi = mSelectPoiTv.getText().toString();
        switch (view.getId()) {
            case R.id.view_pwd_layout:
                // Swapping the transformation method resets the cursor, so each branch moves it
                // back to the end of the text.
                if (!pwdSelected) {
                    view_pwd_btn.setSelected(true);
                    mPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    AppCompatEditText appCompatEditText = mPwdEt;
                    appCompatEditText.setSelection(appCompatEditText.getText().length());
                    pwdSelected = true;
                } else {
                    view_pwd_btn.setSelected(false);
                    mPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    AppCompatEditText appCompatEditText = mPwdEt;
                    appCompatEditText.setSelection(appCompatEditText.getText().length());
                    pwdSelected = false;
                }
                break;
            // The checks run in form order, and the first empty field shows its message and stops
            // the submit. For example, with a phone, code and password filled but no shop name,
            // only the shop name message appears.
            case R.id.commit_btn:
                if (StringUtils.isEmptys(motherPhone)) {
                    showError("请输入手机号码");
                    return;
                }
                if (StringUtils.isEmptys(code)) {
                    showError("请输入验证码");
                    return;
                }
                if (StringUtils.isEmptys(pwd)) {
                    showError("请输入密码");
                    return;
                }
                if (StringUtils.isEmptys(shopname)) {
                    showError("请输入店铺名称");
                    return;
                }
                if (StringUtils.isEmptys(contactsName)) {
                    showError("请输入联系人");
                    return;
                }
                if (StringUtils.isEmptys(contactsPhone)) {
                    showError("请输入联系人手机号");
                    return;
                }
                if (StringUtils.isEmptys(region)) {
                    showError("请选择店铺所在的省市区街道");
                    return;
                }
                if (StringUtils.isEmptys(address)) {
                    showError("请输入详细地址");
                    return;
                }
                // This checks the uploaded or loaded licence path, not the grid, so a photo that
                // failed to upload still blocks the submit.
                if (StringUtils.isEmptys(mImgPath)) {
                    showError("请上传营业执照");
                    return;
                }
                //mType 为 1 时还需校验营业时间、经营范围和门店坐标
                if (mType == 1) {
                    if (StringUtils.isEmptys(startTime)) {
                        showError("请选择开始时间");
                        return;
                    }
                    if (StringUtils.isEmptys(endTime)) {
                        showError("请选择结束时间");
                        return;
                    }
                    if (StringUtils.isEmptys(range)) {
                        showError("请选择经营范围");
                        return;
                    }
                    if (StringUtils.isEmptys(selectPoi)) {
                        showError("请在地图上选择店铺位置");
                        return;
                    }
                    // The label text can be non-empty while the coordinates are not, so the
                    // coordinates are checked as well.
                    if (StringUtils.isEmptys(mLatitude) || StringUtils.isEmptys(mLongitude)) {
                        showError("请在地图上选择店铺位置");
                        return;
                    }

                    // The password is encoded with Des3Util before it reaches the presenter, and
                    // all other values go as typed or picked. A success callback with code 2 or 3
                    // ends the screen.
                    mPresenter.showsaveMerchantApplyment(motherPhone, code, Des3Util.encode(pwd), shopname,
                            contactsName, contactsPhone, mOneId, mTwoId, mThreeId,
                            mProvince, mCity, mArea, mTown, address, mLatitude, mLongitude,
                            startTime, endTime,
                            mImgPath);
                } else {
                    // The other form variant sends no category ids, coordinates or opening hours,
                    // even when loaded details filled those fields.
                    mPresenter.showSaveBusinessApplyment(motherPhone, code, Des3Util.encode(pwd), shopname,
                            contactsName, contactsPhone, mProvince, mCity, mArea, mTown, address, mImgPath);
                }
                break;
            // The phone is checked for emptiness, then for format with StringUtils.isPhoneNumber,
            // before a code is requested.
            case R.id.code_btn:
                if (StringUtils.isEmptys(motherPhone)) {
                    showError("手机号不能为空");
                    return;
                }
                if (!StringUtils.isPhoneNumber(motherPhone)) {
                    showError("请输入正确的手机号");
                    return;
                }
                if (isKeyBoardShow) {
                    KeyboardUtils.hideSoftKeyboard(mActivity);
                }
                // The countdown runs 60000 ms in 1000 ms ticks, which is 60 updates on mCodeTv and
                // mCodeBtn. It starts before the request result is known.
                new CountDownTimerUtils(mCodeTv, mCodeBtn, 60000, 1000, mActivity).start();
                mPresenter.showCode(motherPhone);
                break;
            case R.id.range_layout:
                // The presenter answers through getLocalOneLeaveClassifyList, which opens the
                // category popup.
                mPresenter.showLocalOneLeaveClassifyList();
                break;
            case R.id.select_poi_layout:
                // The map search opens only once fine location is granted. Its result returns to
                // onActivityResult under the same request code 5395.
                PermissionUtils.checkPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION, () ->
                        startActivityForResult(new Intent(mActivity, SearchAddressMapActivity.class), 5395));
                break;
            case R.id.region_tv:
                // Hands over the lists once all four are set; see initAddressJson.
                if (towns == null) {
                    break;
                }
                // The parsed lists are handed over again on each open, so the dialog always gets
                // the lists set by initAddressJson.
                addressPickerDialog.initData(provinces, cities, areas, towns);
                addressPickerDialog.show();
                break;
            case R.id.start_time_layout:
                // The key string passed here decides both the picker title and which TextView
                // receives the chosen time.
                showCustomTimePicker("startTime");

                break;
            case R.id.end_time_layout:
                showCustomTimePicker("endTime");
                break;
        }
    }

    /**
     * 时间选择器
     */
    private void showCustomTimePicker(String toString) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // Only the hour and minute wheels are shown (type flags 3 and 4), so these date bounds
        // limit hidden columns. The preselected value is the current time.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2020, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        // The callback matches the key passed by the click handler; any other key would set no
        // field.
        mPvCustomTime = new TimePickerBuilder(mActivity, (date, v) -> {
            switch (toString) {
                case "startTime":
                    //开始时间
                    mStartTimeTv.setText(getTime(date));
                    break;
                case "endTime":
                    //结束时间
                    mEndTimeTv.setText(getTime(date));
                    break;
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setTitleText(toString.equals("startTime") ? "请选择开始营业时间" : "请选择结束营业时间")
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setCancelColor(getResources().getColor(R.color.color_333333))
                .setSubmitColor(getResources().getColor(R.color.color_Main))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setDividerColor(getResources().getColor(R.color.color_FFF))
                .build();
        // A new picker is built and shown each time, replacing the previous mPvCustomTime.
        mPvCustomTime.show();
    }

    /**
     * Formats the hour and minute as 24-hour HH:mm in the default locale; a pick of 9:05 in the
     * evening gives "21:05". The date part is dropped.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        final SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Log.d("getTime()", "choice date millis: " + date.getTime());
        return format.format(date);
    }

    /**
     * The presenter reports which request succeeded. Code 1 means the SMS was sent, and codes 2
     * and 3 mean a save succeeded, which closes the host activity. Other codes are ignored.
     */
    @Override
    public void success(int code) {
        switch (code) {
            case 1:
                showSuccess("短信发送成功");
                break;
            case 2:
            case 3:
                //提交并提示
                showSuccess("提交成功，您的店铺申请进入审核阶段");
                mActivity.finish();
                break;
        }
    }

    @Override
    public void getLocalOneLeaveClassifyList(List<OneLeaveClassifyListBean> data) {
        // The popup slides in from the right with dragging turned off. It is anchored to a fresh
        // View that is never attached.
        StoreClassifyDialog dialog = new StoreClassifyDialog(mActivity, data);
        mPopupView = new XPopup.Builder(mActivity)
                .popupPosition(PopupPosition.Right)//右侧
                .enableDrag(false)
                .atView(new View(mActivity))
                .setPopupCallback(new SimpleCallback() {
                                      @Override
                                      public void onDismiss() {
                                          super.onDismiss();
                                          mPopupView = null;
                                      }
                                  }
                )
                .asCustom(dialog);
        mPopupView.show();
        // The listener is attached after show; a pick stores all three ids and puts the joined
        // path text into range_tv.
        dialog.setDialogListener((oneId, twoId, threeId, rangeText) -> {
            this.mOneId = oneId;
            this.mTwoId = twoId;
            this.mThreeId = threeId;
            this.range_tv.setText(rangeText);
        });
    }

    @Override
    public void getMerchantApplymentInfo(MerchantApplymentInfoBean data) {
        //获取信息展示在具体界面
        mOneId = data.getOneClassifyId();
        mTwoId = data.getTwoClassifyId();
        mThreeId = data.getThreeClassifyId();
        mProvince = data.getProvince();
        mCity = data.getCity();
        //getDistrict区县
        mArea = data.getDistrict();
        mTown = data.getTownship();
        mPhoneEt.setText(StringUtils.isEmptys(data.getLoginAccount()) ? "" : data.getLoginAccount());
        mShopNameEt.setText(StringUtils.isEmptys(data.getMerchantName()) ? "" : data.getMerchantName());
        mContactsnameEt.setText(StringUtils.isEmptys(data.getContactsName()) ? "" : data.getContactsName());
        mContactsphoneEt.setText(StringUtils.isEmptys(data.getContactsPhone()) ? "" : data.getContactsPhone());
        // The coordinates are turned into strings by concatenation, so the submit check sees them
        // as non-empty.
        mLatitude = "" + data.getLatitude();
        mLongitude = "" + data.getLongitude();
        // Setting the loaded licence path lets submit skip a new upload unless the user deletes
        // the photo.
        mImgPath = data.getLicense();
        // The label uses the longest filled prefix of province, city, district and township. For
        // example, province A and city B with an empty district show "AB", even when a township
        // exists.
        if (!StringUtils.isEmptys(data.getProvince())
                && !StringUtils.isEmptys(data.getCity())
                && !StringUtils.isEmptys(data.getDistrict())
                && !StringUtils.isEmptys(data.getTownship())) {
            region_tv.setText(data.getProvince() + data.getCity() + data.getDistrict() + data.getTownship());
        } else if (!StringUtils.isEmptys(data.getProvince())
                && !StringUtils.isEmptys(data.getCity())
                && !StringUtils.isEmptys(data.getDistrict())) {
            region_tv.setText(data.getProvince() + data.getCity() + data.getDistrict());
        } else if (!StringUtils.isEmptys(data.getProvince())
                && !StringUtils.isEmptys(data.getCity())) {
            region_tv.setText(data.getProvince() + data.getCity());
        } else if (!StringUtils.isEmptys(data.getProvince())) {
            region_tv.setText(data.getProvince());
        } else {
            region_tv.setText("");
        }
        // The address is set as returned, without the empty-check used for the other text fields.
        address_tv.setText(data.getAddress());
        //经营范围
        if (!StringUtils.isEmptys(data.getOneClassifyName())
                && !StringUtils.isEmptys(data.getTwoClassifyName())
                && !StringUtils.isEmptys(data.getThreeClassifyName())) {
            // The category names are joined with "/" up to the first empty one. If the first name
            // is empty, range_tv keeps its current text.
            range_tv.setText(data.getOneClassifyName() + "/" + data.getTwoClassifyName() + "/" + data.getThreeClassifyName());
        } else if (!StringUtils.isEmptys(data.getOneClassifyName())
                && !StringUtils.isEmptys(data.getTwoClassifyName())) {
            range_tv.setText(data.getOneClassifyName() + "/" + data.getTwoClassifyName());
        } else if (!StringUtils.isEmptys(data.getOneClassifyName())) {
            range_tv.setText("" + data.getOneClassifyName());
        }

        // The label is built from the raw getter values, separately from mLatitude and mLongitude.
        mSelectPoiTv.setText("纬度" + data.getLatitude() + ",经度" + data.getLongitude());
        mStartTimeTv.setText(StringUtils.isEmptys(data.getMerchantStartTime()) ? "" : data.getMerchantStartTime());
        mEndTimeTv.setText(StringUtils.isEmptys(data.getMerchantEndTime()) ? "" : data.getMerchantEndTime());
        //设置营业执照
        ArrayList<String> models = new ArrayList<>();
        models.add(data.getLicense());
        // The licence path is added as one grid item, which takes up a photo slot.
        mBGASortableNinePhotoLayout.addMoreData(models);
    }

    @Override
    public void getBusinessBusinessApplymentInfo(BusinessBusinessApplymentInfoBean data) {
        mProvince = data.getProvince();
        mCity = data.getCity();
        mArea = data.getArea();
        mTown = data.getTownship();
        mPhoneEt.setText(StringUtils.isEmptys(data.getPhone()) ? "" : data.getPhone());
        mShopNameEt.setText(StringUtils.isEmptys(data.getBusinessName()) ? "" : data.getBusinessName());
        mContactsnameEt.setText(StringUtils.isEmptys(data.getContactsName()) ? "" : data.getContactsName());
        mContactsphoneEt.setText(StringUtils.isEmptys(data.getContactsPhone()) ? "" : data.getContactsPhone());
        mImgPath = data.getLicense();
        // The same longest-filled-prefix rule as the type 1 load, using area in place of district.
        if (!StringUtils.isEmptys(data.getProvince())
                && !StringUtils.isEmptys(data.getCity())
                && !StringUtils.isEmptys(data.getArea())
                && !StringUtils.isEmptys(data.getTownship())) {
            region_tv.setText(data.getProvince() + data.getCity() + data.getArea() + data.getTownship());
        } else if (!StringUtils.isEmptys(data.getProvince())
                && !StringUtils.isEmptys(data.getCity())
                && !StringUtils.isEmptys(data.getArea())) {
            region_tv.setText(data.getProvince() + data.getCity() + data.getArea());
        } else if (!StringUtils.isEmptys(data.getProvince())
                && !StringUtils.isEmptys(data.getCity())) {
            region_tv.setText(data.getProvince() + data.getCity());
        } else if (!StringUtils.isEmptys(data.getProvince())) {
            region_tv.setText(data.getProvince());
        } else {
            region_tv.setText("");
        }
        address_tv.setText(StringUtils.isEmptys(data.getAddress()) ? "" : data.getAddress());
        // The hour fields are filled even though they stay hidden when mType is not 1.
        mStartTimeTv.setText(StringUtils.isEmptys(data.getBusinessStartTime()) ? "" : data.getBusinessStartTime());
        mEndTimeTv.setText(StringUtils.isEmptys(data.getBusinessEndTime()) ? "" : data.getBusinessEndTime());
        //设置营业执照
        ArrayList<String> models = new ArrayList<>();
        models.add(data.getLicense());
        // The loaded licence is added as one grid item, matching mImgPath set above.
        mBGASortableNinePhotoLayout.addMoreData(models);
    }
}
