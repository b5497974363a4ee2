// Stand-in for the XPopup library (com.lxj.xpopup.impl.ImageViewerPopupView): shows one picture over the whole window
// on the given background colour, loaded by the XPopupImageLoader; a tap closes it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class ImageViewerPopupView extends BasePopupView {
    ImageView srcView;
    Object url;
    int bgColor = 0xFF000000;
    XPopupImageLoader imageLoader;
    OnImageViewerLongPressListener longPressListener;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        this.srcView = srcView;
        this.url = url;
        return this;
    }

    public ImageViewerPopupView setBgColor(int color) {
        this.bgColor = color;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader loader) {
        this.imageLoader = loader;
        return this;
    }

    public ImageViewerPopupView setLongPressListener(OnImageViewerLongPressListener listener) {
        this.longPressListener = listener;
        return this;
    }

    @Override
    protected void placeContent() {
        LayoutParams lp = (LayoutParams) contentContainer.getLayoutParams();
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.MATCH_PARENT;
        contentContainer.setLayoutParams(lp);
        contentContainer.setBackgroundColor(bgColor == 0 ? 0xFF000000 : bgColor);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (imageLoader != null) imageLoader.loadImage(0, url, image);
        image.setOnClickListener(v -> dismiss());
        if (longPressListener != null) {
            image.setOnLongClickListener(v -> {
                longPressListener.onLongPressed(this, 0);
                return true;
            });
        }
        contentContainer.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
