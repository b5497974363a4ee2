package com.allavio.edit.common;

import android.app.Application;

import com.allavio.base.common.IApplicationInit;
import com.allavio.base.utils.KLogger;

/**
 * Start-up of the editor module, named in the application's module list.
 */
public class EditApplicationInit implements IApplicationInit {
    @Override
    public void init(Application application) {
        KLogger.i("EditApplicationInit");
    }
}
