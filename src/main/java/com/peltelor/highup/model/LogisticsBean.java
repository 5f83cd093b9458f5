/*
 * Holds a shipment's company, image, code and phone, with the tracking steps as a list of
 * TracesBean entries.
 */
package com.peltelor.highup.model;

import java.io.Serializable;
import java.util.List;

/** Tracking reply of api1/send/searchTransport. */
public class LogisticsBean implements Serializable {
    private String company;
    private String img;
    /**
     * logisticCode is a string, so leading zeros in a code survive.
     */
    private String logisticCode;
    private String phone;
    /**
     * Null when never set; entries stay in the order given, since nothing here sorts them by
     * acceptTime.
     */
    private List<TracesBean> traces;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLogisticCode() {
        return logisticCode;
    }

    public void setLogisticCode(String logisticCode) {
        this.logisticCode = logisticCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<TracesBean> getTraces() {
        return traces;
    }

    public void setTraces(List<TracesBean> traces) {
        this.traces = traces;
    }

    /**
     * Static nested and Serializable so the traces list serializes with the outer bean.
     */
    public static class TracesBean implements Serializable {
        /**
         * The time is kept as raw text and never parsed, so ordering or date display needs parsing
         * elsewhere.
         */
        private String acceptTime;
        private String acceptStation;

        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        public String getAcceptStation() {
            return acceptStation;
        }

        public void setAcceptStation(String acceptStation) {
            this.acceptStation = acceptStation;
        }

    }
}
