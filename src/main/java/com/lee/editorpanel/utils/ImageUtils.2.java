package com.lee.editorpanel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lee.editorpanel.Align;
import com.lee.editorpanel.CustomTextView;
import com.lee.editorpanel.Information;
import com.lee.editorpanel.JustifyTextView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import uk.org.okapibarcode.backend.Symbol;
import uk.org.okapibarcode.graphics.Rectangle;

/**
 * Static helpers that build bitmaps for printing. Colour and crop methods read the pixels and
 * write them into a new ARGB_8888 bitmap. A null input gives null wherever it is checked.
 */
public class ImageUtils {

    /**
     * The second byte of type picks the method and the low byte is passed to convertBinaryImg, so
     * 0x0180 calls convertBinaryImg(bitmap, 0x80). Any other selector, such as 0x0300, returns the
     * input bitmap itself.
     */
    public static Bitmap convertImage(Bitmap bitmap,int type){
        Bitmap bitmap1 = null;
        if(bitmap != null){
            switch(type&0xff00){
                case 0x0100:
                    bitmap1 = convertBinaryImg(bitmap,type&0xff);
                    break;
                case 0x0200:
                    bitmap1 = convertToGreyImageWithFloyd(bitmap);
                    break;
                case 0x0400:
                    bitmap1 = convertToGreyImage(bitmap);
                    break;
                case 0x0500:
                    bitmap1 = convertBinaryImgByOTSU(bitmap);
                    break;
                default:
                    bitmap1 = bitmap;
            }
        }
        return bitmap1;
    }

    /**
     * 转为灰度图像
     */
    public static Bitmap convertToGreyImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        //位图的宽度
        int width = bitmap.getWidth();
        //位图的高度
        int height = bitmap.getHeight();
        //存储原位图的RGB数据
        int[] pixels = BitmapUtils.getBitmapPixels(bitmap);
        int alpha = 0xFF << 24;
        //变化
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int pos = i * width + j;
                int grey = pixels[pos];
                // Alpha is read with >>> because the top byte sets the sign bit.
                int red = ((grey & 0x00FF0000) >> 16);
                int green = ((grey & 0x0000FF00) >> 8);
                int blue = (grey & 0x000000FF);
                int pixelAlpha = (grey & 0xFF000000) >>> 24;
                //计算灰度值，透明部分按白色处理
                grey = (int) ((red * 299 + green * 587 + blue * 114 + 500) / 1000
                        + (1.0 - pixelAlpha / 255.0) * 255.0 + 0.5);
                // The transparency term can push a light pixel past 255, so it is clamped.
                if (grey > 255) {
                    grey = 255;
                }
                pixels[pos] = alpha | (grey << 16) | (grey << 8) | grey;
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * 利用Floyd-Steinberg算法将图像转换为二值图像
     *
     * @param bitmap 输入的位图
     * @return 输出的位图
     */
    public static Bitmap convertToGreyImgByFloydSteinberg(Bitmap bitmap) {
        Bitmap grayBitmap = convertToGreyImage(bitmap);
        return convertGreyImgByFloydSteinberg(grayBitmap);
    }

    /**
     * 利用Floyd算法将图像转换为二值图像
     * @param bitmap 输入的位图
     * @return 输出的位图
     */
    public static Bitmap convertToGreyImageWithFloyd(Bitmap bitmap){
        Bitmap grayBitmap = convertToGreyImage(bitmap);
        return convertGreyImgByFloyd(grayBitmap);
    }

    public static Bitmap convertToGreyImageWithFloydWithAlpha(Bitmap bitmap){
        Bitmap grayBitmap = convertToGreyImage(bitmap);
        return convertGreyImgByFloydWhitAlpha(grayBitmap);
    }

