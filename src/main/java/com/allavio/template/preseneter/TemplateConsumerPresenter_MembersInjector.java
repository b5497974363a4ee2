/*
 * Sets the fields of an already constructed TemplateConsumerPresenter through Dagger's
 * MembersInjector contract. The constructor stores five providers. injectMembers takes one value
 * from each provider and hands the four base-presenter values (view, application context, attached
 * activity, RxHandler) to BasePresenter_MembersInjector. It then writes the template model itself
 * through the static injectTemplateModel.
 */
package com.allavio.template.preseneter;

import android.app.Activity;
import android.content.Context;

import com.allavio.base.presenter.BasePresenter_MembersInjector;
import com.allavio.base.rx.RxHandler;
import com.allavio.template.model.ITemplateModel;
import com.allavio.template.preseneter.view.ITemplateConsumerView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TemplateConsumerPresenter_MembersInjector implements
    MembersInjector<TemplateConsumerPresenter> {
  /**
   * Holds providers rather than values; each injectMembers call asks them again, so repeated
   * injection may receive different instances depending on the binding scope.
   */
  private final Provider<ITemplateConsumerView> viewProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<Activity> attachActivityProvider;

  private final Provider<RxHandler> rxHandlerProvider;

  private final Provider<ITemplateModel> templateModelProvider;

  public TemplateConsumerPresenter_MembersInjector(Provider<ITemplateConsumerView> viewProvider,
      Provider<Context> applicationContextProvider, Provider<Activity> attachActivityProvider,
      Provider<RxHandler> rxHandlerProvider, Provider<ITemplateModel> templateModelProvider) {
    this.viewProvider = viewProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.attachActivityProvider = attachActivityProvider;
    this.rxHandlerProvider = rxHandlerProvider;
    this.templateModelProvider = templateModelProvider;
  }

  /**
   * Static entry point used in place of the constructor; it adds no logic.
   */
  public static MembersInjector<TemplateConsumerPresenter> create(
      Provider<ITemplateConsumerView> viewProvider,
      Provider<Context> applicationContextProvider, Provider<Activity> attachActivityProvider,
      Provider<RxHandler> rxHandlerProvider, Provider<ITemplateModel> templateModelProvider) {
    return new TemplateConsumerPresenter_MembersInjector(viewProvider, applicationContextProvider, attachActivityProvider, rxHandlerProvider, templateModelProvider);
  }

  @Override
  public void injectMembers(TemplateConsumerPresenter instance) {
    // The base-class fields are filled before the subclass's templateModel, the same order the
    // factories shown here use.
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
    BasePresenter_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    BasePresenter_MembersInjector.injectAttachActivity(instance, attachActivityProvider.get());
    BasePresenter_MembersInjector.injectRxHandler(instance, rxHandlerProvider.get());
    injectTemplateModel(instance, templateModelProvider.get());
  }

  /**
   * Static so a factory can set the field on an instance it created itself; it writes the
   * package-visible field directly, with no null check.
   */
  public static void injectTemplateModel(TemplateConsumerPresenter instance,
      ITemplateModel templateModel) {
    instance.templateModel = templateModel;
  }
}
