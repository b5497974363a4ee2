/*
 * A settings panel for one image element of the label editor. It lets the user replace the picture
 * from the local gallery with cropping, the common-icon screen or the cloud-image screen, and set
 * display mode, definition threshold, proportional scaling and double-colour printing. Every
 * change goes straight to the host activity through OnFragmentInteractionListener, which onAttach
 * binds. Controls are filled from the image graphic selected in the shared EditViewModel. Pictures
 * picked on the icon or cloud screens come back as a LogoEvent over EventBus, which is registered
 * in onAttach and unregistered in onDetach.
 */
package com.allavio.edit.ui.fragment

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.ktx.loadBitmap
import com.evbelor.lib.mvvm.ktx.loadRoundImageRadius10
import com.evbelor.lib.mvvm.util.BackGroundGlideEngine
import com.evbelor.lib.mvvm.util.PictureSelectorStyleUtils
import com.kyleduo.switchbutton.SwitchButton
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.GraphicalImage
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.impl.BottomListPopupView
import com.allavio.base.ui.widget.KButtonGroupNew
import com.allavio.base.utils.permission.PermissionInterceptor
import com.allavio.edit.ui.activity.edit.EditViewModel
import com.allavio.edit.ui.ext.setProgressNotNoticeChange
import com.allavio.event.BuriedPointUtils
import com.allavio.provider.common.App
import com.allavio.provider.event.LogoEvent
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.utils.BannerDispatchHelper
import com.allavio.provider.utils.ImageFileCropEngine
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

import evteren.ui.activity.scan.code.ScanCodeViewModel

import hprt.com.evteren.R
import hprt.com.evteren.databinding.EditFragmentAttributeImageBinding

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * 图片属性页
 */
class AttributeImageFragment : BaseVBFragment<EditFragmentAttributeImageBinding>(R.layout.edit_fragment_attribute_image) {

    /**
     * These views are bound by findViewById in initView, and loadData uses the double-colour ones,
     * so initView must run before loadData or any observer callback.
     */
    private lateinit var ivDoubleColorMapping: TextView
    private lateinit var ivDefaultColor: ImageView
    private lateinit var ivDoubleColor: ImageView
    private lateinit var imageType: KButtonGroupNew
    private lateinit var swProportionalScaling: SwitchButton
    private lateinit var isbDefinition: IndicatorSeekBar
    private lateinit var tvDefinition: TextView
    private lateinit var llDefinition: LinearLayout

    private var onFragmentInteractionListener: OnFragmentInteractionListener? = null
    private var bottomPopup: BottomListPopupView? = null
    /**
     * Mode sent to the host with each mode change and each new image: -1 for the original tab, 0
     * for the black tab, 1 for the gray tab.
     */
    private var imageMode = -1;

    /**
     * Whether double-colour printing is on; only changeDoubleColorState writes it, so the two
     * colour icons stay in sync with it.
     */
    private var doubleColor = false

    /**
     * Shared with the host activity; its selectBaseGraphical stream drives fresh.
     */
    private val editViewModel by sharedViewModel<EditViewModel>()

    private val scanCodeViewModel by sharedViewModel<ScanCodeViewModel>()

