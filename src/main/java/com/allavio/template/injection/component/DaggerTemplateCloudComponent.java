/*
 * Builds the objects TemplateCloudFragment needs. A Builder collects a TemplateCloudModule and an
 * ActivityComponent, and build() passes them to TemplateCloudComponentImpl, which sets up two
 * cached providers from the module. inject() then creates a TemplateConsumerPresenter and gives it
 * the view, the context, the activity, the Rx handler and an ITemplateModel. Finally it sets that
 * presenter on the fragment. The view and the model are created once per component, while the
 * presenter is new on each injection.
 */
package com.allavio.template.injection.component;

import com.allavio.base.presenter.BasePresenter_MembersInjector;
import com.allavio.base.ui.fragment.MvpFragment_MembersInjector;
import com.allavio.print.injection.component.ActivityComponent;
import com.allavio.template.injection.module.TemplateCloudModule;
import com.allavio.template.injection.module.TemplateCloudModule_ProvidersTemplateConsumerViewFactory;
import com.allavio.template.injection.module.TemplateCloudModule_ProvidersTemplateModelFactory;
import com.allavio.template.model.ITemplateModel;
import com.allavio.template.preseneter.TemplateConsumerPresenter;
import com.allavio.template.preseneter.TemplateConsumerPresenter_Factory;
import com.allavio.template.preseneter.TemplateConsumerPresenter_MembersInjector;
import com.allavio.template.preseneter.view.ITemplateConsumerView;
import com.allavio.template.ui.fragment.TemplateCloudFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerTemplateCloudComponent {
  private DaggerTemplateCloudComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private TemplateCloudModule templateCloudModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder templateCloudModule(TemplateCloudModule templateCloudModule) {
      // Rejects null at once with NullPointerException, instead of failing later inside build().
      this.templateCloudModule = Preconditions.checkNotNull(templateCloudModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if the module or the ActivityComponent
     * was never set. Calling build() twice yields two independent components, each with its own
     * cached view and model.
     */
    public TemplateCloudComponent build() {
      Preconditions.checkBuilderRequirement(templateCloudModule, TemplateCloudModule.class);
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new TemplateCloudComponentImpl(templateCloudModule, activityComponent);
    }
  }

  private static final class TemplateCloudComponentImpl implements TemplateCloudComponent {
    private final ActivityComponent activityComponent;

    private final TemplateCloudComponentImpl templateCloudComponentImpl = this;

    Provider<ITemplateConsumerView> providersTemplateConsumerViewProvider;

    Provider<ITemplateModel> providersTemplateModelProvider;

    TemplateCloudComponentImpl(TemplateCloudModule templateCloudModuleParam,
        ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
      // Both providers are assigned here, so they are ready before inject() can be reached.
      // Reading either one earlier would hit a null field.
      initialize(templateCloudModuleParam, activityComponentParam);
    }

    TemplateConsumerPresenter templateConsumerPresenter() {
      // Creates a new presenter per call. Two inject() calls on one component produce presenters
      // P1 and P2 that share the same view and the same model object.
      return injectTemplateConsumerPresenter(TemplateConsumerPresenter_Factory.newInstance());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TemplateCloudModule templateCloudModuleParam,
        final ActivityComponent activityComponentParam) {
      // DoubleCheck invokes each module factory at most once for this component and returns that
      // single result from every get(). The view and the model are cached independently.
      this.providersTemplateConsumerViewProvider = DoubleCheck.provider(TemplateCloudModule_ProvidersTemplateConsumerViewFactory.create(templateCloudModuleParam));
      this.providersTemplateModelProvider = DoubleCheck.provider(TemplateCloudModule_ProvidersTemplateModelFactory.create(templateCloudModuleParam));
    }

    @Override
    public void inject(TemplateCloudFragment templateCloudNewFragment) {
      injectTemplateCloudFragment(templateCloudNewFragment);
    }

    private TemplateConsumerPresenter injectTemplateConsumerPresenter(
        TemplateConsumerPresenter instance) {
      BasePresenter_MembersInjector.injectView(instance, providersTemplateConsumerViewProvider.get());
      // These three values come from the ActivityComponent on every injection and are not cached
      // here. checkNotNullFromComponent throws NullPointerException if any of them is null.
      BasePresenter_MembersInjector.injectApplicationContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      BasePresenter_MembersInjector.injectAttachActivity(instance, Preconditions.checkNotNullFromComponent(activityComponent.activity()));
      BasePresenter_MembersInjector.injectRxHandler(instance, Preconditions.checkNotNullFromComponent(activityComponent.rxHandler()));
      // The model is set after the base-presenter fields. By the time the fragment gets the
      // presenter, all five values are in place.
      TemplateConsumerPresenter_MembersInjector.injectTemplateModel(instance, providersTemplateModelProvider.get());
      return instance;
    }

    private TemplateCloudFragment injectTemplateCloudFragment(TemplateCloudFragment instance) {
      // Presenter construction and injection finish before the fragment's presenter field is
      // assigned.
      MvpFragment_MembersInjector.injectPresenter(instance, templateConsumerPresenter());
      return instance;
    }
  }
}
