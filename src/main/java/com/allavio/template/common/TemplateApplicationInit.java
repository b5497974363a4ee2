/*
 * Module startup hook that logs its run, initializes LitePal with the application, and sets the
 * BRV model id to 9.
 */
package com.allavio.template.common;

import android.app.Application;

import com.drake.brv.utils.BRV;
import com.allavio.base.common.IApplicationInit;
import com.allavio.base.utils.KLogger;

import org.litepal.LitePal;

public class TemplateApplicationInit implements IApplicationInit {
    @Override
    public void init(Application application) {
        KLogger.i("TemplateApplicationInit");
        LitePal.initialize(application);
        BRV.INSTANCE.setModelId(9);
    }
}
