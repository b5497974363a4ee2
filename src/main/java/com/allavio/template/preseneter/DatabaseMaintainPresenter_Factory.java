/*
 * Supplies DatabaseMaintainPresenter instances to the dependency graph from five providers that
 * are kept for the factory's lifetime. On each get() every provider is called once. The view,
 * application context, attached activity and Rx handler are written into the BasePresenter fields.
 * The IDatabaseMaintainModel, which reads the kept database name and fetches a database by
 * password, then goes into the presenter's own field. create() and the constructor build the same
 * factory.
 */
package com.allavio.template.preseneter;

import android.app.Activity;
import android.content.Context;

import com.allavio.base.presenter.BasePresenter_MembersInjector;
import com.allavio.base.rx.RxHandler;
import com.allavio.template.model.IDatabaseMaintainModel;
import com.allavio.template.preseneter.view.IDatabaseMaintainView;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Each get() builds a new DatabaseMaintainPresenter and fills its fields. Nothing is cached here.
 */
public final class DatabaseMaintainPresenter_Factory implements Factory<DatabaseMaintainPresenter> {
  private final Provider<IDatabaseMaintainView> viewProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<Activity> attachActivityProvider;

  private final Provider<RxHandler> rxHandlerProvider;

  /**
   * Source of the model; its value is fetched anew on each get(), so whether presenters share one
   * model depends on how this provider is bound.
   */
  private final Provider<IDatabaseMaintainModel> databaseMaintainModelProvider;

  /**
   * Only stores the providers; none of them is called until get().
   */
  public DatabaseMaintainPresenter_Factory(Provider<IDatabaseMaintainView> viewProvider,
      Provider<Context> applicationContextProvider, Provider<Activity> attachActivityProvider,
      Provider<RxHandler> rxHandlerProvider, Provider<IDatabaseMaintainModel> databaseMaintainModelProvider) {
    this.viewProvider = viewProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.attachActivityProvider = attachActivityProvider;
    this.rxHandlerProvider = rxHandlerProvider;
    this.databaseMaintainModelProvider = databaseMaintainModelProvider;
  }

  @Override
  public DatabaseMaintainPresenter get() {
    // The no-argument constructor runs before any field is set, so none of the injected values can
    // be used inside it. Fields are then assigned in the same order as
    // DatabaseMaintainPresenter_MembersInjector, with databaseMaintainModel last.
    DatabaseMaintainPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
    BasePresenter_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    BasePresenter_MembersInjector.injectAttachActivity(instance, attachActivityProvider.get());
    BasePresenter_MembersInjector.injectRxHandler(instance, rxHandlerProvider.get());
    // The model is assigned last, so a presenter from this factory has every field set only once
    // get() returns.
    DatabaseMaintainPresenter_MembersInjector.injectDatabaseMaintainModel(instance, databaseMaintainModelProvider.get());
    return instance;
  }

  public static DatabaseMaintainPresenter_Factory create(
      Provider<IDatabaseMaintainView> viewProvider,
      Provider<Context> applicationContextProvider, Provider<Activity> attachActivityProvider,
      Provider<RxHandler> rxHandlerProvider, Provider<IDatabaseMaintainModel> databaseMaintainModelProvider) {
    return new DatabaseMaintainPresenter_Factory(viewProvider, applicationContextProvider, attachActivityProvider, rxHandlerProvider, databaseMaintainModelProvider);
  }

  /**
   * Returns a presenter with every injected field still unset; a caller other than get() must fill
   * them in the same way before using it.
   */
  public static DatabaseMaintainPresenter newInstance() {
    return new DatabaseMaintainPresenter();
  }
}
