/*
 * Builds the four line-orientation labels from string resources, plus a drawable list in the same
 * order. It then maps between a label, its list position and an angle value. The constructor fills
 * both lists once. The index getters look a label up again through the Context.
 * getLineOrientationBySelectText turns a chosen label into its angle.
 */
package com.allavio.edit.attribute;

import android.content.Context;

import hprt.com.evteren.R;

import java.util.ArrayList;
import java.util.List;

public class LineOrientationHolder {
    private Context context;

    private List<String> lineOrientation;
    private List<Integer> drawableRes;
    private static final int LINE_ORIENTATION_COUNT = 3;
    /**
     * The order of the adds fixes every index below: horizontal 0, vertical 1, left 2, right 3.
     * drawableRes must keep the same order so that position i has both a label and an icon.
     */
    public LineOrientationHolder(Context context){
        this.context = context;
        lineOrientation = new ArrayList<>(LINE_ORIENTATION_COUNT);
// The horizontal, vertical, skewed direction (left and right) correspond to 0, 90, 45, -45 respectively.
        lineOrientation.add(context.getString(R.string.edit_line_orientation_horizontal));
        lineOrientation.add(context.getString(R.string.edit_line_orientation_vertical));
        lineOrientation.add(context.getString(R.string.edit_line_orientation_left));
        lineOrientation.add(context.getString(R.string.edit_line_orientation_right));


        drawableRes = new ArrayList<>(LINE_ORIENTATION_COUNT);
        drawableRes.add(R.drawable.base_svg_line_horizontal);
        drawableRes.add(R.drawable.base_svg_line_vertical);
        drawableRes.add(R.drawable.base_svg_line_left);
        drawableRes.add(R.drawable.base_svg_line_right);
    }
    public List<String> getLineOrientation() {
        return lineOrientation;
    }
public List<Integer> getDrawableRes() {
        return drawableRes;
    }
    /**
     * indexOf returns the first equal label, or -1 if the resource string is not in the list.
     */
    public int getHorizontalIndex(){
        return lineOrientation.indexOf(context.getString(R.string.edit_line_orientation_horizontal));
    }
    public int getVerticalIndex(){
        return lineOrientation.indexOf(context.getString(R.string.edit_line_orientation_vertical));
    }
    public int getLeftIndex(){
        return lineOrientation.indexOf(context.getString(R.string.edit_line_orientation_left));
    }
    public int getRightIndex(){
        return lineOrientation.indexOf(context.getString(R.string.edit_line_orientation_right));
    }
    /**
     * Compares with selectText.equals, so a null argument throws NullPointerException. Any text
     * other than the first three labels, including unknown text, falls through to -45.
     */
    public int getLineOrientationBySelectText(final String selectText){
        if(selectText.equals(context.getString(R.string.edit_line_orientation_horizontal))){
            return 0;
        }else if(selectText.equals(context.getString(R.string.edit_line_orientation_vertical))){
            return 90;
        }else if(selectText.equals(context.getString(R.string.edit_line_orientation_left))){
            return 45;
        }else{
            return -45;
        }
    }

}
