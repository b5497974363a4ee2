/*
 * Binds cloud file rows in a RecyclerView through data binding. The icon comes from the file URL's
 * extension, or the row shows a remote thumbnail, and a checkbox appears according to the
 * selection state. onBindItem fills a UserItemCloudBinding from each CloudFileItem. The nested
 * CallBack tells the diffing adapter which rows are the same entry and when a row must be redrawn.
 */
package evteren.mine.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter
import com.lxj.xpopup.XPopup

import evteren.mine.data.bean.CloudFileItem
import evteren.ui.adapter.CustomGlideImageLoader

import hprt.com.evteren.R
import hprt.com.evteren.databinding.UserItemCloudBinding

class CloudFileAdapter(context: Context) :
    SimpleDataBindingAdapter<CloudFileItem, UserItemCloudBinding>(
        context,
        R.layout.user_item_cloud,
        CallBack()
    ) {

    override fun onBindItem(
        binding: UserItemCloudBinding,
        item: CloudFileItem,
        holder: RecyclerView.ViewHolder?
    ) {
        binding.apply {
            userTvCloudName.text = item.name
            userTvCloudContent.text = item.addTime
            // Starts as the image icon, which also serves as the marker that no document extension
            // matched.
            var mDrawable = R.mipmap.base_icon_image
            // Extension checks are case-sensitive and accept only all-lower or all-upper forms:
            // "report.XLSX" picks the Excel icon, while "notes.Pdf" matches nothing and is treated
            // as an image.
            if (item.url.endsWith(".xls") || item.url.endsWith(".xlsx") || item.url.endsWith(".XLS") || item.url.endsWith(
                    ".XLSX"
                )
            ) {
                mDrawable = R.mipmap.base_icon_excel
            } else if (item.url.endsWith(".doc") || item.url.endsWith(".docx") || item.url.endsWith(
                    ".DOC"
                ) || item.url.endsWith(".DOCX")
            ) {
                mDrawable = R.mipmap.base_icon_word
            } else if (item.url.endsWith(".ppt") || item.url.endsWith(".pptx") || item.url.endsWith(
                    ".PPT"
                ) || item.url.endsWith(".PPTX")
            ) {
                mDrawable = R.mipmap.base_icon_ppt
            } else if (item.url.endsWith(".pdf") || item.url.endsWith(".PDF")) {
                mDrawable = R.mipmap.base_icon_pdf
            } else if (item.url.endsWith(".csv") || item.url.endsWith(".CSV")) {
                mDrawable = R.mipmap.base_icon_csv
            }
            // A URL still on the image icon is loaded remotely by Coil, showing that icon while
            // loading and on failure. Tapping it opens an XPopup image viewer of that URL.
            if (mDrawable == R.mipmap.base_icon_image) {
                userIvCloudFold.load(item.url) {
                    placeholder(mDrawable)
                    error(mDrawable)
                }
                userIvCloudFold.clickWithTrigger {
                    //使用XPopup查看网络图片
                    XPopup.Builder(binding.root.context)
                        .asImageViewer(
                            binding.userIvCloudFold,
                            item.url,
                            false,
                            0,
                            0,
                            0,
                            false,
                            0,
                            CustomGlideImageLoader(R.mipmap.base_icon_image),
                            null
                        )
                        .show()
                }
            } else {
                // Document rows show only the local icon. The listener is cleared because a
                // recycled view may still carry the viewer click it got while showing an image
                // row.
                userIvCloudFold.load(mDrawable)
                userIvCloudFold.setOnClickListener(null)
                userIvCloudFold.isClickable = false
            }
            userIvCloudHandleFold.isClickable = false
            // Select 0 hides the checkbox and shows the handle icon. Values 1 and 2 show the
            // checkbox and hide the handle while keeping its space. Any other value leaves both
            // visibilities as the reused view had them.
            when (item.select) {
                0 -> {
                    userCbCloudSelect.visibility = View.GONE
                    userIvCloudHandleFold.visibility = View.VISIBLE
                }
                1 -> {
                    userCbCloudSelect.visibility = View.VISIBLE
                    userIvCloudHandleFold.visibility = View.INVISIBLE
                }
                2 -> {
                    userCbCloudSelect.visibility = View.VISIBLE
                    userIvCloudHandleFold.visibility = View.INVISIBLE
                }
            }
            // Only state 2 counts as checked, so state 1 shows an empty checkbox.
            userCbCloudSelect.isChecked = item.select == 2
            executePendingBindings()
        }
    }

    /**
     * Rows match by id alone, so a renamed file updates in place, and a change in select alone
     * counts as changed content and rebinds the row.
     */
    class CallBack : DiffUtil.ItemCallback<CloudFileItem>() {
        override fun areItemsTheSame(
            oldItem: CloudFileItem, newItem: CloudFileItem
        ): Boolean = oldItem.id == newItem.id

        /**
         * The fields that the row shows are compared.
         */
        override fun areContentsTheSame(
            oldItem: CloudFileItem, newItem: CloudFileItem
        ): Boolean = oldItem.name == newItem.name && oldItem.url == newItem.url && oldItem.addTime == newItem.addTime && oldItem.select == newItem.select
    }
}
