/*
 * Builds the objects VariableHistoryActivity needs. A Builder takes a VariableHistoryModule and an
 * ActivityComponent, and build() verifies both and constructs VariableHistoryComponentImpl, which
 * caches the module's view per component. inject() makes a new VariableHistoryPresenter, fills its
 * view, context, activity and Rx handler, and sets it on the activity. No model is provided.
 */
package com.allavio.template.injection.component;

import com.allavio.base.presenter.BasePresenter_MembersInjector;
import com.allavio.base.ui.activity.MvpActivity_MembersInjector;
import com.allavio.print.injection.component.ActivityComponent;
import com.allavio.template.injection.module.VariableHistoryModule;
import com.allavio.template.injection.module.VariableHistoryModule_ProvidersVariableHistoryViewFactory;
import com.allavio.template.preseneter.VariableHistoryPresenter;
import com.allavio.template.preseneter.VariableHistoryPresenter_Factory;
import com.allavio.template.preseneter.view.IVariableHistoryView;
import com.allavio.template.ui.activity.VariableHistoryActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerVariableHistoryComponent {
  private DaggerVariableHistoryComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private VariableHistoryModule variableHistoryModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder variableHistoryModule(VariableHistoryModule variableHistoryModule) {
      // Null is refused right away with NullPointerException. Calling again replaces the stored
      // module.
      this.variableHistoryModule = Preconditions.checkNotNull(variableHistoryModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if either setter was skipped.
     */
    public VariableHistoryComponent build() {
      Preconditions.checkBuilderRequirement(variableHistoryModule, VariableHistoryModule.class);
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new VariableHistoryComponentImpl(variableHistoryModule, activityComponent);
    }
  }

  private static final class VariableHistoryComponentImpl implements VariableHistoryComponent {
    private final ActivityComponent activityComponent;

    private final VariableHistoryComponentImpl variableHistoryComponentImpl = this;

    Provider<IVariableHistoryView> providersVariableHistoryViewProvider;

    VariableHistoryComponentImpl(VariableHistoryModule variableHistoryModuleParam,
        ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
      // initialize() fills providersVariableHistoryViewProvider before any inject() call.
      // Otherwise injectVariableHistoryPresenter() would dereference null.
      initialize(variableHistoryModuleParam, activityComponentParam);
    }

    VariableHistoryPresenter variableHistoryPresenter() {
      // Not cached: each call gives a new presenter. Two injections through one component give two
      // presenters holding the same view object.
      return injectVariableHistoryPresenter(VariableHistoryPresenter_Factory.newInstance());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VariableHistoryModule variableHistoryModuleParam,
        final ActivityComponent activityComponentParam) {
      // DoubleCheck runs the module factory at most once for this component and returns that view
      // on every get().
      this.providersVariableHistoryViewProvider = DoubleCheck.provider(VariableHistoryModule_ProvidersVariableHistoryViewFactory.create(variableHistoryModuleParam));
    }

    @Override
    public void inject(VariableHistoryActivity variableHistoryActivity) {
      injectVariableHistoryActivity(variableHistoryActivity);
    }

    private VariableHistoryPresenter injectVariableHistoryPresenter(
        VariableHistoryPresenter instance) {
      BasePresenter_MembersInjector.injectView(instance, providersVariableHistoryViewProvider.get());
      // checkNotNullFromComponent throws NullPointerException if the ActivityComponent returns
      // null for any of these. They are fetched again on each injection.
      BasePresenter_MembersInjector.injectApplicationContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      BasePresenter_MembersInjector.injectAttachActivity(instance, Preconditions.checkNotNullFromComponent(activityComponent.activity()));
      BasePresenter_MembersInjector.injectRxHandler(instance, Preconditions.checkNotNullFromComponent(activityComponent.rxHandler()));
      return instance;
    }

    private VariableHistoryActivity injectVariableHistoryActivity(
        VariableHistoryActivity instance) {
      // The presenter has all four base fields set before the activity receives it.
      MvpActivity_MembersInjector.injectPresenter(instance, variableHistoryPresenter());
      return instance;
    }
  }
}
