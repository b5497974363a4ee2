package com.allavio.provider.provider;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.allavio.provider.data.template.PrtLabel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Printing helpers for other modules (ARouter service). */
public interface IPrintProvider extends IProvider {

    /** Dots per inch of the current printer. */
    int getPrinterDpi();

    /** Renders a label; the callback gets the label and its bitmap (null on failure). */
    void getBitmap(PrtLabel prtLabel, String background, Context context,
                   Function1<Pair<PrtLabel, Bitmap>, Unit> callback);
}
