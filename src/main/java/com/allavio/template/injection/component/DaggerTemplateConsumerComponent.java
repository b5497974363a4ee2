/*
 * Builds the objects TemplateConsumerActivity needs. A Builder collects a TemplateConsumerModule
 * and an ActivityComponent, build() checks both and constructs TemplateConsumerComponentImpl, and
 * its constructor wraps the module's view and model factories in per-component caches. Each
 * inject() call makes a new TemplateConsumerPresenter and fills in the cached view, the context,
 * activity and Rx handler from the ActivityComponent, and the cached model. It then sets the
 * presenter on the activity.
 */
package com.allavio.template.injection.component;

import com.allavio.base.presenter.BasePresenter_MembersInjector;
import com.allavio.base.ui.activity.MvpActivity_MembersInjector;
import com.allavio.print.injection.component.ActivityComponent;
import com.allavio.template.injection.module.TemplateConsumerModule;
import com.allavio.template.injection.module.TemplateConsumerModule_ProvidersTemplateConsumerViewFactory;
import com.allavio.template.injection.module.TemplateConsumerModule_ProvidersTemplateModelFactory;
import com.allavio.template.model.ITemplateModel;
import com.allavio.template.preseneter.TemplateConsumerPresenter;
import com.allavio.template.preseneter.TemplateConsumerPresenter_Factory;
import com.allavio.template.preseneter.TemplateConsumerPresenter_MembersInjector;
import com.allavio.template.preseneter.view.ITemplateConsumerView;
import com.allavio.template.ui.activity.TemplateConsumerActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerTemplateConsumerComponent {
  private DaggerTemplateConsumerComponent() {
  }

  /**
   * A new Builder per call, so components built separately keep separate caches.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private TemplateConsumerModule templateConsumerModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder templateConsumerModule(TemplateConsumerModule templateConsumerModule) {
      // Null fails immediately with NullPointerException. Setting the module a second time
      // overwrites the first.
      this.templateConsumerModule = Preconditions.checkNotNull(templateConsumerModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if the module or the ActivityComponent is missing. The setters
     * refuse null, so both fields are non-null past these checks.
     */
    public TemplateConsumerComponent build() {
      Preconditions.checkBuilderRequirement(templateConsumerModule, TemplateConsumerModule.class);
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new TemplateConsumerComponentImpl(templateConsumerModule, activityComponent);
    }
  }

  private static final class TemplateConsumerComponentImpl implements TemplateConsumerComponent {
    private final ActivityComponent activityComponent;

    private final TemplateConsumerComponentImpl templateConsumerComponentImpl = this;

    Provider<ITemplateConsumerView> providersTemplateConsumerViewProvider;

    Provider<ITemplateModel> providersTemplateModelProvider;

    TemplateConsumerComponentImpl(TemplateConsumerModule templateConsumerModuleParam,
        ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
      // The ActivityComponent is stored and the providers are created here. Every later injection
      // relies on both being set.
      initialize(templateConsumerModuleParam, activityComponentParam);
    }

    TemplateConsumerPresenter templateConsumerPresenter() {
      // No presenter is cached. Calling inject() on two activities with one component gives each
      // its own presenter, but both see the same view and model instances.
      return injectTemplateConsumerPresenter(TemplateConsumerPresenter_Factory.newInstance());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TemplateConsumerModule templateConsumerModuleParam,
        final ActivityComponent activityComponentParam) {
      // DoubleCheck runs each module factory at most once per component. The first get() creates
      // the value, and every later get() returns it.
      this.providersTemplateConsumerViewProvider = DoubleCheck.provider(TemplateConsumerModule_ProvidersTemplateConsumerViewFactory.create(templateConsumerModuleParam));
      this.providersTemplateModelProvider = DoubleCheck.provider(TemplateConsumerModule_ProvidersTemplateModelFactory.create(templateConsumerModuleParam));
    }

    @Override
    public void inject(TemplateConsumerActivity templateConsumerActivity) {
      injectTemplateConsumerActivity(templateConsumerActivity);
    }

    private TemplateConsumerPresenter injectTemplateConsumerPresenter(
        TemplateConsumerPresenter instance) {
      BasePresenter_MembersInjector.injectView(instance, providersTemplateConsumerViewProvider.get());
      // These values are fetched from the ActivityComponent on every injection.
      // checkNotNullFromComponent throws NullPointerException if it supplies null.
      BasePresenter_MembersInjector.injectApplicationContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      BasePresenter_MembersInjector.injectAttachActivity(instance, Preconditions.checkNotNullFromComponent(activityComponent.activity()));
      BasePresenter_MembersInjector.injectRxHandler(instance, Preconditions.checkNotNullFromComponent(activityComponent.rxHandler()));
      // The model comes from the cached provider, so every presenter this component creates holds
      // the same ITemplateModel.
      TemplateConsumerPresenter_MembersInjector.injectTemplateModel(instance, providersTemplateModelProvider.get());
      return instance;
    }

    private TemplateConsumerActivity injectTemplateConsumerActivity(
        TemplateConsumerActivity instance) {
      // The presenter is completely injected before it is assigned to the activity.
      MvpActivity_MembersInjector.injectPresenter(instance, templateConsumerPresenter());
      return instance;
    }
  }
}
