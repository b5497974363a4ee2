package com.allavio.print.common;

import android.app.Application;

import com.allavio.base.common.IApplicationInit;
import com.allavio.base.utils.KLogger;

import NorneZo.HPRTPrinterHelper;

/**
 * The print module's start-up, run by the application (ApplicationConfig, MODULE_LIST): the
 * printer SDK logs in debug builds only.
 */
public class PrintApplicationInit implements IApplicationInit {
    @Override
    public void init(Application application) {
        KLogger.i("PrintApplicationInit");
        HPRTPrinterHelper.isLog = com.blankj.utilcode.util.AppUtils.isAppDebug();
    }
}
