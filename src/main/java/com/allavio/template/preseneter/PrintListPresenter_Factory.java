/*
 * Builds PrintListPresenter instances for Dagger. create stores four providers. get() constructs a
 * bare presenter through newInstance, then writes the view, application context, attached activity
 * and Rx handler through BasePresenter_MembersInjector.
 */
package com.allavio.template.preseneter;

import android.app.Activity;
import android.content.Context;

import com.allavio.base.presenter.BasePresenter_MembersInjector;
import com.allavio.base.rx.RxHandler;
import com.allavio.template.preseneter.view.IPrintListView;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Only the four base presenter fields are injected. No model is set on PrintListPresenter
 * here.
 */
public final class PrintListPresenter_Factory implements Factory<PrintListPresenter> {
  /**
   * Providers are kept instead of values, so each get() asks each provider again. Whether two
   * presenters share a view or handler depends on what the provider returns.
   */
  private final Provider<IPrintListView> viewProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<Activity> attachActivityProvider;

  private final Provider<RxHandler> rxHandlerProvider;

  public PrintListPresenter_Factory(Provider<IPrintListView> viewProvider,
      Provider<Context> applicationContextProvider, Provider<Activity> attachActivityProvider,
      Provider<RxHandler> rxHandlerProvider) {
    this.viewProvider = viewProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.attachActivityProvider = attachActivityProvider;
    this.rxHandlerProvider = rxHandlerProvider;
  }

  @Override
  public PrintListPresenter get() {
    // Each call creates a new instance. Fields are set after the constructor returns, so the
    // constructor cannot rely on them.
    PrintListPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
    BasePresenter_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    BasePresenter_MembersInjector.injectAttachActivity(instance, attachActivityProvider.get());
    BasePresenter_MembersInjector.injectRxHandler(instance, rxHandlerProvider.get());
    return instance;
  }

  /**
   * Static builder that takes the providers in the same order as the constructor and only wraps
   * it.
   */
  public static PrintListPresenter_Factory create(
      Provider<IPrintListView> viewProvider,
      Provider<Context> applicationContextProvider, Provider<Activity> attachActivityProvider,
      Provider<RxHandler> rxHandlerProvider) {
    return new PrintListPresenter_Factory(viewProvider, applicationContextProvider, attachActivityProvider, rxHandlerProvider);
  }

  /**
   * Calls the package-private constructor, so code outside this package obtains a presenter
   * through this method. The result has every field unset until it is injected.
   */
  public static PrintListPresenter newInstance() {
    return new PrintListPresenter();
  }
}
