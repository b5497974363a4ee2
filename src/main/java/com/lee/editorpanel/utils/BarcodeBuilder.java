/*
 * Turns a string into barcode images with ZXing writers. The encode overloads pick a writer for
 * the format, widen the requested width for one-dimensional formats to a multiple of the symbol's
 * module count, and return a BitMatrix. createBitmap paints a matrix, or a single row of modules,
 * into an ARGB_8888 bitmap, and encodeBitmap chains the two. getMinWidth instead reports a
 * symbol's unscaled width and hands GS1-128 to Okapi. No state is kept between calls beyond the
 * two colour constants; every call builds fresh writers.
 */
package com.lee.editorpanel.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.UPCAWriter;
import com.google.zxing.oned.UPCEWriter;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Map;

import uk.org.okapibarcode.OkapiUi;

/**
 * 工具类
 *
 */
public class BarcodeBuilder {

    private static final int BLACK = 0xFF000000;
    /**
     * Has a zero alpha byte, so in the ARGB_8888 bitmaps built here the unset modules come out
     * fully transparent rather than opaque white.
     */
    private static final int WHITE = 0xFFFFFF;

    public BarcodeBuilder() {

    }

    /**
     * Create a bitmap with the specified color matrix to be painted.
     *
     * @param matrix Target that will draw on bitmap.
     * @return A printable bitmap.
     */
    public Bitmap createBitmap(BitMatrix matrix) {
        // Copies the matrix into a row-major pixel array, one pixel per matrix cell; cell (x, y)
        // lands at index y * width + x, so with width 100 cell (3, 2) is pixel 203.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? BLACK : WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Offset 0 and stride width match the row-major layout filled above.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Builds the matrix without encode hints; apart from that and its handling of UPC_A, it
     * matches the overload that takes hints.
     */
    public BitMatrix encode(String barcodeStr,
                            BarcodeFormat format,
                            int width,
                            int height) throws WriterException {
        // Number of modules in the unscaled symbol; it is set only for the one-dimensional formats
        // encoded through encode(String), and stays 0 for UPC_A and the two-dimensional formats so
        // their width passes through unchanged.
        int mod = 0;
        try {
            Writer writer;
            switch (format) {
                case EAN_8:
                    writer = new EAN8Writer();
                    // encode(String) yields one boolean per module, so its length is the narrowest
                    // width in pixels; it also rejects invalid content here, before any scaling,
                    // and that exception is wrapped further down.
                    mod = ((EAN8Writer) writer).encode(barcodeStr).length;
                    break;
                case UPC_E:
                    writer = new UPCEWriter();
                    mod = ((UPCEWriter) writer).encode(barcodeStr).length;
                    break;
                case EAN_13:
                    writer = new EAN13Writer();
                    mod = ((EAN13Writer) writer).encode(barcodeStr).length;
                    break;
                case UPC_A:
                    writer = new UPCAWriter();
                    break;
                case QR_CODE:
                    writer = new QRCodeWriter();
                    break;
                case CODE_39:
                    writer = new Code39Writer();
                    mod = ((Code39Writer) writer).encode(barcodeStr).length;
                    break;
                case CODE_93:
                    writer = new Code93Writer();
                    mod = ((Code93Writer) writer).encode(barcodeStr).length;
                    break;
                case CODE_128:
                    writer = new Code128Writer();
                    mod = ((Code128Writer) writer).encode(barcodeStr).length;
                    break;
                case ITF:
                    writer = new ITFWriter();
                    mod = ((ITFWriter) writer).encode(barcodeStr).length;
                    break;
                case PDF_417:
                    writer = new PDF417Writer();
                    break;
                case CODABAR:
                    writer = new CodaBarWriter();
                    mod = ((CodaBarWriter) writer).encode(barcodeStr).length;
                    break;
                case DATA_MATRIX:
                    writer = new DataMatrixWriter();
                    break;
                case AZTEC:
                    writer = new AztecWriter();
                    break;
                default:
                    throw new IllegalArgumentException("No encoder available for format " + format);
            }



            // Round the width up to a whole multiple of the module count
            if(mod!=0){
                // For example an EAN-8 symbol of 67 modules asked for 200 pixels gets 67 * (2 + 1)
                // = 201, and one asked for 50 gets 67; a width that is already a multiple, such as
                // 201, still moves up to 268.
                if(mod>width){
                    width=mod;
                }else{
                    width=mod*(width/mod+1);
                }
            }

            // Hints are not passed, so each writer uses its own defaults.
            return writer.encode(barcodeStr, format, width, height);
        } catch (WriterException e) {
            throw e;
        } catch (Exception e) {
            throw new WriterException(e);
        }
    }

    /**
     * Encode the barcode into a bitmap object.
     *
     * @param barcodeStr Information to be encoded in the form of a string.
     * @param format     What barcode standard will be used.
     * @param size       Width of the barcode to be produced.
     * @param height     Height of the barcode to be produced.
     * @return A printable bitmap for the output of visual barcode.
     * @throws WriterException If the barcode cannot be encoded.
     */
    public Bitmap encodeBitmap(String barcodeStr,
                               BarcodeFormat format,
                               int size, int height) throws WriterException {
        // The size argument is the requested width, which encode may widen, so the bitmap can be
        // wider than asked.
        return createBitmap(encode(barcodeStr, format, size, height));
    }

    /**
     * Reports a symbol's natural width: the module count for formats encoded through
     * encode(String), and for UPC_A and the two-dimensional formats the width of the matrix the
     * writer builds for the given width, height and hints. Any failure, from invalid content to an
     * unsupported format, returns 0 instead of throwing, so callers should treat 0 as no result.
     */
    public int getMinWidth(String barcodeStr,
                               BarcodeFormat format, int ps_type,
                               int width, int height, Map<EncodeHintType, ?> hints) throws Exception {

        try {
            switch (format) {
                case EAN_8:
                    return new EAN8Writer().encode(barcodeStr).length;
                case UPC_E:
                    UPCEWriter writer = new UPCEWriter();
                    String contents = barcodeStr;
                    // UPC_E content longer than seven characters is cut to its first seven; if
                    // those read as a number above 1999999 only six are kept. For example
                    // "01234565" keeps "0123456", while "21234565" reads as 2123456 and is cut to
                    // "212345". Non-digit content makes parseInt throw, which ends in 0.
                    if (contents.length() > 7) {
                        contents = contents.substring(0, 7);
                        if (Integer.parseInt(contents) > 1999999) {
                            contents = barcodeStr.substring(0, 6);
                        }
                    }
                    return writer.encode(contents).length;
                case EAN_13:
                    return new EAN13Writer().encode(barcodeStr).length;
                case UPC_A:
                    return new UPCAWriter().encode(barcodeStr, format, width, height, hints).getWidth();
                case QR_CODE:
                    return new QRCodeWriter().encode(barcodeStr, format, width, height, hints).getWidth();
                case CODE_39:
                    return new Code39Writer().encode(barcodeStr).length;
                case CODE_93:
                    Code93Writer writer1=new Code93Writer();
                    return writer1.encode(barcodeStr).length;
                case CODE_128:
                    Code128Writer writer2=new Code128Writer();
                    return writer2.encode(barcodeStr).length;
                case ITF:
                    return new ITFWriter().encode(barcodeStr).length;
                case PDF_417:
                    Writer writer3= new PDF417Writer();
                    return ((PDF417Writer) writer3).encode(barcodeStr, format, width, height, hints).getWidth();
                case CODABAR:
                    return new CodaBarWriter().encode(barcodeStr).length;
                case DATA_MATRIX:
                    return new DataMatrixWriter().encode(barcodeStr, format, width, height, hints).getWidth();
                case AZTEC:
                    return new AztecWriter().encode(barcodeStr, format, width, height, hints).getWidth();
                default:
                    // Only the GS1-128 symbology (type 16) is handled through Okapi
                    if (ps_type != 16) {
                        throw new IllegalArgumentException("No encoder available for format " + format);
                    }
                    String input=ImageUtils.getGs1128Content(barcodeStr);
                    // ps_type is passed on unchanged as the Okapi symbol type, and the width of
                    // the symbol Okapi builds is returned.
                    int symbol_type = ps_type;
                    return OkapiUi.getNewSymbol(input, symbol_type).getWidth();
            }
        } catch (Exception e) {
            return 0;
        }

    }

    /**
     * Same as the four-argument encodeBitmap but forwards hints to the writer.
     */
    public Bitmap encodeBitmap(String barcodeStr,
                               BarcodeFormat format,
                               int size, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        return createBitmap(encode(barcodeStr, format, size, height, hints));
    }

    /**
     * Draws a single row of modules as a bitmap: each module is stretched to width / row.length +
     * 1 pixels and every pixel row repeats the same pattern. For a 67-module row and width 200
     * each module becomes 3 pixels, giving 201; an empty row throws ArithmeticException.
     */
    public Bitmap createBitmap(byte[] row, int width,int height) {

        int mod=width/row.length;
        mod+=1;
        int print_width=row.length*mod;
        int[] pixels = new int[print_width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * print_width;
            for (int x = 0; x < print_width; x++) {
                // x / mod maps a pixel column back to its module; only a byte equal to 1 is drawn
                // black, any other value white.
                pixels[offset + x] = row[x/mod] == 1 ? BLACK : WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(print_width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, print_width, 0, 0, print_width, height);
        return bitmap;
    }


    /**
     * Same writer choice and width rounding as the three-argument encode, but forwards hints and
     * sends UPC_A through MultiFormatWriter.
     */
    public BitMatrix encode(String barcodeStr,
                            BarcodeFormat format,
                            int width,
                            int height,
                            Map<EncodeHintType, ?> hints) throws WriterException {
        int mod = 0;
        try {
            Writer writer;
            switch (format) {
                case EAN_8:
                    writer = new EAN8Writer();
                    mod = ((EAN8Writer) writer).encode(barcodeStr).length;
                    break;
                case UPC_E:
                    writer = new UPCEWriter();
                    mod = ((UPCEWriter) writer).encode(barcodeStr).length;
                    break;
                case EAN_13:
                    writer = new EAN13Writer();
                    mod = ((EAN13Writer) writer).encode(barcodeStr).length;
                    break;
                case UPC_A:
                    writer = new UPCAWriter();
                    break;
                case QR_CODE:
                    writer = new QRCodeWriter();
                    break;
                case CODE_39:
                    writer = new Code39Writer();
                    mod = ((Code39Writer) writer).encode(barcodeStr).length;
                    break;
                case CODE_93:
                    writer = new Code93Writer();
                    mod = ((Code93Writer) writer).encode(barcodeStr).length;
                    break;
                case CODE_128:
                    writer = new Code128Writer();
                    mod = ((Code128Writer) writer).encode(barcodeStr).length;
                    break;
                case ITF:
                    writer = new ITFWriter();
                    mod = ((ITFWriter) writer).encode(barcodeStr).length;
                    break;
                case PDF_417:
                    writer = new PDF417Writer();
                    break;
                case CODABAR:
                    writer = new CodaBarWriter();
                    mod = ((CodaBarWriter) writer).encode(barcodeStr).length;
                    break;
                case DATA_MATRIX:
                    writer = new DataMatrixWriter();
                    break;
                case AZTEC:
                    writer = new AztecWriter();
                    break;
                default:
                    throw new IllegalArgumentException("No encoder available for format " + format);
            }

            // Round the width up to a whole multiple of the module count
            if(mod!=0){
                if(mod>width){
                    width=mod;
                }else{
                    width=mod*(width/mod+1);
                }
            }
           // MultiFormatWriter picks its own writer from the format, here with the same content,
           // size and hints.
           if(format == BarcodeFormat.UPC_A){
               return new MultiFormatWriter().encode(barcodeStr, format, width, height, hints);

           }
            return writer.encode(barcodeStr, format, width, height, hints);
        } catch (WriterException e) {
            throw e;
        } catch (Exception e) {
            throw new WriterException(e);
        }
    }



}