    override fun initView() {
        ivDoubleColorMapping = mBinding.root.findViewById(R.id.edit_tv_double_color_mapping)
        ivDefaultColor = mBinding.root.findViewById(R.id.edit_iv_default_color)
        ivDoubleColor = mBinding.root.findViewById(R.id.edit_iv_double_color)
        imageType = mBinding.root.findViewById(R.id.edit_k_btn_group_image_type)
        swProportionalScaling = mBinding.root.findViewById(R.id.edit_sw_proportional_scaling)
        isbDefinition = mBinding.root.findViewById(R.id.isb_definition)
        tvDefinition = mBinding.root.findViewById(R.id.tv_definition_value)
        llDefinition = mBinding.root.findViewById(R.id.edit_ll_image_definition)


        //选择图片
        mBinding.editIvChangeImage.clickWithTrigger {
            showSelectList()
        }
        // The tabs are fixed at three: position 0 is the original image, 1 is black and 2 is gray,
        // which matches the positions fresh restores.
        imageType.adapter = object : KButtonGroupNew.KButtonAdapter {
            override fun getViewText(position: Int): String {
                return when (position) {
                    1 -> getString(R.string.base_text_image_black)
                    2 -> getString(R.string.base_text_image_gray)
                    else -> getString(R.string.base_text_origin_image)
                }
            }

            override fun getCount(): Int {
                return 3;
            }
        }
        // Matches on the tab text rather than the position, so the mode follows whichever string
        // the adapter returned for that tab. Only the black tab shows the definition row.
        imageType.setOnItemClickListener { item, position ->
            when (item) {
                getString(R.string.base_text_image_black) -> {
                    imageMode = 0
                    llDefinition.visibility=View.VISIBLE
                }
                getString(R.string.base_text_image_gray) -> {
                    imageMode = 1
                    llDefinition.visibility=View.GONE
                }
                else -> {
                    imageMode = -1
                    llDefinition.visibility=View.GONE
                }
            }
            if (onFragmentInteractionListener != null && onFragmentInteractionListener != null) {
                onFragmentInteractionListener!!.modifyDisplayMode(imageMode)
            }

        }
        // Starts on the original-image tab until fresh sets the tab of the selected graphic.
        imageType.setItemPosition(0);
        // Sends 1 when the switch is on and 0 when off, following the scaleType values in the
        // listener docs.
        swProportionalScaling.setOnCheckedChangeListener { buttonView, isChecked ->
            onFragmentInteractionListener?.let {
                if (it != null) {
                    it.modifyScaleType(if (isChecked) 1 else 0)
                }
            }
        }
        isbDefinition.setOnSeekChangeListener(object : OnSeekChangeListener {

            // Each intermediate seek value is shown and sent to the host as the new threshold
            // while dragging, not only when the drag ends.
            override fun onSeeking(seekParams: SeekParams) {
                tvDefinition.text = seekParams.progress.toString()
                onFragmentInteractionListener?.let {
                    if (it != null) {
                        it.modifyThreshold(seekParams.progress)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
            }
        })
        mBinding.editTvCurrentImage.clickWithTrigger {
            // Asks the scan-code view model for print-effect help; banners arriving on its uiState
            // are handled in startObserve.
            scanCodeViewModel.getPicPrintEffectHelp()
        }

    }

    /**
     * 显示-选择列表
     */
    fun showSelectList() {
        // Does nothing while the list is already on screen, so quick repeated taps cannot stack
        // popups.
        if (bottomPopup != null && bottomPopup!!.isShow) return

        bottomPopup = activity?.let { act ->
            ActivityUtils.showBottomList(
                act,
                arrayOf(
                    getString(R.string.edit_image_local),
                    getString(R.string.base_normal_icon),
                    getString(R.string.edit_image_cloud_image)
                )
            ) { position, text ->
                if (position > 1 && App.userEntity.value == null) {
                    activity?.let { act ->
                        ActivityUtils.showConfirm(
                            act,
                            getString(R.string.base_tip),
                            getString(R.string.base_login_get_more_tip)
                        ) {
                            ARouter.getInstance().build("/UserModel/accountFastLogin")
                                .navigation()
                        }
                    }
                    return@showBottomList
                }
                //跳转类型
                if (position == 0) {
                    // The gallery opens straight away only when both image-read and camera
                    // permissions are already granted. Otherwise they are requested through the
                    // interceptor, and the gallery opens only if all are granted.
                    if (XXPermissions.isGranted(
                            requireContext(),
                            Permission.READ_MEDIA_IMAGES,
                            Permission.CAMERA
                        )
                    ) {
                        selectPicture()
                    } else {
                        XXPermissions.with(requireContext())
                            .permission(
                                Permission.READ_MEDIA_IMAGES,
                                Permission.CAMERA
                            )
                            .interceptor(PermissionInterceptor(R.string.base_permission_description_storage))
                            .request { grantedList, isAllGranted ->
                                if (isAllGranted) {
                                    selectPicture()
                                } else {
                                    Toaster.showShort(getString(R.string.provider_text_permission_denied))
                                }
                            }
                    }
                } else if (1 == position) { //常用图标
                    // Both screens get logoFrom set to "modify", the same operation value
                    // onLogoAttributeReceive accepts.
                    ARouter.getInstance().build("/TemplateModule/logoActivity")
                        .withString("logoFrom", "modify").navigation()
                } else if (2 == position) //去云端图片
                {
                    ARouter.getInstance().build("/EditModule/CloudImageActivity")
                        .withString("logoFrom", "modify").navigation()
                }
                // Maps the chosen entry to a label for the image_type analytics event. Any
                // position other than 0 to 2 is logged as unknown.
                val entryType = when (position) {
                    0 -> "本地图标"
                    1 -> "常用图标"
                    2 -> "云端图标"
                    else -> "未知"
                }
                BuriedPointUtils.editItemOperation(
                    3,"image_type", entryType
                )
            }
        }

    }


    override fun initData() {
        //初始化
        loadData()
    }

    /**
     * Both observers are sticky, so the latest value is replayed when the fragment starts
     * observing.
     */
    override fun startObserve() {
        editViewModel.selectBaseGraphical.observeSticky(this) {
            // Only image graphics refresh this panel; a null or non-image selection leaves the
            // controls as they are.
            if (it != null && it.graphicalType == BaseGraphical.GRAPHICAL_IMAGE) {
                fresh(it)
            }
        }
        scanCodeViewModel.uiState.observeSticky(this) {
            if (!it.banners.isNullOrEmpty()) {
                // Only the first banner is dispatched, with an empty user id for signed-out users
                // and an empty name when there is none.
                BannerDispatchHelper.dispatch(App.userEntity.value?.userId?:"",it.banners!![0],it.bannerName?:"")
            }
            // The state is cleared after every emission so a sticky replay does not dispatch the
            // same banner again.
            scanCodeViewModel.uiState.clear()
        }
    }

    /**
     * 初始化
     */
    fun loadData() {
        ivDoubleColorMapping.clickWithTrigger {
            ARouter.getInstance().build("/EditModule/DoubleColorPrintTipActivity").navigation()
        }

        // Either icon flips the current state rather than setting a fixed one. The host then gets
        // "#FF0000" when double colour is now on, or null when it is off.
        ivDefaultColor.clickWithTrigger {
            changeDoubleColorState(!doubleColor)
            onFragmentInteractionListener?.let {
                if (it != null) {
                    it.modifyDoubleColor(if (doubleColor) "#FF0000" else null)
                }
            }
        }
        ivDoubleColor.clickWithTrigger {
            changeDoubleColorState(!doubleColor)
            onFragmentInteractionListener?.let {
                if (it != null) {
                    it.modifyDoubleColor(if (doubleColor) "#FF0000" else null)
                }
            }
        }
        // Starts with double colour off, so the default icon is selected.
        changeDoubleColorState(false)
    }

    /**
     * Sets the flag and selects exactly one of the two icons: the double-colour icon when true,
     * the default icon when false.
     */
    private fun changeDoubleColorState(dbColor: Boolean) {
        doubleColor = dbColor
        if (doubleColor) {
            ivDefaultColor.isSelected = false
            ivDoubleColor.isSelected = true
        } else {
            ivDefaultColor.isSelected = true
            ivDoubleColor.isSelected = false
        }
    }


    /**
     * 选择图片
     */
    private fun selectPicture() {

        // Opens a single-choice gallery with three columns and a crop step.
        PictureSelector.create(context)
            .openGallery(PictureMimeType.getMimeType(""))
            .setImageEngine(BackGroundGlideEngine.createEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCropEngine(ImageFileCropEngine(true, 0, 0))
            .setSelectorUIStyle(PictureSelectorStyleUtils.getPictureSelectorStyle())
            .setImageSpanCount(3)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    // An empty result or a null first item only shows an error toast, and the host
                    // is not called.
                    if (result.isEmpty() || result[0] == null) {
                        Toaster.showShort(getString(R.string.edit_get_img_error))
                        return
                    }
                    if (onFragmentInteractionListener != null) {
                        // The cropped path is used when present, otherwise the real path; the same
                        // path is shown as the rounded preview.
                        onFragmentInteractionListener!!.modifyImage((result[0]?.cutPath ?: result[0]?.realPath)!!, false,imageMode)
                        mBinding.editIvChangeImage.loadRoundImageRadius10(result[0]?.cutPath ?: result[0]?.realPath)
                    }
                }

                // Cancelling the picker leaves the current image and state unchanged.
                override fun onCancel() = Unit

            })

    }

