package com.allavio.scan.common;

import android.app.Application;

import com.allavio.base.common.IApplicationInit;
import com.allavio.base.utils.KLogger;

/**
 * Start-up of the scan module. The scanner itself is built on demand by its screen, so nothing
 * is prepared here.
 */
public class ScanApplicationInit implements IApplicationInit {
    @Override
    public void init(Application application) {
        KLogger.i("ScanApplicationInit");
    }
}
