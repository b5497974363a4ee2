package com.allavio.provider.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The goods database password, for other modules (ARouter service). */
public interface IDatabaseProvider extends IProvider {

    String readDatabasePsw();

    void saveDatabasePsw(String psw);
}