    /**
     * Copies the stored attributes of the selected image graphic into the controls. Anything that
     * is not a GraphicalImage is ignored.
     */
    private fun fresh(baseGraphical: BaseGraphical?) {
        val image: GraphicalImage = baseGraphical as? GraphicalImage ?: return
        // A non-null stored colour means double colour is on.
        changeDoubleColorState(image.doubleColor != null)
        // Only the high byte of displayMode picks the tab: 0x0200 gives tab 2 (gray), 0x0500 gives
        // tab 1 (black), and any other value, such as 0x0000, gives tab 0 (original).
        when (image.displayMode and 0xff00) {
            0x0200 -> {
                imageType.setItemPosition(2)
            }
            0x0500 -> {
                imageType.setItemPosition(1)
            }
            else -> {
                imageType.setItemPosition(0)
            }
        }
        // This compares the masked byte as well, so 0x0512 selects the black tab and shows the
        // definition row.
        if ((image.displayMode and 0xff00) == 0x0500)
        {
            llDefinition.visibility=View.VISIBLE
        }else
        {
            llDefinition.visibility=View.GONE
        }
        // setCheckedNoEvent restores the switch without firing its change listener, so restoring
        // does not send modifyScaleType back to the host.
        swProportionalScaling.setCheckedNoEvent(image.scaleType == 1)
        tvDefinition.text = image.threshold.toString();
        // The stored threshold is written to the label and the seek bar through the project helper
        // rather than the seek-bar setter.
        isbDefinition.setProgressNotNoticeChange(image.threshold);
        // The preview shows the graphic's original image, not the processed one.
        mBinding.editIvChangeImage.loadBitmap(image.originImage)
    }


