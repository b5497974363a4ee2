package com.lee.editorpanel.utils;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import com.lee.editorpanel.Align;

public class ImageUtils {


	/**
	 * 缩放图片到指定宽高
	 * 
	 * @param filtes
	 *            传入任意值时不做平滑处理
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int wpx, int hpx,
			boolean...filtes) {
		if (bitmap == null) {
			return null;
		}
		int sy = bitmap.getHeight();
		int sx = bitmap.getWidth();
		Matrix m = new Matrix();
		m.setScale((float) wpx / (float) sx, (float) hpx / (float) sy);
		// Only the count of extra arguments matters, so passing false still turns smoothing off.
		if (filtes.length > 0) {
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, sx, sy, m, false);
		} else {
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, sx, sy, m, true);
		}
		return bitmap;
	}
	
	
	/**
	 * 缩放图片到指定宽高
	 * 
	 * @param filter
	 *            是否平滑处理
	 */
	public static Bitmap scaleBitmapWithInterpolation(Bitmap bitmap, float width, float height,boolean filter) {
		if (bitmap == null) {
			return null;
		}
		// A zero size, or one equal to the current size, returns the same instance, so callers
		// cannot assume a new bitmap they may recycle separately.
		if(width==0||height==0){
			return bitmap;
		}
		int sy = bitmap.getHeight();
		int sx = bitmap.getWidth();
		if(sy==height&&sx==width){
			return bitmap;
		}
		Bitmap newBitmap = Bitmap.createBitmap((int) width, (int) height,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(newBitmap);
		Paint paint = new Paint();
		paint.setAntiAlias(filter);
		paint.setFilterBitmap(filter);
		canvas.drawBitmap(bitmap, null, new RectF(0, 0, width, height), paint);
		return newBitmap;
	}
	
	/**
	 * 按给定宽高的比例缩放图片，保持其中一边的长度不变
	 */
	public static Bitmap scaleFitSizeBitmap(Bitmap bitmap,float width,float height) {
		if(width<=0||height<=0){
			return null;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		// The *100 and /100 cancel, so sizeW is w / width. For a 200x100 source with target 4 by
		// 3, sizeW = 50 and sizeH ≈ 33.3, so height stays 100 and width becomes 133, a 4:3 result.
		float sizeW = (float) (w*100.0/width/100.0);
		float sizeH = (float) (h*100.0/height/100.0);
		boolean onH = sizeW>sizeH;
		int rh = onH?h:(int) (height*sizeW);
		int rw = onH?(int) (width*sizeH):w;
		Bitmap result = Bitmap.createScaledBitmap(bitmap, rw, rh, false);
		return result;
	}
	
	/**
	 * 把图片变成二值图像
	 */
	public static Bitmap toBinaryImage(Bitmap bitmap, int threshold) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Bitmap resultBmp = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		int pixels, gray;
		// The outer variable named y runs over columns and x over rows, so getPixel(y, x) reads
		// (column, row) and every pixel is visited once.
		for (int y = 0; y < width; ++y) {
			for (int x = 0; x < height; ++x) {
				pixels = bitmap.getPixel(y, x);
				// Gray is a weighted sum of the red, green and blue channels with weights adding
				// to 1, so it stays within 0–255 and alpha is ignored; a gray equal to threshold
				// turns black.
				gray = (int) ((float) Color.red(pixels) * 0.299 + (float) Color
						.green(pixels) * 0.587 + (float) Color.blue(pixels) * 0.114);
				if (gray <= threshold) {
					resultBmp.setPixel(y, x, Color.BLACK);
				} else {
					resultBmp.setPixel(y, x, Color.WHITE);
				}
			}
		}
		return resultBmp;
	}
	

	/**
	 * 设置图片为水平镜像
	 */
	public static Bitmap toHorizontalMirror(Bitmap bitmap) {
		int sy = bitmap.getHeight();
		int sx = bitmap.getWidth();
		Matrix m = new Matrix();
		m.postRotate(180f);
		m.postScale(-1, 1); // 镜像水平翻转
		return Bitmap.createBitmap(bitmap, 0, 0, sx, sy, m, true);
	}

	/**
	 * 设置图片为垂直镜像
	 */
	public static Bitmap toVerticalMirror(Bitmap bitmap) {
		int sy = bitmap.getHeight();
		int sx = bitmap.getWidth();
		Matrix m = new Matrix();
		m.postRotate(180f);
		m.postScale(1, -1); // 镜像垂直翻转
		return Bitmap.createBitmap(bitmap, 0, 0, sx, sy, m, true);
	}
	
	

	/**
	 * 给宽和垂直边都绘制尺寸线条
	 */
	public static Bitmap drawOutSizeLine(Bitmap bitmap,Align align,int lineWidth,int lineHeight,int color,int bottomLineWidth) {
		return drawOutSizeLine(bitmap,align,lineWidth,lineHeight,color,bottomLineWidth,0,0);
	}
	
	
	/**
	 * 给宽和垂直边都绘制尺寸线条
	 * 
	 * @param align 底部采样尺寸默认对齐方式
	 * @param lineWidth 底部采样尺寸长度
	 * @param lineHeight 侧面边尺寸长度
	 * @param color 绘制颜色
	 * @param bottomLineWidth 原图绘制时的水平偏移
	 * @param left 左补白尺寸
	 * @param right 右补白尺寸
	 */
	public static Bitmap drawOutSizeLine(Bitmap bitmap,Align align,int lineWidth,int lineHeight,int color,int bottomLineWidth, int left ,int right) {
		Bitmap cbitmap=Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(cbitmap);
		Paint paint = new Paint();
		paint.setColor(color);
		int with = 5;
		paint.setStrokeWidth(with);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawColor(Color.TRANSPARENT);
		// The output keeps the source size, so any horizontal offset pushes part of the image off
		// the canvas.
		canvas.drawBitmap(bitmap, bottomLineWidth, 0, paint);
		int lpl = 0;
		int rpl = 0;
		if(align==Align.CENTER){
			// A centred example: width 300, lineWidth 200, left and right 0 gives lpl = 48 and rpl
			// = 252.
			lpl = (bitmap.getWidth()-lineWidth)/2-2+left;
			rpl = (bitmap.getWidth()+lineWidth)/2+2-right;
		}else if(align==Align.RIGHT){
			lpl = bitmap.getWidth()-lineWidth+2+left;
			rpl = bitmap.getWidth()-2-right;
		}else{
			lpl = 2 + left;
			rpl = lineWidth+2-right;
		}
		int sy = bitmap.getHeight();
		int lineH = lineHeight<=0?sy:lineHeight;
		Path path=new Path();
		// The stroke is 5 px wide and centred on the path, so insetting by half of it keeps the
		// top and bottom edges fully inside the bitmap.
		path.moveTo(lpl, with / 2f);
		path.lineTo(rpl, with / 2f);
		path.lineTo(rpl, lineH - with / 2f);
		path.lineTo(lpl, lineH - with / 2f);
		path.lineTo(lpl, with / 2f);
		// Dashes are 10 px on and 10 px off, starting 1 px into the pattern.
		paint.setPathEffect(new DashPathEffect(new float[] { 10, 10, 10, 10 },
				1));
		canvas.drawPath(path, paint);
		return cbitmap;
	}
	
	/**
	 * 图片缩放按长宽比例
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap,float width,float height){
		if(bitmap==null){
			return null;
		}
		if(width==0||height==0){
			return bitmap;
		}
		int sy = bitmap.getHeight();
		int sx = bitmap.getWidth();
		Matrix matrix = new Matrix();
		matrix.setScale(width/(float) sx,height/(float) sy);
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, sx, sy, matrix, true);
		return bitmap;
	}

	/**
	 * 升级采样精度
	 * 
	 * @param multiple
	 *            图片缩放的倍数
	 * @param resizeBmp
	 *            是否平滑处理
	 */
	public static Bitmap scaleBitmapWithInterpolation(Bitmap bitmap, float multiple,boolean resizeBmp) {
		if(bitmap==null){
			return null;
		}
		int sy = bitmap.getHeight();
		int sx = bitmap.getWidth();
		Matrix matrix = new Matrix();
		matrix.setScale(multiple, multiple);
		// The output size is truncated to whole pixels, so 101 px at 1.5 gives 151 px.
		Bitmap newImage = Bitmap.createBitmap((int) (sx * multiple),
				(int) (sy * multiple), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(newImage);
		Paint paint = new Paint();
		paint.setAntiAlias(resizeBmp);
		paint.setFilterBitmap(resizeBmp);
		canvas.drawBitmap(bitmap, matrix, paint);
		return newImage;
	}
	
	
	/**
	 * 裁剪图片
	 */
	public static Bitmap cropBitmap(Bitmap bitmap, int row, int col, int value) {
		if(bitmap==null){
			return null;
		}
		int sx = bitmap.getWidth();
		int sy = bitmap.getHeight();
		// 对图片进行裁剪
		int mod = value % row;
		int src = value / row;
		int wpx = sx / row;
		int hpx = sy / col;
		int newX = mod * wpx;
		int newY = src * hpx;
		bitmap = Bitmap.createBitmap(bitmap, newX, newY, wpx, hpx);
		return bitmap;
	}

	/**
	 * 等比缩放图片
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, float multiple) {
		if(bitmap==null){
			return null;
		}
		int sy = bitmap.getHeight();
		int sx = bitmap.getWidth();
		Matrix m = new Matrix();
		m.setScale(multiple, multiple);
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, sx, sy, m, true);
		return bitmap;
	}

	/**
	 * 裁掉图片四周的白色部分
	 * 
	 * @param padding
	 *            保留的边距
	 */
	public static Bitmap cropWhite(Bitmap bitmap, int padding) {
		if(bitmap==null){
			return null;
		}
		int sx = bitmap.getWidth();
		int sy = bitmap.getHeight();
		int[] pixels = BitmapUtils.getBitmapPixels(bitmap);
		int minX = sx;
		int minY = sy;
		int maxX = 0;
		int maxY = 0;
		// 找出非白色像素的范围
		for (int index = 0; index < pixels.length; index++) {
			// Only opaque pure white counts as background; transparent or near-white pixels widen
			// the kept area.
			if (pixels[index] != Color.WHITE) {
				// The index is decoded as row-major with rows sx pixels long, so the array must
				// hold exactly sx * sy pixels in that order.
				int x = index % sx;
				int y = index / sx;
				if (x < minX) {
					minX = x;
				}
				if (x > maxX) {
					maxX = x;
				}
				if (y < minY) {
					minY = y;
				}
				if (y > maxY) {
					maxY = y;
				}
			}
		}
		int left = minX - padding;
		int top = minY - padding;
		// The +1 turns the inclusive max into an exclusive bound, so padding 0 keeps the last
		// non-white column and row.
		int right = maxX + 1 + padding;
		int bottom = maxY + 1 + padding;
		if (left < 0) {
			left = 0;
		}
		if (top < 0) {
			top = 0;
		}
		if (right > sx) {
			right = sx;
		}
		if (bottom > sy) {
			bottom = sy;
		}
		// For an all-white 100-pixel-wide image with padding 0, left = 100 and right = 1, so the
		// source instance itself is returned rather than a copy.
		return left < right && top < bottom ? Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top) : bitmap;
	}

	/**
	 * Setters return this so calls can be chained; unset fields keep Java defaults of 0, false and
	 * null.
	 */
	public static class TextConfig {
		private boolean mirror, blankMirror, deleteLine, underline, italic,
				bold, autoLine;
		private int textSize, gravity, width, alignType;
		private float lineSpacing, wordSpacing;
		private Typeface typeface;

		public TextConfig setMirror(boolean mirror) {
			this.mirror = mirror;
			return this;
		}

		public TextConfig setBlankMirror(boolean blankMirror) {
			this.blankMirror = blankMirror;
			return this;
		}

		public TextConfig setDeleteLine(boolean deleteLine) {
			this.deleteLine = deleteLine;
			return this;
		}

		public TextConfig setUnderline(boolean underline) {
			this.underline = underline;
			return this;
		}

		public TextConfig setItalic(boolean italic) {
			this.italic = italic;
			return this;
		}

		public TextConfig setBold(boolean bold) {
			this.bold = bold;
			return this;
		}

		public TextConfig setAutoLine(boolean autoLine) {
			this.autoLine = autoLine;
			return this;
		}

		public TextConfig setTextSize(int textSize) {
			this.textSize = textSize;
			return this;
		}

		public TextConfig setGravity(int gravity) {
			this.gravity = gravity;
			return this;
		}

		public TextConfig setWidth(int width) {
			this.width = width;
			return this;
		}

		public TextConfig setLineSpacing(float lineSpacing) {
			this.lineSpacing = lineSpacing;
			return this;
		}

		public TextConfig setWordSpacing(float wordSpacing) {
			this.wordSpacing = wordSpacing;
			return this;
		}

		public TextConfig setTypeface(Typeface typeface) {
			this.typeface = typeface;
			return this;
		}

		public TextConfig setAlignType(int alignType) {
			this.alignType = alignType;
			return this;
		}
	}

	public static class BarcodeConfig {
		private int width, height;
		private String doubleColor;
		private int codeType, aiType, ecl;
		private int textAlign, textSize, codePosition;

		public BarcodeConfig setWidth(int width) {
			this.width = width;
			return this;
		}

		public BarcodeConfig setHeight(int height) {
			this.height = height;
			return this;
		}

		public BarcodeConfig setDoubleColor(String doubleColor) {
			this.doubleColor = doubleColor;
			return this;
		}

		public BarcodeConfig setAiType(int aiType) {
			this.aiType = aiType;
			return this;
		}

		public BarcodeConfig setTextAlign(int textAlign) {
			this.textAlign = textAlign;
			return this;
		}

		public BarcodeConfig setTextSize(int textSize) {
			this.textSize = textSize;
			return this;
		}

		public BarcodeConfig setEcl(int ecl) {
			this.ecl = ecl;
			return this;
		}

		public BarcodeConfig setCodeType(int codeType) {
			this.codeType = codeType;
			return this;
		}

		public BarcodeConfig setCodePosition(int codePosition) {
			this.codePosition = codePosition;
			return this;
		}
	}
}
