package com.prideza.app.http;

import com.prideza.app.base.basebean.BaseResponse;
import com.prideza.app.entity.AliAccountBean;
import com.prideza.app.entity.ApplyOrderAftersaleBean;
import com.prideza.app.entity.ApplyStoreStatusBean;
import com.prideza.app.entity.ArticleDetailBean;
import com.prideza.app.entity.ArticleListBean;
import com.prideza.app.entity.ArticleMoreCommentBean;
import com.prideza.app.entity.AvailCashDrawsBean;
import com.prideza.app.entity.AvailableBalanceBean;
import com.prideza.app.entity.BankNameBean;
import com.prideza.app.entity.BannerListBean;
import com.prideza.app.entity.BusinessApplyInfoBean;
import com.prideza.app.entity.BusinessBusinessApplymentInfoBean;
import com.prideza.app.entity.BusinessInfoBean;
import com.prideza.app.entity.BusinessTemplateInfoBean;
import com.prideza.app.entity.CancelApplyBean;
import com.prideza.app.entity.CashDrawsListBean;
import com.prideza.app.entity.CourseClassifyListBean;
import com.prideza.app.entity.CourseFreeList;
import com.prideza.app.entity.CourseListBean;
import com.prideza.app.entity.CreateOrderBean;
import com.prideza.app.entity.CreateOroductOrderBean;
import com.prideza.app.entity.DefUserAddressBean;
import com.prideza.app.entity.EliteListBean;
import com.prideza.app.entity.FundInfoBean;
import com.prideza.app.entity.GoodsDetailsBean;
import com.prideza.app.entity.GuessYouLike;
import com.prideza.app.entity.HomeSpreeBean;
import com.prideza.app.entity.IncomeDetailV2Bean;
import com.prideza.app.entity.IncomeDetailsBean;
import com.prideza.app.entity.IncomeListV2Bean;
import com.prideza.app.entity.LeagueListBean;
import com.prideza.app.entity.LifeOrderListBean;
import com.prideza.app.entity.LifeOrderOneBean;
import com.prideza.app.entity.LocalCreateOrderBean;
import com.prideza.app.entity.LocalMerchantListSearchBean;
import com.prideza.app.entity.LoginBean;
import com.prideza.app.entity.LogisticsQueryBean;
import com.prideza.app.entity.MerchantApplymentInfoBean;
import com.prideza.app.entity.MerchantBalanceBean;
import com.prideza.app.entity.MerchantHomeInfoBean;
import com.prideza.app.entity.MerchantInfoBean;
import com.prideza.app.entity.MerchantListLikeSearchBean;
import com.prideza.app.entity.MerchantOrderCountBean;
import com.prideza.app.entity.MerchantOrderGetOneBan;
import com.prideza.app.entity.MerchantOrderListBean;
import com.prideza.app.entity.MerchantSeiveceHomeInfoBean;
import com.prideza.app.entity.MerchantTurnoverBean;
import com.prideza.app.entity.MyFollowListBean;
import com.prideza.app.entity.MyLocalFollowListBean;
import com.prideza.app.entity.MyOrderBean;
import com.prideza.app.entity.MyOrderCartListBean;
import com.prideza.app.entity.MyTeamV2Bean;
import com.prideza.app.entity.NewsListBean;
import com.prideza.app.entity.OneByCouponCodeBean;
import com.prideza.app.entity.OneLeaveAllChildListBean;
import com.prideza.app.entity.OneLeaveClassifyBean;
import com.prideza.app.entity.OneLeaveClassifyListBean;
import com.prideza.app.entity.OrderAftersaleListBean;
import com.prideza.app.entity.OrderDescBean;
import com.prideza.app.entity.OrderDetailByIdBean;
import com.prideza.app.entity.OrderNoticeListBean;
import com.prideza.app.entity.PayBean;
import com.prideza.app.entity.PayStatusBean;
import com.prideza.app.entity.PracticeClassifyListBean;
import com.prideza.app.entity.PracticeCultureListBean;
import com.prideza.app.entity.PracticeMerchantApplyStatusBean;
import com.prideza.app.entity.PracticeMerchantInfoBean;
import com.prideza.app.entity.PracticeMerchantListBean;
import com.prideza.app.entity.ProductCollectClassifyListBean;
import com.prideza.app.entity.ProductCollectListBean;
import com.prideza.app.entity.ProductListBean;
import com.prideza.app.entity.QuerySpecificationsBean;
import com.prideza.app.entity.RedOrNewsDetailBean;
import com.prideza.app.entity.RedPacketBalance;
import com.prideza.app.entity.RedPacketBean;
import com.prideza.app.entity.ServiceCountBean;
import com.prideza.app.entity.ServiceDetailBean;
import com.prideza.app.entity.ServiceListBean;
import com.prideza.app.entity.SpreeDetailBean;
import com.prideza.app.entity.SpreeListBean;
import com.prideza.app.entity.SubmitOrderBean;
import com.prideza.app.entity.SxyAliPayBean;
import com.prideza.app.entity.SxyBankBean;
import com.prideza.app.entity.SxyWechatBean;
import com.prideza.app.entity.SystemNoticeDetailBean;
import com.prideza.app.entity.SystemNoticeListBean;
import com.prideza.app.entity.UnreadNumBean;
import com.prideza.app.entity.UpdateInfoBean;
import com.prideza.app.entity.UserAddressListBean;
import com.prideza.app.entity.UserBalancePayBean;
import com.prideza.app.entity.UserBalancePayDetailBean;
import com.prideza.app.entity.UserBankListBean;
import com.prideza.app.entity.UserCardInfoBean;
import com.prideza.app.entity.UserCashDrawsListBean;
import com.prideza.app.entity.UserContributeList;
import com.prideza.app.entity.UserContributeSInfoBean;
import com.prideza.app.entity.UserExtensionInfoBean;
import com.prideza.app.entity.UserExtensionListBean;
import com.prideza.app.entity.UserIncomeFlowBean;
import com.prideza.app.entity.UserIncomeInfoBean;
import com.prideza.app.entity.UserInfoBean;
import com.prideza.app.entity.UserRedPacketCountBean;
import com.prideza.app.entity.UserRedPacketListBean;
import com.prideza.app.entity.UserShareBean;
import com.prideza.app.entity.UserStockFlowBean;
import com.prideza.app.entity.V2UserContributeSInfoBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 网络接口API
 */
public interface API {

    /**
     * 发送短信验证码
     */
    @POST("appBaseUser/sendSmsCode")
    @FormUrlEncoded
    Observable<BaseResponse> showSendSmsCode(@Field("phone") String phone);

    /**
     * 登录
     */
    @POST("appBaseUser/login")
    @FormUrlEncoded
    Observable<BaseResponse<LoginBean>> showLogin(@Field("phone") String phone,
                                                  @Field("password") String password,
                                                  @Field("deviceId") String deviceId
    );

    /**
     * 验证码登录
     */
    @POST("appBaseUser/codeLogin")
    @FormUrlEncoded
    Observable<BaseResponse<LoginBean>> showCodeLogin(@Field("phone") String phone,
                                                      @Field("code") String code,
                                                      @Field("deviceId") String deviceId
    );

    /**
     * 用户退出
     */
    @POST("appBaseUser/userQuit")
    @FormUrlEncoded
    Observable<BaseResponse> showUserQuit(@Field("userId") int userId);

    /**
     * 忘记密码
     */
    @POST("appBaseUser/forgetPassword")
    @FormUrlEncoded
    Observable<BaseResponse> showForgetPassword(@Field("phone") String phone,
                                                @Field("password") String password,
                                                @Field("validateCode") String validateCode
    );

    /**
     * 用户注册发送验证码
     */
    @POST("appBaseUser/userRegisterSendCode")
    @FormUrlEncoded
    Observable<BaseResponse> showUserRegisterSendCode(@Field("phone") String phone);

    /**
     * 用户注册
     */
    @POST("appBaseUser/userRegister")
    @FormUrlEncoded
    Observable<BaseResponse> showUserRegister(@Field("phone") String phone,
                                              @Field("validateCode") String validateCode,
                                              @Field("password") String password,
                                              @Field("inviteesCode") String inviteesCode
    );



    /**
     * 获取新版本下载地址
     * @param type
     * @param types
     * @return
     */
    @GET("app_version/getNewVersionUrl")
    Observable<BaseResponse<String>> showNewVersionUrl
    (@Query("types") int types,
     @Query("type") int type
    );



    /**
     * 更新版本
     * @param appOs
     * @param appVersion
     * @param type
     * @return
     */
    @GET("app_version/upgrade_info")
    Observable<BaseResponse<UpdateInfoBean>> showUpdate
    (@Query("appOs") int appOs,
     @Query("appVersion") String appVersion,
     @Query("type") int type
    );

    /**
     * 获取用户信息
     */
    @GET("appBaseUser/getUserByUserId")
    Observable<BaseResponse<UserInfoBean>> showUserInfo(@Query("userId") int userId);

    /**
     * 根据用户id获取用户信息
     */
    @GET("appBaseUser/getUserInfoByUserId")
    Observable<BaseResponse<UserInfoBean>> showUserInfoByUserId(@Query("userId") int userId);

