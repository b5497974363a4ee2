/*
 * Holds the five text-alignment labels and their drawables, and translates a selected label into
 * an alignment code. That code is numbered differently from the list order. Labels and drawables
 * are built once in the constructor. The index getters find labels by their resource text, and
 * getTextPositionBySelectText maps the text to a code.
 */
package com.allavio.edit.attribute;

import android.content.Context;

import hprt.com.evteren.R;

import java.util.ArrayList;
import java.util.List;

public class TextAlignHolder {
    private Context context;

    private List<String> textAlign;
    private List<Integer> drawableRes;
    private static final int TEXT_ALIGN_COUNT = 5;
    /**
     * Both lists get five entries in the same order, so drawableRes index i goes with textAlign
     * index i.
     */
    public TextAlignHolder(Context context){
        this.context = context;
        textAlign = new ArrayList<>(TEXT_ALIGN_COUNT);
        textAlign.add(context.getString(R.string.edit_text_align_left));
        textAlign.add(context.getString(R.string.edit_text_align_center));
        textAlign.add(context.getString(R.string.edit_text_align_right));
        textAlign.add(context.getString(R.string.edit_text_align_full));
        textAlign.add(context.getString(R.string.edit_align_scale));

        drawableRes = new ArrayList<>(TEXT_ALIGN_COUNT);
        drawableRes.add(R.drawable.base_svg_align_left);
        drawableRes.add(R.drawable.base_svg_align_center);
        drawableRes.add(R.drawable.base_svg_align_right);
        drawableRes.add(R.drawable.base_svg_align_scale);
        drawableRes.add(R.drawable.base_svg_align_tile);
    }
    public List<String> getTextAlign() {
        return textAlign;
    }
    public List<Integer> getDrawableRes() {
        return drawableRes;
    }
    //Get the location of each alignment in the list.
    public int getAlignLeftIndex(){
        return textAlign.indexOf(context.getString(R.string.edit_text_align_left));
    }
    public int getAlignCenterIndex(){
        return textAlign.indexOf(context.getString(R.string.edit_text_align_center));
    }
    public int getAlignRightIndex(){
        return textAlign.indexOf(context.getString(R.string.edit_text_align_right));
    }
    public int getAlignFullIndex(){
        return textAlign.indexOf(context.getString(R.string.edit_text_align_full));
    }
    /**
     * Looks up the fifth label, the one from edit_align_scale, so with the lists built above it
     * returns 4.
     */
    public int getAlignTileIndex(){
        return textAlign.indexOf(context.getString(R.string.edit_align_scale));
    }
    //Get the position value of the selected alignment mode.
    public int getTextPositionBySelectText(final String selectText){
        // Codes do not follow list positions: left gives 1 though it sits at index 0, center gives
        // 0, right 2, full 3 and the scale label 4. Unmatched text keeps this initial 1, the same
        // as left. A null selectText throws NullPointerException from equals.
        int position = 1;
        if(selectText.equals(context.getString(R.string.edit_text_align_left))){
            position = 1;
        }else if(selectText.equals(context.getString(R.string.edit_text_align_center))){
            position = 0;
        }else if(selectText.equals(context.getString(R.string.edit_text_align_right))){
            position = 2;
        }else if(selectText.equals(context.getString(R.string.edit_text_align_full))){
            position = 3;
        }else if(selectText.equals(context.getString(R.string.edit_align_scale))){
            position = 4;
        }
        return position;
    }
}
