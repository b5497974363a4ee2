/*
 * Builds one user's feedback-list request, signs it, posts it synchronously and emits the parsed
 * reply as a single item before completing. The parameter map holds the user id, a timestamp in
 * seconds, a region flag and an app id. The signer returns the map that is actually sent. Nothing
 * is sent until the Observable is subscribed, and an exception thrown while sending or parsing
 * reaches the subscriber's onError, because Observable.create routes it there.
 */
package evteren.mine.ui.feedback.history;

import com.allavio.base.utils.GsonUtil;
import com.allavio.base.utils.language.LanguageHelper;
import com.allavio.provider.common.App;
import com.evbelor.lib.mvvm.data.network.Url;
import com.evbelor.security.HprtSecurity;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import evteren.mine.data.protocol.response.FeedbackHistoryResponse;
import io.reactivex.rxjava3.core.Observable;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Posts the signed request for the user's feedback list and parses the reply.
 */
public class FeedbackHistoryModel implements IFeedbackHistoryModel {

    private static final String PATH = "/api/tem.app_feedback/getFeedbackList";

    @Override
    public Observable<FeedbackHistoryResponse> getFeedbackHistory(String userId) {
        return Observable.create(e -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("user_id", userId);
            // Milliseconds are cut down to whole seconds, so 12345678 ms becomes "12345".
            map.put("time_stamp", System.currentTimeMillis() / 1000 + "");
            // Only a value of true sends "1". A value of false, or one that has not been set yet,
            // sends "2".
            map.put("is_overseas", Boolean.TRUE.equals(App.INSTANCE.isCN().getValue()) ? "1" : "2");
            map.put("appid", "YOUR_APP_ID");
            // The map returned here, not the one built above, is the one posted.
            Map<String, String> params = HprtSecurity.INSTANCE.businessApiSign(map);
            // execute() blocks, so the observable must be subscribed off the main thread.
            Response response = OkGo.<ResponseBody>post(Url.INSTANCE.getBusinessUrl().getValue() + PATH)
                    .tag(PATH)
                    .params(params)
                    .headers("language", LanguageHelper.getLanguageHeaderNew())
                    .execute();
            ResponseBody body = response.body();
            // body.string() reads the stream once, so the body cannot be read again after this.
            e.onNext(GsonUtil.getInstance().fromJson(body == null ? "" : body.string(), FeedbackHistoryResponse.class));
            e.onComplete();
        });
    }
}