    /**
     * 获取未读消息数量
     */
    @GET("notice/unread_num")
    Observable<BaseResponse<UnreadNumBean>> showUnreadNum();

    /**
     * Banner信息
     *
     * @param position
     * @return
     */
    @GET("bannerInfo/getBannerList")
    Observable<BaseResponse<List<BannerListBean>>> showBannerList
    (@Query("position") int position
    );

    /**
     * 获取活动列表
     *
     * @param pageSize
     * @param pageNum
     * @return
     */
    @GET("culture/newsList")
    Observable<BaseResponse<NewsListBean>> showNewsList
    (@Query("pageNum") int pageNum,
     @Query("pageSize") int pageSize
    );

    /**
     * 获取文化列表
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("culture/redList")
    Observable<BaseResponse<NewsListBean>> showRedList
    (@Query("pageNum") int pageNum,
     @Query("pageSize") int pageSize
    );


    /**
     * 根据id获取活动文化详情
     *
     * @param id
     * @return
     */
    @GET("culture/redOrNewsDetail")
    Observable<BaseResponse<RedOrNewsDetailBean>> showRedOrNewsDetail
    (@Query("id") int id
    );

    /**
     * 更新文章浏览数
     *
     * @param id
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("culture/updateViewNum")
    Observable<BaseResponse> showUpdateViewNum
    (
            @Field("id") int id,
            @Field("type") int type
    );

    /**
     * 代理商详情
     *
     * @param id
     * @param keyword
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("chief/getLeagueList")
    Observable<BaseResponse<LeagueListBean>> showLeagueList
    (
            @Query("id") int id,
            @Query("keyword") String keyword,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * 获取用户收益信息
     *
     * @return
     */
    @GET("user_income/getUserIncomeInfo")
    Observable<BaseResponse<UserIncomeInfoBean>> showUserIncomeInfo();

    /**
     * 提交用户申请入驻
     *
     * @param userName
     * @param sex
     * @param birthday
     * @param educa
     * @param major
     * @param hometown
     * @param nation
     * @param politics
     * @param city
     * @param phone
     * @param height
     * @param weight
     * @param healthy
     * @param hobbies
     * @param isLeadTeam
     * @param teamNum
     * @param isLeadOldTeam
     * @param experience
     * @param workPlan
     * @return
     */
    @FormUrlEncoded
    @POST("chiefApplyment/applyment")
    Observable<BaseResponse> showApplyment(@Field("userName") String userName,
                                           @Field("sex") int sex,
                                           @Field("birthday") String birthday,
                                           @Field("educa") String educa,
                                           @Field("major") String major,
                                           @Field("hometown") String hometown,
                                           @Field("nation") String nation,
                                           @Field("politics") String politics,
                                           @Field("city") String city,
                                           @Field("phone") String phone,
                                           @Field("height") String height,
                                           @Field("weight") String weight,
                                           @Field("healthy") String healthy,
                                           @Field("hobbies") String hobbies,
                                           @Field("isLeadTeam") int isLeadTeam,
                                           @Field("teamNum") String teamNum,
                                           @Field("isLeadOldTeam") int isLeadOldTeam,
                                           @Field("experience") String experience,
                                           @Field("workPlan") String workPlan
    );

    /**
     * 获取用户是否已申请入驻
     *
     * @return
     */
    @GET("chiefApplyment/getIsApplyment")
    Observable<BaseResponse> showIsApplyment();

    /**
     * 获取收益详情
     *
     * @return
     */
    @GET("merchant_balance/getIncomeDetails")
    Observable<BaseResponse<IncomeDetailsBean>> showIncomeDetails
    (@Query("pageNum") int pageNum,
     @Query("pageSize") int pageSize
    );

    /**
     * 设置所有消息已读
     * @param str
     * @return
     */
    @POST("notice/set_all_read")
    @FormUrlEncoded
    Observable<BaseResponse> showSetAllRead
    (@Field("str") String str
    );

