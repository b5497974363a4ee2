/*
 * Lists five text-style labels with one drawable each: bold, italic, underline, strike-through and
 * a style read from edit_text_align_blank_mirror. It maps a chosen label to a numeric style code.
 * The getters return the lists themselves, so a caller that changes them also changes what the
 * index getters find.
 */
package com.allavio.edit.attribute;

import android.content.Context;

import hprt.com.evteren.R;

import java.util.ArrayList;
import java.util.List;

public class TextStyleHolder {
    private final Context context;
    private final List<String> textStyles;
    private final List<Integer> drawableRes;
    /**
     * Both lists are filled in the same order, so index i in drawableRes is the icon for label i.
     */
    public TextStyleHolder(Context context){
        this.context = context;
        textStyles = new ArrayList<>();
        textStyles.add(context.getString(R.string.edit_text_style_bold));
        textStyles.add(context.getString(R.string.edit_text_style_italic));
        textStyles.add(context.getString(R.string.edit_text_style_underline));
        textStyles.add(context.getString(R.string.edit_text_style_strike_through));
        textStyles.add(context.getString(R.string.edit_text_align_blank_mirror));
        drawableRes = new ArrayList<>();
        drawableRes.add(R.drawable.base_svg_text_style_bold);
        drawableRes.add(R.drawable.base_svg_text_style_italic);
        drawableRes.add(R.drawable.base_svg_text_style_underline);
        drawableRes.add(R.drawable.base_svg_text_style_delete_line);
        drawableRes.add(R.drawable.base_svg_text_style_black_anti);

    }
    public List<String> getTextStyles() {
        return textStyles;
    }
    public List<Integer> getDrawableRes() {
        return drawableRes;
    }
    /**
     * Each index getter fetches the label text again and returns its position, 0 to 4 here, or -1
     * if it is missing.
     */
    public int getBoldIndex(){
        return textStyles.indexOf(context.getString(R.string.edit_text_style_bold));
    }
    public int getItalicIndex(){
        return textStyles.indexOf(context.getString(R.string.edit_text_style_italic));
    }
    public int getUnderlineIndex(){
        return textStyles.indexOf(context.getString(R.string.edit_text_style_underline));
    }
    public int getStrikeThroughIndex(){
        return textStyles.indexOf(context.getString(R.string.edit_text_style_strike_through));
    }
    public int getBlankMirrorIndex(){
        return textStyles.indexOf(context.getString(R.string.edit_text_align_blank_mirror));
    }
    /**
     * Bold has no branch and takes the default 1, as do unknown and null text, since each test
     * calls equals on the resource string. Italic gives 2, underline 3, strike-through 4 and the
     * edit_text_align_blank_mirror label 6. No branch returns 5.
     */
    public int getTextStyleBySelectText(final String selectText){
        int textStyle = 1;
        if(context.getString(R.string.edit_text_style_italic).equals(selectText)){
            textStyle = 2;
        }else if(context.getString(R.string.edit_text_style_underline).equals(selectText)){
            textStyle = 3;
        }else if(context.getString(R.string.edit_text_style_strike_through).equals(selectText)){
            textStyle = 4;
        }else if(context.getString(R.string.edit_text_align_blank_mirror).equals(selectText)){
            textStyle = 6;
        }
        return textStyle;
    }
}
