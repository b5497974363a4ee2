package com.allavio.print.injection.component;

import android.app.Activity;
import android.content.Context;

import com.allavio.base.rx.RxHandler;
import com.allavio.print.injection.module.ActivityModule;
import com.allavio.print.injection.module.LifeRecycleModule;
import com.allavio.print.injection.module.RxHandlerModule;
import com.trello.rxlifecycle4.LifecycleProvider;

import dagger.Component;

/**
 * The graph of one screen: its activity, lifecycle and RxHandler, and the app's context. Screen
 * components depend on it.
 */
@Component(dependencies = {AppComponent.class}, modules = {ActivityModule.class, LifeRecycleModule.class, RxHandlerModule.class})
public interface ActivityComponent {
    Context context();

    Activity activity();

    LifecycleProvider LifecycleProvider();

    RxHandler rxHandler();
}
