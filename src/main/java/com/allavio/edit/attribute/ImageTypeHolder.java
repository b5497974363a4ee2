/*
 * Builds three localized labels once, in a fixed order, so a label's position is its image type.
 * getAdapter exposes the same list to a KButtonGroup, so a button index maps directly to that
 * type.
 */
package com.allavio.edit.attribute;

import android.content.Context;

import com.allavio.base.ui.widget.KButtonGroup;

import java.util.ArrayList;
import java.util.List;

import hprt.com.evteren.R;

/**
 * How a picture is printed, by position: 0 as it is, 1 black and white (threshold), 2 grayscale.
 */
public class ImageTypeHolder {
    private final List<String> imageText = new ArrayList<>(3);

    /**
     * Reordering these adds would change which image type each button stands for.
     */
    public ImageTypeHolder(Context context) {
        imageText.add(context.getString(R.string.base_text_origin_image));
        imageText.add(context.getString(R.string.base_text_image_black));
        imageText.add(context.getString(R.string.base_text_image_gray));
    }

    public List<String> getImageText() {
        return imageText;
    }

    /**
     * The adapter reads the internal list on every call, so changes made through getImageText
     * reach the buttons.
     */
    public KButtonGroup.KButtonAdapter getAdapter() {
        return new KButtonGroup.KButtonAdapter() {
            @Override
            public int getCount() {
                return imageText.size();
            }

            @Override
            public String getViewText(int position) {
                return imageText.get(position);
            }
        };
    }
}
