/*
 * Presenter base whose four fields (view, application context, host activity and RxHandler) are
 * filled by injection and read through the getters. Each stays null until injection has run.
 */
package com.allavio.base.presenter;

import android.app.Activity;
import android.content.Context;

import com.allavio.base.presenter.view.IBaseView;
import com.allavio.base.rx.RxHandler;

import javax.inject.Inject;

/**
 * Base of the presenters; the injector (BasePresenter_MembersInjector) fills the fields.
 */
public class BasePresenter<V extends IBaseView> {

    @Inject
    V view;

    @Inject
    Context applicationContext;

    @Inject
    Activity attachActivity;

    @Inject
    RxHandler rxHandler;

    public V getView() {
        return view;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public Activity getAttachActivity() {
        return attachActivity;
    }

    public RxHandler getRxHandler() {
        return rxHandler;
    }
}
