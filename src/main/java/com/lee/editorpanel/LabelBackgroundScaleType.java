package com.lee.editorpanel;

/**
 * How a background image is fitted to the label.
 */
public enum LabelBackgroundScaleType {
    SCALE_TYPE_FILLING, SCALE_TYPE_CENTER_INSIDE, SCALE_TYPE_CENTER_CROP
}
