/*
 * Shows feedback history rows and keeps an empty view over the list in step with the data. The
 * empty view sits in the RecyclerView's overlay instead of the layout, so this adapter measures
 * and places it itself on every layout change of the list. It is visible only while the list is
 * empty. setEmptyView and attachment to a RecyclerView may come in either order, because the view
 * is added once both exist. A data observer registered in the constructor updates the visibility
 * on change, insert and remove notifications.
 */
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
 * empty view is drawn over the list.
 */
public class FeedbackHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<FeedbackHistory> histories;
    private View emptyView;
    private RecyclerView recyclerView;
    /**
     * Overlay children are not measured or laid out by the view tree, so without this listener the
     * empty view would keep a size of zero.
     */
    private final View.OnLayoutChangeListener layoutListener =
            (v, l, t, r, b, ol, ot, or, ob) -> layoutEmptyView();

    public FeedbackHistoryAdapter(Context context, List<FeedbackHistory> histories) {
        this.context = context;
        this.histories = histories;
        // Changes to histories show only through notify calls, so the owner of the list must
        // notify after editing it for the empty view to follow.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateEmptyView();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateEmptyView();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateEmptyView();
            }
        });
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        attachEmptyView();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        recyclerView.addOnLayoutChangeListener(layoutListener);
        attachEmptyView();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The listener and the overlay child are removed here, so a detached adapter leaves
        // nothing drawn over the list.
        recyclerView.removeOnLayoutChangeListener(layoutListener);
        if (emptyView != null) {
            recyclerView.getOverlay().remove(emptyView);
        }
        // The field is cleared only if it still points at the list being left.
        if (this.recyclerView == recyclerView) {
            this.recyclerView = null;
        }
    }

    private void attachEmptyView() {
        if (recyclerView == null || emptyView == null) {
            return;
        }
        // Overlay children are drawn above the list's rows and receive no touch events.
        recyclerView.getOverlay().add(emptyView);
        layoutEmptyView();
        updateEmptyView();
    }

    private void layoutEmptyView() {
        if (recyclerView == null || emptyView == null) {
            return;
        }
        // Before the first layout both sizes are 0, so the empty view is 0 by 0 until the layout
        // listener runs again with real sizes.
        int width = recyclerView.getWidth();
        int height = recyclerView.getHeight();
        emptyView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // Placed at the list's top-left corner, so it covers the list exactly.
        emptyView.layout(0, 0, width, height);
    }

    private void updateEmptyView() {
        if (emptyView != null) {
            // Reads the list directly, the same list that getItemCount and the rows use.
            emptyView.setVisibility(histories.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the row gets its layout params from the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.user_item_feedback_history, parent, false);
        // An empty anonymous holder is enough, because onBindViewHolder looks up each child by id
        // on every bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FeedbackHistory item = histories.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.user_tv_feedback_title)).setText(item.getTitle());
        ((TextView) view.findViewById(R.id.user_tv_feedback_time)).setText(item.getTime());
        ((TextView) view.findViewById(R.id.user_tv_feedback_content)).setText(item.getContent());
        ((TextView) view.findViewById(R.id.user_tv_feedback_reply)).setText(item.getReply());
        LinearLayout images = view.findViewById(R.id.user_ll_feedback_images);
        // A recycled row still holds the previous item's thumbnails, so they are cleared before
        // this item's are added.
        images.removeAllViews();
        if (item.getImages() != null) {
            // Converts 72 dp to pixels, and the cast truncates: at density 2.0 each thumbnail is
            // 144 by 144 px, and at 1.75 it is 126 by 126 px.
            int size = (int) (72 * context.getResources().getDisplayMetrics().density);
            for (String url : item.getImages()) {
                // Null or empty addresses are skipped, so they leave no blank tile.
                if (TextUtils.isEmpty(url)) {
                    continue;
                }
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                // CENTER_CROP fills the square and cuts off whatever overhangs it.
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                images.addView(imageView);
                Glide.with(imageView).load(url).into(imageView);
            }
        }
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }
}
