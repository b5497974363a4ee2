package com.lee.editorpanel.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

public class IconUtils {

    /**
     * Paints every visible pixel in the given colour (e.g. "#FF0000"), keeping its alpha.
     * An empty colour returns the bitmap unchanged.
     */
    public static Bitmap setSingleColorImage(Bitmap bitmap, String color) {
        if (bitmap == null || TextUtils.isEmpty(color)) {
            return bitmap;
        }
        int rgb = Color.parseColor(color) & 0x00FFFFFF;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = BitmapUtils.getBitmapPixels(bitmap);
        for (int i = 0; i < pixels.length; i++) {
            int alpha = pixels[i] & 0xFF000000;
            if (alpha != 0) {
                pixels[i] = alpha | rgb;
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
