package com.allavio.print.injection.module;

import com.trello.rxlifecycle4.LifecycleProvider;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the lifecycle (screen or fragment) that requests are bound to.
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
