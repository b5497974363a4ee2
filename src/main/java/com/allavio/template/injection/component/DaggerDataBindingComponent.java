/*
 * Builds the dependency graph for DataBindingActivity with Dagger. A builder collects a
 * DataBindingModule and an ActivityComponent, both required, and build creates the component.
 * inject creates a new DataBindingPresenter and fills its base fields (view, application context,
 * attached activity, rx handler) from the module and the activity component. It then adds the
 * data-binding model and hands the presenter to the activity.
 */
package com.allavio.template.injection.component;

import com.allavio.base.presenter.BasePresenter_MembersInjector;
import com.allavio.base.ui.activity.MvpActivity_MembersInjector;
import com.allavio.print.injection.component.ActivityComponent;
import com.allavio.template.injection.module.DataBindingModule;
import com.allavio.template.injection.module.DataBindingModule_ProvidersDataBindingModelFactory;
import com.allavio.template.injection.module.DataBindingModule_ProvidersDataBindingViewFactory;
import com.allavio.template.model.IDataBindingModel;
import com.allavio.template.preseneter.DataBindingPresenter;
import com.allavio.template.preseneter.DataBindingPresenter_Factory;
import com.allavio.template.preseneter.DataBindingPresenter_MembersInjector;
import com.allavio.template.preseneter.view.IDataBindingView;
import com.allavio.template.ui.activity.DataBindingActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class DaggerDataBindingComponent {
  private DaggerDataBindingComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private DataBindingModule dataBindingModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder dataBindingModule(DataBindingModule dataBindingModule) {
      // Null is rejected here with a NullPointerException instead of being deferred to build.
      this.dataBindingModule = Preconditions.checkNotNull(dataBindingModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public DataBindingComponent build() {
      // build throws IllegalStateException if either input was never set; calling a setter twice
      // keeps the last value.
      Preconditions.checkBuilderRequirement(dataBindingModule, DataBindingModule.class);
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DataBindingComponentImpl(dataBindingModule, activityComponent);
    }
  }

  private static final class DataBindingComponentImpl implements DataBindingComponent {
    private final DataBindingComponentImpl dataBindingComponentImpl = this;

    private Provider<IDataBindingView> providersDataBindingViewProvider;

    private Provider<IDataBindingModel> providersDataBindingModelProvider;

    private final ActivityComponent activityComponent;

    DataBindingComponentImpl(DataBindingModule dataBindingModule,
        ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
      initialize(dataBindingModule, activityComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DataBindingModule dataBindingModule,
        final ActivityComponent activityComponentParam) {
      // DoubleCheck memoizes each factory, so every get on this component returns the same view
      // and the same model, even across several presenters.
      this.providersDataBindingViewProvider = DoubleCheck.provider(DataBindingModule_ProvidersDataBindingViewFactory.create(dataBindingModule));
      this.providersDataBindingModelProvider = DoubleCheck.provider(DataBindingModule_ProvidersDataBindingModelFactory.create(dataBindingModule));

    }

    @Override
    public void inject(DataBindingActivity dataBindingActivity) {
      injectDataBindingActivity(dataBindingActivity);
    }

    /**
     * No caching here: each call builds a new presenter around the shared view and model.
     */
    DataBindingPresenter dataBindingPresenter() {
      return injectDataBindingPresenter(DataBindingPresenter_Factory.newInstance());
    }

    private DataBindingPresenter injectDataBindingPresenter(DataBindingPresenter instance) {
      // Base fields are set first, then the data-binding model; the context, activity and rx
      // handler come from the parent component.
      BasePresenter_MembersInjector.injectView(instance, providersDataBindingViewProvider.get());
      // checkNotNullFromComponent throws NullPointerException if the activity component supplies
      // null.
      BasePresenter_MembersInjector.injectApplicationContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      BasePresenter_MembersInjector.injectAttachActivity(instance, Preconditions.checkNotNullFromComponent(activityComponent.activity()));
      BasePresenter_MembersInjector.injectRxHandler(instance, Preconditions.checkNotNullFromComponent(activityComponent.rxHandler()));
      DataBindingPresenter_MembersInjector.injectDataBindingModel(instance, providersDataBindingModelProvider.get());
      return instance;
    }

    private DataBindingActivity injectDataBindingActivity(DataBindingActivity instance) {
      // The presenter is fully injected before the activity receives it.
      MvpActivity_MembersInjector.injectPresenter(instance, dataBindingPresenter());
      return instance;
    }
  }
}
