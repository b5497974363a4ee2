/*
 * The module is built with the screen that acts as the view, so it needs that screen before the
 * component can exist. Both bindings are scoped, so one component holds one view and one model.
 */
package com.allavio.template.injection.module;

import com.allavio.print.injection.component.PerComponentScope;
import com.allavio.template.model.IDatabaseMaintainModel;
import com.allavio.template.model.impl.DatabaseMaintainModel;
import com.allavio.template.preseneter.view.IDatabaseMaintainView;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the component the screen it serves and a new model.
 */
@Module
public class DatabaseMaintainModule {
    private final IDatabaseMaintainView view;

    public DatabaseMaintainModule(IDatabaseMaintainView view) {
        this.view = view;
    }

    @PerComponentScope
    @Provides
    IDatabaseMaintainView providersDatabaseMaintainView() {
        return view;
    }

    @PerComponentScope
    @Provides
    IDatabaseMaintainModel providersDatabaseMaintainModel() {
        // Makes a fresh model on each call; the scope means the component asks only once.
        return new DatabaseMaintainModel();
    }
}
