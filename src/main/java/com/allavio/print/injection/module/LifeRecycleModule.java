/*
 * Dagger module that binds the LifecycleProvider passed in. RxHandlerModule's provider takes it as
 * an argument, so both modules sit in ActivityComponent.
 */
package com.allavio.print.injection.module;

import com.trello.rxlifecycle4.LifecycleProvider;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the screen's lifecycle, which ends its Rx work.
 */
@Module
public class LifeRecycleModule {
    private final LifecycleProvider lifecycleProvider;

    public LifeRecycleModule(LifecycleProvider lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    @Provides
    public LifecycleProvider providesLifecycleProvider() {
        return lifecycleProvider;
    }
}
