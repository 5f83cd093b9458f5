/*
 * A plain holder for notice summaries. It keeps the dates of the latest order and freight
 * messages, the latest group message with its date, and a date with a quantity for invalid
 * products. Unlike the Parcelable models beside it, it is neither Parcelable nor a BaseBean
 * subclass. Every value, dates and quantity included, is kept as a string.
 */
package com.peltelor.highup.model;

public class NoticeBean {

    private String ordermsgdate;
    private String freightmsgdate;
    private GroupmsgBean groupmsg;
    private InvalidprdinfoBean invalidprdinfo;

    public String getOrdermsgdate() {
        return ordermsgdate;
    }

    public void setOrdermsgdate(String ordermsgdate) {
        this.ordermsgdate = ordermsgdate;
    }

    public String getFreightmsgdate() {
        return freightmsgdate;
    }

    public void setFreightmsgdate(String freightmsgdate) {
        this.freightmsgdate = freightmsgdate;
    }

    public GroupmsgBean getGroupmsg() {
        return groupmsg;
    }

    public void setGroupmsg(GroupmsgBean groupmsg) {
        this.groupmsg = groupmsg;
    }

    public InvalidprdinfoBean getInvalidprdinfo() {
        return invalidprdinfo;
    }

    public void setInvalidprdinfo(InvalidprdinfoBean invalidprdinfo) {
        this.invalidprdinfo = invalidprdinfo;
    }

    /**
     * Pairs a date string with the text of the latest group message.
     */
    public static class GroupmsgBean {

        private String date;
        private String latestinfo;

        public String getLatestinfo() {
            return latestinfo;
        }

        public void setLatestinfo(String latestinfo) {
            this.latestinfo = latestinfo;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    /**
     * Pairs a date with a quantity that stays a string; nothing here parses it to a number.
     */
    public static class InvalidprdinfoBean {

        private String date;
        private String quantity;

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
