// Stand-in for the Baidu speech SDK (not served): the listeners recognition status would go to.
package com.baidu.aip.asrwakeup3.core.recog.listener;

import java.util.ArrayList;
import java.util.List;

public class ChainRecogListener {
    private final List<MessageStatusRecogListener> listeners = new ArrayList<>();

    public void addListener(MessageStatusRecogListener listener) {
        listeners.add(listener);
    }
}
