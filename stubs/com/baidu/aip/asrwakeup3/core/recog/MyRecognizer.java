// Stand-in for the Baidu speech SDK recognizer (not served): no recognition service, so it hears and
// returns no text.
package com.baidu.aip.asrwakeup3.core.recog;

import android.content.Context;

import com.baidu.aip.asrwakeup3.core.recog.listener.ChainRecogListener;

public class MyRecognizer {
    private ChainRecogListener listener;

    public MyRecognizer(Context context, ChainRecogListener listener) {
        this.listener = listener;
    }

    public void setEventListener(ChainRecogListener listener) {
        this.listener = listener;
    }

    public void release() {
        listener = null;
    }
}
