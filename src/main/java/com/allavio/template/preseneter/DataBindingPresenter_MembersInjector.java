/*
 * Fills the injectable fields of an already built DataBindingPresenter from five providers. View,
 * application context, attaching activity and rx handler go through BasePresenter_MembersInjector,
 * and the data-binding model through this class's own static setter.
 */
package com.allavio.template.preseneter;

import android.app.Activity;
import android.content.Context;

import com.allavio.base.presenter.BasePresenter_MembersInjector;
import com.allavio.base.rx.RxHandler;
import com.allavio.template.model.IDataBindingModel;
import com.allavio.template.preseneter.view.IDataBindingView;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets fields on an existing DataBindingPresenter. It follows the same steps as the factory's
 * get(), so both paths leave the same state.
 */
public final class DataBindingPresenter_MembersInjector implements
    MembersInjector<DataBindingPresenter> {
  /**
   * The five providers are kept in the constructor's argument order, which create() and the
   * factory's constructor share.
   */
  private final Provider<IDataBindingView> viewProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<Activity> attachActivityProvider;

  private final Provider<RxHandler> rxHandlerProvider;

  private final Provider<IDataBindingModel> dataBindingModelProvider;

  /**
   * Only stores the providers; none is asked for a value until injectMembers runs.
   */
  public DataBindingPresenter_MembersInjector(Provider<IDataBindingView> viewProvider,
      Provider<Context> applicationContextProvider, Provider<Activity> attachActivityProvider,
      Provider<RxHandler> rxHandlerProvider, Provider<IDataBindingModel> dataBindingModelProvider) {
    this.viewProvider = viewProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.attachActivityProvider = attachActivityProvider;
    this.rxHandlerProvider = rxHandlerProvider;
    this.dataBindingModelProvider = dataBindingModelProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers see only the interface.
   */
  public static MembersInjector<DataBindingPresenter> create(
      Provider<IDataBindingView> viewProvider,
      Provider<Context> applicationContextProvider, Provider<Activity> attachActivityProvider,
      Provider<RxHandler> rxHandlerProvider, Provider<IDataBindingModel> dataBindingModelProvider) {
    return new DataBindingPresenter_MembersInjector(viewProvider, applicationContextProvider, attachActivityProvider, rxHandlerProvider, dataBindingModelProvider);
  }

  /**
   * The model is written last, after the four base fields; each value is fetched just before it is
   * written.
   */
  @Override
  public void injectMembers(DataBindingPresenter instance) {
    // Providers are asked on every call, so injecting the same instance again replaces each field
    // with whatever the providers return then.
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
    BasePresenter_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    BasePresenter_MembersInjector.injectAttachActivity(instance, attachActivityProvider.get());
    BasePresenter_MembersInjector.injectRxHandler(instance, rxHandlerProvider.get());
    injectDataBindingModel(instance, dataBindingModelProvider.get());
  }

  /**
   * Direct field write, so dataBindingModel must not be private.
   */
  public static void injectDataBindingModel(DataBindingPresenter instance,
      IDataBindingModel dataBindingModel) {
    // Replaces any earlier model; nothing is checked for null here, so a null from the provider is
    // stored as it is.
    instance.dataBindingModel = dataBindingModel;
  }
}
