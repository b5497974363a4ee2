/*
 * Fills a BasePresenter's view, application context, attached activity and RxHandler from four
 * providers held in final fields, which the constructor or create sets once. Because the providers
 * are kept rather than values, one injector can fill many presenters. injectMembers takes one
 * value from each provider in a fixed order (view, context, activity, handler) and hands each to a
 * static setter. The static setters also work on their own when the caller already holds the
 * values.
 */
package com.allavio.base.presenter;

import android.app.Activity;
import android.content.Context;

import com.allavio.base.presenter.view.IBaseView;
import com.allavio.base.rx.RxHandler;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BasePresenter_MembersInjector<V extends IBaseView> implements MembersInjector<BasePresenter<V>> {
  private final Provider<V> viewProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<Activity> attachActivityProvider;

  private final Provider<RxHandler> rxHandlerProvider;

  public BasePresenter_MembersInjector(Provider<V> viewProvider,
      Provider<Context> applicationContextProvider,
      Provider<Activity> attachActivityProvider,
      Provider<RxHandler> rxHandlerProvider) {
    this.viewProvider = viewProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.attachActivityProvider = attachActivityProvider;
    this.rxHandlerProvider = rxHandlerProvider;
  }

  public static <V extends IBaseView> MembersInjector<BasePresenter<V>> create(
      Provider<V> viewProvider,
      Provider<Context> applicationContextProvider,
      Provider<Activity> attachActivityProvider,
      Provider<RxHandler> rxHandlerProvider) {
    return new BasePresenter_MembersInjector<V>(viewProvider, applicationContextProvider, attachActivityProvider, rxHandlerProvider);
  }

  @Override
  public void injectMembers(BasePresenter<V> instance) {
    // Each call asks every provider again, so whether two presenters get the same view or handler
    // depends only on how each provider is scoped.
    injectView(instance, viewProvider.get());
    injectApplicationContext(instance, applicationContextProvider.get());
    injectAttachActivity(instance, attachActivityProvider.get());
    injectRxHandler(instance, rxHandlerProvider.get());
  }

  public static <V extends IBaseView> void injectView(BasePresenter<V> instance, V view) {
    // The setters write the fields directly, so these fields must stay visible to this package;
    // making them private would stop this class from compiling.
    instance.view = view;
  }

  public static <V extends IBaseView> void injectApplicationContext(BasePresenter<V> instance,
      Context applicationContext) {
    instance.applicationContext = applicationContext;
  }

  public static <V extends IBaseView> void injectAttachActivity(BasePresenter<V> instance,
      Activity attachActivity) {
    instance.attachActivity = attachActivity;
  }

  public static <V extends IBaseView> void injectRxHandler(BasePresenter<V> instance,
      RxHandler rxHandler) {
    instance.rxHandler = rxHandler;
  }
}
