/*
 * Holds the drawing-board settings of one label (size, paper type, print direction, background,
 * canvas list, shape, columns and rotation) and moves them three ways: through an Android Parcel,
 * through a MementoAttribute snapshot taken by getMemento, and back through the
 * TagAttribute(MementoAttribute) constructor. The Parcel and memento paths carry the same nineteen
 * fields. Neither path carries objectList or textList, so an object rebuilt either way starts with
 * an empty objectList from its field initializer and a null textList. Fields such as paperType,
 * printDirection and shapeType take their values from the int constants declared in the class.
 */
package com.lee.editorpanel;

import android.os.Parcel;
import android.os.Parcelable;

import com.allavio.provider.data.template.ObjectList;
import com.lee.editorpanel.item.BaseGraphical;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 标签的画板参数对象
 */
public class TagAttribute implements Parcelable {

    /**
     * Board size used by the no-argument constructor; width and height are floats, so these ints
     * are widened on assignment.
     */
    public static final int DEFAULT_PAPER_WIDTH = 75;
    public static final int DEFAULT_PAPER_HEIGHT = 50;

    /**
     * Android builds instances from a Parcel through this public static CREATOR; createFromParcel
     * hands off to the Parcel constructor, which must read fields in the exact order writeToParcel
     * writes them.
     */
    public static final Creator<TagAttribute> CREATOR = new Creator<TagAttribute>() {
        @Override
        public TagAttribute createFromParcel(Parcel in) {
            return new TagAttribute(in);
        }

        @Override
        public TagAttribute[] newArray(int size) {
            return new TagAttribute[size];
        }
    };

    /**
     * -1 in an object made by the no-argument constructor.
     */
    private long id;
    private String name;
    private String dataSource;
    /**画板的宽度*/
    private float width;
    /**画板的高度*/
    private float height;
    /**
     * Holds one of the paper-type codes 1 to 4 declared below; the setter stores any int without
     * checking the range.
     */
    private int paperType;
    /**
     * A ROTATE0 to ROTATE270 code from 1 to 4, not a number of degrees, unlike canvasRotate.
     */
    private int printDirection;
    private String previewImagePath;
    private String backgroundImagePath;
    private boolean showBackground;
    private boolean printBackground;
    private int imageType;
    private List<String> canvasList;
    private int canvasPos;
    private int labelType;
    private int shapeType; //标签的形状：0.矩形 1.圆角矩形 2.圆形
    private int columnPadding; // 列之间的内边距
    private int columnCount; // 标签的内容列数量
    private int canvasRotate; // 画板旋转角度
    /** The label's elements and the template objects they came from, kept while a label is saved; not parcelled. */
    private List<BaseGraphical> objectList = new ArrayList<>();
    /**
     * Like objectList, this is left out of writeToParcel, the memento and toString.
     */
    private ObjectList textList;

    /**
     * Returns the held list itself, so changes the caller makes to it change this object's
     * contents.
     */
    public List<BaseGraphical> getObjectList() {
        return objectList;
    }

    public void setObjectList(List<BaseGraphical> objectList) {
        this.objectList = objectList;
    }

    public ObjectList getTextList() {
        return textList;
    }

    public void setTextList(ObjectList textList) {
        this.textList = textList;
    }

    /**
     * A fresh label is 75 by 50 on gap paper with the first print direction, a rounded-rectangle
     * shape, one column with padding 2 and no rotation; its background is both shown and printed.
     */
    public TagAttribute() {
        id = -1;
        name = "";
        dataSource = "";
        width = DEFAULT_PAPER_WIDTH;
        height = DEFAULT_PAPER_HEIGHT;
        paperType = INTERSTITIAL_PAPER; //默认间隙纸
        printDirection = ROTATE0;
        // The preview name is the current time in milliseconds as upper-case hex after IMG_; for
        // example a clock reading of 255 ms gives IMG_FF.
        previewImagePath = "IMG_" + Long.toHexString(System.currentTimeMillis()).toUpperCase();
        backgroundImagePath = null;
        showBackground = true;
        printBackground = true;
        imageType = -1;
        canvasList = new ArrayList<>();
        canvasPos = 0;
        labelType = 0;
        shapeType = SHAPE_TYPE_ROUND_RECTANGLE; //默认圆角矩形
        columnPadding = 2;
        columnCount = 1;
        canvasRotate = 0;
    }