    /**
     * Delivered on the main thread, so the preview and toasts can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoAttributeReceive(logoEvent: LogoEvent) {
        // Events with any other operation are ignored here.
        if ("modify" == logoEvent.operation) {
            val imageUri = logoEvent.imageUri
            // With a URI and a bound host, the image is replaced using the current imageMode. A
            // null URI shows an error toast, and a URI with no host bound does nothing.
            if (onFragmentInteractionListener != null && imageUri != null) {
                if (onFragmentInteractionListener != null) {
                    onFragmentInteractionListener?.modifyImage(imageUri, false,imageMode)
                }
                mBinding.editIvChangeImage.loadRoundImageRadius10(imageUri)
            } else if (imageUri == null) {
                Toaster.showShort(getString(R.string.edit_get_logo_error))
            }
        }

    }


    /**
     * A host that does not implement the listener fails at attach time with a RuntimeException, so
     * every later listener call can expect a bound host until onDetach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            onFragmentInteractionListener = context
        } else {
            throw RuntimeException(
                context.toString() + " must implement AttributeImageFragment.OnFragmentInteractionListener"
            )
        }
        // The isRegistered check stops a repeat attach from registering twice, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener stops callbacks after detach from reaching the old host; the null
        // checks in the handlers depend on this.
        onFragmentInteractionListener = null

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    /**
     * Callbacks the host activity must implement; each one sends a single attribute change from
     * this panel to the selected image element.
     */
    interface OnFragmentInteractionListener {

        /**
         * 修改图片属性
         */
        fun modifyImage(imgPath: String, isLogo: Boolean,imageMode:Int)

        /**
         * 修改缩放样式
         * @param scaleType 0 普通缩放 1等比缩小
         */
        fun modifyScaleType(scaleType: Int)

        /**
         * 修改二值化阈值
         */
        fun modifyThreshold(progress: Int)

        /**
         * 修改显示模式
         */
        fun modifyDisplayMode(displayMode: Int)

        /**
         * 修改双色打印着色
         */
        fun modifyDoubleColor(doubleColor: String?)
    }
}
