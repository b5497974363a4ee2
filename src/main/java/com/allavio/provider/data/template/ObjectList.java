/*
 * Wraps the list of DrawObject entries of a template. The list maps to JSON under the name
 * "DrawObject" and to XML as repeated DrawObject elements with no enclosing list element. It
 * travels between Android components through Parcelable. getDataBaseType scans the objects'
 * data-source values to classify the template's data source as 0, 1 or 2.
 */
package com.allavio.provider.data.template;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@XStreamAlias("ObjectList")
public class ObjectList implements Parcelable {

    @SerializedName("DrawObject")
    @XStreamImplicit(itemFieldName = "DrawObject")
    private List<DrawObject> drawObjects;


    public List<DrawObject> getDrawObjects() {
        return drawObjects;
    }

    public void setDrawObjects(List<DrawObject> drawObjects) {
        this.drawObjects = drawObjects;
    }

    @Override
    public String toString() {
        return "ObjectList{" +
            "drawObjects=" + drawObjects +
            '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor, which reads the same list back with
        // readList.
        dest.writeList(this.drawObjects);
    }

    public ObjectList() {
    }

    protected ObjectList(Parcel in) {
        // A list is always allocated here, so after unparcelling drawObjects is never null,
        // whatever was written.
        this.drawObjects = new ArrayList<DrawObject>();
        in.readList(this.drawObjects, DrawObject.class.getClassLoader());
    }

    public static final Parcelable.Creator<ObjectList> CREATOR = new Parcelable.Creator<ObjectList>() {
        @Override
        public ObjectList createFromParcel(Parcel source) {
            return new ObjectList(source);
        }

        @Override
        public ObjectList[] newArray(int size) {
            return new ObjectList[size];
        }
    };

    /**
     * Returns 1 as soon as any data-source value has type "1". Otherwise it returns 2 if any value
     * had type "2", and otherwise 0. For example, values typed "2" on one object and "", "1" on
     * the next give 1, while "2", "3" give 2. A null or empty list gives 0.
     */
    public int getDataBaseType() {
        int dataBaseType = 0;
        if (drawObjects == null || drawObjects.isEmpty()) {
            return dataBaseType;
        }
        for (DrawObject drawObject : drawObjects) {
            // For a table, only the data sources of its cells are examined. The continue below
            // skips the table's own DataSourceList.
            if ("Table".equals(drawObject.getType())) {
                TextList textList = drawObject.getTextList();
                if (textList == null) {
                    continue;
                }
                List<DrawObject> textListData = textList.getTextList();
                if (textListData == null || textListData.isEmpty()) {
                    continue;
                }
                for (DrawObject textObject : textListData) {
                    DataSourceList dataSourceList = textObject.getDataSourceList();
                    if (dataSourceList == null) {
                        continue;
                    }
                    List<Value> dataSourceListList = dataSourceList.getDataSourceList();
                    if (dataSourceListList == null || dataSourceListList.isEmpty()) {
                        continue;
                    }
                    for (Value value : dataSourceListList) {
                        String type = value.type;
                        if (TextUtils.isEmpty(type)) {
                            continue;
                        }
                        // Returning at once gives "1" priority, so a "2" found later cannot
                        // override it.
                        if (Objects.equals(type, "1")) {
                            return 1;
                        }
                        if (Objects.equals(type, "2")) {
                            // "2" is only recorded, and the scan continues in case a "1" appears
                            // later. Types other than "1" and "2" are ignored.
                            dataBaseType = 2;
                        }
                    }
                }
                continue;
            }
            // Non-table objects apply the same rules to their own data-source values.
            DataSourceList dataSourceList = drawObject.getDataSourceList();
            if (dataSourceList == null) {
                continue;
            }
            List<Value> dataSourceListList = dataSourceList.getDataSourceList();
            if (dataSourceListList == null || dataSourceListList.isEmpty()) {
                continue;
            }
            for (Value value : dataSourceListList) {
                String type = value.type;
                if (TextUtils.isEmpty(type)) {
                    continue;
                }
                if (Objects.equals(type, "1")) {
                    return 1;
                }
                if (Objects.equals(type, "2")) {
                    dataBaseType = 2;
                }
            }
        }
        return dataBaseType;
    }
}
