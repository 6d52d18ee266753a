/*
 * Holds a user's profile and account summary: identity and attestation types, flags for
 * payment-account binding, merchant status and pay password, follow and collect counts, contact
 * details, an invite code, balances and pending order counts. Every field is private and reached
 * through a getter and setter pair that stores and returns the value as is. The flags are ints
 * rather than booleans, so callers compare them to numbers, and every numeric field is 0 until
 * set.
 */
package com.prideza.app.entity;

public class UserInfoBean {

    /**
     * Held as a long, unlike the String add time in ServiceListBean, so it can be compared
     * numerically.
     */
    private long addTime;//注册时间

    private int identityType;//身份类型
    private int followCount;//关注数
    private int collectCount;//收藏数
    private int isBindAli;//是否绑定支付宝
    private int isOpenMerchant;//是否开通了商家
    /**
     * The existing note gives a meaning only to 0; other values are stored without any range
     * check.
     */
    private int attestationType;//0待定
    private int isSetPayPWD;//是否设置支付密码
    private int id;//用户id
    private String userName;//微邻云ID
    private String password;
    private String phone;

    private String img;//头像
    private String inviteesCode;//自己邀请码（下级消费商邀请码）
    /**
     * The red packet, promotion and contribution balances are separate doubles, and nothing here
     * sums them or keeps them consistent with usableIncome.
     */
    private double redPacketMoney;//红包余额
    private double extensionMoney;//可用推广收益
    private double contributeMoney;//可用米果

    private double usableIncome;//可用收益
    /**
     * These five pending and return counts are independent ints; none is derived from another, so
     * each must be set on its own.
     */
    private int pendingPayNum;//待支付数量
    private int pendingShip;//待发货数量
    private int pendingReceipt;//待收货数量
    private int pendingEvaluation;//待评论数量
    private int returnProduct;//退货数量

    /**
     * Setters like this one store the value with no validation, so any int, including a negative
     * one, becomes the identity type.
     */
    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public int getIdentityType() {
        return identityType;
    }

    public void setIsBindAli(int isBindAli) {
        this.isBindAli = isBindAli;
    }

    public int getIsBindAli() {
        return isBindAli;
    }

    public void setIsOpenMerchant(int isOpenMerchant) {
        this.isOpenMerchant = isOpenMerchant;
    }

    public int getIsOpenMerchant() {
        return isOpenMerchant;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setIsSetPayPWD(int isSetPayPWD) {
        this.isSetPayPWD = isSetPayPWD;
    }

    public int getIsSetPayPWD() {
        return isSetPayPWD;
    }

    public int getAttestationType() {
        return attestationType;
    }

    public void setAttestationType(int attestationType) {
        this.attestationType = attestationType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Returns the stored time exactly as set; 0 means it was either never set or set to 0.
     */
    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public String getInviteesCode() {
        return inviteesCode;
    }

    public void setInviteesCode(String inviteesCode) {
        this.inviteesCode = inviteesCode;
    }

    public double getRedPacketMoney() {
        return redPacketMoney;
    }

    public void setRedPacketMoney(double redPacketMoney) {
        this.redPacketMoney = redPacketMoney;
    }

    public double getExtensionMoney() {
        return extensionMoney;
    }

    public void setExtensionMoney(double extensionMoney) {
        this.extensionMoney = extensionMoney;
    }

    public double getContributeMoney() {
        return contributeMoney;
    }

    public void setContributeMoney(double contributeMoney) {
        this.contributeMoney = contributeMoney;
    }

    public double getUsableIncome() {
        return usableIncome;
    }

    public void setUsableIncome(double usableIncome) {
        this.usableIncome = usableIncome;
    }

    public int getPendingPayNum() {
        return pendingPayNum;
    }

    public void setPendingPayNum(int pendingPayNum) {
        this.pendingPayNum = pendingPayNum;
    }

    public int getPendingShip() {
        return pendingShip;
    }

    public void setPendingShip(int pendingShip) {
        this.pendingShip = pendingShip;
    }

    public int getPendingReceipt() {
        return pendingReceipt;
    }

    public void setPendingReceipt(int pendingReceipt) {
        this.pendingReceipt = pendingReceipt;
    }

    public int getPendingEvaluation() {
        return pendingEvaluation;
    }

    public void setPendingEvaluation(int pendingEvaluation) {
        this.pendingEvaluation = pendingEvaluation;
    }

    public int getReturnProduct() {
        return returnProduct;
    }

    public void setReturnProduct(int returnProduct) {
        this.returnProduct = returnProduct;
    }
}
