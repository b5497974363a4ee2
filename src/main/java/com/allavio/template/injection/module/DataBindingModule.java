/*
 * The module is built with the screen that acts as the view, so it needs that screen before the
 * component exists. Both bindings are scoped, so one component holds a single view and a single
 * model.
 */
package com.allavio.template.injection.module;

import com.allavio.print.injection.component.PerComponentScope;
import com.allavio.template.model.IDataBindingModel;
import com.allavio.template.model.impl.DataBindingModel;
import com.allavio.template.preseneter.view.IDataBindingView;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the component the screen it serves and a new model.
 */
@Module
public class DataBindingModule {
    private final IDataBindingView view;

    public DataBindingModule(IDataBindingView view) {
        this.view = view;
    }

    @PerComponentScope
    @Provides
    IDataBindingView providersDataBindingView() {
        return view;
    }

    @PerComponentScope
    @Provides
    IDataBindingModel providersDataBindingModel() {
        // Makes a fresh model on each call; the scope means the component asks only once.
        return new DataBindingModel();
    }
}
