/*
 * Describes a banner by id, text, background color and text color as parsed by Gson. It writes
 * these to an Android Parcel for CREATOR to rebuild through the protected constructor.
 */
package com.ixredex.app.models.datamodel.menuhome;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Banner implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer bannerId;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("bkgd_color")
    @Expose
    private String backgroundColor;
    @SerializedName("text_color")
    @Expose
    private String textColor;

    public final static Parcelable.Creator<Banner> CREATOR = new Creator<Banner>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Banner createFromParcel(Parcel in) {
            return new Banner(in);
        }

        public Banner[] newArray(int size) {
            return (new Banner[size]);
        }

    }
            ;

    protected Banner(Parcel in) {
        // Only the Integer id needs a presence byte (0 for null), because writeString and
        // readString carry null strings themselves. The three strings follow in the order text,
        // background color, text color, matching writeToParcel; swapping two lines would silently
        // exchange their values.
        this.bannerId = in.readByte() == 0 ? null : Integer.valueOf(in.readInt());
        this.text = in.readString();
        this.backgroundColor = in.readString();
        this.textColor = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (bannerId == null) {
            dest.writeByte((byte)0);
        } else {
            dest.writeByte(((byte) 1));
            dest.writeInt(bannerId);
        }
        dest.writeString(text);
        dest.writeString(backgroundColor);
        dest.writeString(textColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
