/*
 * Describes a product's open groups: start and end time, a group count, a list of GpListBean
 * entries and an is_open_group flag. Each GpListBean is one group with its opener, timing, status,
 * short_num, invite link and a JoinGroupBean list of members. The outer class has getters only.
 * The nested classes also have setters, so callers can change entries after they are built.
 */
package com.peltelor.highup.ui.groupbuy.model;

import java.util.List;

public class GroupBean {
    private String start_time;
    private String end_time;
    /**
     * String default "0" so a missing count still yields a value.
     */
    private String group_num = "0";
    private List<GpListBean> group_list;
    private int  is_open_group=0;

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public List<GpListBean> getGroup_list() {
        return group_list;
    }

    public String getGroup_num() {
        return group_num;
    }

    public int getIs_open_group() {
        return is_open_group;
    }

    /**
     * One group in group_list; its status is held as a string but returned as an int.
     */
    public static class GpListBean {
        private String join_id;
        private String group_id;
        private String open_image;
        private String open_name;
        private String product_id;
        private String start_time;
        private String end_time;
        /**
         * Stored as a string with default "1"; getGroup_status converts it on each call.
         */
        private String group_status="1";
        private int join_group_status = 1;
        /**
         * Returned as set; this class keeps no link between it and the size of join_group.
         */
        private int short_num;
        private String group_time;
        private String invite_url;
        public String getInvite_url() {
            return invite_url;
        }
        public String getGroup_time() {
            return group_time;
        }

        private List<JoinGroupBean> join_group;

        public String getJoin_id() {
            return join_id;
        }

        public void setJoin_id(String join_id) {
            this.join_id = join_id;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getOpen_image() {
            return open_image;
        }

        public void setOpen_image(String open_image) {
            this.open_image = open_image;
        }

        public String getOpen_name() {
            return open_name;
        }

        public void setOpen_name(String open_name) {
            this.open_name = open_name;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        /**
         * Parses on each call: the default "1" gives 1, while a null or non-numeric value set
         * through setGroup_status throws NumberFormatException here.
         */
        public int getGroup_status() {
            return Integer.parseInt(group_status);
        }

        /**
         * Takes a string although the getter returns an int, so the value passed must be a plain
         * integer string for getGroup_status to succeed.
         */
        public void setGroup_status(String group_status) {
            this.group_status = group_status;
        }

        public int getJoin_group_status() {
            return join_group_status;
        }

        public void setJoin_group_status(int join_group_status) {
            this.join_group_status = join_group_status;
        }

        public int getShort_num() {
            return short_num;
        }

        public void setShort_num(int short_num) {
            this.short_num = short_num;
        }

        public List<JoinGroupBean> getJoin_group() {
            return join_group;
        }

        /**
         * Stores the list reference as given, so later changes to the caller's list show through
         * this object.
         */
        public void setJoin_group(List<JoinGroupBean> join_group) {
            this.join_group = join_group;
        }

        /**
         * One member of a group: name, image and customer id, all plain strings with getters and
         * setters.
         */
        public static class JoinGroupBean {
            private String join_name;
            private String join_image;
            private String customer_id;

            public String getJoin_name() {
                return join_name;
            }

            public void setJoin_name(String join_name) {
                this.join_name = join_name;
            }

            public String getJoin_image() {
                return join_image;
            }

            public void setJoin_image(String join_image) {
                this.join_image = join_image;
            }

            public String getCustomer_id() {
                return customer_id;
            }

            public void setCustomer_id(String customer_id) {
                this.customer_id = customer_id;
            }
        }
    }
}
