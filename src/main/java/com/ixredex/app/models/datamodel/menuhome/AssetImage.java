/*
 * Carries an image's numeric id and URL as parsed by Gson, and flattens them into an Android
 * Parcel so the object can pass between components. CREATOR rebuilds it through the protected
 * Parcel constructor, which must read the fields in the same order writeToParcel writes them.
 */
package com.ixredex.app.models.datamodel.menuhome;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AssetImage implements Parcelable{

    @SerializedName("id")
    @Expose
    private Integer imageId;
    @SerializedName("url")
    @Expose
    private String url;

    public final static Creator<AssetImage> CREATOR = new Creator<AssetImage>() {


        @SuppressWarnings({
                "unchecked"
        })
        public AssetImage createFromParcel(Parcel in) {
            return new AssetImage(in);
        }

        public AssetImage[] newArray(int size) {
            return (new AssetImage[size]);
        }

    }
            ;

    protected AssetImage(Parcel in) {
        // A presence byte comes before the id. A 0 means null and no int follows; any other byte
        // means an int follows.
        this.imageId = in.readByte() == 0 ? null : Integer.valueOf(in.readInt());
        this.url = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (imageId == null) {
            dest.writeByte((byte)0);
        } else {
            dest.writeByte(((byte) 1));
            dest.writeInt(imageId);
        }
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
