/*
 * Creates FeedbackHistoryPresenter instances. It calls the no-argument constructor, then fills the
 * view, application context, attached activity, RxHandler and model through the members-injector
 * helpers. It keeps one provider per dependency and calls each provider's get on every get, so
 * every call yields a new presenter holding whatever the providers return at that moment.
 * DaggerFeedbackHistoryComponent calls only its static newInstance and injects the fields itself.
 */
package evteren.mine.ui.feedback.history;

import android.app.Activity;
import android.content.Context;

import com.allavio.base.presenter.BasePresenter_MembersInjector;
import com.allavio.base.rx.RxHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

import evteren.mine.view.IFeedbackHistoryView;

@SuppressWarnings("unchecked")
public final class FeedbackHistoryPresenter_Factory implements Factory<FeedbackHistoryPresenter> {
  /**
   * The five providers are held unchanged from construction. Whether they share instances depends
   * on what the caller passes in, for example DoubleCheck-wrapped providers.
   */
  private final Provider<IFeedbackHistoryView> viewProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<Activity> attachActivityProvider;

  private final Provider<RxHandler> rxHandlerProvider;

  private final Provider<IFeedbackHistoryModel> feedbackHistoryModelProvider;

  public FeedbackHistoryPresenter_Factory(Provider<IFeedbackHistoryView> viewProvider,
      Provider<Context> applicationContextProvider,
      Provider<Activity> attachActivityProvider,
      Provider<RxHandler> rxHandlerProvider,
      Provider<IFeedbackHistoryModel> feedbackHistoryModelProvider) {
    this.viewProvider = viewProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.attachActivityProvider = attachActivityProvider;
    this.rxHandlerProvider = rxHandlerProvider;
    this.feedbackHistoryModelProvider = feedbackHistoryModelProvider;
  }

  @Override
  public FeedbackHistoryPresenter get() {
    // Fields can only be set after construction. The base presenter fields go first and the model
    // last, in the same order as the members injector.
    FeedbackHistoryPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
    BasePresenter_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    BasePresenter_MembersInjector.injectAttachActivity(instance, attachActivityProvider.get());
    BasePresenter_MembersInjector.injectRxHandler(instance, rxHandlerProvider.get());
    FeedbackHistoryPresenter_MembersInjector.injectFeedbackHistoryModel(instance, feedbackHistoryModelProvider.get());
    return instance;
  }

  /**
   * The static create only forwards to the constructor. It performs no null checks on the
   * providers, so a null provider fails only when get runs.
   */
  public static FeedbackHistoryPresenter_Factory create(Provider<IFeedbackHistoryView> viewProvider,
      Provider<Context> applicationContextProvider,
      Provider<Activity> attachActivityProvider,
      Provider<RxHandler> rxHandlerProvider,
      Provider<IFeedbackHistoryModel> feedbackHistoryModelProvider) {
    return new FeedbackHistoryPresenter_Factory(viewProvider, applicationContextProvider, attachActivityProvider, rxHandlerProvider, feedbackHistoryModelProvider);
  }

  /**
   * The returned presenter has no fields injected. A caller that uses newInstance must inject the
   * fields itself, as DaggerFeedbackHistoryComponent does, before the presenter is used.
   */
  public static FeedbackHistoryPresenter newInstance() {
    return new FeedbackHistoryPresenter();
  }
}
