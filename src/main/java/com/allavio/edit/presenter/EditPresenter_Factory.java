/*
 * Dagger factory that keeps one Provider per EditPresenter dependency: the view, application
 * context, attached Activity and RxHandler used by BasePresenter, plus the IEditModel. get
 * combines the no-argument constructor with direct field writes, so construction and member
 * injection happen in a single call.
 */
package com.allavio.edit.presenter;

import android.app.Activity;
import android.content.Context;

import com.allavio.base.presenter.BasePresenter_MembersInjector;
import com.allavio.base.rx.RxHandler;
import com.allavio.edit.model.IEditModel;
import com.allavio.edit.presenter.view.IEditView;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Each get() builds a new EditPresenter and fills its fields. Nothing is cached here.
 */
public final class EditPresenter_Factory implements Factory<EditPresenter> {
  private final Provider<IEditView> viewProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<Activity> attachActivityProvider;

  private final Provider<RxHandler> rxHandlerProvider;

  private final Provider<IEditModel> editModelProvider;

  public EditPresenter_Factory(Provider<IEditView> viewProvider,
      Provider<Context> applicationContextProvider, Provider<Activity> attachActivityProvider,
      Provider<RxHandler> rxHandlerProvider, Provider<IEditModel> editModelProvider) {
    this.viewProvider = viewProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.attachActivityProvider = attachActivityProvider;
    this.rxHandlerProvider = rxHandlerProvider;
    this.editModelProvider = editModelProvider;
  }

  @Override
  public EditPresenter get() {
    // Each provider is asked once per get; whether it returns the same object each time depends on
    // how the component wrapped it.
    EditPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
    BasePresenter_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    BasePresenter_MembersInjector.injectAttachActivity(instance, attachActivityProvider.get());
    BasePresenter_MembersInjector.injectRxHandler(instance, rxHandlerProvider.get());
    // The model is written last, after the four base fields. Until this line, any presenter method
    // that reaches editModel would fail.
    EditPresenter_MembersInjector.injectEditModel(instance, editModelProvider.get());
    return instance;
  }

  public static EditPresenter_Factory create(Provider<IEditView> viewProvider,
      Provider<Context> applicationContextProvider, Provider<Activity> attachActivityProvider,
      Provider<RxHandler> rxHandlerProvider, Provider<IEditModel> editModelProvider) {
    return new EditPresenter_Factory(viewProvider, applicationContextProvider, attachActivityProvider, rxHandlerProvider, editModelProvider);
  }

  /**
   * Returns a bare presenter with no fields set. Its members must be injected before use.
   */
  public static EditPresenter newInstance() {
    return new EditPresenter();
  }
}
