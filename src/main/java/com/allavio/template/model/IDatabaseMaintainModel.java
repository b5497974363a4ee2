package com.allavio.template.model;

import com.allavio.template.data.bean.TemplateDatabase;

import io.reactivex.rxjava3.core.Observable;

public interface IDatabaseMaintainModel {
    /** Name of the database kept on the device, or "". */
    Observable<String> getDataBaseName();

    /** The columns and records of the database the password opens. */
    Observable<TemplateDatabase> getDatabase(String psw);
}
