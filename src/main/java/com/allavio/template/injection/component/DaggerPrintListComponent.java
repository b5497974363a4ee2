/*
 * Builds the objects PrintListActivity needs. A Builder collects a PrintListModule and an
 * ActivityComponent, and build() passes both to PrintListComponentImpl. inject() then creates a
 * PrintListPresenter, fills its base-presenter fields and sets it on the activity. The view comes
 * from the module and is cached once per component instance. The context, activity and Rx handler
 * are read from the ActivityComponent on each injection.
 */
package com.allavio.template.injection.component;

import com.allavio.base.presenter.BasePresenter_MembersInjector;
import com.allavio.base.ui.activity.MvpActivity_MembersInjector;
import com.allavio.print.injection.component.ActivityComponent;
import com.allavio.template.injection.module.PrintListModule;
import com.allavio.template.injection.module.PrintListModule_ProvidersPrintListViewFactory;
import com.allavio.template.preseneter.PrintListPresenter;
import com.allavio.template.preseneter.PrintListPresenter_Factory;
import com.allavio.template.preseneter.view.IPrintListView;
import com.allavio.template.ui.activity.PrintListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerPrintListComponent {
  private DaggerPrintListComponent() {
  }

  /**
   * Each call returns a new Builder, so two separately built components never share a cached view.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PrintListModule printListModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder printListModule(PrintListModule printListModule) {
      // Null is rejected here with NullPointerException. Calling the setter again replaces the
      // earlier module.
      this.printListModule = Preconditions.checkNotNull(printListModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was never called. Since the setters already
     * reject null, a built component always holds both dependencies.
     */
    public PrintListComponent build() {
      Preconditions.checkBuilderRequirement(printListModule, PrintListModule.class);
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new PrintListComponentImpl(printListModule, activityComponent);
    }
  }

  private static final class PrintListComponentImpl implements PrintListComponent {
    private final ActivityComponent activityComponent;

    private final PrintListComponentImpl printListComponentImpl = this;

    Provider<IPrintListView> providersPrintListViewProvider;

    PrintListComponentImpl(PrintListModule printListModuleParam,
        ActivityComponent activityComponentParam) {
      this.activityComponent = activityComponentParam;
      // initialize() has to run before any inject() call. injectPrintListPresenter() reads
      // providersPrintListViewProvider, which stays null until this line.
      initialize(printListModuleParam, activityComponentParam);
    }

    PrintListPresenter printListPresenter() {
      // A new presenter is made on every call, while the view is cached. Injecting two activities
      // from one component gives two presenters that share one IPrintListView.
      return injectPrintListPresenter(PrintListPresenter_Factory.newInstance());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PrintListModule printListModuleParam,
        final ActivityComponent activityComponentParam) {
      // DoubleCheck calls the module factory at most once for this component and returns that same
      // view from every later get().
      this.providersPrintListViewProvider = DoubleCheck.provider(PrintListModule_ProvidersPrintListViewFactory.create(printListModuleParam));
    }

    @Override
    public void inject(PrintListActivity printListActivity) {
      injectPrintListActivity(printListActivity);
    }

    private PrintListPresenter injectPrintListPresenter(PrintListPresenter instance) {
      BasePresenter_MembersInjector.injectView(instance, providersPrintListViewProvider.get());
      // checkNotNullFromComponent throws NullPointerException if the ActivityComponent returns
      // null, so the presenter never receives a null context, activity or Rx handler.
      BasePresenter_MembersInjector.injectApplicationContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      BasePresenter_MembersInjector.injectAttachActivity(instance, Preconditions.checkNotNullFromComponent(activityComponent.activity()));
      BasePresenter_MembersInjector.injectRxHandler(instance, Preconditions.checkNotNullFromComponent(activityComponent.rxHandler()));
      return instance;
    }

    private PrintListActivity injectPrintListActivity(PrintListActivity instance) {
      // The presenter is fully populated before the activity receives it.
      MvpActivity_MembersInjector.injectPresenter(instance, printListPresenter());
      return instance;
    }
  }
}
