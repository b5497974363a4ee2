/*
 * Dagger module that hands out the screen passed to its constructor as the IFeedbackHistoryView
 * and a new FeedbackHistoryModel as the IFeedbackHistoryModel.
 */
package evteren.mine.injection.module;

import dagger.Module;
import dagger.Provides;
import evteren.mine.ui.feedback.history.FeedbackHistoryModel;
import evteren.mine.ui.feedback.history.IFeedbackHistoryModel;
import evteren.mine.view.IFeedbackHistoryView;

/**
 * Gives the feedback history presenter its view (the history screen) and its model.
 */
@Module
public class FeedbackHistoryModule {
    private final IFeedbackHistoryView view;

    public FeedbackHistoryModule(IFeedbackHistoryView view) {
        this.view = view;
    }

    @Provides
    IFeedbackHistoryView providesFeedbackHistoryView() {
        return view;
    }

    @Provides
    IFeedbackHistoryModel providesFeedbackHistoryModel() {
        // This method carries no scope annotation, so Dagger calls it on each request.
        return new FeedbackHistoryModel();
    }
}
