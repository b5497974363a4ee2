package com.allavio.print.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One printer parameter of a printer model (PrinterBean.params): the setting command, how it is
 * edited (editMode: 0 shown only, 2 choice, 3 and 6 range, else typed) and its choices (hashList).
 */
public class Param implements Parcelable {
    public static final int READ = 1;
    public static final int WRITE = 2;
    public static final int READ_WRITE = 3;

    private String name;
    @SerializedName("command_type")
    private String commandType;
    @SerializedName("command_value")
    private String commandValue;
    private int encode;
    @SerializedName("edit_mode")
    private int editMode;
    @SerializedName("hash_list")
    private List<Hash> hashList = new ArrayList<>();
    private String unit;
    private String remark;
    /** READ: read from the printer only, WRITE: sent only, READ_WRITE: both. */
    @SerializedName("read_write")
    private int readWrite = READ_WRITE;
    @SerializedName("is_paper_type")
    private int paperType;
    /** The setting a type-"4" parameter reads (e.g. "312", the command set). */
    @SerializedName("param_type")
    private String paramType;

    public Param() {
    }

    protected Param(Parcel in) {
        name = in.readString();
        commandType = in.readString();
        commandValue = in.readString();
        encode = in.readInt();
        editMode = in.readInt();
        hashList = in.createTypedArrayList(Hash.CREATOR);
        unit = in.readString();
        remark = in.readString();
        readWrite = in.readInt();
        paperType = in.readInt();
        paramType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(commandType);
        dest.writeString(commandValue);
        dest.writeInt(encode);
        dest.writeInt(editMode);
        dest.writeTypedList(hashList);
        dest.writeString(unit);
        dest.writeString(remark);
        dest.writeInt(readWrite);
        dest.writeInt(paperType);
        dest.writeString(paramType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Param> CREATOR = new Creator<Param>() {
        @Override
        public Param createFromParcel(Parcel in) {
            return new Param(in);
        }

        @Override
        public Param[] newArray(int size) {
            return new Param[size];
        }
    };

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCommandType() { return commandType; }
    public void setCommandType(String commandType) { this.commandType = commandType; }
    public String getCommandValue() { return commandValue; }
    public void setCommandValue(String commandValue) { this.commandValue = commandValue; }
    public int getEncode() { return encode; }
    public void setEncode(int encode) { this.encode = encode; }
    public int getEditMode() { return editMode; }
    public void setEditMode(int editMode) { this.editMode = editMode; }
    public List<Hash> getHashList() { return hashList == null ? new ArrayList<>() : hashList; }
    public void setHashList(List<Hash> hashList) { this.hashList = hashList; }
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }

    public boolean isRead() { return readWrite == READ; }
    public boolean isWrite() { return readWrite == WRITE; }
    public boolean isReadWrite() { return readWrite == READ_WRITE; }
    public boolean isPaperType() { return paperType == 1; }
    public String getParamType() { return paramType; }
    /** Range parameters are set with a seek bar. */
    public boolean isSeekBar() { return editMode == 3 || editMode == 6; }
    /** A parameter the printer is asked for shows the value it reads back; a send-only one doesn't. */
    public boolean getShowDefaultValue() { return !isWrite(); }
    /** Only parameters that can be edited open an editor. */
    public boolean getItemClickable() { return editMode != 0 && !isRead(); }
}
