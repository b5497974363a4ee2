package com.allavio.template.ui.fragment

import com.allavio.template.ui.fragment.scanLocalTemplateBySearch as scanLocalTemplateBySearchCoroutine
import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.BitmapFactory
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Base64
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.drake.brv.PageRefreshLayout
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.drake.net.utils.runMain
import com.drake.net.utils.scopeLife
import com.drake.net.utils.scope
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.util.ViewFindUtils
import com.lee.editorpanel.Information
import com.lee.editorpanel.TagAttribute
import com.lee.editorpanel.utils.ImageUtils
import com.allavio.base.ui.widget.KAlertView
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.DateUtils
import com.allavio.base.utils.GuideUtils
import com.allavio.base.utils.StringCheckUtils
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.base.utils.UnitHelper
import com.allavio.edit.ui.dialog.EditOperationItem
import com.allavio.edit.ui.dialog.EditOperationPopup
import com.allavio.provider.common.App
import com.allavio.provider.data.database.DbFont
import com.allavio.provider.data.database.LabelAttribute
import com.allavio.provider.data.database.RecentlyUseInfo
import com.allavio.provider.data.template.FileInfo
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.event.CreateTemplateEvent
import com.allavio.provider.event.DeleteTemplateEvent
import com.allavio.provider.event.TemplateEvent
import com.allavio.provider.event.UploadEvent
import com.allavio.provider.provider.IPrintProvider
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.utils.DatabaseHelper
import com.allavio.provider.utils.TemplateHelper
import com.allavio.template.data.bean.TemplateLocal
import com.allavio.template.ui.viewmodel.TemplateViewModel
import com.allavio.template.utils.FontDownloadUtils
import com.allavio.template.utils.ShowTypeUtils
import hprt.com.evteren.R
import hprt.com.evteren.databinding.TemplateFragmentTemplateLocalBinding
import java.io.File
import java.util.Comparator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.litepal.LitePal

/**
 * Registers the fragment under this ARouter path so other modules can create it by path instead of
 * by class.
 */
@Route(path = "/TemplateModule/localTemplateFragment")
class TemplateLocalFragment : BaseVBFragment<TemplateFragmentTemplateLocalBinding>(R.layout.template_fragment_template_local) {

    /**
     * Bottom management bar, hidden until showManager(true); it is lateinit and assigned in
     * initView(view), so calling showManager before the view is set up throws.
     */
    private lateinit var llManager: LinearLayout
    /**
     * While true, tapping a row toggles its selection instead of opening the operation dialog, and
     * freshly loaded models get visible = View.VISIBLE.
     */
    private var isManager = false
    /**
     * Chooses which source onRefresh and the search box reload, and which delete routine tvDelete
     * runs.
     */
    private var templateType = TYPE_LOCAL

    companion object {
        const val TYPE_LOCAL = 0
        const val TYPE_HISTORY = 1
    }

    /**
     * Backing list for local mode: cleared in freshLocalTemplate, grown by addTemplate, then
     * sorted and assigned as the adapter models in scanTemplateComplete. deleteLocalTemplate reads
     * selection from this list rather than from the adapter.
     */
    private var templateLocals = mutableListOf<TemplateLocal>()
    /**
     * Set before each scan; the first addTemplate afterwards switches the page to content and
     * clears it, so that switch happens once per scan.
     */
    private var isFirst = false
    /**
     * Assigned in initView(view); scanTemplateComplete skips sorting while it is still null.
     */
    private var templateComparator: Comparator<TemplateLocal>? = null
    /**
     * Holds the most recently built operation dialog; each item tap replaces it with a new one.
     */
    private var alertView: KAlertView? = null

    /**
     * Koin's sharedViewModel scopes this view model to the host activity, so copy results and the
     * selected tab are shared with other fragments of that activity.
     */
    private val viewModel : TemplateViewModel by sharedViewModel()

    /**
     * 0 gives a two-column grid; any other value gives one column, and the value 1 also selects
     * the "_1" item layouts.
     */
    private var showType = 1

