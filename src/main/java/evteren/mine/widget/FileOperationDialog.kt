package evteren.mine.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.google.android.material.bottomsheet.BottomSheetDialog
import evteren.mine.adapter.CloudAdapter
import evteren.mine.data.bean.CloudDataItem
import evteren.mine.data.bean.CloudFileItem
import hprt.com.evteren.R
import hprt.com.evteren.databinding.UserDialogFileOperationBinding

/**
 * Picks one cloud folder: the target of an upload (upload = true) or of moving files (upload =
 * false). The chosen folder is the one marked 2; tapping a folder marks it alone.
 */
class FileOperationDialog(
    context: Context,
    private val folders: List<CloudDataItem>,
    private val files: List<CloudFileItem>?,
    private val upload: Boolean
) : BottomSheetDialog(context) {

    interface OnItemClick {
        fun onFolderSelect(item: CloudDataItem, fileList: List<CloudFileItem>?)
        fun onUpload(item: CloudDataItem, fileList: List<CloudDataItem>)
        fun onCreateNewFolder(name: String)
    }

    private var onItemClick: OnItemClick? = null
    private var onSelect: ((CloudDataItem) -> Unit)? = null
    private val binding = UserDialogFileOperationBinding.inflate(LayoutInflater.from(context))
    private val adapter = CloudAdapter(context)

    init {
        setContentView(binding.root)
        binding.tvTitle.setText(if (upload) R.string.base_upload else R.string.base_move_to)
        // Every folder shows a check box; the first one is chosen unless one already is.
        folders.forEach { if (it.select != 2) it.select = 1 }
        if (folders.none { it.select == 2 }) folders.firstOrNull()?.select = 2
        binding.rvFolder.layoutManager = LinearLayoutManager(context)
        binding.rvFolder.adapter = adapter
        adapter.setOnItemClickListener { _, item, _ ->
            folders.forEach { it.select = if (it == item) 2 else 1 }
            adapter.notifyDataSetChanged()
            onItemClick?.onFolderSelect(item, files)
        }
        adapter.submitList(folders)
        binding.tvCancel.clickWithTrigger { dismiss() }
        binding.tvConfirm.clickWithTrigger {
            val chosen = folders.firstOrNull { it.select == 2 } ?: return@clickWithTrigger
            dismiss()
            if (upload) onItemClick?.onUpload(chosen, folders) else onSelect?.invoke(chosen)
        }
    }

    fun setOnItemSelectListener(listener: OnItemClick): FileOperationDialog {
        onItemClick = listener
        return this
    }

    /** Called with the chosen folder when files are to be moved. */
    fun setOnItemSelectListener(listener: (CloudDataItem) -> Unit): FileOperationDialog {
        onSelect = listener
        return this
    }
}
