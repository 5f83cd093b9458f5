/*
 * Extends BaseBean with a month label, four money amounts kept as text, a questionUrl string and a
 * list of RecordBean entries, all read through getters.
 */
package com.peltelor.highup.model;

import com.peltelor.highup.base.BaseBean;

import java.util.List;

public class BillBean extends BaseBean {
    private String cord_month;
    /**
     * Money amounts start as "0.00" rather than null, so their getters return that text unless
     * something overwrites it; cord_month, questionUrl and moneyrecord have no default and may be
     * null.
     */
    private String total = "0.00";
    private String money="0.00";
    private String cash="0.00";
    private String notcash="0.00";
    private String questionUrl;
    private List<RecordBean> moneyrecord;

    public String getCash() {
        return cash;
    }

    public String getCord_month() {
        return cord_month;
    }

    public String getTotal() {
        return total;
    }

    public List<RecordBean> getMoneyrecord() {
        return moneyrecord;
    }

    public String getMoney() {
        return money;
    }

    public String getNotcash() {
        return notcash;
    }

    public String getQuestionUrl() {
        return questionUrl;
    }

    /**
     * Each entry's money likewise defaults to "0.00", while its date, description and record_id
     * may be null.
     */
    public static class RecordBean {
        private String date;
        private String description;
        private String money="0.00";
        private String record_id;

        public String getDate() {
            return date;
        }

        public String getDescription() {
            return description;
        }

        public String getMoney() {
            return money;
        }

        public String getRecord_id() {
            return record_id;
        }
    }
}
