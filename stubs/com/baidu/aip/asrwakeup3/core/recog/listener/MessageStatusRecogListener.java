// Stand-in for the Baidu speech SDK (not served): would post recognition status to the handler; nothing
// is recognised, so nothing is posted.
package com.baidu.aip.asrwakeup3.core.recog.listener;

import android.os.Handler;

public class MessageStatusRecogListener {
    private final Handler handler;

    public MessageStatusRecogListener(Handler handler) {
        this.handler = handler;
    }
}
