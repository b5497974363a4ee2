/*
 * Builds the label editor's insert menu as a grid and passes each tap to the host activity through
 * OnFragmentInteractionListener. initView picks one of two layouts from App.isCN: five columns
 * with ten entries, or four columns with eight. In both, the margins and column gaps come from
 * whatever screen width the fixed cells leave over. Taps are matched on the item's display text.
 * The image entry opens a bottom list that leads to a gallery picker, a logo screen or a cloud
 * image screen, and logo results come back later as a LogoEvent. The EventBus subscription and the
 * listener reference are both set up in onAttach and torn down in onDetach, so events and taps
 * only reach the host while the fragment is attached.
 */
package com.allavio.edit.ui.fragment

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.lib.mvvm.util.BackGroundGlideEngine
import com.evbelor.lib.mvvm.util.PictureSelectorStyleUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.allavio.base.utils.GuideUtils
import com.allavio.base.utils.permission.PermissionInterceptor
import com.allavio.edit.data.bean.InsertItem
import com.allavio.edit.utils.BarcodeTypePrefs
import com.allavio.edit.utils.EditorPrefs
import com.allavio.edit.utils.QrCodeTypePrefs
import com.allavio.provider.common.App
import com.allavio.provider.event.LogoEvent
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.utils.ImageFileCropEngine
import hprt.com.evteren.R
import hprt.com.evteren.databinding.EditFragmentMenuInsertBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosts the insert menu RecyclerView bound through EditFragmentMenuInsertBinding and needs a host
 * context that implements OnFragmentInteractionListener.
 */
class MenuInsertFragment : BaseVBFragment<EditFragmentMenuInsertBinding>(R.layout.edit_fragment_menu_insert) {
    /**
     * Assigned in onAttach from the host context and nulled in onDetach; calls go through ?. so a
     * tap after detach quietly does nothing.
     */
    private var onFragmentInteractionListener: OnFragmentInteractionListener? = null

