/*
 * Describes one row in a font list: either a type header or a downloadable font entry, chosen by
 * itemType, which getItemType reports to the multi-type list adapter. A content row carries the
 * font's language type, name, download and thumbnail URLs, and local path. It also carries the
 * download flag and progress, an MD5 string, a VIP flag, a background type, and the Font object it
 * came from.
 */
package com.allavio.template.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 字体字库的model类 包括字体和字库
 */
public class FontItem implements MultiItemEntity {

    /**
     * itemType takes one of these two values, and getItemType returns it so the adapter can tell
     * header rows from content rows.
     */
    public static final int ITEM_TYPE = 0;
    public static final int ITEM_CONTENT = 1;

    private int itemType;

    /**
     * Values for fontType, one per language list in FontList.
     */
    public static final int FONT_CHINESE = 0;
    public static final int FONT_ENGLISH = 1;
    public static final int FONT_KOREA = 2;
    public static final int FONT_JAPAN = 3;

    //字库的分类下下载的背景
    public static final int BACKGROUND_TYPE_TOP = 1;
    public static final int BACKGROUND_TYPE_CENTER = 2;
    public static final int BACKGROUND_TYPE_BOTTOM = 3;

    private int fontType;
    private String fontName;
    //字体的下载地址
    private String fontUrl;
    //字体存放在手机本地的绝对路径
    private String fontPath;
    //是否已经下载
    private boolean hasDownloaded;
    private String md5;
    //字体在服务器上对应的缩略图地址
    private String imgUrl;
    //字体的下载进度
    public float progress;

    /**
     * Defaults to false until setVipRight is called.
     */
    private boolean vipRight;

    //字库的背景图类型
    public int backgroundType;

    //从网络获取到的字体对象
    private Font font;

    /**
     * Only itemType is set here; every other field keeps its Java default (null, false or 0) until
     * a setter runs.
     */
    public FontItem(int itemType) {
        this.itemType = itemType;
    }

    public boolean getVipRight() {
        return vipRight;
    }

    public void setVipRight(boolean vipRight) {
        this.vipRight = vipRight;
    }


    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getFontType() {
        return fontType;
    }

    public void setFontType(int fontType) {
        this.fontType = fontType;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public String getFontPath() {
        return fontPath;
    }

    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    public boolean isHasDownloaded() {
        return hasDownloaded;
    }

    public void setHasDownloaded(boolean hasDownloaded) {
        this.hasDownloaded = hasDownloaded;
    }

    public String getFontUrl() {
        return fontUrl;
    }

    public void setFontUrl(String fontUrl) {
        this.fontUrl = fontUrl;
    }

    /**
     * Returns an empty string instead of null, so callers can compare checksums without a null
     * check; toString still prints the raw field, which shows null.
     */
    public String getMd5() {
        return md5 == null ? "" : md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getBackgroundType() {
        return backgroundType;
    }

    public void setBackgroundType(int backgroundType) {
        this.backgroundType = backgroundType;
    }

    public Font getFont() {
        return font;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    @Override
    public String toString() {
        return "FontItem{" +
                "itemType=" + itemType +
                ", fontType=" + fontType +
                ", fontName='" + fontName + '\'' +
                ", fontUrl='" + fontUrl + '\'' +
                ", fontPath='" + fontPath + '\'' +
                ", hasDownloaded=" + hasDownloaded +
                ", md5='" + md5 + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", progress=" + progress +
                '}';
    }
}
