/*
 * Geometry helpers for the editor: they map points and rectangles through an android Matrix,
 * measure distance and direction between two points, find the least or greatest of several
 * numbers, fit one aspect ratio inside a box, grow a rectangle, and name how two rectangles line
 * up. The alignment helpers answer with the label constants below, so callers compare against
 * those strings.
 */
package com.lee.editorpanel.utils;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * 图形工具类
 */
public class GraphicalUtils {


    /**
     * Labels returned by getHorizontalPosition and getVerticalPosition; FREE is shared by both
     * when no edge or centre matches.
     */
    public static final String HORIZONTAL_LEFT="水平居左";
    public static final String HORIZONTAL_CENTER="水平居中";
    public static final String HORIZONTAL_RIGHT="水平居右";
    public static final String VERTICAL_TOP="垂直居上";
    public static final String VERTICAL_CENTER="垂直居中";
    public static final String VERTICAL_BOTTOM="垂直居下";
    public static final String FREE="其他位置";


    /**
     * Maps a copy of the point's coordinates, so the argument is left unchanged; getPoint does the
     * same.
     */
    public static PointF getPointF(PointF pointF, Matrix matrix) {
        float[] floats = new float[]{pointF.x, pointF.y};
        matrix.mapPoints(floats);
        return new PointF(floats[0], floats[1]);
    }

    public static PointF getPoint(PointF pointF, Matrix matrix) {
        float[] floats = new float[]{pointF.x, pointF.y};
        matrix.mapPoints(floats);
        return new PointF(floats[0], floats[1]);
    }

    public static RectF getRectF(RectF rectF, Matrix matrix) {
        RectF r = new RectF(rectF);
        // mapRect stores the bounding box of the transformed rectangle in r, so under a rotation
        // the result is the axis-aligned box around the turned shape and is larger than the
        // source.
        matrix.mapRect(r, rectF);
        return r;
    }

    public static double calcDegree(PointF p1, PointF p2) {
        double degree;
        if (p1.x == p2.x) {
            if (p1.y > p2.y) {
                degree = 180;
            } else {
                degree = 0;
            }
        } else if (p1.y == p2.y) {
            if (p1.x > p2.x) {
                degree = 270;
            } else {
                degree = 90;
            }
        } else {
            degree = 180 * Math.atan((p1.y - p2.y) / (p1.x - p2.x)) / Math.PI;
            if (p1.x > p2.x) {
                degree += 180;
            }
        }
        return degree;
    }

    public static float getPointDistance(float x1, float y1, float x2, float y2) {
        return  (float) Math.sqrt(Math.pow((x1 - x2),2)+Math.pow((y1 - y2),2));
    }

    /**
     * Same calculation and cases as calcDegree.
     */
    public static double getPointAngle(PointF p1, PointF p2) {
        double degree;
        if (p1.x == p2.x) {
            if (p1.y > p2.y) {
                degree = 180;
            } else {
                degree = 0;
            }
        } else if (p1.y == p2.y) {
            if (p1.x > p2.x) {
                degree = 270;
            } else {
                degree = 90;
            }
        } else {
            degree = 180 * Math.atan((p1.y - p2.y) / (p1.x - p2.x)) / Math.PI;
            if (p1.x > p2.x) {
                degree += 180;
            }
        }
        return degree;
    }

    /**
     * Linear scan starting from the first argument; calling with no arguments throws
     * ArrayIndexOutOfBoundsException, and the same holds for the other min and max overloads.
     */
    public static int getMinValue(int... args){
        int minValue=args[0];
        for(int i=1;i<args.length;i++){
            if(minValue>args[i]){
                minValue=args[i];
            }
        }
        return minValue;
    }


    public static int getMaxValue(int... args){
        int maxValue=args[0];
        for(int i=1;i<args.length;i++){
            if(maxValue<args[i]){
                maxValue=args[i];
            }
        }
        return maxValue;
    }

    public static float getMaxValue(float... args){
        float maxValue=args[0];
        for(int i=1;i<args.length;i++){
            if(maxValue<args[i]){
                maxValue=args[i];
            }
        }
        return maxValue;
    }

    public static float getMinValue(float... args){
        float minValue=args[0];
        for(int i=1;i<args.length;i++){
            if(minValue>args[i]){
                minValue=args[i];
            }
        }
        return minValue;
    }

    public static float getPointDistance(PointF p1, PointF p2) {
        return  (float) Math.sqrt(Math.pow((p1.x - p2.x),2)+Math.pow((p1.y - p2.y),2));
    }

    /**
     * Returns the largest rectangle with the width:height ratio that fits inside an i_width by
     * i_height box, centred along the spare axis. For a 200 by 100 source in a 100 by 100 box the
     * ratio 2 exceeds 1, so the height becomes 50 and the result is (0, 25, 100, 75).
     */
    public static RectF getRadioRectF(float width,float height,float i_width,float i_height){
        float ratio=width/height;
        float drawWidth;
        float drawHeight;
        float drawStartX=0;
        float drawStartY=0;
        if(ratio>i_width/i_height){
            drawHeight=i_width/ratio;
            drawWidth=i_width;
            drawStartY=(i_height-drawHeight)/2;

        }else{
            drawWidth=ratio*i_height;
            drawHeight=i_height;
            drawStartX=(i_width-drawWidth)/2;
        }
        return new RectF(drawStartX,drawStartY,drawStartX+drawWidth,drawStartY+drawHeight);
    }

    /**
     * Grows each side outward by value on a copy; a negative value shrinks it.
     */
    public static RectF addRectF(RectF rectF,float value){
        RectF r = new RectF(rectF);
        r.left=r.left-value;
        r.top=r.top-value;
        r.right=r.right+value;
        r.bottom=r.bottom+value;
        return  r;
    }
    /**
     * 获取水平方向的位置
     */
    public static String getHorizontalPosition(RectF rectF1,RectF rectF2){
        if(rectF1.left==rectF2.left){
            return HORIZONTAL_LEFT;
        }else if(rectF1.centerX()==rectF2.centerX()){
            return HORIZONTAL_CENTER;
        }else if(rectF1.right==rectF2.right){
            return HORIZONTAL_RIGHT;
        }else{
            return FREE;
        }
    }
    /**
     * 获取垂直方向的位置
     */
    public static String getVerticalPosition(RectF rectF1,RectF rectF2){
        // Same order and exact equality as the horizontal check, using top, centre and bottom.
        if(rectF1.top==rectF2.top){
            return VERTICAL_TOP;
        }else if(rectF1.centerY()==rectF2.centerY()){
            return VERTICAL_CENTER;
        }else if(rectF1.bottom==rectF2.bottom){
            return VERTICAL_BOTTOM;
        }else{
            return FREE;
        }
    }

}