    override fun initView() {
        if (App.isCN.value == true) {
            // Width left after five fixed cells, split into six equal gaps: two outer margins plus
            // four gaps between columns. For example, a 1080 px screen with the dimension at 180
            // px leaves 1080 - 900 = 180, so each margin and gap is 30 px.
            val availableSpace = ScreenUtils.getScreenWidth() - resources.getDimensionPixelSize(R.dimen.normal_120dp) * 5
            mBinding.editRvInsertMenu.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                val availableMargin = availableSpace / 6
                marginStart = availableMargin
                marginEnd = availableMargin
            }
            // The horizontal divider puts a fixed normal_56dp between rows, and the vertical one
            // reuses the same sixth of free space so that inner column gaps match the outer
            // margins.
            mBinding.editRvInsertMenu.grid(5).divider {
                setDivider(resources.getDimensionPixelSize(R.dimen.normal_56dp))
                orientation = DividerOrientation.HORIZONTAL
            }.divider {
                setDivider(availableSpace / 6)
                orientation = DividerOrientation.VERTICAL
            }.setup {
                addType<InsertItem>(R.layout.edit_fragment_menu_insert_item)
                // getModel() returns the InsertItem bound to the tapped row, so dispatch depends
                // only on that model's text.
                onClick(R.id.item) {
                    clickItem(getModel())
                }
            }.models = listOf(
                InsertItem().apply {
                    imageRes = R.drawable.edit_selector_text_pressed
                    text = getString(R.string.edit_menu_text)
                    showVipFlag = false
                },
                InsertItem().apply {
                    imageRes = R.drawable.edit_selector_barcode_pressed
                    text = getString(R.string.edit_menu_barcode)
                    showVipFlag = false
                },
                InsertItem().apply {
                    imageRes = R.drawable.edit_selector_qr_code_pressed
                    text = getString(R.string.edit_menu_qr_code)
                    showVipFlag = false
                },
                InsertItem().apply {
                    imageRes = R.drawable.edit_selector_image_pressed
                    text = getString(R.string.edit_menu_image)
                    showVipFlag = false
                },
                InsertItem().apply {
                    imageRes = R.drawable.edit_selector_date_time_pressed
                    text = getString(R.string.edit_menu_date_time)
                    showVipFlag = false
                },
                InsertItem().apply {
                    imageRes = R.drawable.edit_selector_line_pressed
                    text = getString(R.string.edit_menu_line)
                    showVipFlag = false
                },
                InsertItem().apply {
                    imageRes = R.drawable.edit_selector_shape_pressed
                    text = getString(R.string.edit_menu_shape)
                    showVipFlag = false
                },
                InsertItem().apply {
                    imageRes = R.drawable.edit_selector_table_pressed
                    text = getString(R.string.edit_menu_table)
                    // Table, OCR and voice are the flagged entries in this branch; the flag is
                    // only stored on the model, and clickItem dispatches these taps without
                    // checking it.
                    showVipFlag = true
                },
                InsertItem().apply {
                    imageRes = R.drawable.edit_selector_ocr_pressed
                    text = getString(R.string.edit_insert_ocr)
                    showVipFlag = true
                },
                InsertItem().apply {
                    imageRes = R.drawable.edit_selector_voice_pressed
                    text = getString(R.string.edit_insert_voice)
                    showVipFlag = true
                }
            )
        } else {
            // Four cells leave five gaps, two margins and three inner gaps. For example, 1080 - 4
            // × 180 = 360 gives 72 px each.
            val availableSpace = ScreenUtils.getScreenWidth() - resources.getDimensionPixelSize(R.dimen.normal_120dp) * 4
            mBinding.editRvInsertMenu.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                val availableMargin = availableSpace / 5
                marginStart = availableMargin
                marginEnd = availableMargin
            }
            mBinding.editRvInsertMenu.grid(4).divider {
                orientation = DividerOrientation.HORIZONTAL
                setDivider(resources.getDimensionPixelSize(R.dimen.normal_56dp))
            }.divider {
                orientation = DividerOrientation.VERTICAL
                setDivider(availableSpace / 5)
                // Limits the vertical divider to rows of the insert item layout; it is the only
                // registered type, so every row currently qualifies.
                onEnabled {
                    itemViewType == R.layout.edit_fragment_menu_insert_item
                }
            }.setup {
                addType<InsertItem>(R.layout.edit_fragment_menu_insert_item)
                onClick(R.id.item) {
                    clickItem(getModel())
                }
            }.models = listOf(
                InsertItem().apply {
                    imageRes = R.drawable.edit_selector_text_pressed
                    text = getString(R.string.edit_menu_text)
                    showVipFlag = false
                },
                InsertItem().apply {
                    imageRes = R.drawable.edit_selector_barcode_pressed
                    text = getString(R.string.edit_menu_barcode)
                    showVipFlag = false
                },
                InsertItem().apply {
                    imageRes = R.drawable.edit_selector_qr_code_pressed
                    text = getString(R.string.edit_menu_qr_code)
                    showVipFlag = false
                },
                InsertItem().apply {
                    imageRes = R.drawable.edit_selector_image_pressed
                    text = getString(R.string.edit_menu_image)
                    showVipFlag = false
                },
                InsertItem().apply {
                    imageRes = R.drawable.edit_selector_date_time_pressed
                    text = getString(R.string.edit_menu_date_time)
                    showVipFlag = false
                },
                InsertItem().apply {
                    imageRes = R.drawable.edit_selector_line_pressed
                    text = getString(R.string.edit_menu_line)
                    showVipFlag = false
                },
                InsertItem().apply {
                    imageRes = R.drawable.edit_selector_shape_pressed
                    text = getString(R.string.edit_menu_shape)
                    showVipFlag = false
                },
                InsertItem().apply {
                    imageRes = R.drawable.edit_selector_table_pressed
                    text = getString(R.string.edit_menu_table)
                    // In this branch no item carries the OCR or voice text, so insertOcrText and
                    // insertVoiceOcrText can't be reached from here.
                    showVipFlag = false
                }
            )
        }
    }

    /**
     * Offers three image sources whose list order fixes the index values handled below: 0 is local
     * gallery, 1 is built-in icon, 2 is cloud image.
     */
    private fun showList() {
        activity?.let {
            val ss = arrayOf(
                getString(R.string.edit_image_local),
                getString(R.string.base_normal_icon),
                getString(R.string.edit_image_cloud_image)
            )
            ActivityUtils.showBottomList(it, ss) { index, _ ->
                // Cloud images require a logged-in user
                if (index > 1 && App.userEntity.value == null) {
                    activity?.let { activity ->
                        ActivityUtils.showConfirm(
                            activity,
                            getString(R.string.base_tip),
                            getString(R.string.base_login_get_more_tip)
                        ) {
                            ARouter.getInstance().build("/UserModel/accountFastLogin").navigation()
                        }
                    }
                    return@showBottomList
                }
                when (index) {
                    0 -> {
                        // With both permissions already granted the picker opens at once;
                        // otherwise they are requested through PermissionInterceptor, and anything
                        // short of allGranted shows a denial toast without opening the picker.
                        if (XXPermissions.isGranted(requireContext(),Permission.READ_MEDIA_IMAGES,Permission.CAMERA)){
                            selectPicture()
                        }else{
                            XXPermissions.with(requireContext())
                                .permission(Permission.READ_MEDIA_IMAGES,Permission.CAMERA) // 申请多个权限
                                .interceptor(
                                    PermissionInterceptor(R.string.base_permission_description_storage)
                                )
                                .request(OnPermissionCallback { permissions, allGranted ->
                                    if (allGranted){
                                        selectPicture()
                                    }else{
                                        Toaster.showShort(getString(R.string.provider_text_permission_denied))
                                    }
                                })
                        }
                    }
                    1 -> {
                        // Passes logoFrom as "insert", the same string that onLogoAttributeReceive
                        // compares LogoEvent.operation with.
                        ARouter.getInstance().build("/TemplateModule/logoActivity")
                            .withString("logoFrom", "insert")
                            .navigation()
                    }
                    2 -> {
                        // Sends the same "insert" tag as the logo route.
                        ARouter.getInstance().build("/EditModule/CloudImageActivity")
                            .withString("logoFrom", "insert")
                            .navigation()
                    }
                }
            }
        }
    }

    override fun initData() {
        loadData()
    }

    /**
     * Shows the insert-menu guide unless EditorPrefs already reports it as seen; nothing in this
     * fragment writes that status.
     */
    override fun startObserve() {
        //插入元素操作提示
        if (EditorPrefs.getEditInsertGuideStatus()) return
        // Posting defers the guide until the RecyclerView has been laid out so it can anchor on
        // the view. The activity check covers the case where the fragment is detached before the
        // posted block runs.
        mBinding.editRvInsertMenu.post {
            if (null != activity) {
                GuideUtils.showEditInsertGuide(
                    requireActivity(),
                    mBinding.editRvInsertMenu,
                    R.layout.guide_edit_opt_tip,
                    object : GuideUtils.OnGuideListener {
                        override fun onDismiss() {}
                    }
                )
            }
        }
    }

    fun loadData() {

    }

    /**
     * Finds the action by comparing the item's text with freshly loaded string resources, so each
     * menu text must be unique and match its resource exactly; text that matches nothing is
     * ignored. Barcode and QR inserts pass the code type last saved in their prefs.
     */
    private fun clickItem(item: InsertItem) {
        val text = item.text
        if (text == getString(R.string.edit_menu_text)) {
            onFragmentInteractionListener?.insertText()
        } else if (text == getString(R.string.edit_menu_barcode)) {
            onFragmentInteractionListener?.insertBarCode(BarcodeTypePrefs.readCodeType())
        } else if (text == getString(R.string.edit_menu_qr_code)) {
            onFragmentInteractionListener?.insertQrCode(QrCodeTypePrefs.readCodeType())
        } else if (text == getString(R.string.edit_menu_image)) {
            showList()
        } else if (text == getString(R.string.edit_menu_line)) {
            onFragmentInteractionListener?.insertLine()
        } else if (text == getString(R.string.edit_menu_shape)) {
            onFragmentInteractionListener?.insertShape()
        } else if (text == getString(R.string.edit_menu_table)) {
            onFragmentInteractionListener?.insertTable()
        } else if (text == getString(R.string.edit_menu_date_time)) {
            onFragmentInteractionListener?.insertDateTime()
        } else if (text == getString(R.string.edit_insert_ocr)) {
            onFragmentInteractionListener?.insertOcrText()
        } else if (text == getString(R.string.edit_insert_voice)) {
            onFragmentInteractionListener?.insertVoiceOcrText()
        }
    }

    private fun selectPicture() {
        if (context != null) {
            // Opens a single-select gallery with cropping through ImageFileCropEngine and a
            // three-column grid; the whole call is skipped if the fragment has no context.
            PictureSelector.create(context)
                .openGallery(PictureMimeType.getMimeType(""))
                .setImageEngine(BackGroundGlideEngine.createEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setCropEngine(ImageFileCropEngine(true, 0, 0))
                .setSelectorUIStyle(PictureSelectorStyleUtils.getPictureSelectorStyle())
                .setImageSpanCount(3)
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia?>) {
                        // Only the first result is used, passing its availablePath with 1280 as
                        // imageMode; an empty list or a null first entry shows the image error
                        // toast.
                        if (result.size > 0 && result[0] != null) {
                            onFragmentInteractionListener?.let {
                                onFragmentInteractionListener!!.insertImage(
                                    result[0]!!.availablePath, 1280
                                )
                            }
                        } else {
                            Toaster.showShort(requireContext().getString(R.string.edit_get_img_error))
                        }
                    }

                    override fun onCancel() {}
                })
        }
    }

    /**
     * Runs on the main thread and reacts only to events tagged "insert". With a listener and a URI
     * present it inserts the logo; a URI without a listener shows the logo error toast; a null URI
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoAttributeReceive(logoEvent: LogoEvent) {
        if ("insert" == logoEvent.operation) {
            if (onFragmentInteractionListener != null && logoEvent.imageUri != null) {
                onFragmentInteractionListener!!.insertLogo(logoEvent.imageUri)
            } else if (logoEvent.imageUri != null) {
                Toaster.showShort(requireContext().getString(R.string.edit_get_logo_error))
            }
        }
    }

    /**
     * Requires the host context to implement OnFragmentInteractionListener and throws
     * RuntimeException otherwise. The isRegistered guard keeps a repeated attach from registering
     * the same subscriber twice.
     */
    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        if (requireContext() is OnFragmentInteractionListener) {
            onFragmentInteractionListener = requireContext() as OnFragmentInteractionListener
        } else {
            throw RuntimeException(
                requireContext()
                        .toString() + " must implement MenuInsertFragment.OnFragmentInteractionListener"
            )
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Mirrors onAttach, dropping the host reference and the EventBus subscription so later
     * LogoEvents no longer reach this fragment.
     */
    override fun onDetach() {
        super.onDetach()
        onFragmentInteractionListener = null
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Contract the host activity fulfils. There is one call per menu action, plus insertImage for
     * gallery results and insertLogo for logo events.
     */
    interface OnFragmentInteractionListener {
        fun insertText()
        fun insertImage(imgPath: String, imageMode: Int)
        fun insertLogo(imgPath: String?)
        fun insertBarCode(codeType: Int)
        fun insertQrCode(codeType: Int)
        fun insertLine()
        fun insertTable()
        fun insertShape()
        fun insertDateTime()
        fun insertOcrText()
        fun insertVoiceOcrText()
    }

    companion object {
        private const val CODE_REQUEST_EXTERNAL_STORAGE_FOR_INSERT = 9991
    }
}
