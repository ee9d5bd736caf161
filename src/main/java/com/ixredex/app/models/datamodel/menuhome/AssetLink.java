/*
 * Carries an asset's numeric id and URL as parsed by Gson, and flattens them into an Android
 * Parcel so the object can pass between components. CREATOR rebuilds it through the protected
 * constructor, which must consume the parcel in the same order writeToParcel fills it.
 */
package com.ixredex.app.models.datamodel.menuhome;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssetLink implements Parcelable{

    @SerializedName("id")
    @Expose
    private Integer assetId;
    @SerializedName("url")
    @Expose
    private String url;

    public final static Parcelable.Creator<AssetLink> CREATOR = new Creator<AssetLink>() {


        @SuppressWarnings({
                "unchecked"
        })
        public AssetLink createFromParcel(Parcel in) {
            return new AssetLink(in);
        }

        public AssetLink[] newArray(int size) {
            return (new AssetLink[size]);
        }

    }
            ;

    protected AssetLink(Parcel in) {
        // A presence byte comes before the id. A 0 means null with no int after it; any other byte
        // means an int follows, exactly as writeToParcel emits.
        this.assetId = in.readByte() == 0 ? null : Integer.valueOf(in.readInt());
        this.url = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (assetId == null) {
            dest.writeByte((byte)0);
        } else {
            dest.writeByte(((byte) 1));
            dest.writeInt(assetId);
        }
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
