package com.lee.editorpanel;

/**
 * Horizontal placement of text or an image inside its box.
 */
public enum Align {
    LEFT, CENTER, RIGHT
}
