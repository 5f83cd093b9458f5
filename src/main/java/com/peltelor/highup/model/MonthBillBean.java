/*
 * Carries one month's bill summary: total income and outgo as strings, plus two nested breakdowns
 * that pair each amount with its share of the total. The income breakdown turns its share strings
 * into whole percentages in its getters. The outgo breakdown returns every share string untouched,
 * so callers of AllOutBean convert them themselves. The sample block shows the expected JSON.
 * There, outgo and some parts are negative, and a share can exceed 1, as cash_per 1.117 does.
 */
package com.peltelor.highup.model;

import com.google.gson.annotations.SerializedName;
import com.peltelor.highup.base.BaseBean;
import com.peltelor.highup.utils.UIUtil;

/**
 *  月账单Bean
 */
public class MonthBillBean extends BaseBean {


    /**
     * come : 255
     * out : -1101.13
     * all_come : {"share":"210.00","share_per":"0.8235","return":"25.00","return_per":"0.098","unlock":"20.00","unlock_per":"0.0784","buy_return":"0.000","buy_return_per":"0"}
     * all_out : {"cash":"1227.00","cash_per":"1.117","share_return":"0.000","share_return_per":"0","return_money":"120.88","return_money_per":"0.11","buy":"-246.75","buy_per":"-0.2247"}
     */

    private String come;
    /**
     * Kept as a formatted string such as "-1101.13"; this class does no arithmetic on it.
     */
    private String out;
    private AllComeBean all_come;
    private AllOutBean all_out;

    public String getCome() {
        return come;
    }

    public void setCome(String come) {
        this.come = come;
    }

    public String getOut() {
        return out;
    }

    public void setOut(String out) {
        this.out = out;
    }

    public AllComeBean getAll_come() {
        return all_come;
    }

    public void setAll_come(AllComeBean all_come) {
        this.all_come = all_come;
    }

    public AllOutBean getAll_out() {
        return all_out;
    }

    public void setAll_out(AllOutBean all_out) {
        this.all_out = all_out;
    }

    /**
     * Income parts, where each amount has a matching _per fraction of the month's income. In the
     * sample, 210.00 + 25.00 + 20.00 + 0.000 gives the come value 255, and the shares add up to
     * about 1.
     */
    public static class AllComeBean {
        /**
         * share : 210.00
         * share_per : 0.8235
         * return : 25.00
         * return_per : 0.098
         * unlock : 20.00
         * unlock_per : 0.0784
         * buy_return : 0.000
         * buy_return_per : 0
         */

        private String share;//分享收入
        private String share_per;//分享收入占比
        /**
         * "return" is a Java keyword and cannot name a field, so the annotation maps that JSON key
         * onto returnX for Gson.
         */
        @SerializedName("return")
        private String returnX;//抬价收入
        private String return_per;//抬价收入占比
        private String unlock;//突破收入
        private String unlock_per;//突破收入占比
        private String buy_return;//购物返利
        private String buy_return_per;//购物返利占比

        public String getShare() {
            return share;
        }

        public void setShare(String share) {
            this.share = share;
        }

        public String getReturnX() {
            return returnX;
        }

        public void setReturnX(String returnX) {
            this.returnX = returnX;
        }

        public String getUnlock() {
            return unlock;
        }

        public void setUnlock(String unlock) {
            this.unlock = unlock;
        }

        public String getBuy_return() {
            return buy_return;
        }

        public void setBuy_return(String buy_return) {
            this.buy_return = buy_return;
        }

        /**
         * Parses the stored fraction with UIUtil.str2Double, multiplies by 100 and casts to int.
         * The cast truncates toward zero, so "0.8235" gives 82.35 and returns 82. A floating-point
         * product that lands just under a whole number also drops to the lower integer.
         */
        public int getShare_per() {
            return (int) (UIUtil.str2Double(share_per) * 100);
        }

        public void setShare_per(String share_per) {
            this.share_per = share_per;
        }

        /**
         * Same conversion as getShare_per: the sample "0.098" gives about 9.8 and returns 9.
         */
        public int getReturn_per() {
            return (int) (UIUtil.str2Double(return_per) * 100);
        }

        public void setReturn_per(String return_per) {
            this.return_per = return_per;
        }

        /**
         * The sample "0.0784" becomes 7.84 and returns 7; the setter still stores the raw string.
         */
        public int getUnlock_per() {
            return (int) (UIUtil.str2Double(unlock_per) * 100);
        }

        public void setUnlock_per(String unlock_per) {
            this.unlock_per = unlock_per;
        }

        /**
         * The sample value "0" comes back as 0 percent.
         */
        public int getBuy_return_per() {
            return (int) (UIUtil.str2Double(buy_return_per) * 100);
        }

        public void setBuy_return_per(String buy_return_per) {
            this.buy_return_per = buy_return_per;
        }
    }

    /**
     * Outgo parts, mirroring AllComeBean, except that amounts and shares both come back as raw
     * strings. The sample has buy and buy_per negative ("-246.75", "-0.2247").
     */
    public static class AllOutBean {
        /**
         * cash : 1227.00
         * cash_per : 1.117
         * share_return : 0.000
         * share_return_per : 0
         * return_money : 120.88
         * return_money_per : 0.11
         * buy : -246.75
         * buy_per : -0.2247
         */

        private String cash;//提现金额
        private String cash_per;//提现金额占比
        private String share_return;//拆单
        private String share_return_per;//拆单占比
        private String return_money;//我的抬价
        /**
         * Fraction paired with return_money, "0.11" in the sample; returned unconverted.
         */
        private String return_money_per;
        private String buy;//余额购物
        /**
         * Fraction paired with buy; it can be negative, as in the sample.
         */
        private String buy_per;

        public String getBuy() {
            return buy;
        }

        public void setBuy(String buy) {
            this.buy = buy;
        }

        public String getCash() {
            return cash;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public String getShare_return() {
            return share_return;
        }

        public void setShare_return(String share_return) {
            this.share_return = share_return;
        }

        public String getReturn_money() {
            return return_money;
        }

        public void setReturn_money(String return_money) {
            this.return_money = return_money;
        }

        public String getBuy_per() {
            return buy_per;
        }

        public void setBuy_per(String buy_per) {
            this.buy_per = buy_per;
        }

        public String getCash_per() {
            return cash_per;
        }

        public void setCash_per(String cash_per) {
            this.cash_per = cash_per;
        }

        public String getShare_return_per() {
            return share_return_per;
        }

        public void setShare_return_per(String share_return_per) {
            this.share_return_per = share_return_per;
        }

        public String getReturn_money_per() {
            return return_money_per;
        }

        public void setReturn_money_per(String return_money_per) {
            this.return_money_per = return_money_per;
        }
    }
}
