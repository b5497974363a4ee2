/*
 * Shows a bottom popup listing HomeAddItem rows in a vertical list, and tells an
 * OnOperationListener which row was tapped or that the popup closed without a pick. Items given to
 * setAdapter before the popup is built are kept and applied in onCreate; later calls update the
 * list directly. The picked flag links the row click to onDismiss, so one close reports either
 * onClick or onCancel, not both.
 */
package evteren.ui.widget

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import hprt.com.evteren.R

/**
 * The centre "+" menu of the home screen: one row per HomeAddItem; a tap reports the row's type
 * and closes the menu.
 */
class HomeAddPopup(private val mContext: Context) : BottomPopupView(mContext) {

    enum class HomeAddType {
        AI_SCAN, NEW_LABEL_PAPER, NEW_LABEL, MY_TEMPLATE, SCAN_CODE, INDUSTRY_TEMPLATE, CONSUMABLES
    }

    /**
     * One menu row. icon is a resource id or an image url; thumbnails (label paper pictures)
     * replace the icon when present.
     */
    class HomeAddItem(
        val type: HomeAddType,
        val title: String,
        val content: String,
        private var icon: Any = 0,
        val bgIcon: Int = 0,
        val titleColor: Int = 0,
        val contentColor: Int = 0,
        val enterAlpha: Float = 0f,
        val tintColor: Int = 0,
        private var thumbnails: List<String>? = null,
        private var iconBgIcon: Int = 0,
        val isVip: Boolean = false,
        val rightIcon: Int = 0
    ) {
        fun getIcon(): Any = icon
        fun setIcon(icon: Any) {
            this.icon = icon
        }

        fun getThumbnails(): List<String>? = thumbnails
        fun setThumbnails(thumbnails: List<String>?) {
            this.thumbnails = thumbnails
        }

        fun getIconBgIcon(): Int = iconBgIcon
        fun setIconBgIcon(iconBgIcon: Int) {
            this.iconBgIcon = iconBgIcon
        }
    }

    interface OnOperationListener {
        fun onClick(position: Int, type: HomeAddType)
        fun onCancel()
    }

    private var mListener: OnOperationListener? = null
    private var mItems: List<HomeAddItem> = emptyList()
    private var picked = false

    override fun getImplLayoutId() = R.layout.base_dialog_home_add_view

    override fun onCreate() {
        super.onCreate()
        // Fills the list from mItems here because setAdapter may have run before this view
        // existed.
        findViewById<RecyclerView>(R.id.rv_home_add).linear().setup {
            addType<HomeAddItem>(R.layout.dialog_item_home_add)
            onClick(R.id.item) {
                // Set before dismiss so that onDismiss sees the pick and skips onCancel. The
                // listener then gets the row position and its type.
                picked = true
                dismiss()
                mListener?.onClick(modelPosition, getModel<HomeAddItem>().type)
            }
        }.models = mItems
    }

    /** Closed without a row being tapped. */
    override fun onDismiss() {
        super.onDismiss()
        if (!picked) mListener?.onCancel()
        // Reset so that the same popup, shown again, reports a cancel if it is closed without a
        // tap.
        picked = false
    }

    fun setOnOperationListener(listener: OnOperationListener) {
        mListener = listener
    }

    fun setAdapter(items: List<HomeAddItem>) {
        // Copies the caller's list, so later changes to that list do not reach the menu. The
        // lookup is nullable because the view may not exist yet.
        mItems = items.toList()
        findViewById<RecyclerView?>(R.id.rv_home_add)?.models = mItems
    }

    fun showDialog() {
        XPopup.Builder(mContext).asCustom(this).show()
    }
}
