/*
 * Turns five providers, one per presenter dependency, into ready presenters. The constructor or
 * create stores the providers, and each get call asks every provider for one value. The view,
 * application context, attached activity and RxHandler go through BasePresenter_MembersInjector,
 * and the template model goes through the presenter's own injector. newInstance only constructs,
 * so a caller using it alone gets a presenter whose injected fields this class has not set.
 */
package com.allavio.template.preseneter;

import android.app.Activity;
import android.content.Context;

import com.allavio.base.presenter.BasePresenter_MembersInjector;
import com.allavio.base.rx.RxHandler;
import com.allavio.template.model.ITemplateModel;
import com.allavio.template.preseneter.view.ITemplateConsumerView;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Each get() builds a new TemplateConsumerPresenter and fills its fields. Nothing is cached here.
 */
public final class TemplateConsumerPresenter_Factory implements Factory<TemplateConsumerPresenter> {
  /**
   * Asked again on every get call, so whether presenters share a view depends on how this provider
   * itself is scoped.
   */
  private final Provider<ITemplateConsumerView> viewProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<Activity> attachActivityProvider;

  private final Provider<RxHandler> rxHandlerProvider;

  private final Provider<ITemplateModel> templateModelProvider;

  public TemplateConsumerPresenter_Factory(Provider<ITemplateConsumerView> viewProvider,
      Provider<Context> applicationContextProvider, Provider<Activity> attachActivityProvider,
      Provider<RxHandler> rxHandlerProvider, Provider<ITemplateModel> templateModelProvider) {
    this.viewProvider = viewProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.attachActivityProvider = attachActivityProvider;
    this.rxHandlerProvider = rxHandlerProvider;
    this.templateModelProvider = templateModelProvider;
  }

  @Override
  public TemplateConsumerPresenter get() {
    // The no-argument constructor runs before any field is set, so none of the injected values can
    // be used inside it. Fields are then assigned in the same order as
    // TemplateConsumerPresenter_MembersInjector, with templateModel last.
    TemplateConsumerPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
    BasePresenter_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    BasePresenter_MembersInjector.injectAttachActivity(instance, attachActivityProvider.get());
    BasePresenter_MembersInjector.injectRxHandler(instance, rxHandlerProvider.get());
    TemplateConsumerPresenter_MembersInjector.injectTemplateModel(instance, templateModelProvider.get());
    return instance;
  }

  public static TemplateConsumerPresenter_Factory create(
      Provider<ITemplateConsumerView> viewProvider,
      Provider<Context> applicationContextProvider, Provider<Activity> attachActivityProvider,
      Provider<RxHandler> rxHandlerProvider, Provider<ITemplateModel> templateModelProvider) {
    // No provider is checked here; a null one fails only when get first calls it.
    return new TemplateConsumerPresenter_Factory(viewProvider, applicationContextProvider, attachActivityProvider, rxHandlerProvider, templateModelProvider);
  }

  /**
   * Takes no providers; get fills the fields after this returns.
   */
  public static TemplateConsumerPresenter newInstance() {
    return new TemplateConsumerPresenter();
  }
}
