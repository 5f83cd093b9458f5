/*
 * Maps a JSON reply made of retcode, msg and a data object onto nested classes through Gson. The
 * data object holds is_apply plus three condition objects for buying, orders and shop money. Each
 * class has its own objectFromData, so a caller can parse the whole reply or just one nested JSON
 * object.
 */
package com.peltelor.highup.model;

import com.google.gson.Gson;

public class AgentTermBean {

    private int retcode;
    private String msg;
    private DataBean data;

    /**
     * Builds a new Gson on each call and binds JSON keys to these field names by reflection, so
     * renaming a field silently drops that key. Missing keys leave 0 or null, unknown keys are
     * ignored, malformed JSON throws JsonSyntaxException, and a null input yields null.
     */
    public static AgentTermBean objectFromData(String str) {
        return new Gson().fromJson(str, AgentTermBean.class);
    }

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so Gson can construct it without an outer AgentTermBean instance; when the
     * "data" key is absent, getData returns null and any chained getter call would throw.
     */
    public static class DataBean {

        private int is_apply;
        private BuyConditionBean buy_condition;
        private OrderConditionBean order_condition;
        private ShopConditionBean shop_condition;

        /**
         * Parses a JSON object holding only the data fields; for example {"is_apply":1} gives
         * is_apply 1 and three null condition objects.
         */
        public static DataBean objectFromData(String str) {
            return new Gson().fromJson(str, DataBean.class);
        }

        public int getIs_apply() {
            return is_apply;
        }

        public void setIs_apply(int is_apply) {
            this.is_apply = is_apply;
        }

        public BuyConditionBean getBuy_condition() {
            return buy_condition;
        }

        public void setBuy_condition(BuyConditionBean buy_condition) {
            this.buy_condition = buy_condition;
        }

        public OrderConditionBean getOrder_condition() {
            return order_condition;
        }

        public void setOrder_condition(OrderConditionBean order_condition) {
            this.order_condition = order_condition;
        }

        public ShopConditionBean getShop_condition() {
            return shop_condition;
        }

        public void setShop_condition(ShopConditionBean shop_condition) {
            this.shop_condition = shop_condition;
        }

        public static class BuyConditionBean {

            /**
             * member_money also appears in ShopConditionBean; the two are parsed independently
             * from their own JSON objects, and this code never links them.
             */
            private int member_money;
            private int buy_status;

            public static BuyConditionBean objectFromData(String str) {
                return new Gson().fromJson(str, BuyConditionBean.class);
            }

            public int getMember_money() {
                return member_money;
            }

            public void setMember_money(int member_money) {
                this.member_money = member_money;
            }

            public int getBuy_status() {
                return buy_status;
            }

            public void setBuy_status(int buy_status) {
                this.buy_status = buy_status;
            }
        }

        public static class OrderConditionBean {

            /**
             * Gson's int handling also accepts numeric strings, so "order_number":"3" gives 3,
             * while a non-numeric value makes parsing throw.
             */
            private int order_number;
            private int order_accept_number;
            private int order_status;

            public static OrderConditionBean objectFromData(String str) {
                return new Gson().fromJson(str, OrderConditionBean.class);
            }

            public int getOrder_number() {
                return order_number;
            }

            public void setOrder_number(int order_number) {
                this.order_number = order_number;
            }

            public int getOrder_accept_number() {
                return order_accept_number;
            }

            public void setOrder_accept_number(int order_accept_number) {
                this.order_accept_number = order_accept_number;
            }

            public int getOrder_status() {
                return order_status;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }
        }

        /**
         * Parsed like the other two conditions; each of its three ints is 0 when its key is
         * missing.
         */
        public static class ShopConditionBean {

            private int member_money;
            private int shop_money;
            private int enough_status;

            public static ShopConditionBean objectFromData(String str) {
                return new Gson().fromJson(str, ShopConditionBean.class);
            }

            public int getMember_money() {
                return member_money;
            }

            public void setMember_money(int member_money) {
                this.member_money = member_money;
            }

            public int getShop_money() {
                return shop_money;
            }

            public void setShop_money(int shop_money) {
                this.shop_money = shop_money;
            }

            public int getEnough_status() {
                return enough_status;
            }

            public void setEnough_status(int enough_status) {
                this.enough_status = enough_status;
            }
        }
    }
}
