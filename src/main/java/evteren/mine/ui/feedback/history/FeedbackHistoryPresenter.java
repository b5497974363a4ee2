/*
 * Reads the current user through the ARouter user provider, asks the injected model for that
 * user's feedback and forwards the outcome to the attached view. The Observable runs through the
 * base presenter's Rx handler. Each emitted response goes to onFeedbackHistoryResult, and an error
 * sends null to that same callback, so the view has one entry point for both outcomes.
 */
package evteren.mine.ui.feedback.history;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allavio.base.presenter.BasePresenter;
import com.allavio.provider.data.bean.UserInfo;
import com.allavio.provider.provider.IUserProvider;

import javax.inject.Inject;

import evteren.mine.data.protocol.response.FeedbackHistoryResponse;
import evteren.mine.view.IFeedbackHistoryView;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Loads the signed-in user's feedback for the history screen; a failure hands the screen null.
 */
public class FeedbackHistoryPresenter extends BasePresenter<IFeedbackHistoryView> {

    /**
     * The injector fills this field after the constructor runs, so getFeedbackHistory depends on
     * injection having finished.
     */
    @Inject
    IFeedbackHistoryModel feedbackHistoryModel;

    @Inject
    FeedbackHistoryPresenter() {
    }

    public void getFeedbackHistory() {
        UserInfo userInfo = ARouter.getInstance().navigation(IUserProvider.class).readUserInfo();
        // When no user is stored, the request still goes out, with an empty user id.
        String userId = userInfo == null ? "" : userInfo.getUserId();
        getRxHandler().execute(feedbackHistoryModel.getFeedbackHistory(userId), new Observer<FeedbackHistoryResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull FeedbackHistoryResponse response) {
                getView().onFeedbackHistoryResult(response);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                // The stack trace is only printed; the view learns of the failure only by
                // receiving null.
                getView().onFeedbackHistoryResult(null);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
