/*
 * Builds the activity-level dependency graph with Dagger. Callers pass modules and the app-level
 * component to the Builder, and build() checks them and hands them to ActivityComponentImpl. That
 * class wires its providers once in its constructor, then serves context, activity, lifecycle
 * provider and RxHandler on request. The lifecycle provider and RxHandler are each created once
 * per component instance, while context and activity are fetched again on every call.
 */
package com.allavio.print.injection.component;

import android.app.Activity;
import android.content.Context;

import com.allavio.base.rx.RxHandler;
import com.allavio.print.injection.module.ActivityModule;
import com.allavio.print.injection.module.ActivityModule_ProvidesActivityFactory;
import com.allavio.print.injection.module.LifeRecycleModule;
import com.allavio.print.injection.module.LifeRecycleModule_ProvidesLifecycleProviderFactory;
import com.allavio.print.injection.module.RxHandlerModule;
import com.allavio.print.injection.module.RxHandlerModule_ProvidesRxHandlerFactory;
import com.trello.rxlifecycle4.LifecycleProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerActivityComponent {
  private DaggerActivityComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private LifeRecycleModule lifeRecycleModule;

    private RxHandlerModule rxHandlerModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Each setter rejects null at once through checkNotNull and returns the builder for chaining;
     * calling it again replaces the earlier value.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder lifeRecycleModule(LifeRecycleModule lifeRecycleModule) {
      this.lifeRecycleModule = Preconditions.checkNotNull(lifeRecycleModule);
      return this;
    }

    public Builder rxHandlerModule(RxHandlerModule rxHandlerModule) {
      this.rxHandlerModule = Preconditions.checkNotNull(rxHandlerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * ActivityModule, LifeRecycleModule and AppComponent must have been set or
     * checkBuilderRequirement fails the build; RxHandlerModule alone is optional and falls back to
     * a fresh instance.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(lifeRecycleModule, LifeRecycleModule.class);
      if (rxHandlerModule == null) {
        this.rxHandlerModule = new RxHandlerModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ActivityComponentImpl(activityModule, lifeRecycleModule, rxHandlerModule, appComponent);
    }
  }

  private static final class ActivityComponentImpl implements ActivityComponent {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl = this;

    Provider<LifecycleProvider> providesLifecycleProvider;

    Provider<RxHandler> providesRxHandlerProvider;

    private final ActivityModule activityModule;

    ActivityComponentImpl(ActivityModule activityModule, LifeRecycleModule lifeRecycleModule,
        RxHandlerModule rxHandlerModule, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.activityModule = activityModule;
      initialize(activityModule, lifeRecycleModule, rxHandlerModule, appComponentParam);

    }

    /**
     * The lifecycle provider must be assigned before the RxHandler factory is created, because
     * that factory keeps the field's current value and would otherwise hold null. DoubleCheck
     * makes the first get() create the instance and later calls return the same one.
     */
    private void initialize(final ActivityModule activityModule,
        final LifeRecycleModule lifeRecycleModule, final RxHandlerModule rxHandlerModule,
        final AppComponent appComponentParam) {
      this.providesLifecycleProvider = DoubleCheck.provider(LifeRecycleModule_ProvidesLifecycleProviderFactory.create(lifeRecycleModule));
      this.providesRxHandlerProvider = DoubleCheck.provider(RxHandlerModule_ProvidesRxHandlerFactory.create(rxHandlerModule, providesLifecycleProvider));
    }

    @Override
    public Context context() {
      // Delegates to the app-level component on every call, and a null from it throws instead of
      // being returned.
      return Preconditions.checkNotNullFromComponent(appComponent.context());
    }

    @Override
    public Activity activity() {
      // Not cached: the module is asked for its activity on each call.
      return ActivityModule_ProvidesActivityFactory.providesActivity(activityModule);
    }

    @Override
    public LifecycleProvider LifecycleProvider() {
      return providesLifecycleProvider.get();
    }

    @Override
    public RxHandler rxHandler() {
      // If LifecycleProvider() has not been called yet, the first call here also creates the
      // lifecycle provider, since the RxHandler is built from it.
      return providesRxHandlerProvider.get();
    }
  }
}
