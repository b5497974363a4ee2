/*
 * Offers the four rotation labels for 0, 90, 180 and 270 degrees. It converts between a chosen
 * label, its degree value and its list position.
 */
package com.allavio.edit.attribute;

import android.content.Context;

import hprt.com.evteren.R;

import java.util.ArrayList;
import java.util.List;

public class TextRotateHolder {
    private Context context;

    private static final int TEXT_ORIENTATION_COUNT = 4;
    private List<String> textRotate;
    public TextRotateHolder(Context context){
        this.context = context;
        textRotate = new ArrayList<>(TEXT_ORIENTATION_COUNT);
        textRotate.add(context.getString(R.string.provider_label_set_degree_0));
        textRotate.add(context.getString(R.string.provider_label_set_degree_90));
        textRotate.add(context.getString(R.string.provider_label_set_degree_180));
        textRotate.add(context.getString(R.string.provider_label_set_degree_270));
    }
    public List<String> getTextOrientation() {
        return textRotate;
    }

    /**
     * The resource string is the receiver of equals, so a null or unknown selectText yields 0f
     * instead of throwing.
     */
    public float getDegreeBySelectText(final String selectText){
        float degree = 0;
        if(context.getString(R.string.provider_label_set_degree_0).equals(selectText)){
            degree = 0f;
        }else if(context.getString(R.string.provider_label_set_degree_90).equals(selectText)){
            degree = 90f;
        }else if(context.getString(R.string.provider_label_set_degree_180).equals(selectText)){
            degree = 180f;
        }else if(context.getString(R.string.provider_label_set_degree_270).equals(selectText)){
            degree = 270f;
        }
        return degree;
    }
    /**
     * Uses exact float comparison: 90f gives 1, but 45f, -90f, 360f or 89.9f all fall back to 0.
     * For each of the four labels, passing in the result of getDegreeBySelectText returns that
     * label's index in the list.
     */
    public int getPositionByDegree(float degree){
        int position = 0;
        if(0f == degree){
            position = 0;
        }else if(90f == degree){
            position = 1;
        }else if(180f == degree){
            position = 2;
        }else if(270f == degree){
            position = 3;
        }
        return position;
    }
}
