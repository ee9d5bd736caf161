/*
 * Tells whether an item is limited and to what quantity, as parsed by Gson. It writes both
 * nullable values to an Android Parcel for CREATOR to rebuild.
 */
package com.ixredex.app.models.datamodel.menuhome;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ItemLimit implements Parcelable{

    @SerializedName("isLimited")
    @Expose
    public Boolean limited;
    @SerializedName("quantity")
    @Expose
    public Integer quantity;

    public ItemLimit(){}

    protected ItemLimit(Parcel in) {
        // 2 marks a null Boolean
        byte limitedTemp = in.readByte();
        // Any byte other than 2 and 0 reads as true, though writeToParcel only writes 0, 1 or 2.
        this.limited = limitedTemp == 2 ? null : limitedTemp != 0;
        // The quantity has its own presence byte, 0 for null, with an int following otherwise. For
        // example, limited true with quantity 3 is stored as byte 1, byte 1, int 3.
        if (in.readByte() == (byte) 0) {
            this.quantity = null;
        }else{
            this.quantity = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (limited == null) {
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) (limited ? 1 : 0));
        }
        if (quantity == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(quantity);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ItemLimit> CREATOR = new Creator<ItemLimit>() {
        @Override
        public ItemLimit createFromParcel(Parcel in) {
            return new ItemLimit(in);
        }

        @Override
        public ItemLimit[] newArray(int size) {
            return new ItemLimit[size];
        }
    };
}
