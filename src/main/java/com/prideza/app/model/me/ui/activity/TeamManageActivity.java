/*
 * Lists the elite members of one team and lets the user change each member's commission ratio or
 * remove them. The team id arrives as the "id" extra. Each resume and each success with index 1
 * reloads the list through the presenter, and getEliteList then refills the shared list and
 * rebuilds the adapter and its row callbacks. Before sending an edit, the code checks that the new
 * ratio plus every other member's ratio stays within 100. The add button opens the add screen, and
 * coming back refreshes the list through onResume.
 */
package com.prideza.app.model.me.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prideza.app.R;
import com.prideza.app.base.activity.BaseActivity;
import com.prideza.app.base.dialog.MessageCenterDialog;
import com.prideza.app.entity.EliteListBean;
import com.prideza.app.model.me.contract.TeamManageContract;
import com.prideza.app.model.me.presenter.TeamManagePresenter;
import com.prideza.app.model.me.ui.adapter.TeamManageAdapter;
import com.prideza.app.model.me.ui.dialog.TeamManageDialog;
import com.prideza.app.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 我的团队-分佣比例管理
 */

public class TeamManageActivity extends BaseActivity implements TeamManageContract.TeamManageView {

    private BasePopupView mPopupView;

    private TeamManageAdapter mAdapter;

    private List<EliteListBean> mListBaens = new ArrayList<>();

    private TeamManagePresenter mPresenter;

    /**
     * mId is the team id from the intent, 0 when the extra is absent. currentAllIncomeRatio holds
     * the sum of the other members' ratios during one edit check.
     */
    private int mId,currentAllIncomeRatio;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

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

        mToolbar.setNavigationOnClickListener(view -> finish());

    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        mId = getIntent().getIntExtra("id",0);
        mPresenter = new TeamManagePresenter(this);
        mPresenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first show and whenever the user comes back from another screen, such as the add
        // screen, so new or removed members appear without a manual refresh.
        mPresenter.showEliteList(mId);
    }

    /**
     * Called on every list load, so the layout manager, adapter, empty view and item callback are
     * all created again and bound to the current mListBaens.
     */
    private void setRefreshListener() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new TeamManageAdapter(R.layout.item_teammanage_layout, mListBaens);
        mRecyclerView.setAdapter(mAdapter);

        View view = View.inflate(mActivity, R.layout.empty_view, null);
        ImageView img = view.findViewById(R.id.img);
        TextView tv = view.findViewById(R.id.tv);
        img.setImageResource(R.drawable.ic_order_null);
        tv.setText("暂无记录");
        mAdapter.setEmptyView(view);

        mAdapter.setListener(new TeamManageAdapter.onListener() {
            @Override
            public void onItemListener(View view, int position, EliteListBean eliteListBean) {

                switch (view.getId()){
                    case R.id.edit:
                        // Closes any popup that is still open, so only one dialog is on screen and
                        // mPopupView refers to the new one.
                        if(mPopupView != null){
                            mPopupView.dismiss();
                        }
                        //修改
                        TeamManageDialog teamManageDialog = new TeamManageDialog(mActivity);
                        mPopupView = new XPopup.Builder(mActivity)
                                .atView(new View(mActivity))
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onDismiss() {
                                        super.onDismiss();
                                        mPopupView = null;
                                    }
                                })
                                .asCustom(teamManageDialog);
                        mPopupView.show();

                        teamManageDialog.setListener(new TeamManageDialog.onDialogListener() {
                            @Override
                            public void onDialogClick(View view, String value) {


                                // Input that fails the numeric check is rejected with an error,
                                // and the dialog stays open for another try.
                                if(!StringUtils.isNums(value)){
                                    showError("请输入正确的分佣比例数值");
                                    return;
                                }

                                // Sums the ratios of all members except the one being edited,
                                // matched by user id. The allowed value is 100 minus that sum. For
                                // example, others at 30 and 25 give 55, so up to 45 is accepted
                                // and 46 is rejected with a message naming 45%.
                                currentAllIncomeRatio = 0;
                                for (EliteListBean eliteListBean : mListBaens) {
                                    if(eliteListBean.getUserId() != mListBaens.get(position).getUserId()){
                                        currentAllIncomeRatio += eliteListBean.getIncomeRatio();
                                    }
                                }

                                if(Double.parseDouble(value) <= (100 - currentAllIncomeRatio)){
                                    // Sends the new ratio with the edited member's user id and
                                    // closes the dialog. The list reloads only once success runs
                                    // with index 1.
                                    mPresenter.showUpdateElite(Double.parseDouble(value),eliteListBean.getUserId());
                                    teamManageDialog.dismiss();
                                }else{
                                    showError("当前输入的分佣配比不能大于"+(100 -currentAllIncomeRatio)+ "%，请重新输入");
                                    teamManageDialog.setEmptyEt();
                                    // Resets so the next attempt sums from zero.
                                    currentAllIncomeRatio = 0;
                                }

                            }
                        });


                        break;
                    case R.id.delete:
                        //删除
                        MessageCenterDialog messageCenterDialog = new MessageCenterDialog(mActivity, "是删除精英成员");
                        mPopupView = new XPopup.Builder(mActivity)
                                .atView(new View(mActivity))
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onDismiss() {
                                        super.onDismiss();
                                        mPopupView = null;
                                    }
                                })
                                .asCustom(messageCenterDialog);
                        mPopupView.show();

                        // The presenter is only asked to delete after the confirm action of this
                        // dialog. The reload again comes from success.
                        messageCenterDialog.setListener(dialogView -> mPresenter.showDelElite(eliteListBean.getUserId()));
                        break;
                }
            }
        });
    }

    @OnClick({R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.right_btn:
                // Passes the same team id on, so the add screen works on this team. Returning runs
                // onResume and loads a fresh list.
                startActivity(new Intent(mActivity,AddTeamEliteActivity.class).putExtra("id",
                        mId));
                break;
        }

    }

    @Override
    public void success(int index) {
        // On index 1 the list is fetched again and the ratio sum is cleared before the next edit
        // check.
        if(index == 1){
            mPresenter.showEliteList(mId);
            currentAllIncomeRatio = 0;
        }
    }

    @Override
    public void getEliteList(List<EliteListBean> eliteListBeans) {
        // The list is replaced in place rather than reassigned, so the adapter built next sees
        // exactly the latest members.
        mListBaens.clear();
        mListBaens.addAll(eliteListBeans);
        setRefreshListener();

    }

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_teammanage;
    }
}
