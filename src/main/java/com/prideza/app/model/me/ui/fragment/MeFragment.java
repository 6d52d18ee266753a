/*
 * Drives the personal-center screen. It creates a MePresenter once the view exists, then asks it
 * for user and income data on every resume and whenever the fragment is shown again. It renders
 * what the presenter returns through the MeContract.MeView callbacks. Every tap goes through one
 * click handler, which mostly opens activities. The two store-entry buttons instead request an
 * application status, and the matching callback picks the next screen from that status. The cached
 * user info also decides where the team button leads and whether business services open.
 */
package com.prideza.app.model.me.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prideza.app.R;
import com.prideza.app.base.fragment.BaseFragment;
import com.prideza.app.entity.ApplyStoreStatusBean;
import com.prideza.app.entity.PracticeMerchantApplyStatusBean;
import com.prideza.app.entity.UserIncomeInfoBean;
import com.prideza.app.entity.UserInfoBean;
import com.prideza.app.model.address.ui.activity.AddressManageActivity;
import com.prideza.app.model.applyshop.ui.activity.BusinessStatusActivity;
import com.prideza.app.model.applyshop.ui.activity.StoreEntryActivity;
import com.prideza.app.model.business_services.ui.activity.BusinessServicesActivity;
import com.prideza.app.model.civilization.ui.activity.NewsListActivity;
import com.prideza.app.model.civilization.ui.activity.PracticeCultureListActivity;
import com.prideza.app.model.civilization.ui.activity.PracticeMerchantApplyActivity;
import com.prideza.app.model.civilization.ui.activity.PracticeMerchantApplyStatusActivity;
import com.prideza.app.model.loadh5.ui.activity.LoadH5Activity;
import com.prideza.app.model.me.contract.MeContract;
import com.prideza.app.model.me.presenter.MePresenter;
import com.prideza.app.model.me.ui.activity.ApplyChiefActivity;
import com.prideza.app.model.me.ui.activity.InviteFriendsActivity;
import com.prideza.app.model.me.ui.activity.MyCollectionActivity;
import com.prideza.app.model.me.ui.activity.MyRedPacketActivity;
import com.prideza.app.model.me.ui.activity.MyTeamActivity;
import com.prideza.app.model.me.ui.activity.SettingsActivity;
import com.prideza.app.model.me.ui.activity.ShopFollowActivity;
import com.prideza.app.model.order.ui.activity.AfterSaleActivity;
import com.prideza.app.model.order.ui.activity.OrderActivity;
import com.prideza.app.model.userinfo.ui.activity.UserInfoActivity;
import com.prideza.app.model.wallet.ui.activity.ContributionActivity;
import com.prideza.app.model.wallet.ui.activity.ContributionDetailsActivity;
import com.prideza.app.model.wallet.ui.activity.MyDedicateV2Activity;
import com.prideza.app.model.wallet.ui.activity.MyPromotionActivity;
import com.prideza.app.model.wallet.ui.activity.MyWalletActivity;
import com.prideza.app.util.GlideUtil;
import com.prideza.app.util.NumUtil;
import com.prideza.app.util.SPUtils;
import com.prideza.app.util.StringUtils;
import com.prideza.app.widget.RoundImageView;
import com.lxj.xpopup.core.BasePopupView;

public class MeFragment extends BaseFragment implements MeContract.MeView {
    /**
     * Views bound by ButterKnife from fragment_me; they are only usable while this fragment's view
     * exists.
     */
    @BindView(R.id.consumeStock) TextView mConsumeStock;
    @BindView(R.id.is_chief) ImageView mIsChief;
    @BindView(R.id.collect_count_tv) TextView mCollectCountTv;
    @BindView(R.id.follow_count_tv) TextView mFollowCountTv;
    @BindView(R.id.extensionMoney) TextView mExtensionMoney;
    @BindView(R.id.originalStock) TextView mOriginalStock;
    @BindView(R.id.operationStock) TextView mOperationStock;
    @BindView(R.id.toBeExpiredStock) TextView mToBeExpiredStock;
    @BindView(R.id.authentication_status) View mAuthenticationStatus;
    @BindView(R.id.contribution_money) TextView mContributionMoney;
    /**
     * Created in onViewCreated, so onResume and onHiddenChanged depend on the view having been
     * created before they run.
     */
    private MePresenter mPresenter;
    @BindView(R.id.wait_evaluation_unread_count) TextView mWaitEvaluationUnreadCount;
    @BindView(R.id.wait_receiving_unread_count) TextView mWaitReceivingUnreadCount;
    @BindView(R.id.wait_send_goods_unread_count) TextView mWaitSendGoodsUnreadCount;
    @BindView(R.id.wait_payment_unread_count) TextView mWaitPaymentUnreadCount;
    @BindView(R.id.me_name) TextView mMeName;
    private String mHeadUrl;
    /**
     * Last bean delivered to getUserInfo; it stays null until the first callback, which is why the
     * team and business-service branches check it before reading it.
     */
    private UserInfoBean mUserInfoData;
    @BindView(R.id.head_img) RoundImageView mHeadImg;   //头像
    @BindView(R.id.me_phone) TextView mMePhone;         //手机号
    private BasePopupView mPopupView;
    @BindView(R.id.redpackage_money) TextView mRedpackageMoney;

