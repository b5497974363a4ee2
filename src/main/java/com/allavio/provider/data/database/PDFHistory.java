package com.allavio.provider.data.database;

import org.litepal.crud.LitePalSupport;

/**
 * des: 打开过的文档。path 是原文件，convertPath 是转换成 PDF 后的文件，openTime 是最后打开时间。
 **/
public class PDFHistory extends LitePalSupport {
    public String name;
    public String path;
    public String convertPath;
    public long openTime;
}
