/*
 * Displays a user's completed real-name verification: their name, a masked ID number and the front
 * and back ID photos. Tapping either photo opens it in a preview dialog. initView starts the
 * presenter and asks it for the card info. The presenter's getUserCardInfo callback stores both
 * photo URLs in fields, which the click handler later reads. Until that callback runs, those URL
 * fields are null.
 */
package com.prideza.app.model.userinfo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.entity.UserCardInfoBean;
import com.prideza.app.model.userinfo.contract.NameAttestationContract;
import com.prideza.app.model.userinfo.presenter.NameAttestationPresenter;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.ImgDialogUtil;
import com.prideza.app.util.StringUtils;

import java.util.ArrayList;

/**
 * @description：实名认证成功页面
 */

public class SuccessNameAttestationActivity extends BaseActivity implements NameAttestationContract.NameAttestationView {

    private NameAttestationPresenter mPresenter;

    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.id_number)
    TextView mIdNumber;
    @BindView(R.id.img_zhengmian)
    ImageView mImgZhengmian;
    @BindView(R.id.img_fanmian)
    ImageView mImgFanmian;

    /**
     * Front and back photo URLs, set in getUserCardInfo and read by onViewClicked to decide
     * whether a preview can open.
     */
    private String mCardPositive, mBackCard;
    ArrayList<String> mImgList = new ArrayList<>();

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .init();
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mPresenter = new NameAttestationPresenter(this);
        mPresenter.onStart();

        mPresenter.showUserCardInfo();
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_success_nameattestation;
    }

    @Override
    public void getUserCardInfo(UserCardInfoBean bean) {
        mCardPositive = bean.getCardPositive();
        mBackCard = bean.getBackCard();
        // Appending an empty string turns a null user name into the text null instead of passing
        // null to setText.
        mName.setText(bean.getUserName() + "");
        // Only the form returned by idMask, called with arguments 6 and 4, is put on the view; the
        // raw card number is not.
        mIdNumber.setText(StringUtils.idMask(bean.getCardNum(), 6, 4));
        GlideUtil.setImageUrl(mCardPositive, mImgZhengmian);
        GlideUtil.setImageUrl(mBackCard, mImgFanmian);

        // Clearing first keeps the list at exactly the two latest URLs, front then back, even if
        // the callback runs again.
        mImgList.clear();
        mImgList.add(bean.getCardPositive());
        mImgList.add(bean.getBackCard());
    }

    @OnClick({R.id.img_zhengmian, R.id.img_fanmian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_zhengmian:
                // A preview opens only when isEmptys reports the stored URL as non-empty.
                if (!StringUtils.isEmptys(mCardPositive)) {
                    ImgDialogUtil.showImg(mActivity, mImgZhengmian, mCardPositive);
                }
                break;
            case R.id.img_fanmian:
                if (!StringUtils.isEmptys(mBackCard)) {
                    ImgDialogUtil.showImg(mActivity, mImgFanmian, mBackCard);
                }
                break;
        }
    }
}
