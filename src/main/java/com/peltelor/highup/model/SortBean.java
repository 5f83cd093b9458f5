/*
 * Gson-mapped category tree. The top list holds SortTopBean nodes, and each node may carry a
 * second_category and a third_category list. Because SecondBean extends SortTopBean and ThirdBean
 * extends SecondBean without adding fields, every level reads the same keys, and any node can be
 * passed where a SortTopBean is expected.
 */
package com.peltelor.highup.model;

import java.io.Serializable;
import java.util.List;

/** Reply of api1/category/index (fields beside retcode). */
public class SortBean implements Serializable {
    private List<SortTopBean> category_list;

    public List<SortTopBean> getCategory_list() {
        return category_list;
    }

    public void setCategory_list(List<SortTopBean> category_list) {
        this.category_list = category_list;
    }

    /** A category of any level; SecondBean and ThirdBean are the same bean under the names the adapters use. */
    public static class SortTopBean implements Serializable {
        private String category_id;
        private String name;
        private String image;
        /**
         * Not filled from a key in any shown reply handling; it is an int, so it reads as 0 unless
         * set.
         */
        private int flag;
        private List<SecondBean> second_category;
        private List<SecondBean.ThirdBean> third_category;

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public List<SecondBean> getSecond_category() {
            return second_category;
        }

        public void setSecond_category(List<SecondBean> second_category) {
            this.second_category = second_category;
        }

        public List<SecondBean.ThirdBean> getThird_category() {
            return third_category;
        }

        public void setThird_category(List<SecondBean.ThirdBean> third_category) {
            this.third_category = third_category;
        }

        /**
         * Gson builds list elements of the declared element type, so second-level items are
         * SecondBean and third-level items are ThirdBean, each still able to hold deeper lists.
         */
        public static class SecondBean extends SortTopBean {
            public static class ThirdBean extends SecondBean {
            }
        }
    }
}