    /**
     * Reads fields in the same order writeToParcel writes them; each boolean comes back true only
     * for the int 1, matching the 1 or 0 written there.
     */
    public TagAttribute(Parcel in) {
        id = in.readLong();
        name = in.readString();
        dataSource = in.readString();
        width = in.readFloat();
        height = in.readFloat();
        paperType = in.readInt();
        printDirection = in.readInt();
        previewImagePath = in.readString();
        backgroundImagePath = in.readString();
        showBackground = in.readInt() == 1;
        printBackground = in.readInt() == 1;
        imageType = in.readInt();
        canvasList = in.createStringArrayList();
        canvasPos = in.readInt();
        labelType = in.readInt();
        shapeType = in.readInt();
        columnPadding = in.readInt();
        columnCount = in.readInt();
        canvasRotate = in.readInt();
    }

    /**
     * Paper-type codes stored in paperType; INTERSTITIAL_PAPER is the default.
     */
    public static final int CONTINUATION_PAPER = 1; //连续纸
    public static final int FIXED_HOLE_PAPER = 2; //定孔纸
    public static final int INTERSTITIAL_PAPER = 3; //间隙纸
    public static final int BLACK_LABEL_PAPER = 4; //黑标纸
    /**
     * Print-direction codes stored in printDirection; ROTATE0 is the default.
     */
    public static final int ROTATE0 = 1;
    public static final int ROTATE90 = 2;
    public static final int ROTATE180 = 3;
    public static final int ROTATE270 = 4;
    /**
     * Shape codes stored in shapeType; SHAPE_TYPE_ROUND_RECTANGLE is the default.
     */
    public static final int SHAPE_TYPE_RECTANGLE = 0; //矩形
    public static final int SHAPE_TYPE_ROUND_RECTANGLE = 1; //圆角矩形
    public static final int SHAPE_TYPE_OVAL = 2; //圆形

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDataSource() {
        return dataSource;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public int getPaperType() {
        return paperType;
    }

    public int getPrintDirection() {
        return printDirection;
    }

    public String getPreviewImagePath() {
        return previewImagePath;
    }

    public String getBackgroundImagePath() {
        return backgroundImagePath;
    }

    public boolean isShowBackground() {
        return showBackground;
    }

    public boolean isPrintBackground() {
        return printBackground;
    }

    public int getImageType() {
        return imageType;
    }

    /**
     * Returns the held list, the same object a memento taken from this instance also refers to.
     */
    public List<String> getCanvasList() {
        return canvasList;
    }

    public int getCanvasPos() {
        return canvasPos;
    }

    public int getLabelType() {
        return labelType;
    }

    public int getShapeType() {
        return shapeType;
    }

    public int getColumnPadding() {
        return columnPadding;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public int getCanvasRotate() {
        return canvasRotate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    public void setPrintDirection(int printDirection) {
        this.printDirection = printDirection;
    }

    public void setPreviewImagePath(String previewImagePath) {
        this.previewImagePath = previewImagePath;
    }

    public void setBackgroundImagePath(String backgroundImagePath) {
        this.backgroundImagePath = backgroundImagePath;
    }

    public void setShowBackground(boolean showBackground) {
        this.showBackground = showBackground;
    }

    public void setPrintBackground(boolean printBackground) {
        this.printBackground = printBackground;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setCanvasList(List<String> canvasList) {
        this.canvasList = canvasList;
    }

    public void setCanvasPos(int canvasPos) {
        this.canvasPos = canvasPos;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
    }

    public void setColumnPadding(int columnPadding) {
        this.columnPadding = columnPadding;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    /**
     * Reduces the angle with Java's remainder, which keeps the sign: 450 becomes 90, 360 becomes 0
     * and -90 stays -90. The Parcel constructor, the memento constructor and
     * MementoAttribute.setCanvasRotate store their values without this step.
     */
    public void setCanvasRotate(int canvasRotate) {
        this.canvasRotate = canvasRotate % 360;
    }

    @Override
    public String toString() {
        // Lists the nineteen parcelled fields; objectList and textList are left out.
        return "TagAttribute{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", dataSource='" + dataSource + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", paperType=" + paperType +
                ", printDirection=" + printDirection +
                ", previewImagePath='" + previewImagePath + '\'' +
                ", backgroundImagePath='" + backgroundImagePath + '\'' +
                ", showBackground=" + showBackground +
                ", printBackground=" + printBackground +
                ", imageType=" + imageType +
                ", canvasList=" + canvasList +
                ", canvasPos=" + canvasPos +
                ", labelType=" + labelType +
                ", shapeType=" + shapeType +
                ", columnPadding=" + columnPadding +
                ", columnCount=" + columnCount +
                ", canvasRotate=" + canvasRotate +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled data holds no file descriptors.
        return 0;
    }

    /**
     * This write order is the format the Parcel constructor reads back. Adding, removing or
     * reordering a field must be done in both places, or every later field is read from the wrong
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(dataSource);
        dest.writeFloat(width);
        dest.writeFloat(height);
        dest.writeInt(paperType);
        dest.writeInt(printDirection);
        dest.writeString(previewImagePath);
        dest.writeString(backgroundImagePath);
        dest.writeInt(showBackground ? 1 : 0);
        dest.writeInt(printBackground ? 1 : 0);
        dest.writeInt(imageType);
        dest.writeStringList(canvasList);
        dest.writeInt(canvasPos);
        dest.writeInt(labelType);
        dest.writeInt(shapeType);
        dest.writeInt(columnPadding);
        dest.writeInt(columnCount);
        dest.writeInt(canvasRotate);
    }

    /**
     * The inner class needs this instance as its outer object and also takes it as the argument to
     * copy from.
     */
    public MementoAttribute getMemento() {
        return new MementoAttribute(this);
    }

    /**
     * Restores a new object from a snapshot; canvasList is taken as the snapshot's own list
     * reference, so this object, the snapshot and the object it was taken from can all hold one
     * list.
     */
    public TagAttribute(MementoAttribute tagBean) {
        this.id = tagBean.id;
        this.name = tagBean.name;
        this.dataSource = tagBean.dataSource;
        this.width = tagBean.width;
        this.height = tagBean.height;
        this.paperType = tagBean.paperType;
        this.printDirection = tagBean.printDirection;
        this.previewImagePath = tagBean.previewImagePath;
        this.backgroundImagePath = tagBean.backgroundImagePath;
        this.showBackground = tagBean.showBackground;
        this.printBackground = tagBean.printBackground;
        this.imageType = tagBean.imageType;
        this.canvasList = tagBean.canvasList;
        this.canvasPos = tagBean.canvasPos;
        this.labelType = tagBean.labelType;
        this.shapeType = tagBean.shapeType;
        this.columnPadding = tagBean.columnPadding;
        this.columnCount = tagBean.columnCount;
        this.canvasRotate = tagBean.canvasRotate;
    }

    /**
     * Non-static inner class holding a field-by-field snapshot of a TagAttribute for comparing
     * with equals or restoring. Only labelType and canvasRotate have setters, and shapeType,
     * columnPadding and columnCount are also public fields.
     */
    public class MementoAttribute {
        private long id;
        private String name;
        private String dataSource;
        private float width;
        private float height;
        private int paperType;
        private int printDirection;
        private String previewImagePath;
        private String backgroundImagePath;
        private boolean showBackground;
        private boolean printBackground;
        private int imageType;
        private List<String> canvasList;
        private int canvasPos;
        private int labelType;
        public int shapeType; // 标签的形状：0.矩形 1.圆角矩形 2.圆形
        public int columnPadding; // 标签的内容列之间的内边距
        public int columnCount; // 标签的内容列数量
        private int canvasRotate;

        /**
         * Copies every field by value except canvasList, which is assigned by reference, so edits
         * made to that list in place after the snapshot show up in the snapshot as well.
         */
        public MementoAttribute(TagAttribute tagBean) {
            this.id = tagBean.id;
            this.name = tagBean.name;
            this.dataSource = tagBean.dataSource;
            this.width = tagBean.width;
            this.height = tagBean.height;
            this.paperType = tagBean.paperType;
            this.printDirection = tagBean.printDirection;
            this.previewImagePath = tagBean.previewImagePath;
            this.backgroundImagePath = tagBean.backgroundImagePath;
            this.showBackground = tagBean.showBackground;
            this.printBackground = tagBean.printBackground;
            this.imageType = tagBean.imageType;
            this.canvasList = tagBean.canvasList;
            this.canvasPos = tagBean.canvasPos;
            this.labelType = tagBean.labelType;
            this.shapeType = tagBean.shapeType;
            this.columnPadding = tagBean.columnPadding;
            this.columnCount = tagBean.columnCount;
            this.canvasRotate = tagBean.canvasRotate;
        }

        /**
         * Equal only when all nineteen fields match. Floats use Float.compare, so NaN equals NaN
         * while 0.0 and -0.0 differ; strings and the list use Objects.equals, so two nulls match.
         * No angle is normalized here, so 90 and 450 compare unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof MementoAttribute)) return false;
            MementoAttribute that = (MementoAttribute) o;
            return id == that.id && Float.compare(that.width, width) == 0 && Float.compare(that.height, height) == 0 && paperType == that.paperType && printDirection == that.printDirection && showBackground == that.showBackground && printBackground == that.printBackground && imageType == that.imageType && canvasPos == that.canvasPos && labelType == that.labelType && shapeType == that.shapeType && columnPadding == that.columnPadding && columnCount == that.columnCount && canvasRotate == that.canvasRotate && Objects.equals(name, that.name) && Objects.equals(dataSource, that.dataSource) && Objects.equals(previewImagePath, that.previewImagePath) && Objects.equals(backgroundImagePath, that.backgroundImagePath) && Objects.equals(canvasList, that.canvasList);
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDataSource() {
            return dataSource;
        }

        public float getWidth() {
            return width;
        }

        public float getHeight() {
            return height;
        }

        public int getPaperType() {
            return paperType;
        }

        public int getPrintDirection() {
            return printDirection;
        }

        public String getPreviewImagePath() {
            return previewImagePath;
        }

        public String getBackgroundImagePath() {
            return backgroundImagePath;
        }

        public boolean isShowBackground() {
            return showBackground;
        }

        public boolean isPrintBackground() {
            return printBackground;
        }

        public int getImageType() {
            return imageType;
        }

        public List<String> getCanvasList() {
            return canvasList;
        }

        public int getCanvasPos() {
            return canvasPos;
        }

        public int getLabelType() {
            return labelType;
        }

        /**
         * Stores the angle as given, without the % 360 that TagAttribute.setCanvasRotate applies.
         */
        public void setCanvasRotate(int canvasRotate) {
            this.canvasRotate = canvasRotate;
        }

        public int getCanvasRotate() {
            return canvasRotate;
        }

        public int getShapeType() {
            return shapeType;
        }

        public int getColumnPadding() {
            return columnPadding;
        }

        public int getColumnCount() {
            return columnCount;
        }

        public void setLabelType(int labelType) {
            this.labelType = labelType;
        }
    }
}
