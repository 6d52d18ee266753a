/*
 * Holds overall and per-user contribution totals across charity, merchant, red packet and tax. All
 * are Strings in public fields, so any arithmetic on them needs parsing first.
 */
package com.prideza.app.entity;

public class V2UserContributeSInfoBean {
    public String totalCharityContribute;//公益总计
    public String totalContribute;//总计
    public String totalMerchantContribute;//商家端总计
    public String totalRedPacketContribute;//红包总计
    public String totalTaxContribute;//纳税总计
    public String userTotalCharityContribute;//公益奖励
    public String userTotalContribute;//今日总计
    public String userTotalMerchantContribute;//商家端奖励
    public String userTotalRedPacketContribute;//红包奖励
    public String userTotalTaxContribute;//纳税奖励


}
