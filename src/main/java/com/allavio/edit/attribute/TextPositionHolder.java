/*
 * Keeps the three label-position choices for text (up, no text, down) with one drawable each, and
 * converts a chosen label into a position code.
 */
package com.allavio.edit.attribute;

import android.content.Context;

import hprt.com.evteren.R;

import java.util.ArrayList;
import java.util.List;

public class TextPositionHolder {
    private Context context;

    private static final int TEXT_POSITION_COUNT = 3;
    private final List<String> textPositions;

    private List<Integer> drawableRes;
    /**
     * Labels go in as up, no text, down, giving indexes 0, 1 and 2. drawableRes repeats that
     * order. The capacity argument only presizes the list.
     */
    public TextPositionHolder(Context context){
        this.context = context;
        textPositions = new ArrayList<>(TEXT_POSITION_COUNT);

        textPositions.add(context.getString(R.string.edit_text_position_up));
        textPositions.add(context.getString(R.string.edit_text_position_no_text));
        textPositions.add(context.getString(R.string.edit_text_position_down));

        drawableRes = new ArrayList<>();
        drawableRes.add(R.drawable.base_svg_text_up);
        drawableRes.add(R.drawable.base_svg_text_none);
        drawableRes.add(R.drawable.base_svg_text_down);
    }
    public List<String> getTextPositions() {
        return textPositions;
    }
    public List<Integer> getDrawableRes() {
        return drawableRes;
    }
    /**
     * Returns 1 with the lists as built, or -1 if the resource string does not match a stored
     * label.
     */
    public int getNoTextIndex(){
        return textPositions.indexOf(context.getString(R.string.edit_text_position_no_text));
    }
    public int getPositionUpIndex(){
        return textPositions.indexOf(context.getString(R.string.edit_text_position_up));
    }
    public int getPositionDownIndex(){
        return textPositions.indexOf(context.getString(R.string.edit_text_position_down));
    }
    // No text maps to 0, up to 2, anything else to 1.
    public int getTextPositionBySelectText(final String selectText){
        // Down and unmatched text share code 1 through the final else, so this initial value is
        // always overwritten. Calling equals on selectText means a null argument throws
        // NullPointerException.
        int position = 1;
        if(selectText.equals(context.getString(R.string.edit_text_position_no_text))){
            position = 0;
        }else if(selectText.equals(context.getString(R.string.edit_text_position_up))){
            position = 2;
        }else{
            position = 1;
        }
        return position;
    }
}
