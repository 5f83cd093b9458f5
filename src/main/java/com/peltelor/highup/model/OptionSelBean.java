/*
 * Describes a product's selectable options for picking a variant. It has a header with image,
 * name, prices and stock, and a list of option groups whose values each have a valueid. It also
 * has a list of combinations, each mapping one set of valueids to its stock, image and price.
 * Every level is Parcelable: parents write child lists with writeTypedList and rebuild them with
 * the child's CREATOR. Each writeToParcel must therefore stay in step with its own Parcel
 * constructor.
 */
package com.peltelor.highup.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OptionSelBean implements Parcelable {


    /**
     * retcode : 0
     * stock : 0
     * productimg : http://oss....jpg
     * productname : Topshop
     * originalprice : 150.00
     * finalprice : 150.00
     * optionlist : [{"optionid":"3","optionname":"尺码","values":[{"valueid":"22","valuename":"M"}]},{"optionid":"5","optionname":"颜色","values":[{"valueid":"36","valuename":"黑色"},{"valueid":"37","valuename":"黄色"}]}]
     * combinationlist : [{"ids":["22","36"],"stock":"0","image":"http://oss....jpg","price":"160.00"},{"ids":["22","37"],"stock":"0","image":"http://oss....jpg","price":"170.00"}]
     */


    private int retcode;
    /**
     * Top-level stock as an int; each combination and each value also carries a stock of its own.
     */
    private int stock;
    private String productimg;
    private String productname;
    private String originalprice;
    private String finalprice;
    /**
     * One entry per option group, such as size or colour in the sample.
     */
    private List<OptionBean> optionlist;
    /**
     * In the sample, each entry's ids hold one valueid per option group in optionlist order. For
     * example, ["22","37"] pairs size value 22 with colour value 37 at price 170.00.
     */
    private List<CombinationBean> combinationlist;

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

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

    public String getFinalprice() {
        return finalprice;
    }

    public void setFinalprice(String finalprice) {
        this.finalprice = finalprice;
    }

    public List<OptionBean> getOptionlist() {
        return optionlist;
    }

    public void setOptionlist(List<OptionBean> optionlist) {
        this.optionlist = optionlist;
    }

    public List<CombinationBean> getCombinationlist() {
        return combinationlist;
    }

    public void setCombinationlist(List<CombinationBean> combinationlist) {
        this.combinationlist = combinationlist;
    }


    /**
     * An option group with its id, display name and values. It has no setters, so within this
     * class only the Parcel constructor assigns its fields.
     */
    public static class OptionBean implements Parcelable {
        /**
         * optionid : 3
         * optionname : 尺码
         * values : [{"valueid":"22","valuename":"M"}]
         */

        private String optionid;
        private String optionname;
        private List<ValuesBean> values;

        public String getOptionid() {
            return optionid;
        }

        public String getOptionname() {
            return optionname;
        }

        public List<ValuesBean> getValues() {
            return values;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.optionid);
            dest.writeString(this.optionname);
            // writeTypedList stores no class names, so reading back relies on createTypedArrayList
            // getting ValuesBean.CREATOR, which matches the element type.
            dest.writeTypedList(this.values);
        }

        public OptionBean() {
        }

        protected OptionBean(Parcel in) {
            this.optionid = in.readString();
            this.optionname = in.readString();
            this.values = in.createTypedArrayList(ValuesBean.CREATOR);
        }

        public static final Parcelable.Creator<OptionBean> CREATOR = new Parcelable.Creator<OptionBean>() {
            @Override
            public OptionBean createFromParcel(Parcel source) {
                return new OptionBean(source);
            }

            @Override
            public OptionBean[] newArray(int size) {
                return new OptionBean[size];
            }
        };

        /**
         * One selectable value of an option group. Besides the sample's valueid and valuename, it
         * carries stock, finalprice, image and optionid, which the sample payload lacks. Those
         * stay at their defaults unless their setters run or incoming data supplies them.
         */
        public static class ValuesBean implements Parcelable {
            /**
             * valueid : 22
             * valuename : M
             * stock : 10
             */

            private String valueid;
            private String valuename;
            private int stock;
            private String finalprice;
            private String image;
            private String optionid;


            public void setOptionid(String optionid) {
                this.optionid = optionid;
            }

            public String getOptionid() {
                return optionid;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public String getValueid() {
                return valueid;
            }

            public void setValueid(String valueid) {
                this.valueid = valueid;
            }

            public String getValuename() {
                return valuename;
            }

            public void setValuename(String valuename) {
                this.valuename = valuename;
            }

            public String getFinalprice() {
                return finalprice;
            }

            public void setFinalprice(String finalprice) {
                this.finalprice = finalprice;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.valueid);
                dest.writeString(this.valuename);
                dest.writeInt(this.stock);
                dest.writeString(this.finalprice);
                dest.writeString(this.image);
                dest.writeString(this.optionid);
            }

            public ValuesBean() {
            }

            /**
             * Reads six fields in writeToParcel order: two strings, the int stock, then three
             * strings.
             */
            protected ValuesBean(Parcel in) {
                this.valueid = in.readString();
                this.valuename = in.readString();
                this.stock = in.readInt();
                this.finalprice = in.readString();
                this.image = in.readString();
                this.optionid = in.readString();
            }

            public static final Parcelable.Creator<ValuesBean> CREATOR = new Parcelable.Creator<ValuesBean>() {
                @Override
                public ValuesBean createFromParcel(Parcel source) {
                    return new ValuesBean(source);
                }

                @Override
                public ValuesBean[] newArray(int size) {
                    return new ValuesBean[size];
                }
            };
        }
    }

    /**
     * One purchasable variant, keyed by its list of valueids and carrying its own stock, image and
     * price.
     */
    public static class CombinationBean implements Parcelable {
        /**
         * ids : ["22","36"]
         * stock : 0
         * image : http://oss....jpg
         * price : 160.00
         */

        private List<String> ids;
        private int stock;
        private String image;
        /**
         * The JSON key "price" lands in this field, although its accessors are named setFinalprice
         * and getFinalprice.
         */
        private String price;

        public void setIds(List<String> ids) {
            this.ids = ids;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * Despite its name, this assigns price; ValuesBean has its own getFinalprice, backed by a
         * separate finalprice field.
         */
        public void setFinalprice(String price) {
            this.price = price;
        }

        public List<String> getIds() {
            return ids;
        }

        public int getStock() {
            return stock;
        }

        public String getImage() {
            return image;
        }

        public String getFinalprice() {
            return price;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // ids go first through writeStringList and come back through createStringArrayList in
            // the constructor.
            dest.writeStringList(this.ids);
            dest.writeInt(this.stock);
            dest.writeString(this.image);
            dest.writeString(this.price);
        }

        public CombinationBean() {
        }

        protected CombinationBean(Parcel in) {
            this.ids = in.createStringArrayList();
            this.stock = in.readInt();
            this.image = in.readString();
            this.price = in.readString();
        }

        public static final Parcelable.Creator<CombinationBean> CREATOR = new Parcelable.Creator<CombinationBean>() {
            @Override
            public CombinationBean createFromParcel(Parcel source) {
                return new CombinationBean(source);
            }

            @Override
            public CombinationBean[] newArray(int size) {
                return new CombinationBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Outer write order is two ints, four strings, then the option list and the combination list.
     * Each list recurses into OptionBean or CombinationBean writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.retcode);
        dest.writeInt(this.stock);
        dest.writeString(this.productimg);
        dest.writeString(this.productname);
        dest.writeString(this.originalprice);
        dest.writeString(this.finalprice);
        dest.writeTypedList(this.optionlist);
        dest.writeTypedList(this.combinationlist);
    }

    public OptionSelBean() {
    }

    /**
     * Reading mirrors that order; optionlist must come before combinationlist because Parcel
     * values are positional.
     */
    protected OptionSelBean(Parcel in) {
        this.retcode = in.readInt();
        this.stock = in.readInt();
        this.productimg = in.readString();
        this.productname = in.readString();
        this.originalprice = in.readString();
        this.finalprice = in.readString();
        this.optionlist = in.createTypedArrayList(OptionBean.CREATOR);
        this.combinationlist = in.createTypedArrayList(CombinationBean.CREATOR);
    }

    /**
     * The static CREATOR that Parcel uses to rebuild the top-level object; it delegates to the
     * protected constructor.
     */
    public static final Parcelable.Creator<OptionSelBean> CREATOR = new Parcelable.Creator<OptionSelBean>() {
        @Override
        public OptionSelBean createFromParcel(Parcel source) {
            return new OptionSelBean(source);
        }

        @Override
        public OptionSelBean[] newArray(int size) {
            return new OptionSelBean[size];
        }
    };
}
