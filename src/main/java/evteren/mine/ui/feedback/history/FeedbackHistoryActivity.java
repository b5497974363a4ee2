/*
 * Shows the signed-in user's feedback history as a pull-to-refresh list. Injection supplies the
 * presenter. loadData starts a refresh, and the refresh callback asks the presenter for history
 * only when a user id is stored. The presenter answers through onFeedbackHistoryResult, which
 * rebuilds the histories list in place from the response and ends the refresh on every path.
 * Load-more is switched off.
 */
package evteren.mine.ui.feedback.history;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.text.TextUtils;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.allavio.base.ui.activity.MvpActivity;
import com.allavio.base.ui.widget.BGADefaultRefreshViewHolder;
import com.allavio.base.utils.StringUtils;
import com.allavio.provider.data.bean.UserInfo;
import com.allavio.provider.provider.IUserProvider;

import evteren.mine.adapter.FeedbackHistoryAdapter;
import evteren.mine.data.bean.FeedbackHistory;
import evteren.mine.data.protocol.response.FeedbackHistoryResponse;
import evteren.mine.injection.component.DaggerFeedbackHistoryComponent;
import evteren.mine.injection.module.FeedbackHistoryModule;
import evteren.mine.view.IFeedbackHistoryView;

import hprt.com.evteren.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@Route(path = "/UserModule/feedbackHistoryActivity")
public class FeedbackHistoryActivity extends MvpActivity<FeedbackHistoryPresenter> implements IFeedbackHistoryView, BGARefreshLayout.BGARefreshLayoutDelegate {
    private BGARefreshLayout rlFeedbackHistory;
    private FeedbackHistoryAdapter adapter;
    /**
     * Formats use the device's default locale and time zone, so the same feedback time can display
     * differently on different devices.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
    /**
     * This list is passed to the adapter in initView. The result callback changes it in place and
     * notifies the adapter instead of replacing it.
     */
    private List<FeedbackHistory> histories = new ArrayList<>();

    @Override
    protected void initInjection() {
        // FeedbackHistoryModule receives this activity as the view. inject sets the presenter that
        // getPresenter later returns.
        DaggerFeedbackHistoryComponent.builder()
                .activityComponent(mActivityComponent)
                .feedbackHistoryModule(new FeedbackHistoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.BaseColorWhite).statusBarDarkFont(true).init();
        Toolbar toolbar = findViewById(R.id.tbTitle);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
        adapter = new FeedbackHistoryAdapter(this, histories);
        // The empty layout appears whenever histories has no rows, including after a null
        // response.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.base_layout_empty, null));
        RecyclerView rv = findViewById(R.id.user_rv_feedback_history);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        BGARefreshViewHolder holder = new BGADefaultRefreshViewHolder(context, false);
        holder.setLoadMoreBackgroundColorRes(R.color.BaseBackgroundColor);
        holder.setRefreshViewBackgroundColorRes(R.color.BaseBackgroundColor);
        rlFeedbackHistory = findViewById(R.id.user_rl_feedback_history);
        // beginRefreshing in loadData calls back into onBGARefreshLayoutBeginRefreshing through
        // the delegate set here.
        rlFeedbackHistory.setDelegate(this);
        rlFeedbackHistory.setRefreshViewHolder(holder);
    }

    @Override
    protected void loadData() {
        // Starting the refresh here shows the spinner and triggers the fetch through the delegate
        // instead of calling the presenter directly.
        rlFeedbackHistory.beginRefreshing();
    }

    @Override
    protected int setContentView() {
        return R.layout.user_feedbacck_history_activity;
    }

    @Override
    public void onFeedbackHistoryResult(FeedbackHistoryResponse feedbackResponse) {
        // The old rows are cleared and the adapter notified before the response is checked, so
        // stale entries disappear even when the new response is empty.
        histories.clear();
        adapter.notifyDataSetChanged();
        // A null response or null data ends the spinner and leaves the list empty, which shows the
        // empty view.
        if(feedbackResponse == null || feedbackResponse.getData() == null) {
            rlFeedbackHistory.endRefreshing();
            return;
        }
        for (FeedbackHistoryResponse.FeedbackItem feedbackItem : feedbackResponse.getData()){
            FeedbackHistory itemData = new FeedbackHistory();
            itemData.setContent(feedbackItem.getFeedbackContent());
            // The image field is one comma-separated string. For example, "a.png,b.png" becomes
            // two entries. String.split drops trailing empty parts, so "a.png," gives one entry,
            // while "" gives a single empty entry. Arrays.asList returns a fixed-size list.
            itemData.setImages(Arrays.asList(feedbackItem.getImage().split(",")));
            // An empty reply is replaced by a localized placeholder, so the row never shows a
            // blank reply.
            if(StringUtils.isEmpty(feedbackItem.getReplayContent())) {
                itemData.setReply(getString(R.string.user_feedback_no_reply));
            } else {
                itemData.setReply(feedbackItem.getReplayContent());
            }
            // Feedback time is in seconds
            itemData.setTime(format.format(new Date(feedbackItem.getFeedbackTime() * 1000L)));
            // Type 0 and type 1 get their own titles. Any other type leaves the title unset on the
            // new FeedbackHistory.
            switch (feedbackItem.getFeedbackType()){
                case 0:
                    itemData.setTitle(getString(R.string.user_production_advice));
                    break;
                case 1:
                    itemData.setTitle(getString(R.string.user_function_error));
                    break;
                default:
                    break;
            }
            histories.add(itemData);
            // Each row is announced to the adapter as soon as it is appended. indexOf searches the
            // list from the start for the position.
            adapter.notifyItemInserted(histories.indexOf(itemData));
        }
        // The spinner stops only after every item has been added.
        rlFeedbackHistory.endRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The stored user is read through the ARouter user service each time a refresh begins.
        UserInfo userInfo = ARouter.getInstance().navigation(IUserProvider.class).readUserInfo();
        // With no stored user or no user id, the spinner stops without a request, and the list
        // keeps whatever it last showed.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
            refreshLayout.endRefreshing();
            return;
        }
        getPresenter().getFeedbackHistory();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout there is nothing more to load, so no load-more
        // view appears.
        return false;
    }
}
