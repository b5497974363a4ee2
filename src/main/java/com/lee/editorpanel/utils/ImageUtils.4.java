package com.lee.editorpanel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.lee.editorpanel.CustomTextView;
import com.lee.editorpanel.Information;
import com.lee.editorpanel.JustifyTextView;
import com.lee.editorpanel.R;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Objects;

import uk.org.okapibarcode.OkapiUi;
import uk.org.okapibarcode.backend.OkapiException;
import uk.org.okapibarcode.backend.Symbol;
import uk.org.okapibarcode.graphics.Rectangle;
import uk.org.okapibarcode.graphics.TextBox;

/**
 * These are static helpers that render text, EAN barcodes and captioned codes into bitmaps.
 */
public class ImageUtils {

    /**
     * This maps type codes to ZXing formats. The placeholder reads keys 8 and 10.
     */
    private static SparseArray<BarcodeFormat> barcodeFormat = new SparseArray<>();
    /**
     * This must hold the 1D type codes before decodeErrorImage runs, since that method calls
     * contains on it.
     */
    private static ArrayList<Integer> typeBarcode;

    // 对齐方式: 0 居中, 1 左对齐, 2 右对齐, 3 两端对齐, 4 缩放适应宽度
    public static Bitmap decodeCellTextBitmap(Context mContext, String txt, RectF txtRect, float txtSize, Typeface font, String txtColor, boolean isBold, boolean isItalic, boolean isStrikeThrough, boolean isUnderline, int alignment, boolean isMirror, boolean isInvertColor, float txtSpace, float txtLineSpace, int antiAlias, boolean wordBreak) throws Exception {
        // This renders txt at the cell width and crops the height to the whole lines that fit. It
        // throws on a bad colour or when the size check fails.
        final TextView txtView;
        if (alignment == 3) {
            txtView = new JustifyTextView(mContext);
            txtView.setGravity(Gravity.LEFT);
        } else {
            // CustomTextView is only used when wordBreak is false, so its setWordBreak below
            // always receives false.
            if (wordBreak) {
                txtView = new TextView(mContext);
            } else {
                txtView = new CustomTextView(mContext);
            }
            switch (alignment) {
                case 0:
                    txtView.setGravity(Gravity.CENTER);
                    break;
                case 2:
                    txtView.setGravity(Gravity.RIGHT);
                    break;
                default:
                    txtView.setGravity(Gravity.LEFT);
                    break;
            }
        }
        if (font != null) {
            txtView.setTypeface(font);
        }
        // The size is in raw pixels, with no density or font scaling.
        txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);

        if (TextUtils.isEmpty(txtColor)) {
            txtView.setTextColor(Color.BLACK);
        } else {
            txtView.setTextColor(Color.parseColor(txtColor));
            // When inverting, text is drawn black and the whole bitmap is inverted later, so
            // txtColor only changes the background.
            if (isInvertColor) {
                txtView.setTextColor(Color.BLACK);
            }
        }
        if (txtView instanceof CustomTextView) {
            ((CustomTextView) txtView).setWordBreak(wordBreak);
        }
        txtView.setText(txt);
        txtView.setLayoutParams(new LinearLayout.LayoutParams((int) txtRect.width(), LinearLayout.LayoutParams.WRAP_CONTENT));