    // 白色像素输出为透明
    private static Bitmap convertGreyImgByFloydWhitAlpha(Bitmap bitmap){
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = BitmapUtils.getBitmapPixels(bitmap);
        int[] gray = new int[width * height];
        //处理灰度
        for (int i = 0; i < pixels.length; i++) {
            int g = pixels[i];
            gray[i] = g & 0x000000ff;
        }

        //处理
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int grey = gray[i * width + j];
                if (grey >= 128) {
                    pixels[i * width + j] = 0x00ffffff;
                    // A white pixel carries a negative error. Integer division truncates toward
                    // zero: grey 200 gives -55, spreading -20, -20 and -13.
                    grey = grey - 255;
                } else {
                    pixels[i * width + j] = 0xff000000;
                }
                // At the edges only part of the error is passed on. The last column sends only 3/8
                // down, the last row only 1/4 right, and the bottom-right pixel sends nothing.
                if (j < width - 1 && i < height - 1) {
                    //右边的像素
                    gray[i * width + j + 1] += grey * 3 / 8;
                    //下方的像素
                    gray[(i + 1) * width + j] += grey * 3 / 8;
                    //右下方的像素
                    gray[(i + 1) * width + (j + 1)] += grey / 4;
                } else if (j == width - 1 && i < height - 1) {
                    //最后一列，下方的像素
                    gray[(i + 1) * width + j] += grey * 3 / 8;
                } else if (j < width - 1 && i == height - 1) {
                    //最后一行，右边的像素
                    gray[i * width + j + 1] += grey / 4;
                }
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Cuts the largest centred region with the aspect ratio width:height, keeping the full size of
     * the limiting side. Example: 400x300 at 100x100 gives wScale 4 and hScale 3, so a 300x300
     * region starting at x 50. The bitmap must not be null. A non-positive target gives null.
     */
    public static Bitmap cropCenterBitmap(Bitmap bitmap, float width, float height) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        int w = bitmap.getWidth(); // 得到图片的宽，高
        int h = bitmap.getHeight();
        float wScale = (float) (w*100.0/width/100.0);
        float hScale = (float) (h*100.0/height/100.0);
        if(wScale>hScale){
            float widthTarget = width * hScale;
            bitmap = Bitmap.createBitmap(bitmap, (int) ((w - widthTarget) / 2), 0, (int) widthTarget, h);
        }else{
            float heightTarget = height * wScale;
            bitmap = Bitmap.createBitmap(bitmap, 0, (int) ((h - heightTarget) / 2), w, (int) heightTarget);
        }
        return bitmap;
    }

