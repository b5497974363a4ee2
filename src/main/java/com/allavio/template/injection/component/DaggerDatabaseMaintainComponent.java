/*
 * Builds the dependency graph for DatabaseMaintainActivity. The builder needs both a
 * DatabaseMaintainModule and an ActivityComponent before build succeeds. Injecting the activity
 * creates a new DatabaseMaintainPresenter. Its view comes from the module, and its application
 * context, attached activity and rx handler come from the activity component. It then receives the
 * database-maintain model and is set as the activity's presenter.
 */
package com.allavio.template.injection.component;

import com.allavio.base.presenter.BasePresenter_MembersInjector;
import com.allavio.base.ui.activity.MvpActivity_MembersInjector;
import com.allavio.print.injection.component.ActivityComponent;
import com.allavio.template.injection.module.DatabaseMaintainModule;
import com.allavio.template.injection.module.DatabaseMaintainModule_ProvidersDatabaseMaintainModelFactory;
import com.allavio.template.injection.module.DatabaseMaintainModule_ProvidersDatabaseMaintainViewFactory;
import com.allavio.template.model.IDatabaseMaintainModel;
import com.allavio.template.preseneter.DatabaseMaintainPresenter;
import com.allavio.template.preseneter.DatabaseMaintainPresenter_Factory;
import com.allavio.template.preseneter.DatabaseMaintainPresenter_MembersInjector;
import com.allavio.template.preseneter.view.IDatabaseMaintainView;
import com.allavio.template.ui.activity.DatabaseMaintainActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class DaggerDatabaseMaintainComponent {
  private DaggerDatabaseMaintainComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private DatabaseMaintainModule databaseMaintainModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder databaseMaintainModule(DatabaseMaintainModule databaseMaintainModule) {
      // checkNotNull throws NullPointerException right away, so a null module never reaches build.
      this.databaseMaintainModule = Preconditions.checkNotNull(databaseMaintainModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public DatabaseMaintainComponent build() {
      // Missing inputs fail here with IllegalStateException naming the absent class; a setter
      // called twice keeps its last argument.
      Preconditions.checkBuilderRequirement(databaseMaintainModule, DatabaseMaintainModule.class);
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DatabaseMaintainComponentImpl(databaseMaintainModule, activityComponent);
    }
  }

  private static final class DatabaseMaintainComponentImpl implements DatabaseMaintainComponent {
    private final DatabaseMaintainComponentImpl databaseMaintainComponentImpl = this;

    private Provider<IDatabaseMaintainView> providersDatabaseMaintainViewProvider;

    private Provider<IDatabaseMaintainModel> providersDatabaseMaintainModelProvider;

    private final ActivityComponent activityComponent;

    DatabaseMaintainComponentImpl(DatabaseMaintainModule databaseMaintainModule,
        ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
      // initialize runs from the constructor, so both providers exist before any inject call.
      initialize(databaseMaintainModule, activityComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DatabaseMaintainModule databaseMaintainModule,
        final ActivityComponent activityComponentParam) {
      // Wrapping each factory in DoubleCheck means the module's view and model methods run at most
      // once per component; every later get returns that first instance, shared by all presenters
      // this component makes.
      this.providersDatabaseMaintainViewProvider = DoubleCheck.provider(DatabaseMaintainModule_ProvidersDatabaseMaintainViewFactory.create(databaseMaintainModule));
      this.providersDatabaseMaintainModelProvider = DoubleCheck.provider(DatabaseMaintainModule_ProvidersDatabaseMaintainModelFactory.create(databaseMaintainModule));

    }

    @Override
    public void inject(DatabaseMaintainActivity databaseMaintainActivity) {
      injectDatabaseMaintainActivity(databaseMaintainActivity);
    }

    /**
     * Unscoped: each call returns a new presenter, though its view and model are the shared
     * instances.
     */
    DatabaseMaintainPresenter databaseMaintainPresenter() {
      return injectDatabaseMaintainPresenter(DatabaseMaintainPresenter_Factory.newInstance());
    }

    private DatabaseMaintainPresenter injectDatabaseMaintainPresenter(
        DatabaseMaintainPresenter instance) {
      // The four base fields are filled before the database-maintain model; the parent component
      // supplies everything but the view and model.
      BasePresenter_MembersInjector.injectView(instance, providersDatabaseMaintainViewProvider.get());
      // A null from the activity component throws NullPointerException here instead of leaving the
      // field empty.
      BasePresenter_MembersInjector.injectApplicationContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      BasePresenter_MembersInjector.injectAttachActivity(instance, Preconditions.checkNotNullFromComponent(activityComponent.activity()));
      BasePresenter_MembersInjector.injectRxHandler(instance, Preconditions.checkNotNullFromComponent(activityComponent.rxHandler()));
      DatabaseMaintainPresenter_MembersInjector.injectDatabaseMaintainModel(instance, providersDatabaseMaintainModelProvider.get());
      return instance;
    }

    private DatabaseMaintainActivity injectDatabaseMaintainActivity(
        DatabaseMaintainActivity instance) {
      // The activity receives the presenter only after all its fields are set.
      MvpActivity_MembersInjector.injectPresenter(instance, databaseMaintainPresenter());
      return instance;
    }
  }
}
