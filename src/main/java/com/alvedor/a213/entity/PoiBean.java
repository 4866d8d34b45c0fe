/*
 * Point of interest with a name, an address and coordinates, passed between components as a
 * Parcelable; every field can be changed through its setter.
 */
package com.alvedor.a213.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiBean implements Parcelable {
    private String name;
    private String address;
    private double latitude;
    private double longitude;

    /**
     * Leaves both strings null and both coordinates 0 until the setters are called.
     */
    public PoiBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (name, address, latitude,
     * longitude); changing only one side garbles the data.
     */
    protected PoiBean(Parcel in) {
        name = in.readString();
        address = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    /**
     * The framework uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<PoiBean> CREATOR = new Creator<PoiBean>() {
        @Override
        public PoiBean createFromParcel(Parcel in) {
            return new PoiBean(in);
        }

        @Override
        public PoiBean[] newArray(int size) {
            return new PoiBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    @Override
    public int describeContents() {
        // Holds no file descriptors, so no content flags are reported.
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
