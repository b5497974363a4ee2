/*
 * Shows a RecyclerView of image tiles, each backed by a Data record with its source and crop
 * paths, target size, rotation, scale type, display mode and threshold. The adapter's setters
 * write a field into every record, or into the selected one, and then ask for a rebind. On bind,
 * the holder loads the image through Glide with no disk cache and applies thresholding or
 * dithering. It then scales, rotates and shows the bitmap, and saves a PNG copy in the background,
 * storing that file's path back on the record. Taps go from the holder to an
 * AdapterView.OnItemClickListener.
 */
package evteren.ui.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lee.editorpanel.LabelBackgroundScaleType;
import com.lee.editorpanel.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import hprt.com.evteren.R;

public class QDRecyclerViewAdapter extends RecyclerView.Adapter<QDRecyclerViewAdapter.ViewHolder> {


    /**
     * Holds one tile's ImageView and a back-reference to its adapter, so that a click anywhere on
     * the row can be forwarded together with this holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView mImage;
        private QDRecyclerViewAdapter mAdapter;
        public ViewHolder(View itemView,QDRecyclerViewAdapter adapter) {
            super(itemView);
            itemView.setOnClickListener(this);
            mAdapter = adapter;
            mImage = itemView.findViewById(R.id.textView);
        }

        /**
         * Loads the crop path when one is set, otherwise the original url. All processing runs in
         * setResource on the decoded bitmap. data.showUrl changes only once the background save
         * finishes, so until then it keeps whatever value it had before.
         */
        public void setUrl(Data data) {
            RequestOptions options = new RequestOptions().error(R.mipmap.base_icon_glide_place_pic);
            Glide.with(mImage.getContext())
                    .asBitmap().load(data.cropUrl == null ? data.url : data.cropUrl).diskCacheStrategy(DiskCacheStrategy.NONE).apply(options).into(new BitmapImageViewTarget(mImage) {
                @Override
                protected void setResource(Bitmap resource) {
                    if (resource != null) {
                        switch (data.displayMode) {
                            case 1:
                                // A threshold from 1 to 255 applies that fixed cutoff. Zero, a
                                // negative value or anything above 255 falls back to OTSU, so a
                                // fresh Data (threshold 0) is binarized with an automatic cutoff.
                                if (data.threshold > 0 && data.threshold <= 255) {
                                    resource =  ImageUtils.changeThreshold(mImage.getContext(), resource, data.threshold);
                                } else {
                                    resource =  ImageUtils.convertBinaryImgByOTSU(resource);
                                }
                                break;
                            // Mode 2 dithers to grey with Floyd-Steinberg; mode 0 and any unlisted
                            // value leave the decoded bitmap untouched.
                            case 2:
                                resource =  ImageUtils.convertToGreyImgByFloydSteinberg(resource);
                                break;
                            case 0:
                            default:
                                break;
                        }
                        // Scaling uses the record's unrotated width and height and runs before
                        // rotation, matching the ratio swap that onBindViewHolder makes for
                        // quarter turns.
                        Bitmap src = ImageUtils.getBitmapByScaleType(resource,data.width,data.height,data.getScaleType());
                        if (data.degree != 0){
                            src = ImageUtils.rotateBitmap(src,data.degree);
                        }
                        mImage.setImageBitmap(src);
                        // src is reassigned above, so this effectively final copy is what the
                        // anonymous background task captures.
                        Bitmap finalBitmap = src;
                        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Object>() {
                            @Override
                            public Object doInBackground() {
                                // A millisecond timestamp in the file name gives each save its own
                                // file in the app's external hprtTemp directory.
                                String url = Utils.getApp().getExternalFilesDir("hprtTemp").getAbsolutePath() + "/print"+System.currentTimeMillis()+".png";
                                // showUrl is updated only when save reports success; on failure
                                // the record keeps its previous path.
                                if(com.blankj.utilcode.util.ImageUtils.save(finalBitmap,url, Bitmap.CompressFormat.PNG)){
                                    data.showUrl = url;
                                }
                                return null;
                            }

                            @Override
                            public void onSuccess(Object result) {

                            }
                        });
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            mAdapter.onItemHolderClick(this);
        }

        /**
         * With width 300 and height 200 the ratio string becomes "300.0:200.0", from which
         * ConstraintLayout derives the tile's unconstrained side.
         */
        public void changeSize(float width, float height) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mImage.getLayoutParams();
            lp.dimensionRatio = width + ":" + height;
        }
    }


    /**
     * A mutable record shared by the adapter and the holder; showUrl is written from the
     * background save task.
     */
    public static class Data {
        public float width;
        public float height;
        /**
         * Read by getScaleType: 1 gives filling, 2 gives center-inside, and 0 or any other value
         * gives center-crop.
         */
        public int type;
        public String url;//原始URL
        public String cropUrl;//裁剪后uri用于显示
        public String showUrl;//图片的实际展示路径
        public float degree;
        public int threshold;
        public int displayMode;//显示类型
        public Data(String url, float width, float height) {
            this.url = url;
            this.width = width;
            this.height = height;
            displayMode = 0;
        }

        /**
         * Leaves width and height at 0, which makes onBindViewHolder skip setting an aspect ratio
         * for this tile.
         */
        public Data(String url) {
            this.url = url;
            this.displayMode = 0;
        }

        public LabelBackgroundScaleType getScaleType() {
            switch (this.type) {
                case 1:
                    return LabelBackgroundScaleType.SCALE_TYPE_FILLING;
                case 2:
                    return LabelBackgroundScaleType.SCALE_TYPE_CENTER_INSIDE;
                case 0:
                default:
                    return LabelBackgroundScaleType.SCALE_TYPE_CENTER_CROP;
            }
        }

    }

    private List<Data> mItems = new ArrayList<>();
    private AdapterView.OnItemClickListener mOnItemClickListener;

    /**
     * Only positions below the current size are removed and reported; larger ones return silently.
     */
    public void removeItem(int position) {
        if (position >= mItems.size()) {
            return;
        }
        mItems.remove(position);
        this.notifyItemRemoved(position);
    }

    /**
     * Every record gets the same size and every row is rebound, so all tiles share one aspect
     * ratio.
     */
    public void changeItemSize(float width, float height) {
        for (int i = 0; i < mItems.size(); i++) {
            mItems.get(i).width = width;
            mItems.get(i).height = height;
        }
        int count = mItems.size();
        notifyItemRangeChanged(0, count);
    }

    public void changeScaleType(int type) {
        for (int i = 0; i < mItems.size(); i++) {
            mItems.get(i).type = type;
        }
        int count = mItems.size();
        notifyItemRangeChanged(0, count);
    }

    /**
     * Only the selected record gets the new threshold. An empty list returns early; otherwise the
     * position must be in range.
     */
    public void changeThreshold(int threshold, int currentSelectPosition) {
        if (mItems.size() == 0) {
            return;
        }
        mItems.get(currentSelectPosition).threshold = threshold;
        notifyItemChanged(currentSelectPosition);
    }

    /**
     * Every row is rebound, so each image is reloaded and reprocessed in the new mode.
     */
    public void changeDisplayMode(int displayMode) {
        for (int i = 0; i < mItems.size(); i++) {
            mItems.get(i).displayMode = displayMode;
        }
        int count = mItems.size();
        notifyItemRangeChanged(0, count);
    }

    @NonNull
    @Override
    public QDRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_view_item, viewGroup, false);
        return new QDRecyclerViewAdapter.ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull QDRecyclerViewAdapter.ViewHolder viewHolder, int i) {
        Data data = mItems.get(i);
        viewHolder.setUrl(data);
        //对于旋转的图片，交换长宽来设置长宽大小
        if (data.width != 0 && data.height != 0) {
            // A degree of 0 or 180 keeps width before height. A quarter turn, 90 or 270, swaps
            // them.
            float rotate = data.degree % 180;
            // Java's % keeps the sign, so -90 gives -90 and still swaps, and 45 gives 45 and also
            // swaps; only multiples of 180 keep the order.
            if (rotate == 0) {
                viewHolder.changeSize(data.width, data.height);
            } else {
                viewHolder.changeSize(data.height, data.width);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void addData(List<Data> list) {
        if (list == null) {
            return;
        }
        // After addAll, 3 existing rows plus 2 new ones give a size of 5, so the insertion is
        // reported at start 3 with count 2.
        mItems.addAll(list);
        // Only the appended rows are reported, as inserted after the rows already there.
        this.notifyItemRangeInserted(mItems.size() - list.size(), list.size());
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * The AdapterView argument is passed as null. The position can be RecyclerView.NO_POSITION
     * (-1) while the holder is being removed or relaid out.
     */
    private void onItemHolderClick(RecyclerView.ViewHolder itemHolder) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(), itemHolder.getItemId());
        }
    }

    /**
     * Returns the adapter's own list, so changes made through it reach the adapter without any
     * change notification.
     */
    public List<Data> getItems() {
        return mItems;
    }

    /**
     * 设置全部图片的旋转
     */
    public void setDegree(float degree) {
        // Rebinding reloads each image from its source path, so the new angle replaces the old one
        // instead of adding to it.
        for (int i = 0; i < mItems.size(); i++) {
            mItems.get(i).degree = degree;
        }
        int count = mItems.size();
        notifyItemRangeChanged(0, count);
    }

    //保存裁剪后的uri，用于显示
    public void saveCropUri(int currentSelectPosition, String uriWithCrop) {
        // The next bind loads from this crop path instead of url, and the saved PNG and showUrl
        // are then produced from the cropped image.
        mItems.get(currentSelectPosition).cropUrl = uriWithCrop;
        notifyItemChanged(currentSelectPosition);
    }

}
