/*
 * Binds cloud-drive folders into data-binding rows of user_item_folder, and the DiffUtil callback
 * decides which rows rebind. Each row shows the folder's name and add time, and its select value
 * chooses between the handle and the check box. A tap on the handle goes to the listener given
 * through setFolderClick.
 */
package evteren.mine.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter
import evteren.mine.data.bean.CloudDataItem
import hprt.com.evteren.R
import hprt.com.evteren.databinding.UserItemFolderBinding

/**
 * Folders of the cloud drive. select 0 shows the folder's handle (its rename/delete menu), 1 and 2
 * show the check box in edit mode, checked for 2.
 */
class CloudAdapter(context: Context) :
    SimpleDataBindingAdapter<CloudDataItem, UserItemFolderBinding>(
        context,
        R.layout.user_item_folder,
        CallBack()
    ) {

    interface OnItemFolderClick {
        fun onClick(item: CloudDataItem)
    }

    /**
     * Null until setFolderClick is called, so handle taps before then do nothing.
     */
    private var folderClick: OnItemFolderClick? = null

    fun setFolderClick(click: OnItemFolderClick) {
        folderClick = click
    }

    override fun onBindItem(binding: UserItemFolderBinding, item: CloudDataItem, holder: RecyclerView.ViewHolder?) {
        binding.apply {
            // The folder stored as "默认" is the default folder and shows the localized name.
            userTvFolderName.text = if (item.name == "默认") root.resources.getString(R.string.base_text_default) else item.name
            userTvFolderContent.text = item.addTime
            // INVISIBLE keeps the handle's space in edit mode, while the check box is GONE outside
            // edit mode, so the row keeps its width when select is 1 or 2.
            userIvFolderHandle.visibility = if (item.select == 0) View.VISIBLE else View.INVISIBLE
            userCbFolderSelect.visibility = if (item.select == 0) View.GONE else View.VISIBLE
            userCbFolderSelect.isChecked = item.select == 2
            // Set again on each bind so that a recycled row reports the folder it now shows.
            userIvFolderHandle.clickWithTrigger { folderClick?.onClick(item) }
            // Applies the bindings at once, not on the next frame, so a recycled row does not
            // briefly show the previous folder.
            executePendingBindings()
        }
    }

    class CallBack : DiffUtil.ItemCallback<CloudDataItem>() {
        /**
         * Rows are matched by id, so a folder that keeps its id but changes its name is rebound in
         * place.
         */
        override fun areItemsTheSame(oldItem: CloudDataItem, newItem: CloudDataItem): Boolean = oldItem.id == newItem.id

        /**
         * url, data and type are not compared, so a change to only those fields does not rebind
         * the row.
         */
        override fun areContentsTheSame(oldItem: CloudDataItem, newItem: CloudDataItem): Boolean =
            oldItem.name == newItem.name && oldItem.addTime == newItem.addTime && oldItem.select == newItem.select
    }
}
