/*
 * Form for creating a new address or editing or deleting an existing one, with requests sent
 * through NewAddressPresenter. Region data is parsed from four JSON assets on a background thread
 * and given to AddressPickerDialog, whose four-part selection fills the province, city, area and
 * town fields. Text watchers feed four subjects that combineLatest turns into the commit button's
 * enabled state. A 500 ms throttled click then validates the phone and region parts before calling
 * the add or edit method. On presenter success the screen shows a message and closes, hiding an
 * open keyboard first.
 */
package com.prideza.app.model.address.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.dialog.AddressPickerDialog;
import com.prideza.app.base.dialog.MessageCenterDialog;
import com.prideza.app.entity.UserAddressListBean;
import com.prideza.app.entity.address.AreaEntity;
import com.prideza.app.entity.address.CityEntity;
import com.prideza.app.entity.address.ProvinceEntity;
import com.prideza.app.entity.address.TownEntity;
import com.prideza.app.model.address.contract.NewAddressContract;
import com.prideza.app.model.address.presenter.NewAddressPresenter;
import com.prideza.app.util.AddressUtil;
import com.prideza.app.util.GsonUtil;
import com.prideza.app.util.KeyboardUtils;
import com.prideza.app.util.SoftKeyBoardListener;
import com.prideza.app.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewAddressActivity extends BaseActivity implements NewAddressContract.NewAddressView {

    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.name_et)
    AppCompatEditText mNameEt;
    @BindView(R.id.phone_et)
    AppCompatEditText mPhoneEt;
    @BindView(R.id.region_et)
    AppCompatEditText mRegionEt;
    @BindView(R.id.city_et)
    AppCompatEditText mCityEt;
    @BindView(R.id.default_address_v1)
    ImageView mDefaultAddress;
    @BindView(R.id.commit_btn)
    Button mCommitBtn;
    @BindView(R.id.delete_btn)
    Button mDeleteBtn;
    /**
     * Row passed in as the AddressData extra, or null when opening a blank form. Its id is used by
     * the edit submit and by delete.
     */
    private UserAddressListBean mAddressData;
    /**
     * Default flag sent to the presenter, 0 or 1. It starts from the edited row and flips on each
     * tap of the switch image.
     */
    private int isDefault = 0;
    private boolean mIsEdit;
    private NewAddressPresenter mPresenter;
    private AddressPickerDialog addressPickerDialog;
    /**
     * Region parts, as chosen in the picker or loaded from the edited row. Submit refuses to
     * proceed while any of the four is empty.
     */
    private String mProvince;
    private String mCity;
    private String mArea;
    private String mTown;
    private BasePopupView mPopupView;
    /**
     * Set by the soft keyboard listener. goBack and success read it to hide the keyboard before
     * closing.
     */
    private boolean isKeyBoardShow = false;

    /**
     * Picker data. All four lists stay null until the background parse posts them together.
     */
    private List<ProvinceEntity> provinces;
    private List<CityEntity> cities;
    private List<AreaEntity> areas;
    private List<TownEntity> towns;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mAddressData = (UserAddressListBean) getIntent().getSerializableExtra("AddressData");
        mIsEdit = getIntent().getBooleanExtra("isEdit", false);
        mPresenter = new NewAddressPresenter(this);
        mPresenter.onStart();
        initAddressJson();
        initEnabled();
        setEditAddress();
        setCommitBtn();
        initKeyBoardListener();
    }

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

    private void initAddressJson() {
        // The four lists are parsed off the main thread and stay null until they are set
        // together on the main thread.
        new Thread(() -> {
            // Each call reads one asset by file name and parses it into entity objects, keeping
            // this work off the main thread.
            List<ProvinceEntity> p = GsonUtil.parseFromStringTolist(AddressUtil.getAddressJson(mActivity, "provinces.json"), ProvinceEntity.class);
            List<CityEntity> c = GsonUtil.parseFromStringTolist(AddressUtil.getAddressJson(mActivity, "cities.json"), CityEntity.class);
            List<AreaEntity> a = GsonUtil.parseFromStringTolist(AddressUtil.getAddressJson(mActivity, "areas.json"), AreaEntity.class);
            List<TownEntity> t = GsonUtil.parseFromStringTolist(AddressUtil.getAddressJson(mActivity, "streets.json"), TownEntity.class);
            // The assignments are posted to the main looper, so the fields are written on the same
            // thread that later reads them in onViewClicked.
            new Handler(Looper.getMainLooper()).post(() -> {
                provinces = p;
                cities = c;
                areas = a;
                towns = t;
            });
        }).start();
        // The dialog is created at once but receives its data only when the location button is
        // pressed.
        addressPickerDialog = new AddressPickerDialog(mActivity, R.style.AddressDialog);
        addressPickerDialog.setAreaPickerViewCallback(new AddressPickerDialog.AreaPickerViewCallback() {
            @Override
            public void addressCallBack(String... strings) {
                // Ignores any callback that does not carry exactly four parts, leaving the
                // previous region untouched.
                if (strings == null || strings.length != 4) return;
                // Concatenating with an empty string gives a String for each part; a null element
                // becomes the text null.
                mProvince = "" + strings[0];
                mCity = "" + strings[1];
                mArea = "" + strings[2];
                mTown = "" + strings[3];
                // Parts are joined with no separator, so picking A, B, C and D shows ABCD. This
                // text change also feeds the region subject.
                mRegionEt.setText(mProvince + mCity + mArea + mTown);
            }

            @Override
            public void callback(int... types) {

            }
        });
    }

    private void setCommitBtn() {
        // throttleFirst passes the first click and drops further clicks for the next 500 ms, so a
        // burst of taps sends one request.
        registerViewBinding(RxView.clicks(mCommitBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    String name = mNameEt.getText().toString();
                    String phone = mPhoneEt.getText().toString();
                    String city = mCityEt.getText().toString();
                    // Checks run in order: phone, then province, city, area and town. The first
                    // failure shows its message and nothing is sent. Name and detail text are not
                    // checked here; only the enable rule in initEnabled looks at them.
                    if (!StringUtils.isPhoneNumber(phone)) {
                        showError("请输入正确的手机号");
                        return;
                    }
                    if (StringUtils.isEmptys(mProvince)) {
                        showError("请选择省份");
                        return;
                    }
                    if (StringUtils.isEmptys(mCity)) {
                        showError("请选择城市");
                        return;
                    }
                    if (StringUtils.isEmptys(mArea)) {
                        showError("请选择区域");
                        return;
                    }
                    if (StringUtils.isEmptys(mTown)) {
                        showError("请选择街道");
                        return;
                    }
                    // AddressManageActivity sends isEdit true only together with AddressData, so
                    // on this path mAddressData holds the row whose id is updated.
                    if (mIsEdit) {
                        mPresenter.showEditAddress(mUserId, mAddressData.getId(), name, phone, city, mProvince, mCity, mArea, mTown, isDefault);
                    } else {
                        mPresenter.showNewAddress(mUserId, name, phone, city, mProvince, mCity, mArea, mTown, isDefault);
                    }
                }));
    }

    private void setEditAddress() {
        if (mAddressData != null) {
            isDefault = mAddressData.getIsDefault();

            mNameEt.setText(mAddressData.getConsignee());
            mPhoneEt.setText(mAddressData.getPhone());
            mCityEt.setText(mAddressData.getAddress());
            // Empty or missing parts become empty strings, so the joined region text never
            // contains null. The township value fills mTown.
            mProvince = StringUtils.isEmptys(mAddressData.getProvince()) ? "" : mAddressData.getProvince();
            mCity = StringUtils.isEmptys(mAddressData.getCity()) ? "" : mAddressData.getCity();
            mArea = StringUtils.isEmptys(mAddressData.getArea()) ? "" : mAddressData.getArea();
            mTown = StringUtils.isEmptys(mAddressData.getTownship()) ? "" : mAddressData.getTownship();
            mRegionEt.setText(mProvince + mCity + mArea + mTown);
            mDefaultAddress.setImageResource(mAddressData.getIsDefault() == 1 ? R.drawable.ic_open_btn_v1 : R.drawable.ic_close_btn_v1);
            // Enabled directly here after the setText calls; later edits rerun the combined rule
            // and may change it.
            mCommitBtn.setEnabled(true);
        } else {
            //弹出键盘
            new Handler().postDelayed(() -> KeyboardUtils.showSoftInput(mActivity, mNameEt), 100);
            //置灰确定
            mCommitBtn.setEnabled(false);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar arrow goes through goBack, so with the keyboard open the first tap only
        // hides it.
        mToolbar.setNavigationOnClickListener(v -> goBack());
        // Title and delete button follow mIsEdit. Delete is shown only when editing, which ties
        // the delete path to an existing row.
        if (mIsEdit) {
            mTitleText.setText("编辑地址");
            mDeleteBtn.setVisibility(View.VISIBLE);
        } else {
            mTitleText.setText("新增地址");
            mDeleteBtn.setVisibility(View.GONE);
        }
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
    }

    private void initEnabled() {
        // The region field cannot be typed in or focused. Only the picker callback or
        // setEditAddress sets its text.
        mRegionEt.setEnabled(false);
        mRegionEt.setFocusable(false);
        PublishSubject<String> nameSubject = PublishSubject.create();
        PublishSubject<String> phoneSubject = PublishSubject.create();
        PublishSubject<String> regionSubject = PublishSubject.create();
        PublishSubject<String> detailSubject = PublishSubject.create();
        mCommitBtn.setBackgroundResource(R.drawable.shape_unlogin_btn);
        mNameEt.addTextChangedListener(new EditTextMonitor(nameSubject));
        mPhoneEt.addTextChangedListener(new EditTextMonitor(phoneSubject));
        mRegionEt.addTextChangedListener(new EditTextMonitor(regionSubject));
        mCityEt.addTextChangedListener(new EditTextMonitor(detailSubject));
        // combineLatest emits nothing until each of the four subjects has emitted at least once,
        // then recomputes on every change to any field. Example: name Li, an 11-character phone,
        // region ABCD and detail Room 1 give true; a 10-character phone gives false.
        Observable<Boolean> observable = Observable.combineLatest(
                nameSubject,
                phoneSubject,
                regionSubject,
                detailSubject,
                (name, phone, region, detail) -> {
                    int nameLength = name.length();
                    int phoneLength = phone.length();
                    int regionLength = region.length();
                    int detailLength = detail.length();
                    return nameLength >= 1
                            && phoneLength == 11
                            && regionLength >= 1
                            && detailLength >= 1;
                });
        DisposableObserver<Boolean> disposable = new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                // True enables the button with shape_login_btn and false disables it with
                // shape_unlogin_btn, so look and state change together.
                if (aBoolean) {
                    mCommitBtn.setEnabled(true);
                    mCommitBtn.setBackgroundResource(R.drawable.shape_login_btn);
                } else {
                    mCommitBtn.setEnabled(false);
                    mCommitBtn.setBackgroundResource(R.drawable.shape_unlogin_btn);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        observable.subscribe(disposable);
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void success(int code) {
        // Codes 1, 2 and 3 show the add, edit and delete messages. Any other code shows no message
        // but still closes the screen below.
        switch (code) {
            case 1:
                showSuccess("新增地址成功");
                break;
            case 2:
                showSuccess("修改地址成功");
                break;
            case 3:
                showSuccess("删除地址成功");
                break;
            default:
                break;
        }
        // With the keyboard open, it is hidden first and finish runs 500 ms later; otherwise the
        // screen closes at once.
        if (isKeyBoardShow) {
            KeyboardUtils.hideSoftKeyboard(mActivity);
            new Handler().postDelayed(this::finish, 500);
        } else {
            this.finish();
        }
    }

    @OnClick({R.id.address_location_btn, R.id.default_address_v1, R.id.delete_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_location_btn:
                //选择省市区地址
                if (towns == null) {
                    break;
                }
                // Reached only once towns is non-null. All four lists are assigned in the same
                // posted runnable, so the others are set too. A tap before the parse finishes does
                // nothing.
                addressPickerDialog.initData(provinces, cities, areas, towns);
                addressPickerDialog.show();
                break;
            case R.id.default_address_v1:
                // Toggles between 0 and 1 and swaps the switch image to match.
                if (isDefault == 0) {
                    mDefaultAddress.setImageResource(R.drawable.ic_open_btn_v1);
                    isDefault = 1;
                } else {
                    mDefaultAddress.setImageResource(R.drawable.ic_close_btn_v1);
                    isDefault = 0;
                }
                break;
            case R.id.delete_btn:
                //删除地址
                //销毁弹框
                if (mPopupView != null) {
                    // Closes any confirmation still showing before a new one is built.
                    mPopupView.dismiss();
                }
                MessageCenterDialog mMessageCenterDialog = new MessageCenterDialog(mActivity, "是否删除该地址？", "删除地址");
                // onDismiss clears mPopupView, so the check above only sees a popup that is still
                // open.
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        }).asCustom(mMessageCenterDialog);
                mPopupView.show();
                // Confirming calls the presenter's delete with this row's id and the value 1.
                mMessageCenterDialog.setListener(v -> {
                    mPresenter.showDeleteAddress(mUserId, mAddressData.getId(), 1);
                });

                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key press and hands it to goBack, so an open keyboard is hidden before
        // the screen can be left.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        // Either hides the keyboard or finishes, never both. The keyboard listener then clears
        // isKeyBoardShow, so the next back press closes the screen.
        if (isKeyBoardShow) {
            KeyboardUtils.hideSoftKeyboard(mActivity);
        } else {
            finish();
        }
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_newaddress;
    }

    /**
     * Pushes the field's full text into its subject after every change. Only afterTextChanged
     * forwards anything.
     */
    private static class EditTextMonitor implements TextWatcher {
        private PublishSubject<String> mPublishSubject;

        EditTextMonitor(PublishSubject<String> mPublishSubject) {
            this.mPublishSubject = mPublishSubject;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            mPublishSubject.onNext(s.toString());
        }
    }
}