    /**
     * 去除图片周围的空白区域
     */
    public static Bitmap cropWhite(Bitmap bitmap,boolean left,boolean top,boolean right,boolean bottom) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = BitmapUtils.getBitmapPixels(bitmap);
        int start_x = 0;
        int end_x = width-1;
        int start_y = 0;
        int end_y = height-1;
        if(left){
            for(int x = 0; x<width; x++){
                boolean complete = false;
                for(int y = 0; y<height; y++){
                    if(pixels[y*width + x] != 0xFFFFFFFF){
                        start_x = x;
                        complete = true;
                        break;
                    }
                }
                if(complete){
                    break;
                }
            }

        }
        if(top){
            for(int y = 0; y<height; y++){
                boolean complete = false;
                for(int x = 0; x< width; x++){
                    if(pixels[y*width + x] != 0xFFFFFFFF){
                        start_y = y;
                        complete = true;
                        break;
                    }
                }
                if(complete){
                    break;
                }
            }
        }
        if(right){
            for(int x = width-1; x >= 0;x--){
                boolean complete = false;
                for(int y = 0; y<height;y++){
                    if(pixels[y*width + x] != 0xFFFFFFFF){
                        end_x = x;
                        complete = true;
                        break;
                    }
                }
                if(complete){
                    break;
                }
            }
            // Adds a 2 pixel margin on the right only when it stays inside the image. With width
            // 100 and content ending at column 90, end_x becomes 92. The left and top sides get no
            // margin.
            if(width - end_x > 2){
                end_x = end_x+2;
            }
        }
        if(bottom){
            for(int y = height-1;y>=0;y--){
                boolean complete = false;
                for(int x = 0;x<width;x++){
                    if(pixels[y*width + x] != 0xFFFFFFFF){
                        end_y = y;
                        complete = true;
                        break;
                    }
                }
                if(complete){
                    break;
                }
            }
            if(height - end_y >2){
                end_y = end_y+2;
            }
        }
        int block_width = end_x - start_x + 1;
        int block_height = end_y - start_y + 1;
        Bitmap result = Bitmap.createBitmap(bitmap,start_x,start_y,block_width,block_height);
        return result;
    }

    /**
     * 将纯白色像素转为透明
     */
    public static Bitmap convertImageAlpha(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        //位图的宽度
        int width = bitmap.getWidth();
        //位图的高度
        int height = bitmap.getHeight();
        //存储原位图的RGB数据
        int[] pixels = BitmapUtils.getBitmapPixels(bitmap);
        for (int i = 0; i < width * height; i++) {
            if (pixels[i] == 0xffffffff) {
                pixels[i] = 0x00ffffff;
            }
        }
        // 建一个空的图像，大小与Src相对应，用来存储转换后的图像
        Bitmap resultImg = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        resultImg.setPixels(pixels, 0, width, 0, 0, width, height);
        return resultImg;
    }

    /**
     * Partly transparent pixels (alpha 1 to 254) become opaque white. Fully transparent and fully
     * opaque pixels are left as they are.
     */
    public static Bitmap convertImageAlphaWhite(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        //位图的宽度
        int width = bitmap.getWidth();
        //位图的高度
        int height = bitmap.getHeight();
        //存储原位图的RGB数据
        int[] pixels = BitmapUtils.getBitmapPixels(bitmap);
        for (int i = 0; i < pixels.length; i++) {
            int h = (pixels[i] & 0xff000000) >>>24;
            if (h > 0&&h<0xff) {
                pixels[i] = 0xffffffff;
            }
        }
        // 建一个空的图像，大小与Src相对应，用来存储转换后的图像
        Bitmap resultImg = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        resultImg.setPixels(pixels, 0, width, 0, 0, width, height);
        return resultImg;
    }

    /**
     * Every fully transparent pixel becomes opaque white, whatever its RGB bits hold.
     */
    public static Bitmap convertImageWhite(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        //位图的宽度
        int width = bitmap.getWidth();
        //位图的高度
        int height = bitmap.getHeight();
        //存储原位图的RGB数据
        int[] pixels = BitmapUtils.getBitmapPixels(bitmap);
        for (int i = 0; i < pixels.length; i++) {
            int h = (pixels[i] & 0xff000000) >>>24;
            if (h == 0) {
                pixels[i] = 0xffffffff;
            }
        }
        // 建一个空的图像，大小与Src相对应，用来存储转换后的图像
        Bitmap resultImg = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        resultImg.setPixels(pixels, 0, width, 0, 0, width, height);
        return resultImg;
    }

    /**
     * Transparent pixels become white and only exactly opaque black becomes opaque red. Other
     * colours pass unchanged.
     */
    public static Bitmap convertImageRed(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        //位图的宽度
        int width = bitmap.getWidth();
        //位图的高度
        int height = bitmap.getHeight();
        //存储原位图的RGB数据
        int[] pixels = BitmapUtils.getBitmapPixels(bitmap);
        for (int i = 0; i < pixels.length; i++) {
            int h = (pixels[i] & 0xff000000) >>>24;
            if (h == 0) {
                pixels[i] = 0xffffffff;
            }else if(pixels[i]==0xff000000){
                pixels[i] = 0xffff0000;
            }
        }
        // 建一个空的图像，大小与Src相对应，用来存储转换后的图像
        Bitmap resultImg = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        resultImg.setPixels(pixels, 0, width, 0, 0, width, height);
        return resultImg;
    }

    /**
     * Splits into full-width horizontal strips of at most size rows, top to bottom. Height 250
     * with size 100 gives 100, 100 and 50. A single strip comes back in an immutable
     * singletonList, so callers must not add to the result.
     */
    public static List<Bitmap> cutBitmap(Bitmap source, int size) {
        if (source == null || size <= 0) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        if (height <= size) {
            return Collections.singletonList(Bitmap.createBitmap(source, 0, 0, width, height, null, false));
        }
        List<Bitmap> list = new ArrayList<Bitmap>();
        int y = 0;
        int block = 0;
        do {
            block = Math.min(size, height - y);
            Bitmap bm = Bitmap.createBitmap(source, 0, y, width, block, null, false);
            list.add(bm);
            y += block;
        } while (y < height);
        return list;
    }

    /**
     * When the bitmap is wider than width, CENTER keeps the middle and RIGHT keeps the rightmost
     * columns. Example: w 500, width 300 and CENTER keep columns 100 to 399. Height is cut from
     * the top only when 0 < height < bitmap height.
     */
    public static Bitmap cropOutSize(Bitmap bitmap, Align align, int width, int height){
        int width_1 = 0;
        int width_2 = 0;
        int w = bitmap.getWidth();
        if(w>width){
            if(align== Align.CENTER){
                width_1 = (w-width)/2;
                width_2 = (w+width)/2;
            }else if(align== Align.RIGHT){
                width_1 = w-width;
                width_2 = w;
            }else{
                width_1 = 0;
                width_2 = w;
            }
        }else {
            width_1 = 0;
            width_2 = w;
        }
        int h = bitmap.getHeight();
        int w2 = (width_2-width_1)>0?(width_2-width_1):w;
        if(height>0&&height<h){
            bitmap = Bitmap.createBitmap(bitmap,width_1,0,w2,height);
        }else{
            bitmap = Bitmap.createBitmap(bitmap,width_1,0,w2,h);
        }
        return bitmap;
    }

    /**
     * Rect edges are truncated to ints. The overshoot test runs first, so a rect past the right or
     * bottom edge returns the input bitmap itself. Only after that do a negative origin or empty
     * size give null.
     */
    public static Bitmap cropBitmap(Bitmap bitmap,RectF rectF){
        if(bitmap != null && rectF != null){
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int left = (int) rectF.left;
            int top = (int) rectF.top;
            int width = (int) rectF.width();
            int height = (int) rectF.height();
            if(left + width > w || top + height >h){
                return bitmap;
            }
            if(left < 0 || top<0 || width<=0 || height <=0){
                return null;
            }
            return Bitmap.createBitmap(bitmap,left,top,width,height);
        }else {
            return null;
        }
    }

    /**
     * Removes out columns on each side and 2*out rows from the bottom. Example: 200x100 with out
     * 10 gives 180x80 starting at x 10. 2*out must stay below both sides.
     */
    public static Bitmap cropBottomHorizontalOutSize(Bitmap bitmap,int out){
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        return Bitmap.createBitmap(bitmap,out,0,w-out-out,h-out-out);
    }
    
    /**
     * align 3 justifies, 0 centres, 2 right-aligns, and anything else left-aligns. align 4 also
     * stretches the text horizontally to fill the width. mode 0 turns on anti-aliasing; other
     * modes draw hard pixel edges. Color.parseColor throws IllegalArgumentException on an
     * unparsable colour.
     */
    public static Bitmap decodeAutoTextBitmap(Context context, String content, float textSize,
                                              Typeface typeface, int force, boolean bold,
                                              boolean skewX, boolean delete, boolean underline,
                                              int width, int align, boolean verticalMirror,
                                              boolean isWhiteWord, float letterSpacing,
                                              float lineSpacing,String color,int mode,
                                              boolean autoWordBreak) throws Exception {
        TextView customTextView;
        if (align == 3) {
            customTextView = new JustifyTextView(context);
            customTextView.setGravity(Gravity.LEFT);
        } else {
            customTextView = new CustomTextView(context);
            switch (align) {
                case 0:
                    customTextView.setGravity(Gravity.CENTER);
                    break;
                case 2:
                    customTextView.setGravity(Gravity.RIGHT);
                    break;
                default:
                    customTextView.setGravity(Gravity.LEFT);
                    break;
            }
        }
        customTextView.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        if(customTextView instanceof CustomTextView){
            ((CustomTextView)customTextView).setWordBreak(autoWordBreak);
        }
        customTextView.setText(content);
        if(typeface != null){
            customTextView.setTypeface(typeface);
        }
        customTextView.setLineSpacing(lineSpacing, 1);
        customTextView.setLetterSpacing(letterSpacing);
        customTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if(TextUtils.isEmpty(color)){
            customTextView.setTextColor(Color.BLACK);
        }else{
            customTextView.setTextColor(Color.parseColor(color));
            // White-on-black text is drawn black here and turned into white by invertBitmap at the
            // end.
            if(isWhiteWord){
                customTextView.setTextColor(Color.BLACK);
            }
        }
        customTextView.getPaint().setAntiAlias(mode == 0);
        customTextView.getPaint().setFilterBitmap(mode == 0);
        customTextView.getPaint().setFakeBoldText(bold);
        // JustifyTextView draws its own lines. Other views use the paint's underline and strike
        // flags.
        if(customTextView instanceof JustifyTextView){
            ((JustifyTextView) customTextView).setDeleteLine(delete);
            ((JustifyTextView) customTextView).setUnderline(underline);
        }else{
            customTextView.getPaint().setUnderlineText(underline);
            customTextView.getPaint().setStrikeThruText(delete);
        }
        if (skewX) {
            customTextView.getPaint().setTextSkewX(-0.25f);
        }
        // This comes after the paint setup because the desired width depends on typeface, size,
        // bold, skew and letter spacing. Width 0 means natural width, and above 5000 means natural
        // width plus 200.
        if(width == 0){
            width = (int) Layout.getDesiredWidth(content,customTextView.getPaint());
            customTextView.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        }else if(width>5000){
            width = (int) Layout.getDesiredWidth(content,customTextView.getPaint())+200;
            customTextView.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        customTextView.setWidth(width);
        // 按宽度缩放文字以铺满整行
        if(align == 4){
            float measureWidth = 0;
            String[] contents = content.split("\n");
            if(contents.length == 1){
                measureWidth = customTextView.getPaint().measureText(content);
            }else{
                for (String s : contents) {
                    float v = customTextView.getPaint().measureText(s);
                    if(measureWidth<v){
                        measureWidth = v;
                    }
                }
                // A zero width is replaced to avoid dividing by zero below. This applies only to
                // multi-line text.
                if(measureWidth>width||measureWidth == 0){
                    measureWidth = width;
                }
                customTextView.setText(content);
            }
            float realWidth = decodeTextWidth(context,textSize,typeface,content,bold,skewX,
                    delete,underline,width,align,verticalMirror,isWhiteWord,letterSpacing,lineSpacing,
                    color,measureWidth);
            float radio = width*10000f/measureWidth/10000f;
            customTextView.setTextScaleX(radio);
            // If the stretched text still overflows, the scale is reduced in proportion, minus
            // 0.01 as a margin. Radio 1.5 with a real width of 320 gives 300*1.5/320 - 0.01 =
            // 1.396.
            if(realWidth>width){
                float size = width*radio/realWidth-0.01f;
                Log.e("decodeAutoTextBitmap","size:"+size+" radio:"+radio+" width:"+width+" contentWidth:"+realWidth);
                customTextView.setTextScaleX(size);
            }
        }
        // Measures with UNSPECIFIED specs to get the natural height. layout then forces the width.
        customTextView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        if(align == 3){
            customTextView.layout(0, 0, width, customTextView.getMeasuredHeight());
        }else{
            customTextView.layout(0, 0, width, customTextView.getMeasuredHeight());
        }
        // Throws before allocating when Information.getFreeMemory reports too little for the pixel
        // count.
        if(customTextView.getWidth()*customTextView.getHeight()>Information.getFreeMemory()){
            throw new Exception("Target bitmap size will cause OutOfMemoryException");
        }
        Bitmap newLabelBitmap = Bitmap.createBitmap(customTextView.getWidth(), customTextView.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas newLabelCanvas = new Canvas(newLabelBitmap);
        if (isWhiteWord) {
            newLabelCanvas.drawColor(Color.WHITE);
            // The background is cyan for any non-null colour, including an empty string.
            if(color!= null){
                newLabelCanvas.drawColor(Color.CYAN);
            }
        } else {
            newLabelCanvas.drawColor(0x00ffffff);
        }
        customTextView.draw(newLabelCanvas);
        // The mirror is applied before inversion.
        if (verticalMirror) {
            newLabelBitmap = toVerticalMirror(newLabelBitmap);
        }
        if (isWhiteWord) {
            newLabelBitmap = invertBitmap(newLabelBitmap);
        }

        return newLabelBitmap;
    }

    private static Bitmap createEmptyBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.TRANSPARENT);
        return bitmap;
    }

    /**
     * Scales uniformly to fit and centres. A 100x50 symbol in 300x300 uses scale 3, so it is drawn
     * 300x150 at y offset 75. Anti-aliasing is off so module edges stay sharp. No rectangles gives
     * a transparent bitmap. An empty colorHex means black.
     */
    private static Bitmap createOkapiBitmap(Symbol symbol, int targetWidth, int targetHeight, String colorHex) {
        final List<Rectangle> rectangles = symbol.getRectangles();
        final Bitmap bitmap;
        if (rectangles.isEmpty()) {
            bitmap = createEmptyBitmap(targetWidth,targetHeight);
        } else {
            bitmap = Bitmap.createBitmap(targetWidth,targetHeight, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.TRANSPARENT);
            final Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(false);
            if(TextUtils.isEmpty(colorHex)){
                paint.setColor(Color.BLACK);
            }else{
                paint.setColor(Color.parseColor(colorHex));
            }
            final double horizontalScale = targetWidth / (double) symbol.getWidth();
            final double verticalScale = targetHeight / (double) symbol.getHeight();
            final double scale = Math.min(horizontalScale, verticalScale);
            final float xOffset = (float) ((targetWidth - symbol.getWidth() * scale) / 2);
            final float yOffset = (float) ((targetHeight - symbol.getHeight() * scale) / 2);
            for (final Rectangle rectangle : rectangles) {
                final float left = (float) (rectangle.x * scale + xOffset);
                final float top = (float) (rectangle.y * scale + yOffset);
                final float right = (float) ((rectangle.x + rectangle.width) * scale + xOffset);
                final float bottom = (float) ((rectangle.y + rectangle.height) * scale + yOffset);
                canvas.drawRect(left,top,right, bottom, paint);
            }
        }
        return bitmap;
    }


    /**
     * Builds a label view with width dotWidth and a transparent background. Justified text is
     * always centred.
     */
    private static TextView createTextView(Context context, String content, int format,
                                           int contentFormat, int align, int dotWidth,
                                           String color, int mode, Typeface typeface) {
        TextView widgetText = align == 3? new JustifyTextView(context):new TextView(context);
        if(widgetText instanceof JustifyTextView){
            widgetText.setGravity(Gravity.CENTER);
        }else{
            switch (align) {
                case 1:
                    widgetText.setGravity(Gravity.LEFT);
                    break;
                case 2:
                    widgetText.setGravity(Gravity.RIGHT);
                    break;
                case 0:
                    widgetText.setGravity(Gravity.CENTER);
                    break;
                default:
                    widgetText.setGravity(Gravity.CENTER);
                    break;
            }
        }
        widgetText.setLayoutParams(new LinearLayout.LayoutParams(dotWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        widgetText.setWidth(dotWidth);
        widgetText.setBackgroundColor(0x00ffffff);
        widgetText.getPaint().setAntiAlias(mode == 0);
        widgetText.getPaint().setFilterBitmap(mode == 0);
        widgetText.setTypeface(typeface);
        if(TextUtils.isEmpty(color)){
            widgetText.setTextColor(Color.BLACK);
        }else{
            widgetText.setTextColor(Color.parseColor(color));
        }
        // 16: GS1-128
        if (format == 16) {
            // Every parenthesis is stripped before the AI formatting is applied. A contentFormat
            // other than 0, 1 or 2 leaves no text set.
            content = content.replaceAll("[()]","");
            switch (contentFormat){
                case 2:
                    widgetText.setText(getGs1128ContentWithNoneAi(content));
                    break;
                case 1:
                    widgetText.setText(getGs1128ContentWithSpaceAi(content));
                    break;
                case 0:
                    widgetText.setText(getGs1128ContentWithBracketsAi(content));
                    break;
                default:
                    break;
            }
        }else{
            widgetText.setText(content);
        }
        return widgetText;
    }
}
