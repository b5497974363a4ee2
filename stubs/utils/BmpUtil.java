// Stand-in for the printer vendor's bitmap helper utils.BmpUtil (not served): lays an A5 page out for the
// A4-wide (2336-dot) print head, doing the real work.
package utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

public class BmpUtil {
    private static final int HEAD_WIDTH = 2336;

    /** Scales the page to A5 width (148 of the head's 210 mm) and centres it on a white head-wide line. */
    public Bitmap setA5Bitmap(Bitmap bitmap) {
        int w = HEAD_WIDTH * 148 / 210;
        int h = bitmap.getHeight() * w / bitmap.getWidth();
        Bitmap out = Bitmap.createBitmap(HEAD_WIDTH, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        int left = (HEAD_WIDTH - w) / 2;
        canvas.drawBitmap(bitmap, null, new Rect(left, 0, left + w, h), null);
        return out;
    }
}
