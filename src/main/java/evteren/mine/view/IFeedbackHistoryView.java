package evteren.mine.view;

import com.allavio.base.presenter.view.IBaseView;

import evteren.mine.data.protocol.response.FeedbackHistoryResponse;

/**
 * The feedback history screen, as its presenter sees it.
 */
public interface IFeedbackHistoryView extends IBaseView {
    /**
     * The user's feedback, or null when the request failed.
     */
    void onFeedbackHistoryResult(FeedbackHistoryResponse feedbackResponse);
}
