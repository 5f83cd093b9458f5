/*
 * Gson-mapped reply of the limited-time sale index: a list of time slots, the current sale
 * activity with its products, banner images, a content text and sharing data. Gson fills each
 * field from the JSON key of the same name, except shareBean, which is read from share_copy.
 * Nested beans are plain holders and the getters hand back the stored lists themselves.
 * Serializing a whole SecKillBean succeeds only if BannerBean and ShareBean are serializable as
 * well, because every non-transient field is written.
 */
package com.peltelor.highup.model;

import com.google.gson.annotations.SerializedName;
import com.peltelor.highup.ui.main.model.BannerBean;
import java.io.Serializable;
import java.util.List;

/** Data of api/salelimit/index. */
public class SecKillBean implements Serializable {
    /**
     * Time slots in the order the server sends them; null when the key is absent, so callers must
     * check before iterating.
     */
    private List<TimeBean> time;
    private SaleActivityBean sale_activity;
    private List<BannerBean> sale_image;
    private String content;
    private String share_url;
    /**
     * The Java name differs from the JSON key, so renaming this field needs no change to the
     * annotation, but changing the annotation changes which key is read.
     */
    @SerializedName("share_copy")
    private ShareBean shareBean;

    public List<TimeBean> getTime() {
        return time;
    }

    public void setTime(List<TimeBean> time) {
        this.time = time;
    }

    public SaleActivityBean getSale_activity() {
        return sale_activity;
    }

    public void setSale_activity(SaleActivityBean sale_activity) {
        this.sale_activity = sale_activity;
    }

    public List<BannerBean> getSale_image() {
        return sale_image;
    }

    public void setSale_image(List<BannerBean> sale_image) {
        this.sale_image = sale_image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public ShareBean getShareBean() {
        return shareBean;
    }

    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    /**
     * One entry of the time list; status and is_selected are ints and read as 0 when the server
     * omits them, so 0 must be treated as a real value.
     */
    public static class TimeBean implements Serializable {
        private String time;
        private String content;
        private int status;
        private int is_selected;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIs_selected() {
            return is_selected;
        }

        public void setIs_selected(int is_selected) {
            this.is_selected = is_selected;
        }

    }
    /**
     * The running activity: date_start is kept as the sent string, and product_info lists its
     * products.
     */
    public static class SaleActivityBean implements Serializable {
        private String date_start;
        private List<ProductInfoBean> product_info;

        public String getDate_start() {
            return date_start;
        }

        public void setDate_start(String date_start) {
            this.date_start = date_start;
        }

        public List<ProductInfoBean> getProduct_info() {
            return product_info;
        }

        public void setProduct_info(List<ProductInfoBean> product_info) {
            this.product_info = product_info;
        }

        /**
         * One sale product. Prices, quantity and ids arrive as strings and stay unparsed, so any
         * arithmetic or comparison needs an explicit parse. is_remind and percent are ints, 0 when
         * missing.
         */
        public static class ProductInfoBean implements Serializable {
            private String product_id;
            private String sale_id;
            private String name;
            private String sale_price;
            private String marketprice;
            private String image;
            private String start_time;
            private String quantity;
            private String remind_id;
            private int is_remind;
            private int percent;

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getSale_id() {
                return sale_id;
            }

            public void setSale_id(String sale_id) {
                this.sale_id = sale_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSale_price() {
                return sale_price;
            }

            public void setSale_price(String sale_price) {
                this.sale_price = sale_price;
            }

            public String getMarketprice() {
                return marketprice;
            }

            public void setMarketprice(String marketprice) {
                this.marketprice = marketprice;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public String getRemind_id() {
                return remind_id;
            }

            public void setRemind_id(String remind_id) {
                this.remind_id = remind_id;
            }

            public int getIs_remind() {
                return is_remind;
            }

            public void setIs_remind(int is_remind) {
                this.is_remind = is_remind;
            }

            public int getPercent() {
                return percent;
            }

            public void setPercent(int percent) {
                this.percent = percent;
            }

        }
    }
}
