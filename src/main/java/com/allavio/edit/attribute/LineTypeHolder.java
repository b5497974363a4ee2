/*
 * Lists the three line-type labels with matching drawables and turns a selected list position into
 * a numeric line-type code.
 */
package com.allavio.edit.attribute;

import android.content.Context;

import hprt.com.evteren.R;

import java.util.ArrayList;
import java.util.List;

public class LineTypeHolder {
    private Context context;

    private static final int LINE_TYPE_COUNT = 2;
    private List<String> lineTypes;

    private List<Integer> lineRes;
    /**
     * Labels and drawables are added in the same order (solid, dashed, dotted), so positions 0 to
     * 2 each pair one label with one icon.
     */
    public LineTypeHolder(Context context){
        this.context = context;
        lineTypes = new ArrayList<>(LINE_TYPE_COUNT);
        // The line types correspond to 5, 6, 7 respectively.
        lineTypes.add(context.getString(R.string.edit_line_type_solid));
        lineTypes.add(context.getString(R.string.edit_line_type_dashed));
        lineTypes.add(context.getString(R.string.edit_line_type_dotted));

        lineRes = new ArrayList<>(LINE_TYPE_COUNT);
        lineRes.add(R.drawable.base_svg_line_solid);
        lineRes.add(R.drawable.base_svg_line_dashed);
        lineRes.add(R.drawable.base_svg_line_dotted);
    }
    public List<String> getLineTypes() {
        return lineTypes;
    }
    public List<Integer> getLineRes() {
        return lineRes;
    }
    /**
     * Each index getter reads the label again through the Context and returns its position, or -1
     * if it is absent.
     */
    public int getSolidIndex(){
        return lineTypes.indexOf(context.getString(R.string.edit_line_type_solid));
    }
    public int getDashedIndex(){
        return lineTypes.indexOf(context.getString(R.string.edit_line_type_dashed));
    }
    public int getDottedIndex(){
        return lineTypes.indexOf(context.getString(R.string.edit_line_type_dotted));
    }
    /**
     * Works on the position, not the text: 1 gives 6, 2 gives 7, and 0 or any other value, such as
     * -1 or 3, keeps the default 5.
     */
    public int getLineTypeBySelect(final int pos){
        int lineType = 5;
        switch (pos){
            case 1:
                lineType = 6;
                break;
            case 2:
                lineType = 7;
                break;
        }
        return lineType;
    }

}
