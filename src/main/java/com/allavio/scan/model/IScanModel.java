/*
 * Contract for two reactive lookups: checking a shared database name and fetching its label data.
 */
package com.allavio.scan.model;

import com.allavio.provider.data.template.PrtLabel;

import io.reactivex.rxjava3.core.Observable;

public interface IScanModel {
    Observable<Boolean> checkDatabase(String psw);

    Observable<PrtLabel> getDatabaseData(String code, String database);
}
