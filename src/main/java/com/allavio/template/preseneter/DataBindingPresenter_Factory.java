/*
 * Supplies DataBindingPresenter instances to the dependency graph from five providers that are
 * kept for the factory's lifetime. On each get() every provider is called once and its value is
 * written into the presenter. The view, application context, attached activity and Rx handler go
 * into the BasePresenter fields. The IDataBindingModel then goes into the presenter's own field.
 * create() and the constructor build the same factory.
 */
package com.allavio.template.preseneter;

import android.app.Activity;
import android.content.Context;

import com.allavio.base.presenter.BasePresenter_MembersInjector;
import com.allavio.base.rx.RxHandler;
import com.allavio.template.model.IDataBindingModel;
import com.allavio.template.preseneter.view.IDataBindingView;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Each get() builds a new DataBindingPresenter and fills its fields. Nothing is cached here.
 */
public final class DataBindingPresenter_Factory implements Factory<DataBindingPresenter> {
  private final Provider<IDataBindingView> viewProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<Activity> attachActivityProvider;

  private final Provider<RxHandler> rxHandlerProvider;

  private final Provider<IDataBindingModel> dataBindingModelProvider;

  /**
   * Only stores the providers; none of them is called until get(), so a provider whose value is
   * not ready yet can still be passed here.
   */
  public DataBindingPresenter_Factory(Provider<IDataBindingView> viewProvider,
      Provider<Context> applicationContextProvider, Provider<Activity> attachActivityProvider,
      Provider<RxHandler> rxHandlerProvider, Provider<IDataBindingModel> dataBindingModelProvider) {
    this.viewProvider = viewProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.attachActivityProvider = attachActivityProvider;
    this.rxHandlerProvider = rxHandlerProvider;
    this.dataBindingModelProvider = dataBindingModelProvider;
  }

  @Override
  public DataBindingPresenter get() {
    // The no-argument constructor runs before any field is set, so none of the injected values can
    // be used inside it. Fields are then assigned in the same order as
    // DataBindingPresenter_MembersInjector, with dataBindingModel last.
    DataBindingPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
    BasePresenter_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    BasePresenter_MembersInjector.injectAttachActivity(instance, attachActivityProvider.get());
    BasePresenter_MembersInjector.injectRxHandler(instance, rxHandlerProvider.get());
    // After this line changeDatabasePsw and uploadVariableTemplate can reach the model; a
    // presenter used before it would still hold a null dataBindingModel, since the field has no
    // initializer.
    DataBindingPresenter_MembersInjector.injectDataBindingModel(instance, dataBindingModelProvider.get());
    return instance;
  }

  public static DataBindingPresenter_Factory create(
      Provider<IDataBindingView> viewProvider,
      Provider<Context> applicationContextProvider, Provider<Activity> attachActivityProvider,
      Provider<RxHandler> rxHandlerProvider, Provider<IDataBindingModel> dataBindingModelProvider) {
    return new DataBindingPresenter_Factory(viewProvider, applicationContextProvider, attachActivityProvider, rxHandlerProvider, dataBindingModelProvider);
  }

  /**
   * Returns a presenter whose injected fields are all still unset, so its methods must not be
   * called until those fields are filled the way get() fills them.
   */
  public static DataBindingPresenter newInstance() {
    return new DataBindingPresenter();
  }
}
