/*
 * Dagger Factory for the module's model binding. Both get() and the static
 * providesFeedbackHistoryModel call the module method, and both throw NullPointerException if that
 * method returns null.
 */
package evteren.mine.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import evteren.mine.ui.feedback.history.IFeedbackHistoryModel;

/**
 * Calls the module on every get(); the component wraps it in DoubleCheck to share one.
 */
public final class FeedbackHistoryModule_ProvidesFeedbackHistoryModelFactory implements Factory<IFeedbackHistoryModel> {
  /**
   * The module instance that this factory calls each time a model is requested.
   */
  private final FeedbackHistoryModule module;

  public FeedbackHistoryModule_ProvidesFeedbackHistoryModelFactory(FeedbackHistoryModule module) {
    this.module = module;
  }

  @Override
  public IFeedbackHistoryModel get() {
    return providesFeedbackHistoryModel(module);
  }

  /**
   * Same result as the constructor.
   */
  public static FeedbackHistoryModule_ProvidesFeedbackHistoryModelFactory create(FeedbackHistoryModule module) {
    return new FeedbackHistoryModule_ProvidesFeedbackHistoryModelFactory(module);
  }

  /**
   * Static, so callers can reach the module method without a factory object.
   */
  public static IFeedbackHistoryModel providesFeedbackHistoryModel(FeedbackHistoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesFeedbackHistoryModel());
  }
}
