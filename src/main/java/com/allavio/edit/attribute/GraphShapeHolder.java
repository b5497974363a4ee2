package com.allavio.edit.attribute;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import hprt.com.evteren.R;

/**
 * The shapes of the shape panel with their icons, in the order of GraphicalShape's shape numbers
 * 1 rectangle, 2 rounded rectangle, 3 ellipse, 4 diamond, 5 triangle.
 */
public class GraphShapeHolder {
    private final List<String> graphShapes = new ArrayList<>(5);
    private final List<Integer> drawableRes = new ArrayList<>(5);

    public GraphShapeHolder(Context context) {
        graphShapes.add(context.getString(R.string.edit_shape_rectangle));
        graphShapes.add(context.getString(R.string.edit_shape_rounded_rectangle));
        graphShapes.add(context.getString(R.string.edit_shape_ellipse));
        graphShapes.add(context.getString(R.string.edit_shape_diamond));
        graphShapes.add(context.getString(R.string.edit_shape_triangle));
        drawableRes.add(R.drawable.base_svg_rectangle);
        drawableRes.add(R.drawable.base_svg_round_rectangle);
        drawableRes.add(R.drawable.base_svg_ellipse);
        drawableRes.add(R.drawable.edit_svg_diamond);
        drawableRes.add(R.drawable.edit_svg_triangle);
    }

    public List<String> getGraphShapes() {
        return graphShapes;
    }

    public List<Integer> getDrawableRes() {
        return drawableRes;
    }

    public int getRectangleIndex() {
        return 0;
    }

    public int getRoundedRectangle() {
        return 1;
    }

    public int getEllipse() {
        return 2;
    }

    public int getDiamond() {
        return 3;
    }

    public int getTriangle() {
        return 4;
    }

    /**
     * The shape number of a panel entry; a rectangle for an unknown one.
     */
    public int getGraphShapeBySelect(String selectText) {
        return Math.max(0, graphShapes.indexOf(selectText)) + 1;
    }
}
