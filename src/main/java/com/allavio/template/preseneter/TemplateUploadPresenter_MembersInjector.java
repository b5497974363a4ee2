/*
 * Fills the injectable fields of an existing TemplateUploadPresenter for Dagger. injectMembers
 * takes one value from each of five providers and delegates the view, application context,
 * attached activity and RxHandler to BasePresenter_MembersInjector. It sets templateModel itself,
 * and the static injectTemplateModel is also what TemplateUploadPresenter_Factory calls after
 * creating its own instance.
 */
package com.allavio.template.preseneter;

import android.app.Activity;
import android.content.Context;

import com.allavio.base.presenter.BasePresenter_MembersInjector;
import com.allavio.base.rx.RxHandler;
import com.allavio.template.model.ITemplateModel;
import com.allavio.template.preseneter.view.ITemplateUploadView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TemplateUploadPresenter_MembersInjector implements
    MembersInjector<TemplateUploadPresenter> {
  /**
   * Yields the ITemplateUploadView that every callback in TemplateUploadPresenter reports to.
   */
  private final Provider<ITemplateUploadView> viewProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<Activity> attachActivityProvider;

  private final Provider<RxHandler> rxHandlerProvider;

  private final Provider<ITemplateModel> templateModelProvider;

  public TemplateUploadPresenter_MembersInjector(Provider<ITemplateUploadView> viewProvider,
      Provider<Context> applicationContextProvider, Provider<Activity> attachActivityProvider,
      Provider<RxHandler> rxHandlerProvider, Provider<ITemplateModel> templateModelProvider) {
    this.viewProvider = viewProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.attachActivityProvider = attachActivityProvider;
    this.rxHandlerProvider = rxHandlerProvider;
    this.templateModelProvider = templateModelProvider;
  }

  /**
   * Thin static wrapper around the constructor, with no extra logic.
   */
  public static MembersInjector<TemplateUploadPresenter> create(
      Provider<ITemplateUploadView> viewProvider,
      Provider<Context> applicationContextProvider, Provider<Activity> attachActivityProvider,
      Provider<RxHandler> rxHandlerProvider, Provider<ITemplateModel> templateModelProvider) {
    return new TemplateUploadPresenter_MembersInjector(viewProvider, applicationContextProvider, attachActivityProvider, rxHandlerProvider, templateModelProvider);
  }

  @Override
  public void injectMembers(TemplateUploadPresenter instance) {
    // All base fields are written before templateModel, and no value here is checked for null.
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
    BasePresenter_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    BasePresenter_MembersInjector.injectAttachActivity(instance, attachActivityProvider.get());
    BasePresenter_MembersInjector.injectRxHandler(instance, rxHandlerProvider.get());
    injectTemplateModel(instance, templateModelProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why this class has to share the
   * presenter's package.
   */
  public static void injectTemplateModel(TemplateUploadPresenter instance,
      ITemplateModel templateModel) {
    instance.templateModel = templateModel;
  }
}
