/*
 * Builds a fully injected TemplateUploadPresenter on each get() call for Dagger. It keeps five
 * providers and constructs the presenter through newInstance. It then fills the four
 * base-presenter fields via BasePresenter_MembersInjector and sets templateModel through
 * TemplateUploadPresenter_MembersInjector, so the field-setting code is shared with the members
 * injector.
 */
package com.allavio.template.preseneter;

import android.app.Activity;
import android.content.Context;

import com.allavio.base.presenter.BasePresenter_MembersInjector;
import com.allavio.base.rx.RxHandler;
import com.allavio.template.model.ITemplateModel;
import com.allavio.template.preseneter.view.ITemplateUploadView;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TemplateUploadPresenter_Factory implements Factory<TemplateUploadPresenter> {
  /**
   * Providers are stored unresolved; each get() asks every one of them again.
   */
  private final Provider<ITemplateUploadView> viewProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<Activity> attachActivityProvider;

  private final Provider<RxHandler> rxHandlerProvider;

  private final Provider<ITemplateModel> templateModelProvider;

  public TemplateUploadPresenter_Factory(Provider<ITemplateUploadView> viewProvider,
      Provider<Context> applicationContextProvider, Provider<Activity> attachActivityProvider,
      Provider<RxHandler> rxHandlerProvider, Provider<ITemplateModel> templateModelProvider) {
    this.viewProvider = viewProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.attachActivityProvider = attachActivityProvider;
    this.rxHandlerProvider = rxHandlerProvider;
    this.templateModelProvider = templateModelProvider;
  }

  @Override
  public TemplateUploadPresenter get() {
    // The instance is created with no dependencies and is not usable until all five injections
    // below have run.
    TemplateUploadPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
    BasePresenter_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    BasePresenter_MembersInjector.injectAttachActivity(instance, attachActivityProvider.get());
    BasePresenter_MembersInjector.injectRxHandler(instance, rxHandlerProvider.get());
    // templateModel is set last, after the base fields, matching the order in the members
    // injector.
    TemplateUploadPresenter_MembersInjector.injectTemplateModel(instance, templateModelProvider.get());
    return instance;
  }

  public static TemplateUploadPresenter_Factory create(
      Provider<ITemplateUploadView> viewProvider,
      Provider<Context> applicationContextProvider, Provider<Activity> attachActivityProvider,
      Provider<RxHandler> rxHandlerProvider, Provider<ITemplateModel> templateModelProvider) {
    // Static factory method equivalent to calling the constructor.
    return new TemplateUploadPresenter_Factory(viewProvider, applicationContextProvider, attachActivityProvider, rxHandlerProvider, templateModelProvider);
  }

  /**
   * Static, so a caller that needs a bare, uninjected presenter can get one without a factory
   * instance.
   */
  public static TemplateUploadPresenter newInstance() {
    return new TemplateUploadPresenter();
  }
}
