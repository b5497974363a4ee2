package evteren.mine.ui.feedback.history;

import evteren.mine.data.protocol.response.FeedbackHistoryResponse;
import io.reactivex.rxjava3.core.Observable;

/**
 * Loads the feedback a user has sent.
 */
public interface IFeedbackHistoryModel {
    Observable<FeedbackHistoryResponse> getFeedbackHistory(String userId);
}
