/*
 * Fills the injectable fields of an existing FeedbackHistoryPresenter. The four base presenter
 * fields are set through BasePresenter_MembersInjector, and its own feedbackHistoryModel field is
 * set here. injectMembers reads each of the five providers once per call, so a second call
 * overwrites every field with fresh get results. The static injectFeedbackHistoryModel is what
 * both the component and the factory call to write the model field.
 */
package evteren.mine.ui.feedback.history;

import android.app.Activity;
import android.content.Context;

import com.allavio.base.presenter.BasePresenter_MembersInjector;
import com.allavio.base.rx.RxHandler;

import dagger.MembersInjector;
import dagger.internal.Provider;

import evteren.mine.view.IFeedbackHistoryView;

@SuppressWarnings("unchecked")
public final class FeedbackHistoryPresenter_MembersInjector implements MembersInjector<FeedbackHistoryPresenter> {
  private final Provider<IFeedbackHistoryView> viewProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<Activity> attachActivityProvider;

  private final Provider<RxHandler> rxHandlerProvider;

  private final Provider<IFeedbackHistoryModel> feedbackHistoryModelProvider;

  public FeedbackHistoryPresenter_MembersInjector(Provider<IFeedbackHistoryView> viewProvider,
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

  /**
   * The providers are only stored here. Nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<FeedbackHistoryPresenter> create(
      Provider<IFeedbackHistoryView> viewProvider,
      Provider<Context> applicationContextProvider,
      Provider<Activity> attachActivityProvider,
      Provider<RxHandler> rxHandlerProvider,
      Provider<IFeedbackHistoryModel> feedbackHistoryModelProvider) {
    return new FeedbackHistoryPresenter_MembersInjector(viewProvider, applicationContextProvider, attachActivityProvider, rxHandlerProvider, feedbackHistoryModelProvider);
  }

  @Override
  public void injectMembers(FeedbackHistoryPresenter instance) {
    // The base presenter fields are injected before the subclass field. If any provider throws,
    // the fields set before it stay assigned and the rest remain unset.
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
    BasePresenter_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    BasePresenter_MembersInjector.injectAttachActivity(instance, attachActivityProvider.get());
    BasePresenter_MembersInjector.injectRxHandler(instance, rxHandlerProvider.get());
    injectFeedbackHistoryModel(instance, feedbackHistoryModelProvider.get());
  }

  /**
   * Writes the field directly without a null check. This needs feedbackHistoryModel to be visible
   * from this package, which is why the helper lives beside the presenter.
   */
  public static void injectFeedbackHistoryModel(FeedbackHistoryPresenter instance,
      IFeedbackHistoryModel feedbackHistoryModel) {
    instance.feedbackHistoryModel = feedbackHistoryModel;
  }
}