        txtView.setWidth((int) txtRect.width());
        txtView.setLetterSpacing(txtSpace);
        txtView.setLineSpacing(txtLineSpace, 1.0f);
        if (alignment == 4) {
            float drawWidth;
            float fontScale;
            String[] art = txt.split("\n");
            if (art.length == 1) {
                drawWidth = txtView.getPaint().measureText(txt);
            } else {
                // 找到最大的
                float maxWidthArt = 0;
                for (String text : art) {
                    float mTmpDrawWidth = txtView.getPaint().measureText(text);
                    if (maxWidthArt < mTmpDrawWidth) {
                        maxWidthArt = mTmpDrawWidth;
                    }
                }
                // If the widest line overflows the cell, or every line is empty, drawWidth becomes
                // the cell width and the scale comes out as 1.
                if (maxWidthArt > txtRect.width() || maxWidthArt == 0) {
                    maxWidthArt = txtRect.width();
                }
                drawWidth = maxWidthArt;
                // The lines are joined so the scaled text draws as one line.
                txtView.setText(txt.replace("\n", ""));
            }
            // This is the horizontal scale that makes drawWidth fill the cell. A 200 px cell with
            // 250 px of text gives 0.8. A single line narrower than the cell is stretched above 1.
            fontScale = (txtRect.width() * (10000)) / drawWidth / 10000;

            txtView.setTextScaleX(fontScale);
            // 如果因为精度导致测量的宽度大于原宽度，自动缩小固定的值，保证宽度不会超出原标签的宽度
            float testTxtWidth = decodeTextWidth(mContext, txtSize, font, txt, isBold, isItalic, isStrikeThrough, isUnderline, (int) txtRect.width(), alignment, isMirror, isInvertColor, txtSpace, txtLineSpace, "", drawWidth);
            if (testTxtWidth > txtRect.width()) {
                // For example, a 200 px cell, scale 0.8 and a measured 202 px give 200 * 0.8 / 202
                // - 0.01 ≈ 0.782.
                fontScale = ((txtRect.width()) * fontScale / testTxtWidth) - 0.01f;
                txtView.setTextScaleX(fontScale);
            }
        }
        // setWidth fixes both minimum and maximum width, so even with UNSPECIFIED specs the text
        // wraps at the cell width and only the height is free.
        txtView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int rawLines = txtView.getLineCount();

        txtView.getPaint().measureText(txt);
        // 额外计算出实际行数的高度
        float rawLineHeight = CalculationUtils.calcFloatValue(txtView.getMeasuredHeight(), rawLines, "divide");
        // This is the number of whole lines that fit in the cell: a 50 px cell over 20 px lines
        // gives 2. It is 0 when the cell is shorter than one line, and it is capped at the real
        // line count below.
        int lines = (int) (txtRect.height() / rawLineHeight);
        if (lines > rawLines) {
            lines = rawLines;
        }
        txtView.setLetterSpacing(txtSpace);
        txtView.setLineSpacing(txtLineSpace, 1.0f);
        // antiAlias 0 enables smoothing, and any other value disables it.
        txtView.getPaint().setAntiAlias(antiAlias == 0);
        txtView.getPaint().setFilterBitmap(antiAlias == 0);