    /**
     * 获取我的关注
     * @param pageSize
     * @param pageNum
     * @return
     */
    @GET("business_follow/myFollowList")
    Observable<BaseResponse<MyFollowListBean>> showMyFollowList(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );
    /**
     * 获取本地服务我的关注
     * @param latitude
     * @param longitude
     * @param pageSize
     * @param pageNum
     * @return
     */
    @GET("merchant/myFollowLifeList")
    Observable<BaseResponse<MyLocalFollowListBean>> showMyLocalFollowList(
            @Query("latitude") String latitude,
            @Query("longitude") String longitude,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * 关注或取消关注
     * @param businessId
     * @param isFollow
     * @param type
     * @return
     */
    @POST("business_follow/userFollow")
    @FormUrlEncoded
    Observable<BaseResponse> showUserFollow(
            @Field("businessId") int businessId,
            @Field("isFollow") int isFollow,
            @Field("type") int type
    );

    /**
     * 设置消息详情已读
     * @param id
     * @return
     */
    @POST("notice/order_notice_set_read")
    @FormUrlEncoded
    Observable<BaseResponse> showOrderNoticeSetRead
    (@Field("id") int id
    );

    /**
     * 删除订单消息通知
     * @param id
     * @return
     */
    @POST("notice/order_notice_del")
    @FormUrlEncoded
    Observable<BaseResponse> showOrderNoticeDel
    (@Field("id") int id
    );

    /**
     * 获取礼包详情
     *
     * @param id
     * @param city
     * @return
     */
    @GET("appGiftbag/getGiftbagDetail")
    Observable<BaseResponse<SpreeDetailBean>> showGiftbagDetail
    (@Query("city") String city,
     @Query("id") int id
    );

    /**
     * 获取用户地址列表
     *
     * @param userId
     * @return
     */
    @GET("appUserAddress/getUserAddressList")
    Observable<BaseResponse<List<UserAddressListBean>>> showUserAddressList
    (
            @Query("userId") int userId
    );

    /**
     * 新增地址
     *
     * @param userId
     * @param consignee
     * @param phone
     * @param address
     * @return
     */
    @POST("appUserAddress/insertOrUpdateAddress")
    @FormUrlEncoded
    Observable<BaseResponse> showNewAddress
    (
            @Field("userId") int userId,
            @Field("consignee") String consignee,
            @Field("phone") String phone,
            @Field("address") String address,
            @Field("province") String province,
            @Field("city") String city,
            @Field("area") String area,
            @Field("township") String township,
            @Field("isDefault") int isDefault
    );


    /**
     * 获取首页礼包列表
     *
     * @param city
     * @return
     */
    @GET("appGiftbag/getGiftbagHomePageList")
    Observable<BaseResponse<List<HomeSpreeBean>>> showHomePageList
    (@Query("city") String city
    );

    /**
     * 获取礼包列表搜索
     *
     * @param isNew
     * @param city
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("appGiftbag/getGiftbagSearchList")
    Observable<BaseResponse<SpreeListBean>> showGiftbagSearchList
    (@Query("city") String city,
     @Query("isNew") int isNew,
     @Query("pageNum") int pageNum,
     @Query("pageSize") int pageSize
    );

    /**
     * 获取默认地址信息
     *
     * @return
     */
    @GET("appUserAddress/getDefUserAddress")
    Observable<BaseResponse<DefUserAddressBean>> showDefUserAddress();

    /**
     * 删除地址
     *
     * @param userId
     * @param id
     * @param isDel
     * @return
     */
    @POST("appUserAddress/insertOrUpdateAddress")
    @FormUrlEncoded
    Observable<BaseResponse> showDeleteAddress
    (
            @Field("userId") int userId,
            @Field("id") int id,
            @Field("isDel") int isDel
    );

    /**
     * 修改地址
     *
     * @param userId
     * @param consignee
     * @param phone
     * @param address
     * @param id
     * @return
     */
    @POST("appUserAddress/insertOrUpdateAddress")
    @FormUrlEncoded
    Observable<BaseResponse> showEditAddress
    (
            @Field("userId") int userId,
            @Field("id") int id,
            @Field("consignee") String consignee,
            @Field("phone") String phone,
            @Field("address") String address,
            @Field("province") String province,
            @Field("city") String city,
            @Field("area") String area,
            @Field("township") String township,
            @Field("isDefault") int isDefault
    );

    /**
     * 支付宝支付
     *
     * @param pOrderSn
     * @param orderSn
     * @param paymentTotalMoney
     * @return
     */
    @POST("pay/order_pay/alipay")
    @FormUrlEncoded
    Observable<BaseResponse<PayBean>> showAliPay
    (@Field("POrderSn") String pOrderSn,
     @Field("orderSn") String orderSn,
     @Field("paymentTotalMoney") double paymentTotalMoney
    );

    /**
     * 微信支付
     *
     * @param pOrderSn
     * @param orderSn
     * @param paymentTotalMoney
     * @return
     */
    @POST("pay/order_pay/wechat")
    @FormUrlEncoded
    Observable<BaseResponse<PayBean>> showWeChatPay
    (@Field("POrderSn") String pOrderSn,
     @Field("orderSn") String orderSn,
     @Field("paymentTotalMoney") double paymentTotalMoney
    );

    /**
     * 余额支付
     *
     * @param payPassword
     * @param pOrderSn
     * @param orderSn
     * @param type
     * @return
     */
    @POST("pay/order_pay/balance")
    @FormUrlEncoded
    Observable<BaseResponse> showBalance
    (@Field("payPassword") String payPassword,
     @Field("POrderSn") String pOrderSn,
     @Field("orderSn") String orderSn,
     @Field("type") int type
    );

    /**
     * 确认礼包订单
     *
     * @param city
     * @param giftBagId
     * @param quantity
     * @return
     */
    @GET("order/confirm_create_giftBag_order")
    Observable<BaseResponse<CreateOrderBean>> showCreateGiftBagOrder
    (@Query("city") String city,
     @Query("giftBagId") int giftBagId,
     @Query("quantity") int quantity
    );

    /**
     * 创建订单
     *
     * @param city
     * @param giftBagId
     * @param quantity
     * @param userAddressId
     * @param remark
     * @return
     */
    @POST("order/submit_gift_bag_order")
    @FormUrlEncoded
    Observable<BaseResponse<SubmitOrderBean>> showSubmitOrder
    (@Field("city") String city,
     @Field("giftBagId") int giftBagId,
     @Field("quantity") int quantity,
     @Field("userAddressId") int userAddressId,
     @Field("remark") String remark
    );

    /**
     * 签到前的待领取红包或现金
     *
     * @return
     */
    @GET("user_income/getUserStockFlow")
    Observable<BaseResponse<UserStockFlowBean>> showUserStockFlow
    (
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * 获取文章详情
     *
     * @param id
     * @return
     */
    @GET("article/getArticleDetail")
    Observable<BaseResponse<ArticleDetailBean>> showArticleDetail
    (@Query("id") int id
    );

    /**
     * 获取文章更多评论
     *
     * @param id
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("article/getArticleMoreComment")
    Observable<BaseResponse<ArticleMoreCommentBean>> showArticleMoreComment
    (@Query("id") int id,
     @Query("pageNum") int pageNum,
     @Query("pageSize") int pageSize
    );

    /**
     * 用户评论文章
     *
     * @param id
     * @param comment
     * @return
     */
    @POST("article/userCommentArticle")
    @FormUrlEncoded
    Observable<BaseResponse> showUserCommentArticle
    (
            @Field("id") int id,
            @Field("comment") String comment
    );

    /**
     * 用户评论点赞
     *
     * @param id
     * @param praise
     * @return
     */
    @POST("article/userCommentPraise")
    @FormUrlEncoded
    Observable<BaseResponse> showUserCommentPraise
    (
            @Field("id") int id,
            @Field("praise") int praise
    );



    /**
     * 获取文章列表
     *
     * @param pageSize
     * @param pageNum
     * @return
     */
    @GET("article/getArticleList")
    Observable<BaseResponse<ArticleListBean>> showArticleList
    (@Query("pageNum") int pageNum,
     @Query("pageSize") int pageSize
    );

    /**
     * 领取红包
     *
     * @param id
     * @return
     */
    @POST("red_packet/addReceiveRedPacket")
    @FormUrlEncoded
    Observable<BaseResponse> addReceiveRedPacket
    (@Field("id") int id
    );

    /**
     * 获取红包列表
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("red_packet/list")
    Observable<BaseResponse<RedPacketBean>> showRedPacketList
    (@Query("pageNum") int pageNum,
     @Query("pageSize") int pageSize
    );

    /**
     * 提交流量币或现金得收益
     *
     * @param money
     * @param cashDrawsType
     * @return
     */
    @POST("user_fund/submit_cash_draws")
    @FormUrlEncoded
    Observable<BaseResponse> showSubmitCashDraws
    (
            @Field("money") double money,
            @Field("cashDrawsType") int cashDrawsType
    );

    /**
     * 提交可提现银行卡
     *
     * @param money
     * @param cashDrawsType
     * @param userBankId
     * @return
     */
    @POST("user_fund/submit_cash_draws")
    @FormUrlEncoded
    Observable<BaseResponse> showSubmitCashDraws
    (
            @Field("money") double money,
            @Field("cashDrawsType") int cashDrawsType,
            @Field("userBankId") int userBankId
    );

    /**
     * 获取可提现金额
     *
     * @return
     */
    @GET("user_fund/getAvailCashDraws")
    Observable<BaseResponse<AvailCashDrawsBean>> showAvailCashDraws
    (@Query("money") double money
    );

    /**
     * 获取提现记录
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("user_fund/getUserCashDrawsList")
    Observable<BaseResponse<UserCashDrawsListBean>> showUserCashDrawsList
    (
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * 获取用户的红包数量和现金折扣数量
     *
     * @return
     */
    @GET("red_packet/user_red_packet_count")
    Observable<BaseResponse<UserRedPacketCountBean>> showUserRedPacketCount();

    /**
     * 获取用户红包列表
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("red_packet/user_red_packet_list")
    Observable<BaseResponse<UserRedPacketListBean>> showUserRedPacketList
    (@Query("pageNum") int pageNum,
     @Query("pageSize") int pageSize
    );

    /**
     * 获取单据列表
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("user_contribute/list")
    Observable<BaseResponse<UserContributeList>> showUserContributeList
    (@Query("pageNum") int pageNum,
     @Query("pageSize") int pageSize
    );

    /**
     * 短信验证身份
     *
     * @param phone
     * @param code
     * @return
     */
    @POST("appBaseUser/verify_identity_sms")
    @FormUrlEncoded
    Observable<BaseResponse> showVerifyIdentitySms(@Field("phone") String phone,
                                                   @Field("code") String code
    );

    /**
     * 设置支付密码
     *
     * @param password
     * @return
     */
    @POST("appBaseUser/set_payPassword")
    @FormUrlEncoded
    Observable<BaseResponse> showSetPayPassword(@Field("payPassword") String password);

    /**
     * 验证原支付密码
     *
     * @param oldPwd
     * @return
     */
    @POST("appBaseUser/verify_identity_pwd")
    @FormUrlEncoded
    Observable<BaseResponse> showVerifyIdentityPwd(@Field("oldPwd") String oldPwd);


    /**
     * 用户分享的二维码信息
     *
     * @return
     */
    @GET("appBaseUser/userShare")
    Observable<BaseResponse<UserShareBean>> showUserShare();

    /**
     * 分享成功
     *
     * @param productId
     * @return
     */
    @POST("user_share/share_success")
    @FormUrlEncoded
    Observable<BaseResponse> showShareSuccess(@Field("productId") String productId);

    /**
     * 查询我的团队
     *
     * @return
     */
    @GET("user_extension/getUserExtensionInfo")
    Observable<BaseResponse<UserExtensionInfoBean>> showUserExtensionInfo();

    /**
     * 获取我的团队列表
     *
     * @param pageSize
     * @param pageNum
     * @return
     */
    @GET("user_extension/getUserExtensionList")
    Observable<BaseResponse<UserExtensionListBean>> showUserExtensionList(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * 修改用户头像
     *
     * @param avatarUrl
     * @return
     */
    @POST("appBaseUser/updateAvatar")
    @FormUrlEncoded
    Observable<BaseResponse> showUpdateAvatar(@Field("avatarUrl") String avatarUrl);

    /**
     * 修改用户姓名
     *
     * @param userName
     * @return
     */
    @POST("appBaseUser/updateUserName")
    @FormUrlEncoded
    Observable<BaseResponse> showUpdateUserName(@Field("userName") String userName);

    /**
     * 验证原手机号
     *
     * @param phone
     * @param code
     * @return
     */
    @POST("appBaseUser/verify_old_phone")
    @FormUrlEncoded
    Observable<BaseResponse> showVerifyOldPhone(@Field("phone") String phone,
                                                @Field("code") String code
    );

    /**
     * 修改手机号
     *
     * @param phone
     * @param code
     * @return
     */
    @POST("appBaseUser/update_phone")
    @FormUrlEncoded
    Observable<BaseResponse> showUpdatePhone(@Field("phone") String phone,
                                             @Field("code") String code
    );

    /**
     * 获取用户的流量币和现金收益
     *
     * @return
     */
    @GET("user_fund/fund_info")
    Observable<BaseResponse<FundInfoBean>> showFundInfo();

    /**
     * 获取用户余额支付记录
     *
     * @param pageSize
     * @param pageNum
     * @return
     */
    @GET("user_fund/getUserBalancePay")
    Observable<BaseResponse<UserBalancePayBean>> showUserBalancePay(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * 获取用户余额支付详情
     *
     * @param id
     * @return
     */
    @GET("user_fund/getUserBalancePayDetail")
    Observable<BaseResponse<UserBalancePayDetailBean>> showUserBalancePayDetail
    (@Query("id") int id
    );

    /**
     * 获取提现说明
     *
     * @return
     */
    @GET("user_fund/getWithdrawExplain")
    Observable<BaseResponse<List<String>>> showUserBalancePay();

    /**
     * 获取签到兑换红包或金额可提现所提示的知识
     *
     * @return
     */
    @GET("user_contribute/getUserContributeSInfo")
    Observable<BaseResponse<UserContributeSInfoBean>> showUserContributeSInfo();

    /**
     * 获取签到兑换红包或金额可提现所提示的知识
     *
     * @return
     */
    @GET("user_contribute/v2/getUserContributeSInfo")
    Observable<BaseResponse<V2UserContributeSInfoBean>> showV2UserContributeSInfo();

    /**
     * 根据不同类型获取描述
     *
     * @param reasonType
     * @return
     */
    @GET("orderAftersale/getAftersaleReason")
    Observable<BaseResponse<List<String>>> showAftersaleReason(@Query("reasonType") int reasonType);

    /**
     * 商品收藏
     *
     * @param productId
     * @return
     */
    @POST("product_collect/add_or_cancel")
    @FormUrlEncoded
    Observable<BaseResponse> showAddOrCancel
    (@Field("productId") int productId
    );

    /**
     * 课程列表查询
     *
     * @param courseType
     * @param timeOrder
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("course/list")
    Observable<BaseResponse<CourseListBean>> showCourseList
    (@Query("courseType") int courseType,
     @Query("timeOrder") int timeOrder,
     @Query("pageNum") int pageNum,
     @Query("pageSize") int pageSize
    );

    /**
     * 获取商品详情
     *
     * @param id
     * @return
     */
    @GET("product/getOne")
    Observable<BaseResponse<GoodsDetailsBean>> showGoodsDetails
    (@Query("id") int id);

    /**
     * 批量取消收藏
     *
     * @param productIds
     * @return
     */
    @POST("product_collect/batchCancel")
    @FormUrlEncoded
    Observable<BaseResponse> showBatchCancel
    (@Field("productIds") List<Integer> productIds);

    /**
     * 获取用户订单列表
     *
     * @param orderStatus
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("order/myOrderList")
    Observable<BaseResponse<MyOrderBean>> showMyOrderList(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("orderStatus") int orderStatus);


    /**
     * 提交商城订单
     *
     * @param params
     * @return
     */
    @POST("order/submit_product_order")
    @FormUrlEncoded
    Observable<BaseResponse<SubmitOrderBean>> showSubmitProductOrder
    (@Field("params") String params
    );


    /**
     * 查询所填写的地址是否符合单据所填写的条件
     *
     * @param productId
     * @param province
     * @return
     */
    @GET("order/checkAddressIsBuyProduct")
    Observable<BaseResponse> showCheckAddressIsBuyProduct
    (@Query("productId") int productId,
     @Query("province") String province
    );


    /**
     * 确认订单-购物车结算
     *
     * @param cardIds
     * @return
     */
    @GET("order/confirm_create_product_order")
    Observable<BaseResponse<CreateOroductOrderBean>> showCreateOroductOrder
    (@Query("source") int source,
     @Query("cardIds") List<Integer> cardIds,
     @Query("userAddressId") int userAddressId,
     @Query("redPacketJsonStr") String redPacketJsonStr
    );

    /**
     * 查询购物车商品规格
     *
     * @param params
     * @param productId
     * @return
     */
    @GET("order_cart/getQuerySpecifications")
    Observable<BaseResponse<QuerySpecificationsBean>> showQuerySpecifications
    (@Query("params") String params,
     @Query("productId") int productId
    );

    /**
     * 根据商品id返回商品列表
     *
     * @param pageNum
     * @param pageSize
     * @param threeCategoryId
     * @return
     */
    @GET("product/list")
    Observable<BaseResponse<ProductListBean>> showProductList
    (@Query("pageNum") int pageNum,
     @Query("pageSize") int pageSize,
     @Query("soldUnit") Integer soldUnit,
     @Query("price") Integer price,
     @Query("sort") Integer sort,
     @Query("threeCategoryId") int threeCategoryId
    );

    /**
     * 物流查询
     *
     * @param detailId
     * @param type
     * @return
     */
    @GET("product/logisticsQuery")
    Observable<BaseResponse<LogisticsQueryBean>> showLogisticsQuery(@Query("detailId") int detailId,
                                                                    @Query("detailId") int type
    );

    /**
     * 商品列表搜索
     *
     * @param keyWord
     * @param sort
     * @return
     */
    @GET("product/list")
    Observable<BaseResponse<ProductListBean>> showSearchProduct
    (
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("keyWord") String keyWord,
            @Query("soldUnit") Integer soldUnit,
            @Query("price") Integer price,
            @Query("sort") Integer sort
    );

    /**
     * 获取猜你喜欢
     *
     * @param sort
     * @return
     */
    @GET("product/guess_you_like")
    Observable<BaseResponse<GuessYouLike>> showGuessYouLike
    (@Query("soldUnit") Integer soldUnit,
     @Query("sort") Integer sort,
     @Query("price") Integer price,
     @Query("pageNum") int pageNum,
     @Query("pageSize") int pageSize
    );


    /**
     * 获取点对点农货
     *
     * @param oneCategoryId
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("product/getDirectDealList")
    Observable<BaseResponse<GuessYouLike>> showDirectDealList
    (@Query("oneCategoryId") String oneCategoryId,
     @Query("pageNum") int pageNum,
     @Query("pageSize") int pageSize
    );


    /**
     * 获取扶贫专区商品列表
     * @param pageSize
     * @param pageNum
     * @return
     */
    @GET("product/getHelpFarmerList")
    Observable<BaseResponse<GuessYouLike>> showHelpFarmerList(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("threeCategoryId") String threeCategoryId,
            @Query("soldUnit") String soldUnit,
            @Query("price") String price
    );

    /**
     * 获取自营商品列表
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("product/getSelfProductList")
    Observable<BaseResponse<GuessYouLike>> showSelfProductList(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * 提交扶贫申请
     */
    @POST("help_farmer/addHelpApplyment")
    @FormUrlEncoded
    Observable<BaseResponse> showAddHelpApplyment(
            @Field("userId") int userId,
            @Field("userName") String userName,
            @Field("birthday") String birthday,
            @Field("sex") String sex,
            @Field("educa") String educa,
            @Field("major") String major,
            @Field("hometown") String hometown,
            @Field("nation") String nation,
            @Field("politics") String politics,
            @Field("hometownProvince") String hometownProvince,
            @Field("hometownCity") String hometownCity,
            @Field("hometownArea") String hometownArea,
            @Field("hometownAddress") String hometownAddress,
            @Field("phoneOne") String phoneOne,
            @Field("nhomeProvince") String nhomeProvince,
            @Field("nhomeCity") String nhomeCity,
            @Field("nhomeArea") String nhomeArea,
            @Field("nhomeAddress") String nhomeAddress,
            @Field("phoneTwo") String phoneTwo,
            @Field("specialty") String specialty,
            @Field("helpDesc") String helpDesc,
            @Field("familyDesc") String familyDesc
    );

    /**
     * 获取商品收藏
     *
     * @param pageNum
     * @return
     */
    @GET("product_collect/list")
    Observable<BaseResponse<ProductCollectListBean>> showProductCollectList
    (
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("oneCategoryId") int oneCategoryId
    );

    /**
     * 获取商品一级分类
     *
     * @return
     */
    @GET("appProductClassify/getOneLeaveClassifyList")
    Observable<BaseResponse<List<OneLeaveClassifyBean>>> showOneLeaveClassifyList();

    /**
     * 获取一级分类的商品信息
     *
     * @param oneClassifyId
     * @return
     */
    @GET("appProductClassify/getChildList")
    Observable<BaseResponse<List<OneLeaveClassifyBean.ChildList>>> showChildList
    (@Query("id") int oneClassifyId
    );


    /**
     * 获取免费课程列表
     *
     * @param timeOrder
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("course/freeList")
    Observable<BaseResponse<CourseFreeList>> showCourseFreeList
    (
            @Query("timeOrder") int timeOrder,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * 获取商品收藏分类
     *
     * @return
     */
    @GET("product_collect/getProductCollectClassifyList")
    Observable<BaseResponse<List<ProductCollectClassifyListBean>>> showProductCollectClassifyList();

    /**
     * 获取课程分级
     *
     * @param id
     * @return
     */
    @GET("course/classify/list")
    Observable<BaseResponse<List<CourseClassifyListBean>>> showCourseClassifyList
    (@Query("parentId") int id
    );

    /**
     * 加入购物车
     *
     * @param businessId
     * @param productAmount
     * @param productId
     * @param productSpecsId
     * @return
     */
    @POST("order_cart/add")
    @FormUrlEncoded
    Observable<BaseResponse<SubmitOrderBean>> showOrderCartAdd
    (
            @Field("businessId") int businessId,
            @Field("productAmount") int productAmount,
            @Field("productId") int productId,
            @Field("productSpecsId") int productSpecsId
    );


    /**
     * 获取购物车列表
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("order_cart/getMyOrderCartList")
    Observable<BaseResponse<MyOrderCartListBean>> showMyOrderCartList
    (@Query("pageNum") int pageNum,
     @Query("pageSize") int pageSize
    );

    /**
     * 修改购物车商品数量
     *
     * @param productAmount
     * @param productSpecsId
     * @return
     */
    @POST("order_cart/change_cart_num")
    @FormUrlEncoded
    Observable<BaseResponse> showChangeCartNum
    (@Field("productAmount") int productAmount,
     @Field("productSpecsId") int productSpecsId
    );

    /**
     * 删除订单购物车
     *
     * @param productSpecsIds
     * @return
     */
    @POST("order_cart/del")
    @FormUrlEncoded
    Observable<BaseResponse> showDeleteOrderCart
    (@Field("productSpecsIds") List<Integer> productSpecsIds
    );

    /**
     * 获取用户实名认证信息
     *
     * @return
     */
    @GET("user_card/getUserCardInfo")
    Observable<BaseResponse<UserCardInfoBean>> showUserCardInfo();

    /**
     * 实名认证
     *
     * @param cardPositive
     * @param backCard
     * @param userName
     * @param cardNum
     * @return
     */
    @POST("user_card/real_authentication")
    @FormUrlEncoded
    Observable<BaseResponse> showRealAuthentication(
            @Field("cardPositive") String cardPositive,
            @Field("backCard") String backCard,
            @Field("userName") String userName,
            @Field("cardNum") String cardNum
    );


    /**
     * 删除用户银行卡
     *
     * @param userBankId
     * @return
     */
    @POST("user_bank/del")
    @FormUrlEncoded
    Observable<BaseResponse> showUserBankDel(@Field("userBankId") int userBankId);

    /**
     * 添加用户银行卡
     *
     * @param bankCard
     * @param bankName
     * @param branchBank
     * @param phone
     * @param userCard
     * @param userName
     * @param bankType
     * @return
     */
    @POST("user_bank/add")
    @FormUrlEncoded
    Observable<BaseResponse> showUserBankAdd(@Field("bankCard") String bankCard,
                                             @Field("bankName") String bankName,
                                             @Field("branchBank") String branchBank,
                                             @Field("phone") String phone,
                                             @Field("userCard") String userCard,
                                             @Field("userName") String userName,
                                             @Field("bankType") int bankType
    );

    /**
     * 获取用户银行卡
     *
     * @return
     */
    @GET("user_bank/list")
    Observable<BaseResponse<List<UserBankListBean>>> showUserBankList();

    // 代理商

    /**
     * 获取代理商信息
     *
     * @return
     */
    @GET("chief/myTeam")
    Observable<BaseResponse<MyTeamV2Bean>> getMyTeam();

    /**
     * 获取代理商收益列表
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("chief_income/getIncomeList")
    Observable<BaseResponse<IncomeListV2Bean>> getIncomeList
    (@Query("pageNum") int pageNum,
     @Query("pageSize") int pageSize
    );

    /**
     * 获取代理商收益详情
     *
     * @return
     */
    @GET("chief_income/getIncomeDetail")
    Observable<BaseResponse<IncomeDetailV2Bean>> showIncomeDetail();

    /**
     * 增加联动者
     *
     * @param userIdList
     * @return
     */
    @POST("chief/addElite")
    @FormUrlEncoded
    Observable<BaseResponse> showAddElite
    (@Field("userIdList") List<Integer> userIdList);


    /**
     * 修改联动者信息
     *
     * @param incomeRatio
     * @param userId
     * @return
     */
    @POST("chief/updateElite")
    @FormUrlEncoded
    Observable<BaseResponse> showUpdateElite
    (@Field("incomeRatio") double incomeRatio,
     @Field("userId") int userId
    );


    /**
     * 删除联动者
     *
     * @param userId
     * @return
     */
    @POST("chief/delElite")
    @FormUrlEncoded
    Observable<BaseResponse> showDelElite
    (@Field("userId") int userId
    );

    /**
     * 获取商户可用余额
     *
     * @param type
     * @return
     */
    @GET("merchant_balance/getAvailableBalance")
    Observable<BaseResponse<AvailableBalanceBean>> showAvailableBalance
    (@Query("type") int type
    );

    /**
     * 商户提现
     *
     * @param money
     * @param type
     * @return
     */
    @POST("merchant_balance/submit_cash_draws")
    @FormUrlEncoded
    Observable<BaseResponse> showSubmitCashDraws
    (
            @Field("money") String money,
            @Field("type") String type
    );

    /**
     * 商户提现到银行卡
     *
     * @param money
     * @param type
     * @param merchantBankId
     * @return
     */
    @POST("merchant_balance/submit_cash_draws")
    @FormUrlEncoded
    Observable<BaseResponse> showSubmitCashDraws
    (
            @Field("money") String money,
            @Field("type") String type,
            @Field("merchantBankId") String merchantBankId
    );

    /**
     * 获取商户提现记录
     *
     * @param type
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("merchant_balance/getCashDrawsList")
    Observable<BaseResponse<CashDrawsListBean>> showCashDrawsList
    (
            @Query("type") int type,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );


    /**
     * 获取代理商信息明细
     *
     * @param id
     * @return
     */
    @GET("chief/getEliteList")
    Observable<BaseResponse<List<EliteListBean>>> showEliteList
    (
            @Query("id") int id
    );


    /**
     * 获取第三方支付绑定
     *
     * @param flag
     * @return
     */
    @GET("third_bind/getAliAccount")
    Observable<BaseResponse<AliAccountBean>> showAliAccount
    (@Query("flag") int flag
    );

    /**
     * 确认收货
     *
     * @param id
     * @return
     */
    @GET("order/confirmReceipt")
    Observable<BaseResponse> showConfirmReceipt
    (@Query("id") int id
    );


    /**
     * 删除订单
     *
     * @param id
     * @return
     */
    @POST("order/delOrder")
    @FormUrlEncoded
    Observable<BaseResponse> showOrderDelete
    (@Field("id") int id
    );


    /**
     * 获取订单详情
     *
     * @param orderId
     * @return
     */
    @GET("order/order_desc")
    Observable<BaseResponse<OrderDescBean>> showOrderDesc
    (
            @Query("orderId") int orderId
    );

    /**
     * 根据订单明细id获取订单详情
     * @param orderDetailId
     * @return
     */
    @GET("orderAftersale/getOrderDetailById")
    Observable<BaseResponse<OrderDetailByIdBean>> showOrderDetailById
    (@Query("orderDetailId") int orderDetailId
    );

    /**
     * 提交售后
     * @param orderDetailId
     * @return
     */
    @POST("orderAftersale/applyOrderAftersale")
    @FormUrlEncoded
    Observable<BaseResponse<CancelApplyBean>> showApplyOrderAftersale
    (
            @Field("aftersaleNumber") int aftersaleNumber,
            @Field("aftersaleType") int aftersaleType,
            @Field("orderDetailId") int orderDetailId,
            @Field("orderId") int orderId,
            @Field("reason") String reason,
            @Field("aftersaleMsg") String aftersaleMsg,
            @Field("images") String images
    );

    /**
     * 获取售后列表
     * @param pageSize
     * @param pageNum
     * @return
     */
    @GET("orderAftersale/getOrderAftersaleList")
    Observable<BaseResponse<OrderAftersaleListBean>> showOrderAftersaleList
    (
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * 获取售后详情
     * @param orderAftersaleId
     * @return
     */
    @GET("orderAftersale/getApplyOrderAftersale")
    Observable<BaseResponse<ApplyOrderAftersaleBean>> showApplyOrderAftersaleDesc
    (
            @Query("orderAftersaleId") int orderAftersaleId
    );

    /**
     * 取消售后申请
     * @param orderAftersaleId
     * @return
     */
    @POST("orderAftersale/cancelApply")
    @FormUrlEncoded
    Observable<BaseResponse> showCancelApply
    (
            @Field("orderAftersaleId") int orderAftersaleId
    );


    /**
     * 删除订单
     *
     * @param id
     * @return
     */
    @POST("order/removeOrder")
    @FormUrlEncoded
    Observable<BaseResponse> showRemoveOrder
    (@Field("id") int id
    );

    /**
     * 添加或更新客户物流
     * @param id
     * @param expressName
     * @param expressNumber
     * @return
     */
    @POST("orderAftersale/addLogistics")
    @FormUrlEncoded
    Observable<BaseResponse> showAddLogistics
    (
            @Field("id") int id,
            @Field("expressName") String expressName,
            @Field("expressNumber") String expressNumber
    );

    /**
     * 绑定支付宝
     * @param alipayAccount
     * @param alipayUsername
     * @return
     */
    @POST("third_bind/addAlipay")
    @FormUrlEncoded
    Observable<BaseResponse> showAddAlipay
    (
            @Field("alipayAccount") String alipayAccount,
            @Field("alipayUsername") String alipayUsername
    );

    /**
     * 删除第三方支付绑定
     * @param code
     * @param phone
     * @return
     */
    @POST("third_bind/delAlipay")
    @FormUrlEncoded
    Observable<BaseResponse> showDelAlipay
    (
            @Field("code") String code,
            @Field("phone") String phone
    );

    /**
     * 获取商户入驻信息
     * @return
     */
    @GET("business_applyinfo/getBusinessApplyInfo")
    Observable<BaseResponse<BusinessApplyInfoBean>> getBusinessApplyInfo();

    /**
     * 获取行业列表
     *
     * @return
     */
    @GET("business_applyinfo/getBusinessProfessionList")
    Observable<BaseResponse<List<String>>> showBusinessProfessionList();



    /**
     * 增加商家入驻信息
     * @param isEdit
     * @param registerRole
     * @param signedName
     * @param merchantType
     * @param cerType
     * @param signedShorthand
     * @param businessAddressProvinceName
     * @param businessAddresscCityName
     * @param businessAddressAreaName
     * @param businessAddress
     * @param contactName
     * @param contactEmail
     * @param contactPhone
     * @param accountType
     * @param accountName
     * @param bankCode
     * @param provinceCodeName
     * @param cityCodeName
     * @param bankBranchName
     * @param bankCardNo
     * @param legalPersonName
     * @param profession
     * @param legalPersonIdType
     * @param legalIdCardProsPath
     * @param legalIdCardConspath
     * @param legalPersonIdNo
     * @param idEffectiveDateStart
     * @param idEffectiveDateEnd
     * @param idEffectiveDateType
     * @param businessLicensePath
     * @param cerNo
     * @param cerNoType
     * @param cerEffectiveDateType
     * @param cerEffectiveDateStart
     * @param cerEffectiveDateEnd
     * @param legalPersonBankCardPath
     * @param openAccountPath
     * @param sellingArea
     * @param staffSize
     * @return
     */
    @POST("business_applyinfo/addBusinessApplyinfo")
    @FormUrlEncoded
    Observable<BaseResponse> showAddBusinessApplyinfo(
            @Field("isEdit") int isEdit,
            @Field("registerRole") String registerRole,
            @Field("signedName") String signedName,
            @Field("merchantType") String merchantType,
            @Field("cerType") String cerType,
            @Field("signedShorthand") String signedShorthand,
            @Field("businessAddressProvinceName") String businessAddressProvinceName,
            @Field("businessAddresscCityName") String businessAddresscCityName,
            @Field("businessAddressAreaName") String businessAddressAreaName,
            @Field("businessAddress") String businessAddress,
            @Field("contactName") String contactName,
            @Field("contactEmail") String contactEmail,
            @Field("contactPhone") String contactPhone,
            @Field("accountType") String accountType,
            @Field("accountName") String accountName,
            @Field("bankCode") String bankCode,
            @Field("provinceCodeName") String provinceCodeName,
            @Field("cityCodeName") String cityCodeName,
            @Field("bankBranchName") String bankBranchName,
            @Field("bankCardNo") String bankCardNo,
            @Field("legalPersonName") String legalPersonName,
            @Field("profession") String profession,
            @Field("legalPersonIdType") String legalPersonIdType,
            @Field("legalIdCardProsPath") String legalIdCardProsPath,
            @Field("legalIdCardConspath") String legalIdCardConspath,
            @Field("legalPersonIdNo") String legalPersonIdNo,
            @Field("idEffectiveDateStart") String idEffectiveDateStart,
            @Field("idEffectiveDateEnd") String idEffectiveDateEnd,
            @Field("idEffectiveDateType") int idEffectiveDateType,
            @Field("businessLicensePath") String businessLicensePath,
            @Field("cerNo") String cerNo,
            @Field("cerNoType") String cerNoType,
            @Field("cerEffectiveDateType") int cerEffectiveDateType,
            @Field("cerEffectiveDateStart") String cerEffectiveDateStart,
            @Field("cerEffectiveDateEnd") String cerEffectiveDateEnd,
            @Field("legalPersonBankCardPath") String legalPersonBankCardPath,
            @Field("openAccountPath") String openAccountPath,
            @Field("sellingArea") String sellingArea,
            @Field("staffSize") String staffSize
    );


    /**
     * 获取商业模板信息
     * @return
     */
    @GET("appBaseBusiness/businessTemplateInfo")
    Observable<BaseResponse<BusinessTemplateInfoBean>> showBusinessTemplateInfo(@Query("businessId") int businessId);


    /**
     * 查询支付状态
     */
    @GET("pay/order_pay/sxy/getPayStatus")
    Observable<BaseResponse<PayStatusBean>> showPayStatus(@Query("orderNo") String orderNo);

    /**
     * 获取支付宝支付入驻费用二维码到商户
     */
    @POST("pay/order_pay/sxy/alipay")
    @FormUrlEncoded
    Observable<BaseResponse<SxyAliPayBean>>showSxyAliPay(@Field("POrderSn") String pOrderSn,
                                                         @Field("orderSn") String orderSn,
                                                         @Field("paymentTotalMoney") double paymentTotalMoney,
                                                         @Field("type") int type
    );

    /**
     * 获取微信支付入驻费用二维码到商户
     */
    @POST("pay/order_pay/sxy/wechat")
    @FormUrlEncoded
    Observable<BaseResponse<SxyWechatBean>> showSxyWechat(@Field("POrderSn") String pOrderSn,
                                                          @Field("orderSn") String orderSn,
                                                          @Field("paymentTotalMoney") double paymentTotalMoney,
                                                          @Field("type") int type
    );

    /**
     * 银行卡支付
     */
    @POST("pay/order_pay/sxy/bank")
    @FormUrlEncoded
    Observable<BaseResponse<SxyBankBean>>showSxyBank(@Field("POrderSn") String pOrderSn,
                                                     @Field("orderSn") String orderSn,
                                                     @Field("paymentTotalMoney") double paymentTotalMoney,
                                                     @Field("userBankId") int userBankId,
                                                     @Field("type") int type
    );

    /**
     * 确认支付
     */
    @POST("pay/order_pay/sxy/receipt_payment")
    @FormUrlEncoded
    Observable<BaseResponse> showReceiptPayment(@Field("kaptchaCode") String kaptchaCode,
                                                @Field("paymentOrderId") String paymentOrderId,
                                                @Field("requestId") String requestId,
                                                @Field("type") int type
    );

    /**
     * 获取商户信息
     *
     * @return
     */
    @GET("merchant/getMerchantInfo")
    Observable<BaseResponse<MerchantInfoBean>> showMerchantInfo();


    /**
     * 获取商户营业额
     *
     * @return
     */
    @GET("merchant/getMerchantTurnover")
    Observable<BaseResponse<MerchantTurnoverBean>> showMerchantTurnover();

    /**
     * 获取商户余额
     *
     * @return
     */
    @GET("merchant_balance/getMerchantBalance")
    Observable<BaseResponse<MerchantBalanceBean>> showMerchantBalance();


    /**
     * 获取商户首页信息
     *
     * @param merchantInfoId
     * @return
     */
    @GET("merchant/getMerchantHomeInfo")
    Observable<BaseResponse<MerchantHomeInfoBean>> showMerchantHomeInfo(
            @Query("merchantInfoId") int merchantInfoId,
            @Query("latitude") String latitude,
            @Query("longitude") String longitude
    );

    /**
     * 获取商户订单数量
     *
     * @return
     */
    @GET("merchant_order/count")
    Observable<BaseResponse<MerchantOrderCountBean>> showMerchantOrderCount();

    /**
     * 获取商户订单列表
     *
     * @param orderStatus
     * @return
     */
    @GET("merchant_order/list")
    Observable<BaseResponse<MerchantOrderListBean>> showMerchantOrderList(
            @Query("orderStatus") int orderStatus,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * 根据订单id获取订单信息
     *
     * @param orderId
     * @return
     */
    @GET("merchant_order/getOne")
    Observable<BaseResponse<MerchantOrderGetOneBan>> showMerchantOrderGetOne(
            @Query("orderId") int orderId
    );

    /**
     * 验证用户是否存在某单据
     *
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("merchant_order/getOneByCouponCode")
    Observable<BaseResponse> showConfirmOneByCouponCode(@Field("orderId") int orderId);

    /**
     * 删除生活服务订单
     *
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("life_order/removeOrder")
    Observable<BaseResponse> showLifeRemoveOrder(@Field("id") int orderId);

    /**
     * 删除生活服务订单
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("life_order/delOrder")
    Observable<BaseResponse> showDelOrder(@Field("id") int id);

    /**
     * 根据券码获取订单
     *
     * @param couponCode
     * @return
     */
    @GET("merchant_order/getOneByCouponCode")
    Observable<BaseResponse<OneByCouponCodeBean>> showOneByCouponCode(@Query("couponCode") String couponCode);

    /**
     * 查询商户全部一级分类
     *
     * @return
     */
    @GET("app_merchant_home/pub/getOneLeaveClassifyList")
    Observable<BaseResponse<List<OneLeaveClassifyListBean>>> showLocalOneLeaveClassifyList();

    /**
     * 根据不同条件查询相应的条件
     *
     * @param pageNum
     * @param pageSize
     * @param city
     * @param latitude
     * @param longitude
     * @param distance
     * @param sorting
     * @param oneLeave
     * @param twoLeave
     * @param threeLeave
     * @param merchantName
     * @return
     */
    @GET("app_merchant_home/pub/getMerchantListSearch")
    Observable<BaseResponse<LocalMerchantListSearchBean>> showLocalMerchantListSearch(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("city") String city,
            @Query("latitude") String latitude,
            @Query("longitude") String longitude,
            @Query("distance") String distance,
            @Query("sorting") String sorting,
            @Query("oneLeave") String oneLeave,
            @Query("twoLeave") String twoLeave,
            @Query("threeLeave") String threeLeave,
            @Query("merchantName") String merchantName
    );

    /**
     * 查询推荐服务的商户
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("app_merchant_home/pub/getMerchantRecommendList")
    Observable<BaseResponse<LocalMerchantListSearchBean>> showMerchantRecommendList(@Query("pageNum") int pageNum,
                                                                                    @Query("pageSize") int pageSize);


    /**
     * 查询推荐服务的商户
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("app_merchant_home/pub/getMerchantRecommendList")
    Observable<BaseResponse<LocalMerchantListSearchBean>> showMerchantRecommendList(@Query("pageNum") int pageNum,
                                                                                    @Query("pageSize") int pageSize,
                                                                                    @Query("twoLeave") String twoLeave,
                                                                                    @Query("threeLeave") String threeLeave
    );


    /**
     * 获取猜你喜欢商户列表数据
     *
     * @param city
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("app_merchant_home/pub/guess_you_like")
    Observable<BaseResponse<LocalMerchantListSearchBean>> showLocalGuessYouLike(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("city") String city,
            @Query("latitude") String latitude,
            @Query("longitude") String longitude
    );

    /**
     * 获取全部子类
     *
     * @return
     */
    @GET("app_merchant_home/pub/getAllChildList")
    Observable<BaseResponse<List<OneLeaveAllChildListBean>>> showLocalAllChildList
    (
    );

    /**
     * 顶层搜索
     *
     * @param city
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("app_merchant_home/pub/getMerchantListLikeSearch")
    Observable<BaseResponse<MerchantListLikeSearchBean>> showMerchantListLikeSearch(
            @Query("city") String city,
            @Query("merchantName") String merchantName,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * 根据id获取商户分类
     *
     * @return
     */
    @GET("app_merchant_home/pub/getAllChildList")
    Observable<BaseResponse<List<OneLeaveAllChildListBean>>> showLocalAllChildList
    (@Query("id") int id
    );


    /**
     * 获取商户服务首页信息
     *
     * @param merchantInfoId
     * @return
     */
    @GET("merchant/getMerchantSeiveceHomeInfo")
    Observable<BaseResponse<List<MerchantSeiveceHomeInfoBean>>> showMerchantSeiveceHomeInfo
    (@Query("merchantInfoId") int merchantInfoId
    );


    /**
     * 获取支付二维码
     *
     * @return
     */
    @GET("merchant/pay_qr_code")
    Observable<BaseResponse<String>> showpayQrCode();


    /**
     * 创建生活服务订单
     *
     * @param serviceInfoId
     * @param buyNum
     * @param isUseRedPacket
     * @return
     */
    @POST("life_order/create_life_order")
    @FormUrlEncoded
    Observable<BaseResponse<SubmitOrderBean>> showCreateLifeOrder
    (
            @Field("serviceInfoId") int serviceInfoId,
            @Field("buyNum") String buyNum,
            @Field("isUseRedPacket") int isUseRedPacket

    );

    /**
     * 提交到店付款订单
     *
     * @param merchantInfoId
     * @param isUse
     * @param price
     * @param source
     * @return
     */
    @POST("life_order/submit_to_store_order")
    @FormUrlEncoded
    Observable<BaseResponse<SubmitOrderBean>> showSubmitToStoreOrder
    (
            @Field("merchantInfoId") String merchantInfoId,
            @Field("isUse") int isUse,
            @Field("price") String price,
            @Field("source") int source
    );


    /**
     * 确认商城订单订单
     *
     * @param source
     * @param productAmount
     * @param productId
     * @param productSpecsId
     * @return
     */
    @GET("order/confirm_create_product_order")
    Observable<BaseResponse<CreateOroductOrderBean>> showCreateOroductOrder
    (@Query("source") int source,
     @Query("productAmount") int productAmount,
     @Query("productId") int productId,
     @Query("productSpecsId") int productSpecsId,
     @Query("userAddressId") int userAddressId,
     @Query("redPacketJsonStr") String redPacketJsonStr
    );

    /**
     * 确认生活服务订单
     *
     * @param serviceInfoId
     * @param buyNum
     * @param isUseRedPacket
     * @return
     */
    @GET("life_order/confirm_create_life_order")
    Observable<BaseResponse<LocalCreateOrderBean>> showConfirmCreateLifeOrder
    (
            @Query("serviceInfoId") int serviceInfoId,
            @Query("buyNum") String buyNum,
            @Query("isUseRedPacket") int isUseRedPacket
    );


    /**
     * 获取生活服务订单列表
     *
     * @param pageNum
     * @param pageSize
     * @param orderStatus
     * @return
     */
    @GET("life_order/list")
    Observable<BaseResponse<LifeOrderListBean>> showLifeOrderList(@Query("pageNum") int pageNum,
                                                                  @Query("pageSize") int pageSize,
                                                                  @Query("orderStatus") int orderStatus);

    /**
     * 获取生活服务订单详情
     *
     * @param orderId
     * @return
     */
    @GET("life_order/getOne")
    Observable<BaseResponse<LifeOrderOneBean>> showLifeOrderOne(@Query("orderId") int orderId);


    /**
     * 获取用户收益流水
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("user_income/getUserIncomeFlow")
    Observable<BaseResponse<UserIncomeFlowBean>> showUserIncomeFlow(@Query("pageNum") int pageNum,
                                                                    @Query("pageSize") int pageSize);

    /**
     * 删除系统消息
     * @param id
     * @return
     */
    @POST("notice/system_notice_del")
    @FormUrlEncoded
    Observable<BaseResponse > showSystemNoticeDel
    (@Field("id") int id
    );

    /**
     * 获取系统消息列表
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("notice/system_notice_list")
    Observable<BaseResponse<SystemNoticeListBean>> showSystemNoticeList(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
            );

    /**
     * 获取消息订单列表
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("notice/order_notice_list")
    Observable<BaseResponse<OrderNoticeListBean>> showOrderNoticeList(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );
    /**
     * 获取系统消息详情
     * @param id
     * @return
     */
    @GET("notice/system_notice_detail")
    Observable<BaseResponse<SystemNoticeDetailBean>> showSystemNoticeDetail
    (
            @Query("id") int id
    );

    /**
     * 获取商户结算卡列表
     * @return
     */
    @GET("merchant_bank/list")
    Observable<BaseResponse<List<UserBankListBean>>> showMerchantBankList();

    /**
     * 获取银行名称和银行编码
     *
     * @param bankName
     * @param flag
     * @return
     */
    @GET("user_bank/bank_name_list")
    Observable<BaseResponse<List<BankNameBean>>> showBankNameList(@Query("bankName") String bankName,
                                                                  @Query("flag") int flag
    );

    /**
     * 建立商户提现结算银行卡
     *
     * @param userName
     * @param userCard
     * @param bankCard
     * @param bankName
     * @param branchBank
     * @param phone
     * @return
     */
    @POST("merchant_bank/add")
    @FormUrlEncoded
    Observable<BaseResponse> showMerchantBankAdd
    (
            @Field("userName") String userName,
            @Field("userCard") String userCard,
            @Field("bankCard") String bankCard,
            @Field("bankName") String bankName,
            @Field("branchBank") String branchBank,
            @Field("phone") String phone
    );

    /**
     * 根据银行卡id删除商户银行卡
     *
     * @param merchantBankId
     * @return
     */
    @POST("merchant_bank/del")
    @FormUrlEncoded
    Observable<BaseResponse> showMerchantBankDel
    (@Field("merchantBankId") int merchantBankId
    );


    /**
     * 删除商户头像
     *
     * @param merchantImage
     * @return
     */
    @POST("merchant/delMerchantImage")
    @FormUrlEncoded
    Observable<BaseResponse> showDelMerchantImage
    (@Field("merchantImage") String merchantImage
    );

    /**
     * 删除商户相册
     *
     * @param merchantAlbumId
     * @return
     */
    @POST("merchant/delMerchantAlbum")
    @FormUrlEncoded
    Observable<BaseResponse> showDelMerchantAlbum
    (@Field("merchantAlbumId") int merchantAlbumId
    );

    /**
     * 删除商户资质
     *
     * @param merchantQualificateId
     * @return
     */
    @POST("merchant/delMerchantQualificate")
    @FormUrlEncoded
    Observable<BaseResponse> showDelMerchantQualificate
    (@Field("merchantQualificateId") int merchantQualificateId
    );

    /**
     * 删除商户轮播图
     *
     * @param merchantBannerId
     * @return
     */
    @POST("merchant/delMerchantBanner")
    @FormUrlEncoded
    Observable<BaseResponse> showDelMerchantBanner
    (@Field("merchantBannerId") int merchantBannerId
    );

    /**
     * 更新商户营业状态
     *
     * @param runStatus
     * @return
     */
    @POST("merchant/updateRunStatus")
    @FormUrlEncoded
    Observable<BaseResponse> showUpdateRunStatus
    (@Field("runStatus") int runStatus
    );

    /**
     * 更新商户营业时间
     *
     * @param runTimes
     * @return
     */
    @POST("merchant/updateMerchantRunTime")
    @FormUrlEncoded
    Observable<BaseResponse> showUpdateMerchantRunTime
    (@Field("runTimes") String runTimes
    );

    /**
     * 更新商户资质
     *
     * @param merchantQualificates
     * @return
     */
    @POST("merchant/updateMerchantQualificates")
    @FormUrlEncoded
    Observable<BaseResponse> showUpdateMerchantQualificates
    (@Field("merchantQualificates") String merchantQualificates
    );

    /**
     * 更新商户图册
     *
     * @param merchantAlbums
     * @return
     */
    @POST("merchant/updateMerchantAlbums")
    @FormUrlEncoded
    Observable<BaseResponse> showUpdateMerchantAlbums
    (@Field("merchantAlbums") String merchantAlbums
    );

    /**
     * 更新商户轮播图
     *
     * @param merchantBanners
     * @return
     */
    @POST("merchant/updateMerchantBanner")
    @FormUrlEncoded
    Observable<BaseResponse> showUpdateMerchantBanner
    (@Field("merchantBanners") String merchantBanners
    );

    /**
     * 更新商户标签
     *
     * @param merchantLabels
     * @return
     */
    @POST("merchant/updateMerchantLabel")
    @FormUrlEncoded
    Observable<BaseResponse> showUpdateMerchantLabel
    (@Field("merchantLabels") String merchantLabels
    );

    /**
     * 更新商户简介
     *
     * @param merchantDesc
     * @return
     */
    @POST("merchant/updateMerchantDesc")
    @FormUrlEncoded
    Observable<BaseResponse> showUpdateMerchantDesc
    (@Field("merchantDesc") String merchantDesc
    );

    /**
     * 更新商户头像
     *
     * @param merchantImage
     * @return
     */
    @POST("merchant/updateMerchantImage")
    @FormUrlEncoded
    Observable<BaseResponse> showUpdateMerchantImage
    (@Field("merchantImage") String merchantImage
    );

    /**
     * 更新商户名称
     *
     * @param merchantName
     * @return
     */
    @POST("merchant/updateMerchantName")
    @FormUrlEncoded
    Observable<BaseResponse> showUpdateMerchantName
    (@Field("merchantName") String merchantName
    );

    /**
     * 更新商户电话
     *
     * @param merchantPhone
     * @return
     */
    @POST("merchant/updateMerchantPhone")
    @FormUrlEncoded
    Observable<BaseResponse> showUpdateMerchantPhone
    (@Field("merchantPhone") String merchantPhone
    );

    /**
     * 获取服务列表
     *
     * @param publishStatus
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("service/getList")
    Observable<BaseResponse<ServiceListBean>> showServiceList
    (@Query("publishStatus") int publishStatus,
     @Query("pageNum") int pageNum,
     @Query("pageSize") int pageSize
    );

    /**
     * 根据服务id获取服务详情
     *
     * @param serviceId
     * @return
     */
    @GET("service/getServiceDetail")
    Observable<BaseResponse<ServiceDetailBean>> showServiceDetail(@Query("serviceId") int serviceId);


    /**
     * 获取服务数量
     *
     * @return
     */
    @GET("service/count")
    Observable<BaseResponse<ServiceCountBean>> showServiceCount();

    /**
     * 更新服务发布状态
     *
     * @param serviceId
     * @param publishStatus
     * @return
     */
    @POST("service/updatePublishStatus")
    @FormUrlEncoded
    Observable<BaseResponse> showUpdatePublishStatus
    (@Field("id") int serviceId,
     @Field("publishStatus") int publishStatus
    );

    /**
     * 获取红包余额
     *
     * @return
     */
    @GET("order/getRedPacketBalance")
    Observable<BaseResponse<RedPacketBalance>> showRedPacketBalance();

    /**
     * 获取可选红包列表
     *
     * @param pageSize
     * @param pageNum
     * @param idList
     * @return
     */
    @GET("red_packet/optional_list")
    Observable<BaseResponse<UserRedPacketListBean>> showOptionalList
    (@Query("pageNum") int pageNum,
     @Query("pageSize") int pageSize,
     @Query("idList") List<Integer> idList
    );

    /**
     * 获取实践商户列表
     *
     * @return
     */
    @GET("practiceMerchant/list")
    Observable<BaseResponse<PracticeMerchantListBean>> showPracticeMerchantList(
            @Query("classfiyId") int classfiyId,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * 获取实践商户详情
     *
     * @return
     */
    @GET("practiceMerchant/info")
    Observable<BaseResponse<PracticeMerchantInfoBean>> showPracticeMerchantInfo(
            @Query("id") int id
    );

    /**
     * 获取实践文化详情
     *
     * @param id
     * @return
     */
    @GET("culture/practiceCultureDetail")
    Observable<BaseResponse<PracticeCultureListBean.ListBean>> showPracticeCultureDetail
    (@Query("id") String id
    );

    /**
     * 获取实践文化列表
     *
     * @param pageSize
     * @param pageNum
     * @return
     */
    @GET("culture/practiceCultureList")
    Observable<BaseResponse<PracticeCultureListBean>> showPracticeCultureList
    (@Query("id") int id,
     @Query("type") int type,
     @Query("practiceCultureName") String practiceCultureName,
     @Query("pageNum") int pageNum,
     @Query("pageSize") int pageSize
    );

    /**
     * 获取实践分类列表
     *
     * @return
     */
    @GET("culture/practiceClassifyList")
    Observable<BaseResponse<List<PracticeClassifyListBean>>> showPracticeClassifyList();


    /**
     * 商户申请状态
     * @return
     */
    @GET("practiceMerchant/applyStatus")
    Observable<BaseResponse<PracticeMerchantApplyStatusBean>> showPracticeMerchantApplyStatus();

    /**
     * 申请开店
     * @return
     */
    @POST("practiceMerchant/apply")
    @FormUrlEncoded
    Observable<BaseResponse> showPracticeMerchantApply(
            @Field("phone") String phone,
            @Field("code") String code,
            @Field("password") String password,
            @Field("merchantName") String merchantName,
            @Field("license") String license
    );

    /**
     * 提交商户申请
     * @return
     */
    @POST("business_applyment/saveBusinessApplyment")
    @FormUrlEncoded
    Observable<BaseResponse> showSaveBusinessApplyment
    (
            @Field("phone") String phone,
            @Field("validateCode") String validateCode,
            @Field("password") String password,
            @Field("businessName") String businessName,
            @Field("contactsName") String contactsName,
            @Field("contactsPhone") String contactsPhone,
            @Field("province") String province,
            @Field("city") String city,
            @Field("area") String area,
            @Field("township") String township,
            @Field("address") String address,
            @Field("license") String license
    );


    /**
     * 商家信息
     * @return
     */
    @GET("business_applyment/getBusinessInfo")
    Observable<BaseResponse<BusinessInfoBean>> showBusinessInfo();

    /**
     * 商家申请状态
     * @return
     */
    @GET("business_applyment/getApplyStoreStatus")
    Observable<BaseResponse<ApplyStoreStatusBean>> showApplyStoreStatus();

    /**
     * 商户申请信息
     * @return
     */
    @GET("business_applyment/getMerchantApplymentInfo")
    Observable<BaseResponse<MerchantApplymentInfoBean>>   showMerchantApplymentInfo(@Query("businessAuditNo") String businessAuditNo);

    /**
     * 商家申请信息
     * @return
     */
    @GET("business_applyment/getBusinessBusinessApplymentInfo")
    Observable<BaseResponse<BusinessBusinessApplymentInfoBean>>   showBusinessBusinessApplymentInfo(@Query("businessAuditNo") String businessAuditNo);

    /*保存商户申请实体
     * @return 信息
     */
    @POST("business_applyment/saveMerchantApplyment")
    @FormUrlEncoded
    Observable<BaseResponse> showsaveMerchantApplyment
    (
            @Field("loginAccount") String loginAccount,
            @Field("validateCode") String validateCode,
            @Field("password") String password,
            @Field("merchantName") String merchantName,
            @Field("contactsName") String contactsName,
            @Field("contactsPhone") String contactsPhone,
            @Field("oneClassifyId") int oneClassifyId,
            @Field("twoClassifyId") int twoClassifyId,
            @Field("threeClassifyId") int threeClassifyId,
            @Field("province") String province,
            @Field("city") String city,
            @Field("district") String district,
            @Field("township") String township,
            @Field("address") String address,
            @Field("latitude") String latitude,
            @Field("longitude") String longitude,
            @Field("merchantStartTime") String merchantStartTime,
            @Field("merchantEndTime") String merchantEndTime,
            @Field("license") String license
    );

    /**
    * 获取商家商品列表
    */
    @GET("appBaseBusiness/list")
    Observable<BaseResponse<ProductListBean>> showBusinessList(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("businessId") int businessId,
            @Query("soldUnit") Integer soldUnit,
            @Query("price") Integer price,
            @Query("sort") Integer sort
    );

}
