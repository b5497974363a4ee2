package com.allavio.provider.data.template;

import com.google.gson.annotations.SerializedName;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * A label file: its page settings and the objects drawn on it.
 */
@XStreamAlias("PrtLabel")
public class PrtLabel {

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
    public String toString() {
        return "PrtLabel{fileInfo=" + fileInfo + ", objectList=" + objectList + '}';
    }
}