    @Override
    protected int childLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter=new MePresenter(this);
        mPresenter.onStart();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing or hiding a fragment through a transaction calls this method instead of
        // onResume, so the same two requests are repeated here to refresh the screen when it
        // becomes visible again.
        if (!hidden) {
            mPresenter.showUserInfo(mUserId);
            mPresenter.showUserIncomeInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume so that counts and balances change after the user returns from
        // any activity opened below.
        mPresenter.showUserInfo(mUserId);
        mPresenter.showUserIncomeInfo();
    }

    /**
     * Every view listed in this annotation is routed to one handler that switches on the clicked
     * view's id.
     */
    @OnClick({2131297525, 2131297265, 2131297068, 2131296909, 2131297970, 2131297999, 2131296638, 2131297595,
            2131296864, 2131296679, 2131297990, 2131298009, 2131298005, 2131298007, 2131298003, 2131298012, 2131296407,
            2131297447, 2131297406, 2131296673, 2131296734, 2131297259, 2131298028, 2131296936, 2131297505, 2131296921,
            2131296988, 2131296402, 2131296539, 2131296538, 2131297237, 2131297746, 2131297239})
    public void onViewClicked(View view) {
        // An id with no matching case falls to default and does nothing.
        switch (view.getId()) {
            case R.id.address_btn: //收货地址
                startActivity(new Intent(mActivity, AddressManageActivity.class));
                break;
            case R.id.help_btn:
                // Opens the help page in the web view activity and appends the token saved in
                // SPUtils to the page address.
                startActivity(new Intent(mActivity, LoadH5Activity.class).putExtra("weburl","https://shopping.mall.example/index.html#/Help?token="+ SPUtils.getInstance().getString("token")));
                break;
            case R.id.aftermarket_btn: //售后
                startActivity(new Intent(mActivity, AfterSaleActivity.class));
                break;
            case R.id.collection_btn://商品收藏
                startActivity(new Intent(mActivity, MyCollectionActivity.class));
                break;
            case R.id.coupon_btn:
                // There is no coupon screen; the message is shown through showError instead.
                showError("暂无优惠券");
                break;
            case R.id.details_view_btn://明细查看
                startActivity(new Intent(mActivity, ContributionDetailsActivity.class));
                break;
            case R.id.system_settings_btn://系统设置
                startActivity(new Intent(mActivity, SettingsActivity.class));
                break;
            case R.id.my_contribution_btn://我的贡献
                startActivity(new Intent(mActivity, MyDedicateV2Activity.class));
                break;
            case R.id.my_team_btn://我的团队
                // Guards against a tap that arrives before the first getUserInfo callback has
                // filled mUserInfoData.
                if (mUserInfoData == null) {
                    showError("数据异常");
                    return;
                }
                // Identity type 1 (captain, per the comment in getUserInfo) opens the team screen.
                // Any other value opens the captain application and passes the current attestation
                // type with it.
                if (mUserInfoData.getIdentityType() == 1) {
                    startActivity(new Intent(mActivity, MyTeamActivity.class));
                } else {//普通用户提示申请队长
                    startActivity(new Intent(mActivity, ApplyChiefActivity.class).
                            putExtra("AttestationType", mUserInfoData.getAttestationType()));
                }
                break;
            case R.id.ruzhu_btn://入驻
                // Nothing is opened here; the presenter answers through
                // getPracticeMerchantApplyStatus, and that callback chooses the screen.
                mPresenter.showPracticeMerchantApplyStatus();
                break;


            case R.id.business_service_btn:
                if(mUserInfoData==null){
                    showError("数据异常");
                    return;
                }
                // Only an isOpenMerchant value of 2 unlocks business services; any other value,
                // such as 0 or 1, shows the prompt and stays on this screen.
                if(!(mUserInfoData!=null&&mUserInfoData.getIsOpenMerchant()==2)){
                    showError("功能暂未开放，请先开通商户申请");
                    return;
                }
                startActivity(new Intent(mActivity,BusinessServicesActivity.class));
                break;


            case R.id.business_settled_btn://入驻
                // Like ruzhu_btn, this only requests a status; getApplyStoreStatus picks the
                // destination.
                mPresenter.showApplyStoreStatus();
                break;
            case R.id.news_btn://实用资讯
                startActivity(new Intent(mActivity, NewsListActivity.class).putExtra("type",2));//type  1红色资讯 2实用资讯
                break;
            case R.id.hongse_btn://红色资讯
                startActivity(new Intent(mActivity, NewsListActivity.class).putExtra("type",1));//type  1红色资讯 2实用资讯
                break;
            case R.id.xiuxin_btn://修心明德
                startActivity(new Intent(mActivity, PracticeCultureListActivity.class));
                break;
            case R.id.shop_follow_btn://商铺关注
                startActivity(new Intent(mActivity, ShopFollowActivity.class));
                break;
            case R.id.contribution://贡献值
                startActivity(new Intent(mActivity, ContributionActivity.class));
                break;
            case R.id.wallet_start_btn://钱包
                startActivity(new Intent(mActivity, MyWalletActivity.class));
                break;
            case R.id.view_orders_btn://查看全部订单
                startActivity(new Intent(mActivity, OrderActivity.class));
                break;
            case R.id.wait_payment_btn://待付款
                // The four pending-order buttons differ only in ViewPagerIndex, 1 to 4 in the
                // order payment, shipment, receipt and review. All of them pass TopIndex 1, while
                // view_orders_btn opens OrderActivity with no extras.
                startActivity(new Intent(mActivity, OrderActivity.class).putExtra("TopIndex", 1).putExtra("ViewPagerIndex", 1));
                break;
            case R.id.wait_send_goods_btn://待发货
                startActivity(new Intent(mActivity, OrderActivity.class).putExtra("TopIndex", 1).putExtra("ViewPagerIndex", 2));
                break;
            case R.id.wait_receiving_btn://待收货
                startActivity(new Intent(mActivity, OrderActivity.class).putExtra("TopIndex", 1).putExtra("ViewPagerIndex", 3));
                break;
            case R.id.wait_evaluation_btn://待评价
                startActivity(new Intent(mActivity, OrderActivity.class).putExtra("TopIndex", 1).putExtra("ViewPagerIndex", 4));
                break;

            case R.id.red_packet://我的红包
                startActivity(new Intent(mActivity, MyRedPacketActivity.class));
                break;
            case R.id.invitation_btn://邀请好友
                startActivity(new Intent(mActivity, InviteFriendsActivity.class));
                break;
            case R.id.user_info_btn://个人信息
                startActivity(new Intent(mActivity, UserInfoActivity.class));
                break;
            case R.id.promotion:
                startActivity(new Intent(mActivity, MyPromotionActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * Part of the MeView contract; this screen takes no action on it.
     */
    @Override
    public void success(int pos) {

    }

    /**
     * 获得用户信息
     */
    @Override
    public void getUserInfo(UserInfoBean userInfoData) {
        // Expects a non-null bean, unlike getUserIncomeInfo, which checks for null. The bean is
        // cached for the click handler, and the name and avatar URL are saved in SPUtils under
        // userName and userImg.
        mUserInfoData = userInfoData;
        SPUtils.getInstance().put("userName", mUserInfoData.getUserName());
        SPUtils.getInstance().put("userImg", mUserInfoData.getImg());
        mHeadUrl = mUserInfoData.getImg();
        GlideUtil.setHeadImageUrl(mHeadUrl, mHeadImg);
        mMePhone.setText("Hi~ " + StringUtils.resetPhone(mUserInfoData.getPhone()));
        mMeName.setText(mUserInfoData.getUserName() + "");
        // The name line is hidden when isEmptys reports the user name empty, so no blank row is
        // left above the phone line.
        mMeName.setVisibility(StringUtils.isEmptys(mUserInfoData.getUserName()) ? View.GONE : View.VISIBLE);
        mCollectCountTv.setText(mUserInfoData.getCollectCount() + "");
        mFollowCountTv.setText(mUserInfoData.getFollowCount() + "");
        // The three money fields go through NumUtil.customFormat00, while the collect and follow
        // counts are shown as plain numbers.
        mRedpackageMoney.setText(NumUtil.customFormat00(mUserInfoData.getRedPacketMoney()));
        mExtensionMoney.setText(NumUtil.customFormat00(mUserInfoData.getExtensionMoney()));
        mContributionMoney.setText(NumUtil.customFormat00(mUserInfoData.getUsableIncome()));
        // The authentication badge shows for every attestation type except 1.
        mAuthenticationStatus.setVisibility(mUserInfoData.getAttestationType() == 1 ? View.GONE : View.VISIBLE);


        // Each of the four order badges follows the same rule: 0 hides the badge, 1 to 99 shows
        // the number, and anything above 99 shows 99+. For example, 5 shows 5 and 120 shows 99+.
        if (mUserInfoData.getPendingPayNum() == 0) {
            mWaitPaymentUnreadCount.setVisibility(View.GONE);
        } else {
            mWaitPaymentUnreadCount.setVisibility(View.VISIBLE);
            if (mUserInfoData.getPendingPayNum() > 99) {
                mWaitPaymentUnreadCount.setText("99+");
            } else {
                mWaitPaymentUnreadCount.setText(mUserInfoData.getPendingPayNum() + "");
            }
        }

        if (mUserInfoData.getPendingShip() == 0) {
            mWaitSendGoodsUnreadCount.setVisibility(View.GONE);
        } else {
            mWaitSendGoodsUnreadCount.setVisibility(View.VISIBLE);
            if (mUserInfoData.getPendingShip() > 99) {
                mWaitSendGoodsUnreadCount.setText("99+");
            } else {
                mWaitSendGoodsUnreadCount.setText(mUserInfoData.getPendingShip() + "");
            }
        }

        if (mUserInfoData.getPendingReceipt() == 0) {
            mWaitReceivingUnreadCount.setVisibility(View.GONE);
        } else {
            mWaitReceivingUnreadCount.setVisibility(View.VISIBLE);
            if (mUserInfoData.getPendingReceipt() > 99) {
                mWaitReceivingUnreadCount.setText("99+");
            } else {
                mWaitReceivingUnreadCount.setText(mUserInfoData.getPendingReceipt() + "");
            }
        }

        if (mUserInfoData.getPendingEvaluation() == 0) {
            mWaitEvaluationUnreadCount.setVisibility(View.GONE);
        } else {
            mWaitEvaluationUnreadCount.setVisibility(View.VISIBLE);
            if (mUserInfoData.getPendingEvaluation() > 99) {
                mWaitEvaluationUnreadCount.setText("99+");
            } else {
                mWaitEvaluationUnreadCount.setText(mUserInfoData.getPendingEvaluation() + "");
            }
        }

        //身份 1 队长
        if (mUserInfoData.getIdentityType() == 1) {
            mIsChief.setVisibility(View.VISIBLE);
        } else {                //普通用户
            mIsChief.setVisibility(View.GONE);
        }


    }


    @Override
    public void getUserIncomeInfo(UserIncomeInfoBean data) {
        // A null bean leaves the previously shown values unchanged.
        if (data != null) {
            mOriginalStock.setText(data.getOriginalStock() + "");
            mConsumeStock.setText(data.getConsumeStock() + "");
            // The soon-to-expire amount is wrapped in a sentence; for example, 12 gives (有12即将失效).
            mToBeExpiredStock.setText("(有" + data.getToBeExpiredStock() + "即将失效)");
            mOperationStock.setText(data.getOperationStock() + "");
        }
    }

    @Override
    public void getApplyStoreStatus(ApplyStoreStatusBean data) {

        /**
         * 申请页面状态 0 未申请（跳入申请页面）
         * 申请页面状态 1 审核中 ，
         * 申请页面状态 3  审核不通过 ，
         */
        if(data.enterStoreSuccess!=0){
            startActivity(new Intent(mActivity, BusinessStatusActivity.class).putExtra("enterStoreSuccess",data.enterStoreSuccess));
            return;
        }

        // Status 0 opens the entry form with type 1. Statuses 1 and 3 open the status screen with
        // the audit opinion, audit number and flags. Any other status opens nothing.
        switch (data.status) {
            case 0:
                startActivity(new Intent(mActivity, StoreEntryActivity.class).putExtra("type", 1));
                break;
            case 1:
            case 3:
                startActivity(new Intent(mActivity, BusinessStatusActivity.class)
                        .putExtra("auditOpinion", data.auditOpinion)//审核意见
                        .putExtra("status", data.status)//申请页面状态
                        .putExtra("enterStoreSuccess", data.enterStoreSuccess)//入驻是否成功
                        .putExtra("applyStoreType", data.applyStoreType)//是否参与过入驻申请 1 未参与 2 参与过
                        .putExtra("businessAuditNo", data.businessAuditNo)//审核编号 审核状态页会用到
                );
                break;
        }
    }

    @Override
    public void getPracticeMerchantApplyStatus(PracticeMerchantApplyStatusBean data) {
        // A null bean, or an auditStatus outside 0 to 3, leaves the user on this screen.
        if(data!=null){
            // Only 0 leads to the application form. Statuses 1, 2 and 3 pass the whole bean to the
            // status screen under one extra, which the putExtra overload allows only because the
            // bean is Serializable or Parcelable.
            switch (data.auditStatus){//审核状态: 0未申请，1通过，2待补充资料 , 3不通过
                case 0:
                    startActivity(new Intent(mActivity, PracticeMerchantApplyActivity.class));
                    break;
                case 1:
                case 2:
                case 3:
                    startActivity(new Intent(mActivity, PracticeMerchantApplyStatusActivity.class)
                            .putExtra("PracticeMerchantApplyStatusRequest",data
                    ));
                    break;
            }
        }
    }


}