    override fun initView() {
        // The key is suffixed with the class's simple name, so each fragment class keeps its own
        // layout choice; it defaults to 1 when nothing is stored.
        showType = SPUtils.getInstance().getInt("template_show_type" + this::class.java.simpleName, 1)
        initView(this.mBinding.root)
        // EventBus throws when the same subscriber registers twice, so a re-created view checks
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initData() {
        // Only clears the adapter models; the real load starts from the refresh at the end of
        // startObserve.
        loadData()
    }

    override fun startObserve() {
        // After viewModel.copyTemplateLocal reports success, the list reloads and a
        // CreateTemplateEvent is posted; since this fragment subscribes to that event, it
        // refreshes a second time in onCreateTemplateReceive.
        viewModel.copySuccess.observeSticky(this) {
            if (it) {
                Toaster.showShort(R.string.base_copy_success)
                mBinding.page.refresh()
                EventBus.getDefault().post(CreateTemplateEvent())
            }
        }

        // With no label records in the database, history mode has nothing to show, so the filter
        // button that switches to it is hidden; the query runs on IO and only the visibility
        // change goes back to main.
        scopeLife(dispatcher = Dispatchers.IO) {
            val exist = DatabaseHelper.isExistLabel()
            if (!exist) {
                runMain {
                    mBinding.ivFilter.visibility = View.GONE
                }
            }
        }

        // The guide is shown only while the "showHistoryGuide" preference is false; this code
        // never sets it.
        if (!SPUtils.getInstance().getBoolean("showHistoryGuide", false)) {
            scopeLife {

                // Waits 500 ms before reading the selected tab, and the guide appears only when
                // viewModel.currentSelectType is 1.
                delay(500)

                if (viewModel.currentSelectType.value == 1) {

                    // Repeats the label-existence check; with no records the filter is hidden and
                    // no guide is shown.
                    if (!DatabaseHelper.isExistLabel()) {
                        mBinding.ivFilter.visibility = View.GONE
                        return@scopeLife
                    }

                    // The guide reports the id of the tapped view: tvHistory switches to history
                    // mode, tvLocal to local mode, and any other id changes nothing. Models are
                    // cleared first so items of the previous mode do not stay visible while the
                    // new load runs.
                    GuideUtils.showHistoryGuide(requireContext(), mBinding.ivFilter) {

                        if (it == R.id.tvHistory) {
                            templateType = TemplateLocalFragment.TYPE_HISTORY
                            mBinding.templateRvTemplateLocal.models = mutableListOf()

                            mBinding.page.refresh()
                        } else if (it == R.id.tvLocal) {
                            templateType = TemplateLocalFragment.TYPE_LOCAL
                            mBinding.templateRvTemplateLocal.models = mutableListOf()
                            mBinding.page.refresh()
                        }
                    }
                }
            }
        }

        // First load of the list; it goes through the onRefresh handler registered in
        // initView(view).
        mBinding.page.refresh()

    }

    /**
     * Wires the comparator, search box, layout, selection buttons, delete button, refresh handler
     * and mode filter; it must run before any refresh, because onRefresh and the adapter's item
     * types are registered here.
     */
    fun initView(view: View) {
        // Sorts newest first by createData, e.g. 1700 comes before 1200. Equal times compare as
        // equal, and a createData of 0 sorts last. If either side is null, the pair compares as equal.
        this.templateComparator = Comparator { o1, o2 ->
            if (o1 != null && o2 != null) {
                return@Comparator o2.createData.compareTo(o1.createData)
            } else {
                return@Comparator 0
            }
        }

        // Hidden on start; showManager toggles it together with the per-row selection markers.
        llManager = view.findViewById<LinearLayout>(R.id.ll_manager)
        llManager.visibility = View.GONE
        initSearchView()

        // The divider is installed once here, while changeRecyclerLayout may run again whenever
        // the display type changes.
        mBinding.templateRvTemplateLocal.divider {
            setDrawable(R.drawable.divider_grid)
            orientation = DividerOrientation.GRID
            includeVisible = true
        }

        // Registers layouts for both model types before any refresh assigns models to the adapter.
        changeRecyclerLayout()

        mBinding.templateIvTopShowType.setImageResource(ShowTypeUtils.getShowTypeRes(showType))
        mBinding.templateIvTopShowType.clickWithTrigger {
            // changeShowType returns the next display type, which replaces showType. The adapter
            // setup is rebuilt and the list reloaded so every row binds with the new item layout
            // and column count.
            showType = ShowTypeUtils.changeShowType(mBinding.templateIvTopShowType, showType, this::class.java.simpleName)
            changeRecyclerLayout()
            mBinding.page.refresh()
        }

        // Flips tvSelectAll's selected state and copies it onto every model of either type. An
        // empty list is ignored, so the button cannot show "all selected" with nothing to select.
        // Reassigning models rebinds every row so the markers update.
        mBinding.tvSelectAll.clickWithTrigger {
            val models = mBinding.templateRvTemplateLocal.mutable
            if (models.isEmpty()) {
                return@clickWithTrigger
            }
            mBinding.tvSelectAll.isSelected = !mBinding.tvSelectAll.isSelected
            models.forEach {
                if (it is TemplateLocal) {
                    it.isSelect = mBinding.tvSelectAll.isSelected
                } else if (it is LabelAttribute) {
                    it.select = mBinding.tvSelectAll.isSelected
                }
            }

            mBinding.templateRvTemplateLocal.models = models
            checkTemplateCount()
        }

        // Same behaviour as tvSelectAll, for taps on its text label; both toggle the state kept on
        // tvSelectAll.
        mBinding.tvSelectAllText.clickWithTrigger {
            val models = mBinding.templateRvTemplateLocal.mutable
            if (models.isEmpty()) {
                return@clickWithTrigger
            }
            mBinding.tvSelectAll.isSelected = !mBinding.tvSelectAll.isSelected
            models.forEach {
                if (it is TemplateLocal) {
                    it.isSelect = mBinding.tvSelectAll.isSelected
                } else if (it is LabelAttribute) {
                    it.select = mBinding.tvSelectAll.isSelected
                }
            }
            mBinding.templateRvTemplateLocal.models = models
            checkTemplateCount()
        }

        // Deletes the selected items of the current mode: files for local mode, database records
        // for history mode.
        mBinding.tvDelete.clickWithTrigger {
            if (templateType == TYPE_LOCAL) {
                deleteLocalTemplate()
            } else {
                deleteHistoryTemplate()
            }
        }

        // The single reload path: refresh() from any caller ends here and loads the current mode,
        // reading the search text inside each loader.
        mBinding.page.onRefresh {
            if (templateType == TYPE_LOCAL) {
                freshLocalTemplate()
            } else {
                freshHistoryTemplate()
            }
        }

        // The filter click is wired only when label records exist at view setup; otherwise the
        // button stays inert even if records appear later.
        if (DatabaseHelper.isExistLabel()) {
            mBinding.ivFilter.clickWithTrigger {
                // Offers the two modes with the current one marked selected; choosing one clears
                // the list and reloads.
                val operations = java.util.ArrayList<EditOperationItem>()
                operations.add(
                    EditOperationItem(getString(R.string.template_local_template)) {
                        templateType = TYPE_LOCAL
                        mBinding.templateRvTemplateLocal.models = mutableListOf()
                        mBinding.page.refresh()
                    }.apply { isSelect = templateType == TYPE_LOCAL }
                )

                operations.add(
                    EditOperationItem(getString(R.string.template_history)) {
                        templateType = TYPE_HISTORY
                        mBinding.templateRvTemplateLocal.models = mutableListOf()
                        mBinding.page.refresh()

                    }.apply { isSelect = templateType == TYPE_HISTORY }
                )

                EditOperationPopup(requireContext(), operations)
                    .showPopupWindow(mBinding.ivFilter)
            }
        }
    }

    private fun changeRecyclerLayout() {
        // Example: showType 0 gives grid(2) with the plain item layouts; 1 gives one column with
        // the "_1" layouts; 2 gives one column with the plain layouts.
        mBinding.templateRvTemplateLocal.grid(if(showType == 0) { 2 } else { 1 }).setup {

            addType<TemplateLocal>(if(showType != 1) {
                R.layout.template_item_template_local
            } else {
                R.layout.template_item_template_local_1
            })

            addType<LabelAttribute>(if(showType != 1) {
                R.layout.template_item_history_old
            } else {
                R.layout.template_item_history_old_1
            })

            // In management mode, tapping a row toggles its selection, rebinds only that row and
            // recounts; otherwise it opens the operation dialog matching the model's type.
            onClick(R.id.item) {
                val model = getModelOrNull<Any>()
                if (model is TemplateLocal) {
                    if (isManager) {
                        model.isSelect = !model.isSelect
                        notifyItemChanged(modelPosition)
                        checkTemplateCount()
                    } else {
                        clickTemplate(model)
                    }
                } else if (model is LabelAttribute) {
                    if (isManager) {
                        model.select = !model.select
                        notifyItemChanged(modelPosition)
                        checkTemplateCount()
                    } else {
                        clickHistory(model)
                    }
                }
            }

            // The "more" button behaves exactly like tapping the row itself.
            onClick(R.id.tvMore) {
                val model = getModelOrNull<Any>()
                if (model is TemplateLocal) {
                    if (isManager) {
                        model.isSelect = !model.isSelect
                        notifyItemChanged(modelPosition)
                        checkTemplateCount()
                    } else {
                        clickTemplate(model)
                    }
                } else if (model is LabelAttribute) {
                    if (isManager) {
                        model.select = !model.select
                        notifyItemChanged(modelPosition)
                        checkTemplateCount()
                    } else {
                        clickHistory(model)
                    }
                }
            }

            // Printing skips the dialog: a local file goes through the font check into preview,
            // and a history record is loaded with toEdit = false.
            onClick(R.id.tvPrint) {
                val model = getModelOrNull<Any>()
                if (model is TemplateLocal) {
                    toPreViewWithPrtLabel(model)
                } else if (model is LabelAttribute) {
                    getGraphicalList(model, false)
                }
            }

        }
    }


    /**
     * Collects selected history records from the adapter models. When none are selected nothing
     * happens; otherwise the user confirms with the count and deletion runs in a lifecycle-bound
     * coroutine.
     */
    private fun deleteHistoryTemplate() {
        val selectLists = mutableListOf<LabelAttribute>()
        mBinding.templateRvTemplateLocal.mutable.forEach {
            if (it is LabelAttribute) {
                if (it.select) {
                    selectLists.add(it)
                }
            }
        }
        if (selectLists.isNotEmpty()) {
            activity?.let {
                ActivityUtils.showConfirm(
                    it, resources.getString(R.string.base_tip),
                    getString(R.string.base_delete_select_template, selectLists.size.toString())
                ) {
                    scopeLife {
                        deleteHistoryTemplateCoroutine(selectLists, this@TemplateLocalFragment)
                    }
                }
            }
        }
    }

    /**
     * Selection is read from templateLocals, which holds the same objects the adapter shows in
     * local mode, because scanTemplateComplete assigns this list as its models.
     */
    private fun deleteLocalTemplate() {
        val selectList = mutableListOf<TemplateLocal>()
        for (template in templateLocals) {
            if (template.isSelect) {
                selectList.add(template)
            }
        }
        if (selectList.isNotEmpty()) {
            activity?.let {
                ActivityUtils.showConfirm(
                    it, resources.getString(R.string.base_tip),
                    getString(R.string.base_delete_select_template, selectList.size.toString())
                ) {
                    // A file's matching recently-used rows (same name, datatype "1") are removed
                    // only after the file itself is deleted; a missing file or failed delete
                    // leaves those rows in place.
                    for (template in selectList) {
                        val file = File(template.filePath)
                        if (file.exists()) {
                            if (file.delete()) {
                                val exist = LitePal.where("name = ? and datatype=?", template.templateName, "1")
                                    .find(RecentlyUseInfo::class.java)
                                if (exist != null && exist.isNotEmpty()) {
                                    exist.forEach {
                                        it.delete()
                                    }
                                }
                            }
                        }
                    }
                    // The list drops every selected entry before being reassigned to the adapter.
                    // The empty state appears once nothing remains.
                    templateLocals.removeAll(selectList)
                    mBinding.templateRvTemplateLocal.models = templateLocals
                    checkTemplateCount()
                    if (templateLocals.isEmpty()) {
                        mBinding.page.showEmpty()
                    }
                }
            }
        }
    }

    private fun initSearchView() {
        // Each text change reloads the current mode, so every keystroke triggers a full rescan or
        // a fresh database query with the new text.
        mBinding.etSearch.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {

                if (templateType == TYPE_LOCAL) {
                    freshLocalTemplate()
                } else {
                    freshHistoryTemplate()
                }
            }
        })
    }

    /**
     * Starts the file scan on Dispatchers.IO, bound to the fragment's lifecycle, after arming
     * isFirst so the first added template reveals the content page.
     */
    private fun scanLocalTemplateBySearch(searchString: String) {
        isFirst = true
        scopeLife(dispatcher = Dispatchers.IO) { scanLocalTemplateBySearchCoroutine(searchString) }
    }

    fun loadData() {
        mBinding.templateRvTemplateLocal.models = mutableListOf()
    }

    /**
     * Builds a six-entry dialog whose names and icons must stay in the same order. The listener
     * compares the tapped name against the localized strings, so two equal strings would make the
     * later branch unreachable.
     */
    private fun clickTemplate(templateLocal: TemplateLocal) {
        val open = getString(R.string.template_open)
        val print = getString(R.string.template_print)
        val delete = getString(R.string.template_delete)
        val copy = getString(R.string.base_copy)
        val rename = getString(R.string.base_rename)
        val upload = getString(R.string.base_upload)
        val list = mutableListOf<String>()
        list.add(open)
        list.add(print)
        list.add(upload)
        list.add(copy)
        list.add(rename)
        list.add(delete)
        alertView = KAlertView(requireContext(), list,  mutableListOf(
            R.drawable.base_svg_open_circle,
            R.drawable.base_svg_print_circle,
            R.drawable.base_svg_upload_circle,
            R.drawable.base_svg_copy_circle,
            R.drawable.base_svg_edit_circle,
            R.drawable.base_svg_delete_circle
        ),false)
        alertView?.let {
            it.showImage(true)
            it.setOnOperationNameListener { name ->
                if (name == open) {
                    try {
                        val prtLabel = TemplateHelper.getInstance().analyse(templateLocal.filePath)
                        if (prtLabel == null) {
                            Toaster.showShort("analyse template failed")
                            return@setOnOperationNameListener
                        }

                        // The label name is the file name between the last "/" and the last ".",
                        // e.g. "/x/local/Box.tprt" gives "Box". If there is no "." after the last
                        // "/", substring throws, and the catch below prints the trace.
                        prtLabel.fileInfo.labelName = templateLocal.filePath.substring(templateLocal.filePath.lastIndexOf("/") + 1,templateLocal.filePath.lastIndexOf("."))
                        toCheckFonts(prtLabel)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (name == upload) {
                    // Uploading needs a logged-in user; without one, the user is offered the login
                    // screen and the upload stops.
                    if (App.userEntity.value == null) {
                        activity?.let { fragmentActivity ->
                            ActivityUtils.showConfirm(
                                fragmentActivity,
                                resources.getString(R.string.base_tip),
                                resources.getString(R.string.base_login_get_more_action)) {
                                ARouter.getInstance().build("/UserModel/accountFastLogin").navigation()
                            }
                        }
                        return@setOnOperationNameListener
                    }
                    val uploadEvent = UploadEvent()
                    uploadEvent.from = 2
                    // The name is the part before ".tprt", e.g. "Box.tprts" splits into ["Box",
                    // "s"] and gives "Box". The suffix is the second dot-separated part, so
                    // "Box.tprt" gives ".tprt" and "a.b.tprt" gives ".b"; a name without a dot
                    // makes index 1 throw.
                    uploadEvent.templateName = templateLocal.fileName.split("\\.tprt".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                    val type = templateLocal.fileName.split(".")[1]
                    uploadEvent.suffix = ".$type"
                    uploadEvent.labelHeight = templateLocal.height
                    uploadEvent.labelWidth = templateLocal.width
                    // Posted sticky so the upload screen, launched right after, can still receive
                    // the event once it subscribes.
                    EventBus.getDefault().postSticky(uploadEvent)
                    ARouter.getInstance().build("/TemplateModule/uploadActivity").navigation()
                } else if (name == delete) {
                    activity?.let { fragmentActivity ->
                        ActivityUtils.showConfirm(
                            fragmentActivity,
                            resources.getString(R.string.base_tip),
                            getString(R.string.template_tip_whether_delete_template)
                        ) {
                            // Runs only after confirmation. The row is removed only when the file
                            // existed and was deleted; a failed delete shows an error toast, and a
                            // missing file does nothing.
                            val file = File(templateLocal.filePath)
                            if (file.exists()) {
                                if (file.delete()) {
                                    val exist = LitePal.where("name = ? and datatype=?", templateLocal.templateName, "1")
                                        .find(RecentlyUseInfo::class.java)
                                    if (exist != null && exist.isNotEmpty()) {
                                        exist.forEach {
                                            it.delete()
                                        }
                                    }

                                    // The row is found by object identity in the adapter and
                                    // removed with notifyItemRemoved, so only that row animates
                                    // out. DeleteTemplateEvent is posted only when the row was
                                    // found; templateLocals keeps its reference until the next
                                    // refresh clears it.
                                    val index = mBinding.templateRvTemplateLocal.mutable.indexOf(templateLocal)
                                    if (index != -1) {
                                        mBinding.templateRvTemplateLocal.mutable.removeAt(index)
                                        mBinding.templateRvTemplateLocal.bindingAdapter.notifyItemRemoved(index)
                                        EventBus.getDefault().post(DeleteTemplateEvent())
                                    }
                                } else {
                                    Toaster.showShort(R.string.template_delete_local_error)
                                }
                            }
                        }
                    }
                } else if (name == print) {
                    toPreViewWithPrtLabel(templateLocal)
                }
                else if (name == copy) {

                    // Suggests a free copy name: the part before the first dot plus "_1", then
                    // "_2" and so on while that file exists. Example: for "Box.tprt" with
                    // "Box_1.tprts" already present and .tprts suffixes enabled, the suggestion is
                    // "Box_2".
                    val templateName = templateLocal.fileName.split(".")
                    var tmpName = if (templateName.isEmpty()) {
                        "template"
                    } else {
                        templateName[0]
                    }

                    tmpName = "${tmpName}_1"

                    // The suffix used for the existence check depends on
                    // App.showCreateTemplateTorts, so a file with the other suffix does not block
                    // a name.
                    val suffix = if (App.showCreateTemplateTorts()) { ".tprts" } else { ".tprt" }
                    var pathName = "${AppUtils.getRootFilesDir("template/local/file").absolutePath}${File.separator}${tmpName}${suffix}"
                    var first = 1
                    while (File(pathName).exists()) {
                        ++first
                        tmpName = "${templateName[0]}_$first"
                        pathName = "${AppUtils.getRootFilesDir("template/local/file").absolutePath}${File.separator}${tmpName}${suffix}"
                    }

                    activity?.let { context ->
                        with(ActivityUtils) {
                            // The suggestion only pre-fills the input; the name the user enters
                            // goes to copyTemplateLocal, and success is handled by the copySuccess
                            // observer in startObserve. Width and height strings that are not
                            // numeric are passed as 0f.
                            context.showInputTip(
                                requireContext().getString(R.string.base_copy),
                                { newTemplateName ->
                                    viewModel.copyTemplateLocal(templateLocal.filePath, templateLocal.imgPath, newTemplateName, templateLocal.width.toFloatOrNull()?.toFloat() ?: 0f, templateLocal.height.toFloatOrNull()?.toFloat() ?: 0f)
                                },
                                {

                                },  tmpName)
                        }
                    }
                }
                else if (name == rename) {

                    activity?.let { context ->
                        with(ActivityUtils) {
                            // A name with special characters is rejected first, then an empty
                            // name. The dialog is dismissed only on the accepted path, so rejected
                            // input stays editable.
                            context.showInputTip(
                                requireContext().getString(R.string.base_rename),
                                templateLocal.templateName,
                                { dialog, newTemplateName ->
                                    if (StringCheckUtils.checkSpecialChar(newTemplateName)) {
                                        // The toast appends the literal list of forbidden
                                        // characters to the localized message.
                                        Toaster.show(
                                            getString(R.string.base_check_have_special_characters) + "\\/:*?\"<>|"
                                        )
                                    } else if (newTemplateName.isEmpty()) {
                                        Toaster.showShort(R.string.edit_template_name_cant_be_null)
                                    } else {
                                        viewModel.renameTemplateLocal(templateLocal, newTemplateName)
                                        dialog.dismiss()
                                    }
                                },
                                {

                                })
                        }
                    }
                }
            }
            it.setImage(templateLocal.imgPath, "local-${templateLocal.createData}")

            // Shows the name before the first dot, the size, and the creation day. Size is in
            // inches converted from millimetres, or rounded millimetres; a non-numeric width gives
            // null in the inch text.
            it.setTemplateInfo(
                templateLocal.fileName.split(".")[0],
                if (App.isInchUnit()) {
                    with(UnitConvertUtils) {
                        "${templateLocal.width.toFloatOrNull()?.convertMmToInch()}\"X${
                            templateLocal.height.toFloatOrNull()?.convertMmToInch()
                        }\""
                    }
                } else {
                    "${UnitConvertUtils.round(templateLocal.width)}mmX${UnitConvertUtils.round(templateLocal.height)}mm"
                },
                DateUtils.getInstance().formatDay(templateLocal.createData)
            )
            it.showDialog()
        }
    }

    /**
     * Builds a five-entry dialog for a database label. Unlike clickTemplate, the listener receives
     * an index into list, so the names list and the icons list must keep the same order.
     */
    private fun clickHistory(labelAttribute: LabelAttribute) {
        val open = getString(R.string.template_open)
        val print = getString(R.string.template_print)
        val copy = getString(R.string.base_copy)
        val rename = getString(R.string.base_rename)
        val delete = getString(R.string.template_delete)
        val list = mutableListOf<String>()
        list.add(open)
        list.add(print)
        list.add(copy)
        list.add(rename)
        list.add(delete)
        alertView = KAlertView(requireContext(), list,  mutableListOf(
            R.drawable.base_svg_open_circle,
            R.drawable.base_svg_print_circle,
            R.drawable.base_svg_copy_circle,
            R.drawable.base_svg_edit_circle,
            R.drawable.base_svg_delete_circle
        ),false)
        alertView?.showImage(true)
        alertView?.setOnOperationListener {
            val operation = list[it]
            if (operation == open) {
                getGraphicalList(labelAttribute, true)
            } else if (operation == print) {
                getGraphicalList(labelAttribute, false)
            } else if (operation == copy) {
                // Suggests a copy name not yet used in the database, e.g. for "Tag" with "Tag_1"
                // existing it offers "Tag_2".
                var tmpName = "${labelAttribute.name}_1"
                var first = 1
                while (DatabaseHelper.getAllLabelFromDBByName(tmpName).isNotEmpty()) {
                    ++first
                    tmpName = "${labelAttribute.name}_$first"
                }

                activity?.let { context ->
                    with(ActivityUtils) {
                        context.showInputTip(
                            requireContext().getString(R.string.base_copy),
                            { newName ->
                                if (newName.isEmpty()) {
                                    Toaster.showShort(getString(R.string.base_enter_label_name))
                                }
                                else if (labelAttribute.name == newName) {
                                    Toaster.showShort(getString(R.string.base_please_rename_label))
                                }
                                else if (DatabaseHelper.getAllLabelFromDBByName(newName).isNotEmpty()) {
                                    Toaster.showShort(getString(R.string.base_exist_the_same_label_tip))
                                }
                                else {
                                    val nlabelAttribute = DatabaseHelper.copyLabel(
                                        labelAttribute.id,
                                        newName
                                    )
                                    if (nlabelAttribute) {
                                        Toaster.showShort(getString(R.string.base_copy_success))
                                    } else{
                                        Toaster.showShort(getString(R.string.base_copy_fail))
                                    }
                                    mBinding.page.refresh()
                                }
                            },
                            {

                            },  tmpName)
                    }
                }
            } else if (operation == rename) {
                // Rename is offered only when the record has a name. After the checks, the
                // database row and the in-memory model are both updated and only that row is
                // rebound, without a full reload.
                val oldName = labelAttribute.name
                if (oldName != null) {
                    activity?.let { context ->
                        with(ActivityUtils) {
                            context.showInputTip(
                                requireContext().getString(R.string.base_rename),
                                { newName ->
                                    if (newName.isEmpty()) {
                                        Toaster.showShort(getString(R.string.base_enter_label_name))
                                    }
                                    else if (oldName == newName) {
                                        Toaster.showShort(getString(R.string.base_please_rename_label))
                                    } else {
                                        val nlabelAttribute = DatabaseHelper.getAllLabelFromDBByName(
                                            newName
                                        )
                                        if (nlabelAttribute.isNotEmpty()) {
                                            Toaster.showShort(getString(R.string.base_exist_the_same_label_tip))
                                        } else {
                                            DatabaseHelper.updateLabelName(labelAttribute.id, newName)
                                            labelAttribute.name = newName
                                            mBinding.templateRvTemplateLocal.bindingAdapter.notifyItemChanged(mBinding.templateRvTemplateLocal.mutable.indexOf(labelAttribute))
                                        }
                                    }
                                },
                                {

                                },  oldName)
                        }
                    }
                }
            } else if (operation == delete) {
                // Deletion goes through a confirmation, then the IO coroutine in deleteHistory.
                activity?.let {
                    ActivityUtils.showConfirm(
                        it, resources.getString(R.string.base_tip),
                        resources.getString(R.string.template_confirm_delete_select_history)
                    ) {
                        deleteHistory(labelAttribute)
                    }
                }
            }
        }

        // The preview image path is the app's filesDir joined with the record's relative
        // previewPath.
        val btPath = StringUtils.builder(
            requireContext().filesDir,
            File.separator, labelAttribute.previewPath
        )
        alertView?.setImage(btPath)

        alertView?.setTemplateInfo(
            labelAttribute.name,
            if (App.isInchUnit()) {
                // The record's width and height are numeric here: they convert to inches directly,
                // or are rounded through their string form for the millimetre text.
                with(UnitConvertUtils) {
                    "${
                        labelAttribute.width.convertMmToInch()
                    }\"X${labelAttribute.height.convertMmToInch()}\""
                }
            } else {
                "${UnitConvertUtils.round(labelAttribute.width.toString())}mmX${
                    UnitConvertUtils.round(labelAttribute.height.toString())
                }mm"
            },
            DateUtils.getInstance().formatDay(labelAttribute.updateTime)
        )
        alertView?.showDialog()
    }

    private fun deleteHistory(labelAttribute: LabelAttribute) {
        // Runs the record deletion on Dispatchers.IO within the fragment's lifecycle, handing over
        // the fragment so the coroutine can act on it.
        scopeLife(dispatcher = Dispatchers.IO) { deleteHistoryCoroutine(labelAttribute, this@TemplateLocalFragment) }
    }

    /**
     * "Open" passes toEdit = true, while "print" and the row's print button pass false.
     */
    private fun getGraphicalList(labelAttribute: LabelAttribute, toEdit: Boolean) {
        scopeLife(dispatcher = Dispatchers.IO) {
            getGraphicalListCoroutine(
                labelAttribute,
                toEdit,
                this@TemplateLocalFragment
            )
        }
    }

    /**
     * Appends one scanned template. The first call after a refresh also switches the page from its
     * loading state to content.
     */
    fun addTemplate(templateLocal: TemplateLocal) {
        if (isFirst) {
            mBinding.page.showContent()
            isFirst = false
        }
        templateLocals.add(templateLocal)
    }

    /**
     * Converts the parsed label into the editor's attribute model and posts everything as a sticky
     * TemplateEvent. The editor screen, opened right after, can then receive it even though it
     * subscribes later.
     */
    fun toEditActivity(prtLabel: PrtLabel) {
        val fileInfo: FileInfo = prtLabel.fileInfo
        val attribute: TagAttribute = fileInfo.convertTagAttribute()
        val templateEvent = TemplateEvent()
        templateEvent.origin = 3
        templateEvent.from = 1
        templateEvent.tagAttribute = attribute
        templateEvent.background = fileInfo.background
        templateEvent.prtLabel = prtLabel
        templateEvent.dataType = 1
        // The full label also travels as JSON in addition to the object itself.
        templateEvent.templateData = GsonUtils.toJson(prtLabel)
        EventBus.getDefault().postSticky(templateEvent)
        ARouter.getInstance().build("/EditModule/editView").navigation()
    }

    /**
     * Checks the label's drawn objects for fonts missing on the device. Confirming downloads them
     * through a callback bound to this fragment and label, while cancelling opens the editor with
     * the fonts as they are.
     */
    private fun toCheckFonts(prtLabel: PrtLabel) {
        FontDownloadUtils.checkFontDownloadDialog(
            requireContext(),
            prtLabel.objectList.drawObjects, object : FontDownloadUtils.FontDialogCallback {
                override fun sure(fontLostList: List<DbFont>) {
                    FontDownloadUtils.download(fontLostList, checkFontsDownloadCallback(this@TemplateLocalFragment, prtLabel))
                }

                override fun cancel() {
                    toEditActivity(prtLabel)
                }
            }, true)
    }

    /**
     * The file must exist and parse; a parse result of null returns silently, while a missing file
     * shows a toast. The font check then follows the same pattern as toCheckFonts but leads into
     * preview.
     */
    private fun toPreViewWithPrtLabel(info: TemplateLocal) {
        if (File(info.filePath).exists()) {
            val prtLabel = TemplateHelper.getInstance().analyse(info.filePath) ?: return

            FontDownloadUtils.checkFontDownloadDialog(requireContext(), prtLabel.objectList?.drawObjects, object : FontDownloadUtils.FontDialogCallback {
                override fun sure(fontLostList: List<DbFont>) {
                    FontDownloadUtils.download(fontLostList, previewFontsDownloadCallback(this@TemplateLocalFragment, prtLabel))
                }

                override fun cancel() {
                    toPreView(prtLabel)
                }
            }, true)
        } else {
            Toaster.showShort(R.string.base_file_no_found_exception)
        }
    }

    /**
     * Prepares the attribute for preview, then hands off to the three-argument toPreView inside a
     * lifecycle-bound coroutine.
     */
    fun toPreView(prtLabel: PrtLabel?) {

        if (prtLabel == null)
        {
            Toaster.showShort(R.string.base_file_no_found_exception)
            return
        }

        val fileInfo: FileInfo = prtLabel.fileInfo
        val attribute: TagAttribute = fileInfo.convertTagAttribute()
        attribute.id  = -1

        if (fileInfo.background != null) {
            // The background is stored as Base64 image bytes, decoded, and saved as a file next to
            // the preview image with a "_Background" suffix. BitmapFactory.decodeByteArray returns
            // null when the bytes are not a decodable image.
            val decode = Base64.decode(fileInfo.background, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
            attribute.backgroundImagePath =
                ImageUtils.saveImageAsFile(
                    activity,
                    bitmap,
                    attribute.previewImagePath + "_Background"
                )
        }

        // The ratio must be set before preview starts so preview content is scaled against this
        // label's width.
        initRadio(attribute)

        scopeLife {
            toPreView(prtLabel, attribute, fileInfo)
        }
    }

    internal fun initRadio(attribute: TagAttribute) {
        // The ratio is printer dots per screen pixel: (width mm / 25.4) × dpi gives the printer
        // dots across the label, divided by the on-screen width. Example: a 50 mm label at 203 dpi
        // with a 660 px width gives 203 × 50 / (660 × 25.4) ≈ 0.606.
        val maxWidth: Int = resources.getDimensionPixelSize(R.dimen.normal_660dp)
        UnitHelper.init(attribute.width, maxWidth)
        val ratioDevice =
            ARouter.getInstance().navigation(IPrintProvider::class.java).printerDpi * attribute.width / (maxWidth * 25.4f)
        Information.setPrinterRatioDeviceInPX(ratioDevice)
    }

    /**
     * Publishes a finished scan: it returns early when the fragment is detached, sorts newest
     * first, marks rows for management mode, assigns the models, switches empty or content state
     * and recounts. Any exception is reported from a background coroutine instead of being thrown.
     */
    internal fun scanTemplateComplete() {

        try {
            if (!isAdded) {
                return
            }

            if (templateLocals.size > 1) {
                templateComparator?.let {
                    templateLocals.sortWith(it)
                }
            }


            if (isManager) {
                for (templateLocal in templateLocals) {
                    templateLocal.visible = View.VISIBLE
                }
            }

            mBinding.templateRvTemplateLocal.models = templateLocals

            // Without an activity or window, the models are already assigned but the page state
            // and selection count are left unchanged.
            val activity = activity ?: return
            val view = activity.window?.decorView ?: return

            // The refresh layout is found through the activity's decor view; if it is missing, the
            // !! throws and the catch below reports it.
            val pageRefreshLayout = ViewFindUtils.find<PageRefreshLayout>(view, R.id.page)

            if (templateLocals.isEmpty()) {
                pageRefreshLayout!!.showEmpty()
            } else {
                pageRefreshLayout!!.showContent()
            }
            checkTemplateCount()
        } catch (e: Exception) {
            scope(Dispatchers.IO) {
                reportScanError(e)
            }
        }

    }

    /**
     * Clears both templateLocals and the adapter before scanning, so the scan rebuilds the list
     * from nothing each time.
     */
    private fun freshLocalTemplate() {
        val searchString = mBinding.etSearch.text.toString()
        isFirst = true
        templateLocals.clear()
        mBinding.templateRvTemplateLocal.models = mutableListOf()
        scanLocalTemplateBySearch(searchString)
    }

    /**
     * An empty search string loads every label record, and any other string loads only matching
     * ones. The adapter update, state switch and recount run on the main thread.
     */
    private fun freshHistoryTemplate() {
        scopeLife {

            val searchString = mBinding.etSearch.text.toString()

            val list = if (TextUtils.isEmpty(searchString)) {
                DatabaseHelper.getAllLabelFromDB()
            } else {
                DatabaseHelper.getAllLabelFromDBBySearch(searchString)
            }

            runMain {
                if (isManager) {
                    for (attribute in list) {
                        attribute.visible = View.VISIBLE
                    }
                }

                mBinding.templateRvTemplateLocal.models = list


                if (list.isEmpty()) {
                    mBinding.page.showEmpty()
                } else {
                    mBinding.page.showContent()
                }
                checkTemplateCount()
            }
        }
    }

    /**
     * Entering management mode shows the bar and every row's marker. Leaving it hides the markers
     * with View.INVISIBLE and clears every selection, so no stale selection survives into the next
     * management session.
     */
    fun showManager(showManager: Boolean) {
        this.isManager = showManager
        llManager.visibility = if(showManager) { View.VISIBLE } else { View.GONE }

        val models =mBinding.templateRvTemplateLocal.mutable

        models.forEach {
            if (it is TemplateLocal) {
                it.visible = if(showManager) { View.VISIBLE } else { View.INVISIBLE }
                if (!showManager) {
                    it.isSelect = false
                }
            } else if (it is LabelAttribute) {
                it.visible = if(showManager) { View.VISIBLE } else { View.INVISIBLE }
                if (!showManager) {
                    it.select = false
                }
            }
        }
        mBinding.templateRvTemplateLocal.models = models
        if (models.isEmpty()) {
            mBinding.page.showEmpty()
        }

        checkTemplateCount()
    }

    /**
     * Switches to history mode and reloads, without clearing the current models first, unlike the
     * filter and guide switches.
     */
    fun showHistory() {
        templateType = TYPE_HISTORY
        mBinding.page.refresh()
    }

    /**
     * Counts selected models of both types and updates the bar views. Select-all shows as selected
     * only for a non-empty list with everything selected, e.g. 3 of 3 but not 2 of 3. Delete is
     * enabled at full opacity once at least one item is selected, and otherwise disabled at half
     * opacity. Without a view nothing changes, and exceptions are only printed.
     */
    private fun checkTemplateCount() {
        try {
            var selectCount = 0
            val models = mBinding.templateRvTemplateLocal.mutable
            models.forEach {
                if (it is LabelAttribute) {
                    if (it.select) {
                        selectCount ++
                    }
                } else if (it is TemplateLocal) {
                    if (it.isSelect) {
                        selectCount ++
                    }
                }
            }

            view?.let { v ->
                val tvSelectAll = ViewFindUtils.find<TextView>(v, R.id.tvSelectAll)
                tvSelectAll?.isSelected = if (models.isEmpty()) { false } else { selectCount == models.size }

                val tvSelectCount = ViewFindUtils.find<TextView>(v, R.id.tvSelectCount)
                tvSelectCount?.text = getString(R.string.base_hava_select_count, selectCount.toString())

                val tvDelete = ViewFindUtils.find<TextView>(v, R.id.tvDelete)
                tvDelete?.let {
                    it.isEnabled = selectCount > 0
                    it.alpha = if (selectCount > 0) {1f} else {0.5f}
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Lets the host read whether management mode is on.
     */
    fun isManager() : Boolean {
        return isManager
    }

    /**
     * Delivered on the main thread, so refreshing the page here touches views safely.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateTemplateReceive(createHistoryEvent: CreateTemplateEvent) {
        mBinding.page.refresh()
    }

    /**
     * Pairs with the registration in initView so a destroyed view stops receiving events.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
