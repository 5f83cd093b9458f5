/*
 * Wraps a single nested DetailBean whose string fields carry the money, status, order and payment
 * values of one bill.
 */
package com.peltelor.highup.model;

import java.io.Serializable;

/** Reply of the bill detail: {detail:{...}}. */
public class BillDetailBean implements Serializable {
    /**
     * Null until setDetail is called, so a chained getDetail().getMoney() fails with a
     * NullPointerException on a reply without this object.
     */
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    /**
     * Static nested so it can be built without an outer instance; it must be Serializable too, or
     * serializing the outer bean would throw NotSerializableException on this field.
     */
    public static class DetailBean implements Serializable {
        /**
         * Money is held as text; any sum or comparison needs the caller to parse it first.
         */
        private String money;
        private String deal_status;
        /**
         * deal_status and status are separate strings and nothing here ties one to the other.
         */
        private String status;
        private String order;
        private String msg;
        private String paymsg;
        private String paynum;
        private String date;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getDeal_status() {
            return deal_status;
        }

        public void setDeal_status(String deal_status) {
            this.deal_status = deal_status;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getPaymsg() {
            return paymsg;
        }

        public void setPaymsg(String paymsg) {
            this.paymsg = paymsg;
        }

        public String getPaynum() {
            return paynum;
        }

        public void setPaynum(String paynum) {
            this.paynum = paynum;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

    }
}
