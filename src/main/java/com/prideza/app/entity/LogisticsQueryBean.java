/*
 * Holds a shipment tracking result: a shipper code, a logistic code and a list of TracesBean
 * steps, each with a time, station text and remark. All values are Strings kept behind get/set
 * pairs, and nothing parses the times or orders the steps.
 */
package com.prideza.app.entity;

import java.util.List;

public class LogisticsQueryBean {

    /**
     * ShipperCode : HHTT
     * LogisticCode : 76150832544999
     * Traces : [{"AcceptTime":"2012-08-24 13:50:25","AcceptStation":"包裹离开分拨中心,正在发往【北京城区】","Remark":null},{"AcceptTime":"2012-08-24 13:47:50","AcceptStation":"上海松江分部【上海圤声】扫描了快件","Remark":null}]
     */

    private String shipperCode;
    private String logisticCode;
    /**
     * Stays null until setTraces is called; the sample lists steps newest first, and the list
     * keeps whatever order it was given.
     */
    private List<TracesBean> Traces;

    public String getShipperCode() {
        return shipperCode;
    }

    public void setShipperCode(String shipperCode) {
        this.shipperCode = shipperCode;
    }

    public String getLogisticCode() {
        return logisticCode;
    }

    public void setLogisticCode(String logisticCode) {
        this.logisticCode = logisticCode;
    }

    public List<TracesBean> getTraces() {
        return Traces;
    }

    public void setTraces(List<TracesBean> Traces) {
        this.Traces = Traces;
    }

    public static class TracesBean {
        /**
         * AcceptTime : 2012-08-24 13:50:25
         * AcceptStation : 包裹离开分拨中心,正在发往【北京城区】
         * Remark : null
         */

        private String AcceptTime;
        private String AcceptStation;
        /**
         * Can be null, as in the sample.
         */
        private String Remark;

        public String getAcceptTime() {
            return AcceptTime;
        }

        public void setAcceptTime(String AcceptTime) {
            this.AcceptTime = AcceptTime;
        }

        public String getAcceptStation() {
            return AcceptStation;
        }

        public void setAcceptStation(String AcceptStation) {
            this.AcceptStation = AcceptStation;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }
    }
}