        txtView.getPaint().setFakeBoldText(isBold);
        if (txtView instanceof JustifyTextView) {
            ((JustifyTextView) txtView).setDeleteLine(isStrikeThrough);
            ((JustifyTextView) txtView).setUnderline(isUnderline);
        } else {
            txtView.getPaint().setUnderlineText(isUnderline);
            txtView.getPaint().setStrikeThruText(isStrikeThrough);
        }
        if (isItalic) {
            txtView.getPaint().setTextSkewX(-0.25f);
        }
        int height = txtView.getMeasuredHeight();
        int width = (int) txtRect.width();
        txtView.layout(0, 0, width, height);
        // 以实际行数
        int realHeight = height;
        if (lines != 0) {
            realHeight *= lines;
        }
        // This is the height of the lines that fit, height * lines / rawLines. For example, 60 px
        // over 3 lines with 2 fitting gives 120 / 3 = 40 px. When lines is 0 it is one line's
        // height.
        int singleHeight = realHeight / rawLines;
        Bitmap bitmap = Bitmap.createBitmap(width, singleHeight, Bitmap.Config.ARGB_8888);
        // 检查图片大小
        int size = txtView.getWidth() * txtView.getHeight();
        if (size > Information.getFreeMemory()) {
            throw new Exception("Target bitmap size will cause OutOfMemoryException");
        }
        Canvas canvas = new Canvas(bitmap);
        if (isInvertColor) {
            canvas.drawColor(Color.WHITE);
            if (txtColor != null) {
                canvas.drawColor(Color.CYAN);
            }
        } else {
            // 0xFFFFFF has zero alpha, so this leaves the background transparent rather than
            // white.
            canvas.drawColor(0xFFFFFF);
        }
        txtView.draw(canvas);
        // The cell cannot hold one full line, so the one-line bitmap is centred in a cell-height
        // bitmap. The offset is negative: a 20 px line in a 10 px cell is drawn at -5 and cropped
        // evenly top and bottom.
        if (lines == 0) {
            // 不报错，使用标签的高度
            Bitmap newBitmap = Bitmap.createBitmap(txtView.getWidth(), (int) txtRect.height(), Bitmap.Config.ARGB_8888);
            Canvas newCanvas = new Canvas(newBitmap);
            newCanvas.drawBitmap(bitmap, 0, (txtRect.height() - bitmap.getHeight()) / 2, null);
            bitmap = newBitmap;
        }
        if (isMirror) {
            bitmap = toVerticalMirror(bitmap);
        }
        if (isInvertColor) {
            bitmap = invertBitmap(bitmap);
        }
        return bitmap;
    }

    // 类型 2 为 EAN-8，类型 3 为 EAN-13，其他类型交给 decodeBarcodeBitmap
    public static Bitmap decodeEanBarcodeBitmap(Context mContext, String txt, int type, int width, int height, int margin, float fontSize, int quietZone, int txtAlign, String txtColor, int txtSpace, int antiAlias, boolean isBold, Typeface font) throws OkapiException {
        // Non-numeric input gets the placeholder for every type, before delegation.
        if (!isNumeric(txt)) {
            return decodeErrorImage(mContext, type, width, height);
        }
        if (type != 2 && type != 3) {
            return decodeBarcodeBitmap(mContext, txt, type, width, height, margin, fontSize, quietZone, txtAlign, txtColor, txtSpace, antiAlias, isBold, font);
        }

        Symbol writer = null;
        boolean checkDigitError = false;
        switch (type) {
            case 2: {
                // For EAN-8, only the first 7 digits are encoded. An 8th digit must match the
                // computed checksum, and any longer input is flagged.
                if (txt.length() > 7) {
                    writer = OkapiUi.getNewSymbol(txt.substring(0, 7), type);
                    if (txt.length() == 8) {
                        Integer checkDigit = getEAN8Checksum(txt.substring(0, 7));
                        // Subtracting 0x30 turns an ASCII digit into its value.
                        if (checkDigit == null || Character.codePointAt(txt, 7) - 0x30 != checkDigit) {
                            checkDigitError = true;
                        }
                    } else {
                        checkDigitError = true;
                    }
                } else {
                    writer = OkapiUi.getNewSymbol(txt, type);
                }
                break;
            }
            case 3: {
                // Short input is left-padded with zeros to 12 digits and flagged, e.g. "12345"
                // becomes "000000012345".
                if (txt.length() < 8) {
                    StringBuilder text = new StringBuilder();
                    for (int i = 0; i < 12 - txt.length(); i++) {
                        text.append("0");
                    }
                    text.append(txt);
                    writer = OkapiUi.getNewSymbol(text.toString(), type);
                    checkDigitError = true;
                    break;
                }
                // Only the first 12 digits are encoded. A 13th must match the checksum, and longer
                // input is flagged.
                if (txt.length() > 12) {
                    writer = OkapiUi.getNewSymbol(txt.substring(0, 12), type);
                    if (txt.length() == 13) {
                        Integer checkDigit = getEAN13Checksum(txt.substring(0, 12));
                        if (checkDigit == null || Character.codePointAt(txt, 12) - 0x30 != (int) checkDigit) {
                            checkDigitError = true;
                        }
                    } else {
                        checkDigitError = true;
                    }
                    break;
                }
            }
            // Case 3 with 8 to 12 digits falls through to here and is encoded as given, with no
            // check-digit error.
            default:
                writer = OkapiUi.getNewSymbol(txt, type);
                break;
        }
        // The symbol must yield at least one rectangle and one text box, because get(0) throws
        // otherwise.
        List<Rectangle> rectangles = writer.getRectangles();
        List<TextBox> textBoxes = writer.getTexts();
        Rectangle firstShape = rectangles.get(0);
        TextBox firstText = textBoxes.get(0);

        // 计算缩放比例和X轴偏移
        double tmpXOffset = -firstText.x;
        double widthRatio = (double) width / ((double) writer.getWidth() - firstText.x);

        tmpXOffset *= widthRatio;
        double rectWidth = writer.getWidth() * widthRatio;

        double lastWidth = tmpXOffset + rectWidth;
        // 生成bitmap
        Bitmap targetBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // When the scaled content is narrower than the bitmap, half the spare width is added so it
        // sits centred.
        float tmpPadding = (float) (width / 2f - (lastWidth) / 2);
        if (tmpPadding > 0) {
            tmpXOffset += tmpPadding;
        }
        Canvas canvas = new Canvas(targetBmp);
        canvas.drawColor(Color.TRANSPARENT);
        // 画笔
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(fontSize);
        paint.setTypeface(font);
        // The same paint later draws the bars, so txtColor colours bars and digits alike.
        if (TextUtils.isEmpty(txtColor)) {
            paint.setColor(Color.BLACK);
        } else {
            paint.setColor(Color.parseColor(txtColor));
        }
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        double rectHeight = firstShape.height;
        // The baseline is set so glyph descents end at the bottom edge of the bitmap.
        double txtY = height - fontMetrics.descent;
        // 画文字
        for (int i = 0; i < textBoxes.size(); i++) {
            TextBox tempText = textBoxes.get(i);
            // A box with negative x is drawn right-aligned against the start of the bars, with a 5
            // px gap.
            if (tempText.x < 0) {
                // 位置为负数 == 固定显示在左侧, 防止位置为负数文字重叠
                float txtWidth = paint.measureText(tempText.text);
                float startX = (float) tmpXOffset - txtWidth;
                canvas.drawText(tempText.text, startX - 5, (float) txtY, paint);
            } else {
                float txtWidth = paint.measureText(tempText.text);
                double mTmpTempWidth = tempText.width * widthRatio;
                float tmpPadding_2 = (float) (mTmpTempWidth / 2.0 - txtWidth / 2f);
                switch (txtAlign) {
                    case 1:
                        tmpPadding_2 = 0;
                        break;
                    case 2:
                        tmpPadding_2 = (float) (mTmpTempWidth - txtWidth);
                        break;
                    case 3:
                        tmpPadding_2 = 0;
                        break;
                }
                tmpPadding_2 = tmpPadding_2 < 0 ? 0 : tmpPadding_2;
                if (txtAlign == 3) {
                    // 两端对齐时逐个字符绘制
                    double sizePerWord = (mTmpTempWidth - txtWidth) / (tempText.text.length() - 1);
                    for (int j = 0; j < tempText.text.length(); j++) {
                        canvas.drawText(tempText.text.substring(j, j + 1),
                                (float) (tempText.x * widthRatio + tmpXOffset + tmpPadding_2 + j * (sizePerWord + txtWidth * 100f / tempText.text.length() / 100f)), (float) txtY, paint);
                    }
                } else {
                    canvas.drawText(tempText.text, (float) (tempText.x * widthRatio + tmpXOffset + tmpPadding_2), (float) txtY, paint);
                }
            }
        }
        // 画图形
        double lastBottom = rectHeight;
        for (int i = 0; i < rectangles.size(); i++) {
            Rectangle tempShape = rectangles.get(i);
            // 画条码使用的是矩形
            double left = tempShape.x;
            double right = tempShape.x + tempShape.width;
            // Only x is scaled. The bar top comes from the symbol unscaled.
            left = left * widthRatio + tmpXOffset;
            right = right * widthRatio + tmpXOffset;
            if (lastBottom == tempShape.height) {
                canvas.drawRect((float) left, (float) tempShape.y, (float) right, (float) (height - (fontMetrics.descent - fontMetrics.ascent) / 2f), paint);
            } else {
                canvas.drawRect((float) left, (float) tempShape.y, (float) right, (float) (height - fontMetrics.descent + fontMetrics.ascent), paint);
            }
        }
        // The barcode is still drawn, and a 24 dp error icon is laid over its centre.
        if (checkDigitError) {
            Bitmap errorImage = drawableToBitmap(Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.drawable.ic_info_error)));
            errorImage = scaleBitmap(errorImage, dpToPx(mContext, 24), dpToPx(mContext, 24));
            canvas.drawBitmap(errorImage, (targetBmp.getWidth() - errorImage.getWidth()) / 2f, (height - errorImage.getHeight()) / 2f, null);
        }
        return targetBmp;
    }

    /**
     * This builds a placeholder: a fixed sample code with an error icon in the middle. The 1D or
     * 2D sample is chosen by typeBarcode, and the formats are looked up under keys 8 and 10.
     */
    private static Bitmap decodeErrorImage(Context mContext, int type, int width, int height) {
        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 0);
        Bitmap bitmap = null;
        BarcodeBuilder barcodeBuilder = new BarcodeBuilder();

        try {
            // 一维码类型生成一维示例码，其他类型生成二维示例码
            if (typeBarcode.contains(type)) {
                bitmap = barcodeBuilder.createBitmap(barcodeBuilder.encode("1234567890", barcodeFormat.get(8), width, height, hints));
                bitmap = scaleBitmap(bitmap, width, height);
            } else {
                bitmap = barcodeBuilder.createBitmap(barcodeBuilder.encode("2D Barcode", barcodeFormat.get(10), width, height, hints));
                bitmap = scaleBitmap(bitmap, width, height);
            }

            Canvas canvas = new Canvas(bitmap);

            int bmpWidth = width / 2;
            int bmpHeight = height / 2;
            Math.min(bmpWidth, bmpHeight);

            // 绘制图片
            Bitmap icon = drawableToBitmap(Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.drawable.ic_info_error)));
            icon = scaleBitmap(icon, dpToPx(mContext, 24), dpToPx(mContext, 24));

            canvas.drawBitmap(icon, bmpWidth - icon.getWidth() / 2, bmpHeight - icon.getHeight() / 2, null);
            return bitmap;
        } catch (WriterException e) {
            // When encoding fails, only the 24 dp icon is returned, not a width by height bitmap.
            return scaleBitmap(drawableToBitmap(Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.drawable.ic_info_error))), dpToPx(mContext, 24), dpToPx(mContext, 24));
        }
    }

    /**
     * 生成带文字的二维码
     *
     * @param qrPosition 1: 文字在下方, 2: 文字在上方, 其他: 直接生成整张条码
     */
    public static Bitmap decodeQrCodeBitmap(Context context, String content, int type, int width, int height, int margin, float txtSize, int qrPosition, int txtAlign, String txtColor, int antiAlias, boolean isBold, Typeface font) {
        // This returns null when the caption view cannot be built or styled, for instance on a bad
        // colour string. Alignment here is 1 left, 2 right, 3 justified, anything else centred.
        final TextView txtView;
        if (txtAlign == 3) {
            try {
                txtView = new JustifyTextView(context);
                txtView.setGravity(Gravity.CENTER);
            } catch (Exception ex) {
                return null;
            }
        } else {
            try {
                txtView = new TextView(context);
                switch (txtAlign) {
                    case 1:
                        txtView.setGravity(Gravity.LEFT);
                        break;
                    case 2:
                        txtView.setGravity(Gravity.RIGHT);
                        break;
                    default:
                        txtView.setGravity(Gravity.CENTER);
                        break;
                }
            } catch (Exception ex) {
                return null;
            }
        }
        Bitmap txtBmp;
        try {
            txtView.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
            txtView.setText(content);
            txtView.setWidth(width);
            txtView.setBackgroundColor(0xFFFFFF);
            txtView.getPaint().setAntiAlias(antiAlias == 0);
            txtView.getPaint().setFilterBitmap(antiAlias == 0);
            txtView.setTypeface(font);
            if (TextUtils.isEmpty(txtColor)) {
                txtView.setTextColor(Color.BLACK);
            } else {
                txtView.setTextColor(Color.parseColor(txtColor));
            }
            txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
            txtView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            txtView.layout(0, 0, width, txtView.getMeasuredHeight());
            android.graphics.Paint.FontMetricsInt fontMetrics = txtView.getPaint().getFontMetricsInt();
            // One line's height is the default. Only an explicit newline switches to the measured
            // height, so text that wraps without one still gets a single line's height.
            int txtBmpHeight = fontMetrics.bottom - fontMetrics.top;
            if (!TextUtils.isEmpty(content) && content.contains("\n")) {
                txtBmpHeight = txtView.getMeasuredHeight();
            }
            txtBmp = Bitmap.createBitmap(width, txtBmpHeight, Bitmap.Config.ARGB_8888);
            Canvas txtCanvas = new Canvas(txtBmp);
            txtCanvas.drawColor(0xFFFFFF);
            txtView.draw(txtCanvas);

            // 检查图片大小
            int size = width * height;
            if (size > Information.getFreeMemory()) {
                return decodeErrorImage(context, type, width, height);
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            int qrHeight = (height - txtBmpHeight);
            if (qrHeight < 0) {
                qrHeight = 0;
            }
            // 类型 9 时条码宽度使用整个宽度
            int bmpSize = type == 9 ? width : height - txtBmpHeight;
            try {
                size = width * height;
                if (size > Information.getFreeMemory()) {
                    throw new Exception("Target bitmap size will cause OutOfMemoryException");
                }
                Bitmap qrBmp = decodeBitmap(context, content, type, bmpSize, qrHeight, margin, txtColor, txtSize, isBold, antiAlias, font, txtAlign, false, 0);

                Canvas cvs = new Canvas(bitmap);
                switch (qrPosition) {
                    case 2: {
                        if (qrBmp == null) {
                            cvs.drawBitmap(txtBmp, 0, 0, null);
                        } else {
                            if (type != 9 && qrBmp.getWidth() > width) {
                                qrBmp = decodeBitmap(context, content, type, width, width, margin, txtColor, txtSize, isBold, antiAlias, font, txtAlign, false, 0);
                            }
                            // The caption is on top and the code is centred in the band below it.
                            // Height 300, caption 40 and code 200 give y = 70.
                            cvs.drawBitmap(qrBmp, (width - qrBmp.getWidth()) / 2f, (height + txtBmp.getHeight() - qrBmp.getHeight()) / 2f, null);
                            // The caption is drawn last, so it covers the code where they overlap.
                            cvs.drawBitmap(txtBmp, 0, 0, txtView.getPaint());
                        }
                        break;
                    }
                    case 1: {
                        if (qrBmp == null) {
                            cvs.drawBitmap(txtBmp, 0, 0, null);
                        } else {
                            if (type != 9 && qrBmp.getWidth() > width) {
                                qrBmp = decodeBitmap(context, content, type, width, width, margin, txtColor, txtSize, isBold, antiAlias, font, txtAlign, false, 0);
                            }
                            // The caption is at the bottom. Height 300, caption 40 and code 200
                            // give y = 30, centred in the band above.
                            cvs.drawBitmap(qrBmp, (width - qrBmp.getWidth()) / 2f, (height - txtBmp.getHeight() - qrBmp.getHeight()) / 2f, null);
                            cvs.drawBitmap(txtBmp, 0, height - txtBmp.getHeight(), txtView.getPaint());
                        }
                        break;
                    }
                    default: {
                        // No caption here: the code fills the whole bitmap and its width is
                        // stretched to match.
                        Bitmap fullBmp = decodeBitmap(context, content, type, width, height, margin, txtColor, txtSize, isBold, antiAlias, font, txtAlign, false, 0);
                        if (fullBmp.getWidth() != width) {
                            fullBmp = scaleBitmap(fullBmp, width, fullBmp.getHeight());
                        }
                        return fullBmp;
                    }
                }
                return bitmap;
            } catch (Exception exc) {
                // 失败不绘制
                return bitmap;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * This renders text at its natural size, with no cell to fit. Invert and mirror are applied
     * last. It throws on a bad colour or when the size check fails.
     */
    public static Bitmap decodeTextBitmap(Context mContext, String text, float txtSize, Typeface font, boolean bold, boolean italic, boolean strikeThrough, boolean underline, int alignment, boolean mirror, boolean invert, float space, float lineSpace, String txtColor, int antiAlias, boolean wordBreak) throws Exception {
        final TextView txtView;
        if (alignment == 3) {
            txtView = new JustifyTextView(mContext);
            txtView.setGravity(Gravity.LEFT);
        } else {
            // This always uses CustomTextView, unlike decodeCellTextBitmap.
            txtView = new CustomTextView(mContext);
            switch (alignment) {
                case 0:
                    txtView.setGravity(Gravity.CENTER);
                    break;
                case 2:
                    txtView.setGravity(Gravity.RIGHT);
                    break;
                default:
                    txtView.setGravity(Gravity.LEFT);
                    break;
            }
        }

        txtView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        if (txtView instanceof CustomTextView) {
            ((CustomTextView) txtView).setWordBreak(wordBreak);
        }
        txtView.setText(text);
        if (font != null) {
            txtView.setTypeface(font);
        }
        txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
        if (TextUtils.isEmpty(txtColor)) {
            txtView.setTextColor(Color.BLACK);
        } else {
            txtView.setTextColor(Color.parseColor(txtColor));
            if (invert) {
                txtView.setTextColor(Color.BLACK);
            }
        }
        txtView.setLetterSpacing(space);
        txtView.setLineSpacing(lineSpace, 1.0f);
        txtView.getPaint().setAntiAlias(antiAlias == 0);
        txtView.getPaint().setFilterBitmap(antiAlias == 0);
        txtView.getPaint().setFakeBoldText(bold);
        txtView.getPaint().setUnderlineText(underline);
        txtView.getPaint().setStrikeThruText(strikeThrough);
        txtView.getPaint().setColor(Color.BLACK);

        if (italic) {
            txtView.getPaint().setTextSkewX(-0.25f);
        }
        txtView.getPaint().descent();
        txtView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int height = txtView.getMeasuredHeight();
        int width = txtView.getMeasuredWidth();
        txtView.getPaint().measureText(text);
        // 斜体时加宽，避免倾斜的文字被裁剪
        float extraWidth = italic ? Math.abs(-0.25f * txtSize) : 0.0f;
        txtView.layout(0, 0, (int) (width + extraWidth), height);

        int size = txtView.getWidth() * txtView.getHeight();
        if (size > Information.getFreeMemory()) {
            throw new Exception("Target bitmap size will cause OutOfMemoryException");
        }

        // 先获取HEIGHT再获取WIDTH
        height = txtView.getHeight();
        width = txtView.getWidth();
        Bitmap bitmap;
        // Empty or unmeasurable text still yields a bitmap, 100 by twice the truncated size, e.g.
        // 100×48 at size 24.7.
        if (width == 0 || height == 0) {
            bitmap = Bitmap.createBitmap(100, (int) txtSize * 2, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        if (invert) {
            canvas.drawColor(Color.WHITE);
            if (txtColor != null) {
                canvas.drawColor(Color.CYAN);
            }
        } else {
            canvas.drawColor(0xFFFFFF);
        }
        txtView.draw(canvas);

        if (mirror) {
            bitmap = toVerticalMirror(bitmap);
        }
        if (invert) {
            bitmap = invertBitmap(bitmap);
        }
        return bitmap;
    }
}
