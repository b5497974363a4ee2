/*
 * Passes model results to the database screen: the stored name on request, and a server database
 * fetched by password, either as a fresh download that also sets the shown name or as an update of
 * the current one. Each network fetch shows loading first; reading the name does not.
 */
package com.allavio.template.preseneter;

import com.allavio.base.presenter.BasePresenter;
import com.allavio.base.rx.KObserver;
import com.allavio.template.data.bean.TemplateDatabase;
import com.allavio.template.model.IDatabaseMaintainModel;
import com.allavio.template.preseneter.view.IDatabaseMaintainView;

import javax.inject.Inject;

/**
 * Downloads, syncs and names the production database kept on the device.
 */
public class DatabaseMaintainPresenter extends BasePresenter<IDatabaseMaintainView> {

    @Inject
    IDatabaseMaintainModel databaseMaintainModel;

    @Inject
    DatabaseMaintainPresenter() {
    }

    public void getDataBaseName() {
        getRxHandler().execute(databaseMaintainModel.getDataBaseName(), new KObserver<String>(getView()) {
            @Override
            protected void onSuccess(String data) {
                getView().setDatabaseName(data);
            }

            @Override
            protected void onFailure(String msg) {
                // A failed read shows an empty name, as if no database were stored, instead of an
                // error.
                getView().setDatabaseName("");
            }
        });
    }

    public void downloadDatabase(String psw) {
        getView().showLoading();
        getRxHandler().execute(databaseMaintainModel.getDatabase(psw), new KObserver<TemplateDatabase>(getView()) {
            @Override
            protected void onSuccess(TemplateDatabase data) {
                getView().changeDatabase(data);
                // The displayed name comes from the downloaded database itself, not from the
                // password.
                getView().setDatabaseName(data.getDbName());
            }

            @Override
            protected void onFailure(String msg) {
                getView().onError(msg);
            }
        });
    }

    public void updateDatabase(String psw) {
        getView().showLoading();
        getRxHandler().execute(databaseMaintainModel.getDatabase(psw), new KObserver<TemplateDatabase>(getView()) {
            @Override
            protected void onSuccess(TemplateDatabase data) {
                // Unlike downloadDatabase, the shown name is left as it was.
                getView().updateDatabase(data);
            }

            @Override
            protected void onFailure(String msg) {
                getView().onError(msg);
            }
        });
    }
}
