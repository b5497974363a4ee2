/*
 * Fills the five injectable fields of an already constructed DatabaseMaintainPresenter from
 * providers it holds. The constructor and create only store the providers, and nothing is fetched
 * until injectMembers runs. The view, application context, attached activity and Rx handler are
 * written through BasePresenter_MembersInjector's static writers, and the model is written through
 * this class's own writer.
 */
package com.allavio.template.preseneter;

import android.app.Activity;
import android.content.Context;

import com.allavio.base.presenter.BasePresenter_MembersInjector;
import com.allavio.base.rx.RxHandler;
import com.allavio.template.model.IDatabaseMaintainModel;
import com.allavio.template.preseneter.view.IDatabaseMaintainView;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets fields on an existing DatabaseMaintainPresenter. It follows the same steps as the factory's
 * get(), so both paths leave the same state.
 */
public final class DatabaseMaintainPresenter_MembersInjector implements
    MembersInjector<DatabaseMaintainPresenter> {
  /**
   * Each provider is asked exactly once for each injectMembers call and is never asked anywhere
   * else.
   */
  private final Provider<IDatabaseMaintainView> viewProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<Activity> attachActivityProvider;

  private final Provider<RxHandler> rxHandlerProvider;

  private final Provider<IDatabaseMaintainModel> databaseMaintainModelProvider;

  public DatabaseMaintainPresenter_MembersInjector(Provider<IDatabaseMaintainView> viewProvider,
      Provider<Context> applicationContextProvider, Provider<Activity> attachActivityProvider,
      Provider<RxHandler> rxHandlerProvider, Provider<IDatabaseMaintainModel> databaseMaintainModelProvider) {
    this.viewProvider = viewProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.attachActivityProvider = attachActivityProvider;
    this.rxHandlerProvider = rxHandlerProvider;
    this.databaseMaintainModelProvider = databaseMaintainModelProvider;
  }

  /**
   * A static entry point that only wraps the constructor. The providers must come in the same
   * order: view, application context, activity, Rx handler, model.
   */
  public static MembersInjector<DatabaseMaintainPresenter> create(
      Provider<IDatabaseMaintainView> viewProvider,
      Provider<Context> applicationContextProvider, Provider<Activity> attachActivityProvider,
      Provider<RxHandler> rxHandlerProvider, Provider<IDatabaseMaintainModel> databaseMaintainModelProvider) {
    return new DatabaseMaintainPresenter_MembersInjector(viewProvider, applicationContextProvider, attachActivityProvider, rxHandlerProvider, databaseMaintainModelProvider);
  }

  @Override
  public void injectMembers(DatabaseMaintainPresenter instance) {
    // Providers are asked on every call, so injecting the same instance again replaces each field
    // with whatever the providers return then.
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
    // The four base fields are written before the model, and that order is the same on every call.
    BasePresenter_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    BasePresenter_MembersInjector.injectAttachActivity(instance, attachActivityProvider.get());
    BasePresenter_MembersInjector.injectRxHandler(instance, rxHandlerProvider.get());
    injectDatabaseMaintainModel(instance, databaseMaintainModelProvider.get());
  }

  /**
   * Direct field write, so databaseMaintainModel must not be private.
   */
  public static void injectDatabaseMaintainModel(DatabaseMaintainPresenter instance,
      IDatabaseMaintainModel databaseMaintainModel) {
    // Overwrites any model already set. A null argument is stored as it is.
    instance.databaseMaintainModel = databaseMaintainModel;
  }
}
