/*
 * Adapter for the font list, with category header rows and font rows. Each font row loads its
 * preview image scaled to 24dp high, shows VIP marks, and shows either a download icon or the
 * downloaded icon. Tapping download checks VIP rights when the region is CN, then downloads with
 * okdownload into the "font" folder under a temporary name, showing the percentage while it runs.
 * When the download completes, the file is renamed to the font name and checked against its MD5.
 * On a match, the typefaces are rescanned and the stored DbFont path is updated. The tag on
 * tvDownload records which item a recycled row currently shows, so late callbacks leave rows that
 * now show another font alone.
 */
package com.allavio.template.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.Toaster;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener3;
import com.allavio.base.utils.AppUtils;
import com.allavio.base.utils.KLogger;
import com.allavio.base.utils.StringUtils;
import com.allavio.event.BuriedPointUtils;
import com.allavio.provider.attribute.TextTypefaceHolder;
import com.allavio.provider.common.App;
import com.allavio.provider.data.bean.UserInfo;
import com.allavio.provider.data.database.DbFont;
import com.allavio.template.data.bean.Font;
import com.allavio.template.data.bean.FontItem;
import com.allavio.template.ui.widget.FontInfoDialog;

import hprt.com.evteren.R;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/*
 *   category  --> 0
 *   typeface  --> 1
 */
public class FontAdapter extends BaseMultiItemQuickAdapter<FontItem, BaseViewHolder> {

    /**
     * Holds every task enqueued by download so that onDestroy can cancel them.
     */
    private List<DownloadTask> taskList;
    private NumberFormat numberFormat;
    private VipTipListener listener;

    public FontAdapter(List<FontItem> data) {
        super(data);
        taskList = new ArrayList<>(data.size());
        // Percent format with at least one fraction digit, for example 0.256 becomes "25.6%" and 0
        // becomes "0.0%", following the default locale.
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(1);
        addItemType(0, R.layout.template_item_font_type);
        addItemType(1, R.layout.template_item_font);
    }

