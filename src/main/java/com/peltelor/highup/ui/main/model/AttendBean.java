/*
 * Holds one joined group-buy entry (group, join and product ids plus product image and name) so
 * Android can pass it between components as a Parcelable; CREATOR rebuilds instances through the
 * Parcel constructor.
 */
package com.peltelor.highup.ui.main.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 参加的拼团
 */
public class AttendBean implements Parcelable {
	private String group_id;
	private String join_id;
	private String product_id;
	private String productimg;
	private String productname;

	public String getGroup_id() {
		return group_id;
	}

	public String getJoin_id() {
		return join_id;
	}

	public String getProduct_id() {
		return product_id;
	}

	public String getProductimg() {
		return productimg;
	}

	public String getProductname() {
		return productname;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The five strings are written in the same order the Parcel constructor reads them;
		// reordering either side alone would put one field's value into another after unparceling.
		dest.writeString(this.group_id);
		dest.writeString(this.join_id);
		dest.writeString(this.product_id);
		dest.writeString(this.productimg);
		dest.writeString(this.productname);
	}

	public AttendBean() {
	}

	protected AttendBean(Parcel in) {
		this.group_id = in.readString();
		this.join_id = in.readString();
		this.product_id = in.readString();
		this.productimg = in.readString();
		this.productname = in.readString();
	}

	public static final Parcelable.Creator<AttendBean> CREATOR = new Parcelable.Creator<AttendBean>() {
		@Override
		public AttendBean createFromParcel(Parcel source) {
			return new AttendBean(source);
		}

		@Override
		public AttendBean[] newArray(int size) {
			return new AttendBean[size];
		}
	};
}
