package com.allavio.print.injection.module;

import com.allavio.base.rx.RxHandler;
import com.trello.rxlifecycle4.LifecycleProvider;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the RxHandler bound to the screen's lifecycle.
 */
@Module
public class RxHandlerModule {
    @Provides
    public RxHandler providesRxHandler(LifecycleProvider lifecycleProvider) {
        return new RxHandler(lifecycleProvider);
    }
}
