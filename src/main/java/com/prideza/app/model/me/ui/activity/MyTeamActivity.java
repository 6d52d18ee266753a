/*
 * Shows the user's team member counts and team income, with an explanation popup and a link to
 * team management. initView creates MyTeamPresenter and starts it, and each onResume asks it for
 * the team data through showMyTeam. getMyTeam is the view callback for that data: it stores the
 * bean and fills the three text views. The stored bean is the only source of the id passed to
 * TeamManageActivity, so that button does nothing until data has arrived.
 */
package com.prideza.app.model.me.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.dialog.MessageTipsDialog;
import com.prideza.app.entity.MyTeamV2Bean;
import com.prideza.app.model.me.contract.MyTeamContract;
import com.prideza.app.model.me.presenter.MyTeamPresenter;
import com.prideza.app.util.NumUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * Description：我的团队
 */
public class MyTeamActivity extends BaseActivity implements MyTeamContract.MyTeamView {

    @BindView(R.id.all_person_number_tv)
    TextView mAllPersonNumberTv;

    @BindView(R.id.elite_person_number_tv)
    TextView mElitePersonNumberTv;

    @BindView(R.id.my_profit_tv)
    TextView mMyProfitTv;

    /**
     * Holds the open explanation popup; its dismiss callback resets this to null.
     */
    private BasePopupView mPopupView;

    private MyTeamPresenter mPresenter;

    /**
     * Last team data received; null until getMyTeam first runs.
     */
    private MyTeamV2Bean mDataBean;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.app_toolbar)
                .navigationBarColor(R.color.color_FFF)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .addTag("PicAndColor")
                .init();

        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_myteam;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPresenter = new MyTeamPresenter(this);
        mPresenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from TeamManageActivity shows fresh counts.
        mPresenter.showMyTeam();
    }

    @OnClick({R.id.right_btn, R.id.team_manage_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_btn:
                MessageTipsDialog dialog = new MessageTipsDialog(mActivity, "收益说明", getResources().getString(R.string.MyTeam_Tips));
                // The popup is anchored to a newly created View that is not part of the layout.
                mPopupView = new XPopup.Builder(mActivity)
                        .atView(new View(mActivity))
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                mPopupView = null;
                            }
                        }).asCustom(dialog);
                mPopupView.show();

                break;
            case R.id.team_manage_btn:
                // Before the first data arrives there is no team id to pass on, so the click is
                // ignored.
                if (mDataBean == null) {
                    break;
                }
                startActivity(new Intent(mActivity, TeamManageActivity.class).putExtra("id", mDataBean.getId()));
                break;
            default:
                break;
        }

    }

    @Override
    public void getMyTeam(MyTeamV2Bean dataBean) {
        mDataBean = dataBean;
        // Concatenating onto an empty string turns the count into text, so setText never treats a
        // numeric count as a string resource id.
        mAllPersonNumberTv.setText("" + dataBean.getTeamNum());
        mElitePersonNumberTv.setText("" + dataBean.getEliteNum());
        mMyProfitTv.setText(NumUtil.customFormat00(dataBean.getTeamIncome()));
    }
}
