/*
 * Keeps one string under the key database_psw in SPUtils' default shared preferences and reads it
 * back. It returns an empty string when nothing has been saved. ARouter exposes the class at its
 * route path.
 */
package com.allavio.template.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPUtils;
import com.allavio.provider.provider.IDatabaseProvider;

/**
 * Keeps the password of the chosen production database.
 */
@Route(path = "/TemplateModule/DatabaseProvider")
public class DatabaseProvider implements IDatabaseProvider {
    private static final String KEY_DATABASE_PSW = "database_psw";

    /**
     * There is nothing to set up, because SPUtils.getInstance() is called anew for each read and
     * write.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public String readDatabasePsw() {
        return SPUtils.getInstance().getString(KEY_DATABASE_PSW, "");
    }

    @Override
    public void saveDatabasePsw(String psw) {
        SPUtils.getInstance().put(KEY_DATABASE_PSW, psw);
    }
}
