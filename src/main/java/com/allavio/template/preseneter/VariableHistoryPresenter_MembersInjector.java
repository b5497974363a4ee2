/*
 * Injects the four base-presenter fields into an existing VariableHistoryPresenter for Dagger.
 * Values come from the providers held since construction and are written through
 * BasePresenter_MembersInjector, the same path its factory uses. No presenter-specific field is
 * set here.
 */
package com.allavio.template.preseneter;

import android.app.Activity;
import android.content.Context;

import com.allavio.base.presenter.BasePresenter_MembersInjector;
import com.allavio.base.rx.RxHandler;
import com.allavio.template.preseneter.view.IVariableHistoryView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VariableHistoryPresenter_MembersInjector implements
    MembersInjector<VariableHistoryPresenter> {
  /**
   * Supplies the IVariableHistoryView that is written as the presenter's view.
   */
  private final Provider<IVariableHistoryView> viewProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<Activity> attachActivityProvider;

  private final Provider<RxHandler> rxHandlerProvider;

  public VariableHistoryPresenter_MembersInjector(Provider<IVariableHistoryView> viewProvider,
      Provider<Context> applicationContextProvider, Provider<Activity> attachActivityProvider,
      Provider<RxHandler> rxHandlerProvider) {
    this.viewProvider = viewProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.attachActivityProvider = attachActivityProvider;
    this.rxHandlerProvider = rxHandlerProvider;
  }

  /**
   * Static wrapper around the constructor that adds no logic.
   */
  public static MembersInjector<VariableHistoryPresenter> create(
      Provider<IVariableHistoryView> viewProvider,
      Provider<Context> applicationContextProvider, Provider<Activity> attachActivityProvider,
      Provider<RxHandler> rxHandlerProvider) {
    return new VariableHistoryPresenter_MembersInjector(viewProvider, applicationContextProvider, attachActivityProvider, rxHandlerProvider);
  }

  @Override
  public void injectMembers(VariableHistoryPresenter instance) {
    // Each call takes a value from every provider again, so injecting the same instance twice
    // overwrites all four fields.
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
    BasePresenter_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    BasePresenter_MembersInjector.injectAttachActivity(instance, attachActivityProvider.get());
    BasePresenter_MembersInjector.injectRxHandler(instance, rxHandlerProvider.get());
  }
}
