/*
 * Root element of a label file, with FileInfo and ObjectList children named the same in XML
 * through XStream and in JSON through Gson. As a Parcelable it writes both children with
 * writeParcelable and reads them back in the same order. Each read passes that child class's own
 * loader.
 */
package com.allavio.provider.data.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * A label file: its page settings and the objects drawn on it.
 */
@XStreamAlias("PrtLabel")
public class PrtLabel implements Parcelable {

    @SerializedName("FileInfo")
    @XStreamAlias("FileInfo")
    private FileInfo fileInfo;

    @SerializedName("ObjectList")
    @XStreamAlias("ObjectList")
    private ObjectList objectList;

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(FileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }

    public ObjectList getObjectList() {
        return objectList;
    }

    public void setObjectList(ObjectList objectList) {
        this.objectList = objectList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Either child may be null. writeParcelable records a null and readParcelable returns it,
        // so a label without file info survives the round trip.
        dest.writeParcelable(this.fileInfo, flags);
        dest.writeParcelable(this.objectList, flags);
    }

    public PrtLabel() {
    }

    protected PrtLabel(Parcel in) {
        // Reads fileInfo before objectList, matching writeToParcel. Passing each class's loader
        // lets Android find the nested Parcelable classes when unparcelling.
        this.fileInfo = in.readParcelable(FileInfo.class.getClassLoader());
        this.objectList = in.readParcelable(ObjectList.class.getClassLoader());
    }

    public static final Parcelable.Creator<PrtLabel> CREATOR = new Parcelable.Creator<PrtLabel>() {
        @Override
        public PrtLabel createFromParcel(Parcel source) {
            return new PrtLabel(source);
        }

        @Override
        public PrtLabel[] newArray(int size) {
            return new PrtLabel[size];
        }
    };

    @Override
    public String toString() {
        // A null child prints as "null".
        return "PrtLabel{fileInfo=" + fileInfo + ", objectList=" + objectList + '}';
    }
}
