/*
 * Reads file details for a content Uri through a ContentResolver query: the path from the DATA
 * column, and the size from the first column of a SIZE query. Each method closes its cursor before
 * returning.
 */
package com.allavio.provider.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 *
 * <p>Describe：文件和流相关
 */
public class FileUtils {

    /**
     * 通过Uri获取文件地址
     */
    public static String getFilePathFromContentUri(Uri selectedVideoUri,
                                                   ContentResolver contentResolver) {
        String[] filePathColumn = {MediaStore.Video.Media.DATA};

        Cursor cursor = contentResolver.query(selectedVideoUri, filePathColumn, null, null, null);
        if (cursor == null) {
            return null;
        }
        String path = null;
        try {
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            // path stays null when the DATA column is absent or the query returns no rows.
            if (columnIndex >= 0 && cursor.moveToFirst()) {
                path = cursor.getString(columnIndex);
            }
        } finally {
            cursor.close();
        }
        return path;
    }

    /**
     * 通过Uri获取文件长度
     */
    public static long getFileSizeByUri(Uri uri, ContentResolver resolver) {
        long size = 0;
        Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.SIZE}, null, null, null);
        if (cursor != null) {
            try {
                // A null cursor or an empty result leaves size at 0, so 0 can mean an empty file
                // or no answer at all.
                if (cursor.moveToFirst()) {
                    size = cursor.getLong(0);
                }
            } finally {
                cursor.close();
            }
        }
        return size;
    }
}
