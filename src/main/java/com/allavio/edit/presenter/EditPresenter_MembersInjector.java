/*
 * Dagger members injector for an EditPresenter that already exists. It stores the same five
 * providers as EditPresenter_Factory, and injectMembers pulls one value from each and writes it
 * into the presenter. The four base fields are delegated to BasePresenter_MembersInjector. The
 * static injectEditModel is also what the factory calls, so both paths set the model the same way.
 */
package com.allavio.edit.presenter;

import android.app.Activity;
import android.content.Context;

import com.allavio.base.presenter.BasePresenter_MembersInjector;
import com.allavio.base.rx.RxHandler;
import com.allavio.edit.model.IEditModel;
import com.allavio.edit.presenter.view.IEditView;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets the fields of an existing EditPresenter, in the same order as the factory.
 */
public final class EditPresenter_MembersInjector implements MembersInjector<EditPresenter> {
  private final Provider<IEditView> viewProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<Activity> attachActivityProvider;

  private final Provider<RxHandler> rxHandlerProvider;

  private final Provider<IEditModel> editModelProvider;

  public EditPresenter_MembersInjector(Provider<IEditView> viewProvider,
      Provider<Context> applicationContextProvider, Provider<Activity> attachActivityProvider,
      Provider<RxHandler> rxHandlerProvider, Provider<IEditModel> editModelProvider) {
    this.viewProvider = viewProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.attachActivityProvider = attachActivityProvider;
    this.rxHandlerProvider = rxHandlerProvider;
    this.editModelProvider = editModelProvider;
  }

  public static MembersInjector<EditPresenter> create(Provider<IEditView> viewProvider,
      Provider<Context> applicationContextProvider, Provider<Activity> attachActivityProvider,
      Provider<RxHandler> rxHandlerProvider, Provider<IEditModel> editModelProvider) {
    return new EditPresenter_MembersInjector(viewProvider, applicationContextProvider, attachActivityProvider, rxHandlerProvider, editModelProvider);
  }

  @Override
  public void injectMembers(EditPresenter instance) {
    // The providers are read at injection time, so injecting the same presenter again replaces
    // every field with whatever the providers return on that call.
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
    BasePresenter_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    BasePresenter_MembersInjector.injectAttachActivity(instance, attachActivityProvider.get());
    BasePresenter_MembersInjector.injectRxHandler(instance, rxHandlerProvider.get());
    // The model comes last, matching the factory's order, after the view, context, activity and
    // handler are set.
    injectEditModel(instance, editModelProvider.get());
  }

  /**
   * Direct field write, so editModel must not be private.
   */
  public static void injectEditModel(EditPresenter instance, IEditModel editModel) {
    // The write replaces any model already set, and there is no null check, so a null provider
    // result leaves the presenter without a model.
    instance.editModel = editModel;
  }
}
