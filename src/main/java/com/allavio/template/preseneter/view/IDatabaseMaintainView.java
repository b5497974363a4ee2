package com.allavio.template.preseneter.view;

import com.allavio.base.presenter.view.IBaseView;
import com.allavio.template.data.bean.TemplateDatabase;

/**
 * The production-database screen.
 */
public interface IDatabaseMaintainView extends IBaseView {
    /** The name of the database kept on the device; empty when there is none. */
    void setDatabaseName(String name);

    /** A newly downloaded database replaces the one kept. */
    void changeDatabase(TemplateDatabase database);

    /** The kept database brought up to date with the server. */
    void updateDatabase(TemplateDatabase database);
}
