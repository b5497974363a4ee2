/*
 * Builds the object graph for the feedback history screen. A builder collects a
 * FeedbackHistoryModule and an ActivityComponent, both required, and build hands them to a private
 * component implementation. That implementation wraps the module's view and model factories in
 * DoubleCheck providers when it is constructed, so each component instance hands out one shared
 * view and one shared model. Injecting an activity creates a new FeedbackHistoryPresenter, fills
 * its base fields and its model field, and then sets it as the activity's presenter.
 */
package evteren.mine.injection.component;

import com.allavio.base.presenter.BasePresenter_MembersInjector;
import com.allavio.base.ui.activity.MvpActivity_MembersInjector;
import com.allavio.print.injection.component.ActivityComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import evteren.mine.injection.module.FeedbackHistoryModule;
import evteren.mine.injection.module.FeedbackHistoryModule_ProvidesFeedbackHistoryModelFactory;
import evteren.mine.injection.module.FeedbackHistoryModule_ProvidesFeedbackHistoryViewFactory;
import evteren.mine.ui.feedback.history.FeedbackHistoryActivity;
import evteren.mine.ui.feedback.history.FeedbackHistoryPresenter;
import evteren.mine.ui.feedback.history.FeedbackHistoryPresenter_Factory;
import evteren.mine.ui.feedback.history.FeedbackHistoryPresenter_MembersInjector;
import evteren.mine.ui.feedback.history.IFeedbackHistoryModel;
import evteren.mine.view.IFeedbackHistoryView;

@SuppressWarnings("unchecked")
public final class DaggerFeedbackHistoryComponent {
  private DaggerFeedbackHistoryComponent() {
  }

  /**
   * Each call returns a fresh Builder, so separate screens never share module or component
   * references.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private FeedbackHistoryModule feedbackHistoryModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder feedbackHistoryModule(FeedbackHistoryModule feedbackHistoryModule) {
      // A null module fails here with a NullPointerException, at the call site, not later in
      // build.
      this.feedbackHistoryModule = Preconditions.checkNotNull(feedbackHistoryModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public FeedbackHistoryComponent build() {
      // If either setter was never called, checkBuilderRequirement throws IllegalStateException
      // naming the missing class, so a half-configured component is never created.
      Preconditions.checkBuilderRequirement(feedbackHistoryModule, FeedbackHistoryModule.class);
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new FeedbackHistoryComponentImpl(feedbackHistoryModule, activityComponent);
    }
  }

  private static final class FeedbackHistoryComponentImpl implements FeedbackHistoryComponent {
    private final FeedbackHistoryComponentImpl feedbackHistoryComponentImpl = this;

    private final ActivityComponent activityComponent;

    Provider<IFeedbackHistoryView> providesFeedbackHistoryViewProvider;

    Provider<IFeedbackHistoryModel> providesFeedbackHistoryModelProvider;

    FeedbackHistoryComponentImpl(FeedbackHistoryModule feedbackHistoryModuleParam,
        ActivityComponent activityComponentParam) {

      this.activityComponent = activityComponentParam;
      // initialize must run inside the constructor so that both providers exist before any inject
      // call reads them.
      initialize(feedbackHistoryModuleParam, activityComponentParam);

    }

    FeedbackHistoryPresenter feedbackHistoryPresenter() {
      // Nothing is cached here, so every call yields a separate presenter. Two inject calls on
      // this component give two presenters, but both share the single view and model held by the
      // DoubleCheck providers.
      return injectFeedbackHistoryPresenter(FeedbackHistoryPresenter_Factory.newInstance());
    }

    private void initialize(final FeedbackHistoryModule feedbackHistoryModuleParam,
        final ActivityComponent activityComponentParam) {
      // DoubleCheck memoizes the factory: the first get calls the module's provides method, and
      // every later get on this component returns that same instance.
      this.providesFeedbackHistoryViewProvider = DoubleCheck.provider(FeedbackHistoryModule_ProvidesFeedbackHistoryViewFactory.create(feedbackHistoryModuleParam));
      this.providesFeedbackHistoryModelProvider = DoubleCheck.provider(FeedbackHistoryModule_ProvidesFeedbackHistoryModelFactory.create(feedbackHistoryModuleParam));
    }

    @Override
    public void inject(FeedbackHistoryActivity feedbackHistoryActivity) {
      injectFeedbackHistoryActivity(feedbackHistoryActivity);
    }

    /**
     * The base presenter fields are set first and the model last. checkNotNullFromComponent throws
     * a NullPointerException if the ActivityComponent returns null for the context, the activity
     * or the RxHandler, so a presenter is never left with those fields missing.
     */
    private FeedbackHistoryPresenter injectFeedbackHistoryPresenter(
        FeedbackHistoryPresenter instance) {
      BasePresenter_MembersInjector.injectView(instance, providesFeedbackHistoryViewProvider.get());
      BasePresenter_MembersInjector.injectApplicationContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
      BasePresenter_MembersInjector.injectAttachActivity(instance, Preconditions.checkNotNullFromComponent(activityComponent.activity()));
      BasePresenter_MembersInjector.injectRxHandler(instance, Preconditions.checkNotNullFromComponent(activityComponent.rxHandler()));
      FeedbackHistoryPresenter_MembersInjector.injectFeedbackHistoryModel(instance, providesFeedbackHistoryModelProvider.get());
      return instance;
    }

    private FeedbackHistoryActivity injectFeedbackHistoryActivity(
        FeedbackHistoryActivity instance) {
      // The presenter is fully injected before it is assigned, so the activity never holds a
      // presenter with empty fields.
      MvpActivity_MembersInjector.injectPresenter(instance, feedbackHistoryPresenter());
      return instance;
    }
  }
}
