/*
 * Picker filter: a URI whose type is not GIF passes at once. A GIF is first decoded bounds-only to
 * read its size in pixels, then the provider's SIZE column is checked against the byte limit.
 */
package com.allavio.base.matisse;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;

import java.io.InputStream;

/**
 * Refuses GIF pictures smaller than the given width/height or larger than the given size (bytes);
 * other pictures pass.
 */
public class GifSizeFilter extends Filter {

    private final int mMinWidth;
    private final int mMinHeight;
    private final int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    public boolean accept(Context context, Uri uri) {
        if (!MimeType.GIF.mimeType.equals(context.getContentResolver().getType(uri))) {
            return true;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes only the header, so no pixels are allocated. If decoding fails without throwing,
        // outWidth and outHeight stay -1, which fails any positive minimum.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            // A stream that can't be opened or read refuses the GIF.
            return false;
        }
        if (options.outWidth < mMinWidth || options.outHeight < mMinHeight) {
            return false;
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            // A missing cursor or size row lets the GIF pass. For example, a 3,000,000-byte file
            // against a 2,000,000 limit is refused.
            if (cursor != null && cursor.moveToFirst() && cursor.getLong(0) > mMaxSize) {
                return false;
            }
        }
        return true;
    }
}
