/*
 * Binds the print list view given at construction. The binding is scoped, so one component hands
 * out that same view every time.
 */
package com.allavio.template.injection.module;

import com.allavio.print.injection.component.PerComponentScope;
import com.allavio.template.preseneter.view.IPrintListView;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the component the screen it serves.
 */
@Module
public class PrintListModule {
    private final IPrintListView view;

    public PrintListModule(IPrintListView view) {
        this.view = view;
    }

    /**
     * No model is bound here, so anything else the screen injects must come from
     * ActivityComponent.
     */
    @PerComponentScope
    @Provides
    IPrintListView providersPrintListView() {
        return view;
    }
}
