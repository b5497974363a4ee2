package evteren.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import evteren.mine.data.bean.FeedbackHistory;
import hprt.com.evteren.R;

/**
 * The user's feedback: title, time, text, pictures and the reply. While the list is empty the
 * empty view is the only row.
 */
public class FeedbackHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_ITEM = 1;

    private final Context context;
    private final List<FeedbackHistory> histories;
    private View emptyView;

    public FeedbackHistoryAdapter(Context context, List<FeedbackHistory> histories) {
        this.context = context;
        this.histories = histories;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return histories.isEmpty() ? TYPE_EMPTY : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            emptyView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(emptyView) {
            };
        }
        View view = LayoutInflater.from(context).inflate(R.layout.user_item_feedback_history, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (histories.isEmpty()) {
            return;
        }
        FeedbackHistory item = histories.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.user_tv_feedback_title)).setText(item.getTitle());
        ((TextView) view.findViewById(R.id.user_tv_feedback_time)).setText(item.getTime());
        ((TextView) view.findViewById(R.id.user_tv_feedback_content)).setText(item.getContent());
        ((TextView) view.findViewById(R.id.user_tv_feedback_reply)).setText(item.getReply());
        LinearLayout images = view.findViewById(R.id.user_ll_feedback_images);
        images.removeAllViews();
        if (item.getImages() != null) {
            int size = (int) (72 * context.getResources().getDisplayMetrics().density);
            for (String url : item.getImages()) {
                if (TextUtils.isEmpty(url)) {
                    continue;
                }
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                images.addView(imageView);
                Glide.with(imageView).load(url).into(imageView);
            }
        }
    }

    @Override
    public int getItemCount() {
        return histories.isEmpty() ? (emptyView == null ? 0 : 1) : histories.size();
    }
}
