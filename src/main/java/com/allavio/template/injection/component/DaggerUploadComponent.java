/*
 * Builds the objects TemplateUploadActivity needs. A Builder gathers an UploadModule and an
 * ActivityComponent, and build() creates UploadComponentImpl, which caches the module's upload
 * view and template model per component. Each inject() call creates a TemplateUploadPresenter and
 * gives it the cached view, the ActivityComponent's context, activity and Rx handler, and the
 * cached model. It then sets that presenter on the activity.
 */
package com.allavio.template.injection.component;

import com.allavio.base.presenter.BasePresenter_MembersInjector;
import com.allavio.base.ui.activity.MvpActivity_MembersInjector;
import com.allavio.print.injection.component.ActivityComponent;
import com.allavio.template.injection.module.UploadModule;
import com.allavio.template.injection.module.UploadModule_ProvidersTemplateModelFactory;
import com.allavio.template.injection.module.UploadModule_ProvidersUploadViewFactory;
import com.allavio.template.model.ITemplateModel;
import com.allavio.template.preseneter.TemplateUploadPresenter;
import com.allavio.template.preseneter.TemplateUploadPresenter_Factory;
import com.allavio.template.preseneter.TemplateUploadPresenter_MembersInjector;
import com.allavio.template.preseneter.view.ITemplateUploadView;
import com.allavio.template.ui.activity.TemplateUploadActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerUploadComponent {
  private DaggerUploadComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private UploadModule uploadModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder uploadModule(UploadModule uploadModule) {
      // Passing null throws NullPointerException here. A repeated call keeps only the last module.
      this.uploadModule = Preconditions.checkNotNull(uploadModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either input is missing. Each build() makes an independent
     * component with fresh caches.
     */
    public UploadComponent build() {
      Preconditions.checkBuilderRequirement(uploadModule, UploadModule.class);
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new UploadComponentImpl(uploadModule, activityComponent);
    }
  }

  private static final class UploadComponentImpl implements UploadComponent {
    private final ActivityComponent activityComponent;

    private final UploadComponentImpl uploadComponentImpl = this;

    Provider<ITemplateUploadView> providersUploadViewProvider;

    Provider<ITemplateModel> providersTemplateModelProvider;

    UploadComponentImpl(UploadModule uploadModuleParam,
        ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
      // The providers must exist before inject() runs, because injectTemplateUploadPresenter()
      // calls get() on both fields.
      initialize(uploadModuleParam, activityComponentParam);
    }

    TemplateUploadPresenter templateUploadPresenter() {
      // A fresh presenter each time. Two injections through one component give presenters A and B,
      // both bound to the same ITemplateUploadView and ITemplateModel.
      return injectTemplateUploadPresenter(TemplateUploadPresenter_Factory.newInstance());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UploadModule uploadModuleParam,
        final ActivityComponent activityComponentParam) {
      // DoubleCheck invokes each factory at most once for this component, then returns the cached
      // result on later get() calls.
      this.providersUploadViewProvider = DoubleCheck.provider(UploadModule_ProvidersUploadViewFactory.create(uploadModuleParam));
      this.providersTemplateModelProvider = DoubleCheck.provider(UploadModule_ProvidersTemplateModelFactory.create(uploadModuleParam));
    }

    @Override
    public void inject(TemplateUploadActivity templateUploadActivity) {
      injectTemplateUploadActivity(templateUploadActivity);
    }

    private TemplateUploadPresenter injectTemplateUploadPresenter(
        TemplateUploadPresenter instance) {
      BasePresenter_MembersInjector.injectView(instance, providersUploadViewProvider.get());
      // Read anew from the ActivityComponent for each presenter. checkNotNullFromComponent throws
      // NullPointerException when any of these is null.
      BasePresenter_MembersInjector.injectApplicationContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      BasePresenter_MembersInjector.injectAttachActivity(instance, Preconditions.checkNotNullFromComponent(activityComponent.activity()));
      BasePresenter_MembersInjector.injectRxHandler(instance, Preconditions.checkNotNullFromComponent(activityComponent.rxHandler()));
      // The model is injected last, so the presenter has its base fields and its model before the
      // activity sees it.
      TemplateUploadPresenter_MembersInjector.injectTemplateModel(instance, providersTemplateModelProvider.get());
      return instance;
    }

    private TemplateUploadActivity injectTemplateUploadActivity(TemplateUploadActivity instance) {
      // The activity's presenter field is assigned only after all presenter members are set.
      MvpActivity_MembersInjector.injectPresenter(instance, templateUploadPresenter());
      return instance;
    }
  }
}
