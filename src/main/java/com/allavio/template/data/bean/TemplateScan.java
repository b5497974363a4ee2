package com.allavio.template.data.bean;

/**
 * A template opened by a scan: its name, size, summary, preview and when it was scanned.
 */
public class TemplateScan {
    private String name;
    private String size;
    private String brief;
    private String imgPath;
    private long timestamp;

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getBrief() {
        return brief;
    }

    public String getImgPath() {
        return imgPath;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
