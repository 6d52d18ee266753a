/*
 * Holds a page of withdrawal records: pageInfo wraps the list, and each ListBean is one record
 * with amounts, status and time.
 */
package com.prideza.app.entity;

import java.util.List;

public class CashDrawsListBean {


    /**
     * pageInfo : {"list":[{"id":66,"cashStatus":1,"cashNo":"CH202305051403412705","money":10,"poundageMoney":10,"auditOpinion":"审核通过","addTime":1683265435000}],"totalCashDrawsMoney":10}
     */

    public PageInfoBean pageInfo;
    public double totalCashDrawsMoney;

    public static class PageInfoBean {

        public List<ListBean> list;


        public static class ListBean {

            public int id;
            public int cashStatus;
            public String cashNo;
            public double money;
            public int poundageMoney;
            public String auditOpinion;
            /**
             * A long because sample values like 1683265435000 exceed the int maximum of
             * 2147483647.
             */
            public long addTime;
        }
    }
}
