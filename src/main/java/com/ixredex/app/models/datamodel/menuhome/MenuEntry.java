/*
 * Describes one menu entry by id, name, type, linked asset id, station, description and an
 * embedded AssetLink, as parsed by Gson, and carries it through an Android Parcel. writeToParcel
 * and the protected constructor must agree field for field. The parcel holds no names, only values
 * in the order they were written, so any added field needs a matching line on both sides at the
 * same position.
 */
package com.ixredex.app.models.datamodel.menuhome;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MenuEntry implements Parcelable{

    @SerializedName("id")
    @Expose
    private Integer entryId;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("asset_id")
    @Expose
    private Integer assetId;
    @SerializedName("station")
    @Expose
    private Integer station;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("asset")
    @Expose
    private AssetLink asset;

    public MenuEntry(){}

    protected MenuEntry(Parcel in) {
        // Each nullable Integer is preceded by a byte: 0 for null, or 1 when an int follows.
        // entryId, assetId and station all use this scheme.
        if (in.readByte() == (byte) 0) {
            this.entryId = null;
        }else{
            this.entryId = in.readInt();
        }
        // Strings need no marker because writeString and readString carry null themselves.
        this.name = in.readString();
        this.type = in.readString();
        if (in.readByte() == (byte) 0) {
            this.assetId = null;
        }else{
            this.assetId = in.readInt();
        }
        if (in.readByte() == (byte) 0) {
            this.station = null;
        }else{
            this.station = in.readInt();
        }
        this.description = in.readString();
        // readValue returns what writeValue stored under its type tag, so a null asset comes back
        // as null. The AssetLink class loader is passed so a non-null asset can be rebuilt.
        this.asset = (AssetLink) in.readValue(AssetLink.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (entryId == null) {
            dest.writeByte((byte)0);
        } else {
            dest.writeByte(((byte) 1));
            dest.writeInt(entryId);
        }
        dest.writeString(name);
        dest.writeString(type);
        if (assetId == null) {
            dest.writeByte((byte)0);
        } else {
            dest.writeByte(((byte) 1));
            dest.writeInt(assetId);
        }
        if (station == null) {
            dest.writeByte((byte)0);
        } else {
            dest.writeByte(((byte) 1));
            dest.writeInt(station);
        }
        dest.writeString(description);
        dest.writeValue(asset);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MenuEntry> CREATOR = new Creator<MenuEntry>() {
        @Override
        public MenuEntry createFromParcel(Parcel in) {
            return new MenuEntry(in);
        }

        @Override
        public MenuEntry[] newArray(int size) {
            return new MenuEntry[size];
        }
    };
}
