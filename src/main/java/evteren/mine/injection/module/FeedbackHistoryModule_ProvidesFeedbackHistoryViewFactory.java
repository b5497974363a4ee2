/*
 * Dagger Factory for the module's view binding. Both get() and the static
 * providesFeedbackHistoryView return the screen held by the module, and both throw
 * NullPointerException if it is null.
 */
package evteren.mine.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import evteren.mine.view.IFeedbackHistoryView;

/**
 * Calls the module on every get(); the component wraps it in DoubleCheck to share one.
 */
public final class FeedbackHistoryModule_ProvidesFeedbackHistoryViewFactory implements Factory<IFeedbackHistoryView> {
  /**
   * The module instance that holds the screen.
   */
  private final FeedbackHistoryModule module;

  public FeedbackHistoryModule_ProvidesFeedbackHistoryViewFactory(FeedbackHistoryModule module) {
    this.module = module;
  }

  @Override
  public IFeedbackHistoryView get() {
    return providesFeedbackHistoryView(module);
  }

  /**
   * Same result as the constructor.
   */
  public static FeedbackHistoryModule_ProvidesFeedbackHistoryViewFactory create(FeedbackHistoryModule module) {
    return new FeedbackHistoryModule_ProvidesFeedbackHistoryViewFactory(module);
  }

  /**
   * Static, so callers can reach the module method without a factory object.
   */
  public static IFeedbackHistoryView providesFeedbackHistoryView(FeedbackHistoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesFeedbackHistoryView());
  }
}