    @Override
    protected void convert(BaseViewHolder holder, FontItem item) {

        switch (holder.getItemViewType()) {
            case 0:
                holder.setText(R.id.template_tv_font_type, item.getFontName());
                break;

            case 1:
                //当前策略为，不管是否是VIP用户购买，VIP权益字体均显示VIP标识
                holder.setGone(R.id.template_iv_vip, !item.getVipRight() || !App.INSTANCE.isCN().getValue());
                holder.setText(R.id.template_tv_font_name, item.getFontName());
                ImageView ivFont = holder.getView(R.id.template_iv_font_name);
                ImageView ivTip = holder.getView(R.id.font_iv_tip);
                ImageView ivDownload = holder.getView(R.id.template_iv_download);
                TextView tvDownload = holder.getView(R.id.template_tv_download);
                TextView tvError = holder.getView(R.id.template_tv_error);
                // Marks which item this recycled row now shows. The download callbacks compare
                // against this tag before touching the views.
                tvDownload.setTag(item);

                Glide.with(getContext()).asBitmap().load(item.getImgUrl()).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        //字体预览图height==24dp
                        final int height = ConvertUtils.dp2px(24);
                        //计算图片缩放后宽度
                        final int widthNew = height * resource.getWidth() / resource.getHeight();
                        // Keeps the aspect ratio at the fixed height. For example, at 3x density
                        // the height is 72px, so a 300×100 image becomes 216×72. The
                        // multiplication happens before the integer division.
                        Bitmap bitmap = ImageUtils.scale(resource, widthNew, height);
                        ivFont.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
                // Resets the row to its idle state, because a recycled row may still show progress
                // or an error from another font.
                tvError.setVisibility(View.GONE);
                tvDownload.setVisibility(View.GONE);
                ivDownload.setVisibility(View.VISIBLE);

                Font font = item.getFont();
                //标识是否是vip字体，为2是
                ivTip.setVisibility(font != null && font.isFree() == 2 ? View.VISIBLE : View.GONE);
                // The Font is stored as the view's tag, and the click handler reads it back from
                // there when the dialog opens.
                if (font != null && font.isFree() == 2) {
                    ivTip.setTag(font);
                    ivTip.setOnClickListener(v -> {
                        new FontInfoDialog(getContext())
                                .setFont(v.getTag() instanceof Font ? (Font) v.getTag() : null)
                                .showDialog();
                    });
                }

                // One listener is shared by the download icon and the error text, so tapping the
                // error message retries the download.
                View.OnClickListener listener = v -> {
                    download(ivDownload, tvDownload, tvError, item);
                };

                // A font that is not downloaded gets a clickable download icon. A downloaded font
                // gets the downloaded icon, which is made non-clickable.
                if (!item.isHasDownloaded()) {
                    Glide.with(getContext()).asBitmap()
                            .override(ConvertUtils.dp2px(20), ConvertUtils.dp2px(20))
                            .load(R.drawable.edit_download)
                            .into(ivDownload);
                    ivDownload.setClickable(true);
                    ivDownload.setOnClickListener(listener);
                    tvError.setOnClickListener(listener);
                } else {
                    Glide.with(getContext()).asBitmap()
                            .override(ConvertUtils.dp2px(20), ConvertUtils.dp2px(20))
                            .load(R.mipmap.base_icon_select_delete_default)
                            .into(ivDownload);
                    ivDownload.setClickable(false);
                }


                LinearLayout viewLl = holder.getView(R.id.template_ll_font_item);
                // Background type 1 uses the selector named for the top, 2 the middle, and 3 the
                // bottom. Any other value gives a transparent background.
                switch (item.getBackgroundType()) {
                    case 1:
                        viewLl.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.base_selector_item_background_white_top_pressed));
                        break;

                    case 2:
                        viewLl.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.base_selector_item_background_white_pressed));
                        break;

                    case 3:
                        viewLl.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.base_selector_item_background_white_bottom_pressed));
                        break;

                    default:
                        viewLl.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.BaseColorTransparent));
                        break;
                }

                break;

            default:
                KLogger.i("default");
                break;
        }

    }

    private void download(ImageView ivDownload, TextView tvDownload, TextView tvError, FontItem fontItem) {

        //Vip权益逻辑判断
        //当前Vip仅开放 中国 权益使用
        final UserInfo userInfo = App.INSTANCE.getUserEntity().getValue();
        // The VIP gate applies only when the CN flag is true; Boolean.TRUE.equals also treats a
        // null flag as false. A VIP-right font with no user, no VIP info or a non-VIP user
        // triggers the VIP tip callback and starts no download.
        if (Boolean.TRUE.equals(App.INSTANCE.isCN().getValue()) && fontItem.getVipRight()) {
            //vip权益字体
            if (userInfo == null || userInfo.getVipInfo() == null || !userInfo.isVip()) {
                if (listener != null) listener.callback();
                return;
            }
        }

        //下载
        String sourceUrl = fontItem.getFontUrl();
        String folderPath = AppUtils.getRootFilesDir("font").getAbsolutePath();

        //下载时命名为 file_temp
        String fileName = StringUtils.builder(fontItem.getFontName(), "_temp");

        // One connection per download. The task is kept in taskList before it is enqueued, so
        // onDestroy can cancel it.
        DownloadTask task = new DownloadTask.Builder(sourceUrl, folderPath, fileName)
                .setConnectionCount(1)
                .build();

        taskList.add(task);

        // The callbacks write to the views passed in at click time only while those views are
        // still bound to this font.
        task.enqueue(new DownloadListener3() {
            @Override
            protected void started(@NonNull DownloadTask task) {
                KLogger.i("taskStart");
                // If the row has been rebound to another font, the start state is not shown on it.
                if (tvDownload.getTag() != fontItem) return;
                // 下载开始
                ivDownload.setVisibility(View.GONE);
                tvError.setVisibility(View.GONE);
                tvDownload.setVisibility(View.VISIBLE);
                tvDownload.setText(numberFormat.format(0));
            }

            @Override
            protected void completed(@NonNull DownloadTask task) {
                KLogger.i("completed");

                File file = task.getFile();
                // If the task reports no file, nothing further happens: no rename, no check, and
                // no error shown.
                if (file != null) {

                    fontItem.getFontType();

                    // The final file sits in the same "font" folder, named exactly after the font
                    // with no extension.
                    File dicFile = new File(AppUtils.getRootFilesDir("font").getAbsolutePath(), fontItem.getFontName());
                    file.renameTo(dicFile);
                    fontItem.setFontPath(dicFile.getAbsolutePath());

                    //md5 校验
                    String fontMd5 = fontItem.getMd5();
                    // The hash check ignores case. Only a match marks the item as downloaded.
                    if (fontMd5.equalsIgnoreCase(FileUtils.getFileMD5ToString(dicFile))) {
                        // 下载完成
                        fontItem.setHasDownloaded(true);
                        // The item flag is set even when the row has moved on, so a later bind
                        // shows the downloaded state. The views change only while they still
                        // belong to this font.
                        if (tvDownload.getTag() == fontItem) {
                            tvDownload.setText(R.string.template_downloaded);
                            tvDownload.setVisibility(View.GONE);
                            tvError.setVisibility(View.GONE);
                            ivDownload.setVisibility(View.VISIBLE);
                            Glide.with(getContext()).asBitmap()
                                    .override(ConvertUtils.dp2px(20), ConvertUtils.dp2px(20))
                                    .load(R.mipmap.base_icon_select_delete_default)
                                    .into(ivDownload);
                            ivDownload.setClickable(false);
                        }
                        // Rescans typefaces so the new file becomes usable, records the download
                        // event, and updates the path of an existing DbFont row with this name. No
                        // row is created when none exists.
                        TextTypefaceHolder.getSingleHolder().scanTypeface();
                        BuriedPointUtils.INSTANCE.mineFont(fontItem.getFontName(), 0);
                        DbFont dbFont = LitePal.where("fontName = ?", fontItem.getFontName()).findFirst(DbFont.class);
                        if (dbFont != null) {
                            dbFont.setFontPath(fontItem.getFontPath());
                            dbFont.saveOrUpdate("fontName = ?", fontItem.getFontName());
                        }
                        return;
                    } else {
                        // The mismatched file is deleted and passed through error, so the user
                        // gets the same toast and error text as for a failed download.
                        dicFile.delete();
                        error(task, new Exception(getContext().getString(R.string.template_font_file_error)));
                    }
                }
            }

            @Override
            protected void canceled(@NonNull DownloadTask task) {
                // 下载取消
                KLogger.i("canceled");
            }

            @Override
            protected void error(@NonNull DownloadTask task, @NonNull Exception e) {
                // 下载出错
                KLogger.i("error --> " + e.getClass());
                // The toast appears whatever row is showing. The error text replaces the progress
                // only if the row still shows this font.
                Toaster.showShort(e.getMessage());
                if (tvDownload.getTag() != fontItem) return;
                tvDownload.setVisibility(View.GONE);
                ivDownload.setVisibility(View.GONE);
                tvError.setVisibility(View.VISIBLE);
                tvError.setText(R.string.template_download_error);
            }

            @Override
            protected void warn(@NonNull DownloadTask task) {
                // 下载警告
                KLogger.i("warn");
            }

            @Override
            public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
                KLogger.i("retry");
            }

            @Override
            public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
                KLogger.i("connected");
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                // Skips updates when the total length is unknown or zero, which also avoids
                // dividing by zero. For example, 512 of 2048 bytes gives 0.25, shown as "25.0%".
                if (totalLength <= 0 || tvDownload.getTag() != fontItem) return;
                final float progress = currentOffset * 1f / totalLength;
                KLogger.i("progress --> " + progress);
                tvDownload.setText(numberFormat.format(progress));
            }
        });
    }

    /**
     * The owner must call this itself. It cancels every task this adapter has enqueued, including
     * ones that have already finished.
     */
    public void onDestroy() {
        for (DownloadTask task : taskList) {
            task.cancel();
        }
    }

    public interface VipTipListener {
        void callback();
    }

    /**
     * Set by the owner to react when a user without VIP tries to download a VIP-right font.
     */
    public void setVipTipListener(VipTipListener listener) {
        this.listener = listener;
    }
}
