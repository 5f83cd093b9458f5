/*
 * Holds a refund reply nested three deep: RefundBean wraps a DataBean, which holds a
 * ReturninfoBean with the request state, a PrdinfoBean with the returned product, and a list of
 * ReturnprocessBean steps. Every class is Serializable and only stores and returns fields, so a
 * reader walks getData() down to the part it needs.
 */
package com.peltelor.highup.model;

import java.io.Serializable;
import java.util.List;

/** Reply of api/order/checkReturnDetail. */
public class RefundBean implements Serializable {
    /**
     * Null until set, so each step of a chain such as getData().getReturninfo().getStatus() can
     * fail with a NullPointerException when a level is absent.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested at each level so the types can be built without outer instances, and
     * Serializable so serializing the outer bean carries them along.
     */
    public static class DataBean implements Serializable {
        private ReturninfoBean returninfo;
        private PrdinfoBean prdinfo;
        /**
         * Null when never set; steps keep the order they are given in, as nothing here sorts by
         * processdate.
         */
        private List<ReturnprocessBean> returnprocess;

        public ReturninfoBean getReturninfo() {
            return returninfo;
        }

        public void setReturninfo(ReturninfoBean returninfo) {
            this.returninfo = returninfo;
        }

        public PrdinfoBean getPrdinfo() {
            return prdinfo;
        }

        public void setPrdinfo(PrdinfoBean prdinfo) {
            this.prdinfo = prdinfo;
        }

        public List<ReturnprocessBean> getReturnprocess() {
            return returnprocess;
        }

        public void setReturnprocess(List<ReturnprocessBean> returnprocess) {
            this.returnprocess = returnprocess;
        }

        public static class ReturninfoBean implements Serializable {
            private String telephone;
            /**
             * status is a String here, unlike the int status codes on OrderDetailBean, so the two
             * are not directly comparable.
             */
            private String status;
            /**
             * The only int field of the refund data; it reads 0 when never set.
             */
            private int apllyagain;
            /**
             * returncash and applydata are raw strings, never parsed as amounts or dates here.
             */
            private String returncash;
            private String applydata;
            private String reason;

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getApllyagain() {
                return apllyagain;
            }

            public void setApllyagain(int apllyagain) {
                this.apllyagain = apllyagain;
            }

            public String getReturncash() {
                return returncash;
            }

            public void setReturncash(String returncash) {
                this.returncash = returncash;
            }

            public String getApplydata() {
                return applydata;
            }

            public void setApplydata(String applydata) {
                this.applydata = applydata;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

        }
        /**
         * Shares field names with CillectBean and InvalidBean but extends neither and is
         * Serializable rather than Parcelable, so it cannot be passed where those types are
         * expected.
         */
        public static class PrdinfoBean implements Serializable {
            private String productimg;
            private String productname;
            private String originalprice;
            /**
             * number and freight are strings, so quantity or charge arithmetic needs parsing
             * first.
             */
            private String number;
            private String freight;
            /**
             * Same name as the field on OrderProduBean, but no code here links the two.
             */
            private String product_item_name;

            public String getProductimg() {
                return productimg;
            }

            public void setProductimg(String productimg) {
                this.productimg = productimg;
            }

            public String getProductname() {
                return productname;
            }

            public void setProductname(String productname) {
                this.productname = productname;
            }

            public String getOriginalprice() {
                return originalprice;
            }

            public void setOriginalprice(String originalprice) {
                this.originalprice = originalprice;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getFreight() {
                return freight;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            public String getProduct_item_name() {
                return product_item_name;
            }

            public void setProduct_item_name(String product_item_name) {
                this.product_item_name = product_item_name;
            }

        }
        public static class ReturnprocessBean implements Serializable {
            /**
             * processdate and info are plain strings, one pair per step.
             */
            private String processdate;
            private String info;

            public String getProcessdate() {
                return processdate;
            }

            public void setProcessdate(String processdate) {
                this.processdate = processdate;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

        }
    }
}
