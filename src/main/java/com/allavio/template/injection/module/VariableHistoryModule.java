/*
 * Gives the variable-history component the one view passed in at construction; the provider method
 * returns that same object on every call.
 */
package com.allavio.template.injection.module;

import com.allavio.print.injection.component.PerComponentScope;
import com.allavio.template.preseneter.view.IVariableHistoryView;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the component the screen it serves.
 */
@Module
public class VariableHistoryModule {
    private final IVariableHistoryView view;

    public VariableHistoryModule(IVariableHistoryView view) {
        this.view = view;
    }

    @PerComponentScope
    @Provides
    IVariableHistoryView providersVariableHistoryView() {
        return view;
    }
}
