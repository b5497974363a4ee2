/*
 * The Creator element of a label file, with Platform and Version attributes under the same names
 * in XML through XStream and in JSON through Gson. It also implements Parcelable so it can pass
 * between Android components. writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package com.allavio.provider.data.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * The program and version that wrote a label file.
 */
@XStreamAlias("Creator")
public class FileCreator implements Parcelable {

    @SerializedName("Platform")
    @XStreamAlias("Platform")
    @XStreamAsAttribute
    private String platform;

    @SerializedName("Version")
    @XStreamAlias("Version")
    @XStreamAsAttribute
    private String version;

    public FileCreator() {
    }

    /**
     * Reads in the order writeToParcel writes, platform then version. Changing one order without
     * the other swaps the two values.
     */
    protected FileCreator(Parcel in) {
        platform = in.readString();
        version = in.readString();
    }

    public String getPlatform() { return platform; }
    public void setPlatform(String platform) { this.platform = platform; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(platform);
        dest.writeString(version);
    }

    /**
     * Android finds this by its exact name when rebuilding the object from a Parcel, so it must
     * stay a public static field named CREATOR.
     */
    public static final Creator<FileCreator> CREATOR = new Creator<FileCreator>() {
        @Override
        public FileCreator createFromParcel(Parcel source) {
            return new FileCreator(source);
        }

        @Override
        public FileCreator[] newArray(int size) {
            return new FileCreator[size];
        }
    };
}
