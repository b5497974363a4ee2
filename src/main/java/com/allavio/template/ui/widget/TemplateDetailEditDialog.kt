/*
 * Shows a centered popup for editing a template's name, group and brief, starting from the values
 * in a TemplateNet. The fields are copied from templateNet when the object is built, written into
 * the views when onCreate runs initView, and the group can be changed through an attached list
 * popup that calls setGroup. On confirm, the edited text is read back and an empty name stops with
 * a toast. After the dismiss completes, the listener receives the template id, title, group id and
 * brief, but only when one of those three values differs from the original, with nulls compared as
 * empty strings.
 */
package com.allavio.template.ui.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.allavio.base.utils.ImageLoader
import com.allavio.base.utils.StringUtils
import com.allavio.provider.data.bean.TemplateNet
import com.allavio.template.data.bean.ConsumerSortItem
import hprt.com.evteren.R

class TemplateDetailEditDialog constructor(
    private val mContext: Context,
    private val templateNet: TemplateNet,
    private var group: ConsumerSortItem? = null,
    groups: List<ConsumerSortItem>
) :
    CenterPopupView(mContext) {

    private lateinit var ivTemplateImg: ImageView
    private lateinit var etTemplateTitle: EditText
    private lateinit var tvTemplateSize: TextView
    private lateinit var tvTemplateGroup: TextView
    private lateinit var etTemplateBrief: EditText

    private val imgUrl: String = templateNet.imageUrl ?: ""
    private var templateTitle: String = templateNet.templateName ?: ""
    private var templateSize: String = templateNet.getLabelSize()
    private var templateGroup: String = templateNet.groupName ?: ""
    private var templateBrief: String = templateNet.templateBrief ?: ""
    /**
     * The selected group's id starts from templateNet and changes only in setGroup; it is what
     * confirm compares and sends, not the displayed name.
     */
    private var groupId: String = templateNet.groupId ?: ""

    /**
     * This is called at most once per confirm tap; if it is null, confirming only closes the
     * popup.
     */
    private var onConfirmClickListener: ((id: String, title: String, groupId: String, brief: String) -> Unit)? =
        null

    // Own copy of the groups passed in
    private val groups: MutableList<ConsumerSortItem> = ArrayList(groups)

    private val groupNames = mutableListOf<String>()

    init {
        // Only groups with a non-empty name become picker entries; the picker's index is looked up
        // in groups filtered the same way.
        groups.filterNot { it.sortName.isNullOrEmpty() }.forEach { groupNames.add(it.sortName) }
    }

    fun setOnConfirmClickListener(onConfirmClickListener: (id: String, title: String, groupId: String, brief: String) -> Unit) {
        this.onConfirmClickListener = onConfirmClickListener
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.template_dialog_template_detail_edit
    }

    private fun initView() {
        ivTemplateImg = findViewById(R.id.template_iv_template_img)
        (ivTemplateImg.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
            buildString {
                append(StringUtils.parseFloat(templateNet.templateWidth?.trim { it <= ' ' }))
                append(':')
                append(StringUtils.parseFloat(templateNet.templateHeight?.trim { it <= ' ' }))
            }
        etTemplateTitle = findViewById(R.id.template_et_template_title)
        tvTemplateSize = findViewById(R.id.template_tv_template_size)
        tvTemplateGroup = findViewById(R.id.template_tv_template_group)
        etTemplateBrief = findViewById(R.id.template_et_template_brief)

        findViewById<View>(R.id.template_tv_cancel).clickWithTrigger { dismiss() }
        findViewById<View>(R.id.template_tv_confirm).clickWithTrigger {
            // The title and brief are read only here, so typing in the fields changes nothing
            // until confirm; the values are kept even when the empty-name check stops the dismiss.
            templateTitle = etTemplateTitle.text.toString()
            templateBrief = etTemplateBrief.text.toString()

            // 模板名为空弹toast
            if (templateTitle.isEmpty()) {
                Toaster.showShort(mContext.getString(R.string.template_text_template_name_can_not_empty))
                return@clickWithTrigger
            }

            // The block runs after the dismiss finishes, so the listener is called once the popup
            // is already closing rather than while it is still open.
            dismissWith {
                // 模板名、分组、简介是否变化
                val isTemplateInfoChanged =
                    templateTitle != (templateNet.templateName ?: "") || groupId != (templateNet.groupId ?: "") || templateBrief != (templateNet.templateBrief ?: "")
                // 编辑之后模板名、分组、简介变化了再更新
                onConfirmClickListener?.takeIf { isTemplateInfoChanged }?.invoke(
                    templateNet.templateId ?: "",
                    templateTitle,
                    groupId,
                    templateBrief
                )
            }
        }

        // Fills the views from the starting values; the confirm handler later compares the edited
        // values against templateNet again, not against these fields.
        ImageLoader.displayImageDefault(mContext, ivTemplateImg, imgUrl)
        etTemplateTitle.setText(templateTitle)
        tvTemplateSize.text = templateSize
        tvTemplateGroup.text = templateGroup
        etTemplateBrief.setText(templateBrief)

        tvTemplateGroup.clickWithTrigger {
            XPopup.Builder(mContext)
                .hasShadowBg(false)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .popupPosition(PopupPosition.Bottom)
                .atView(tvTemplateGroup)
                .asAttachList(
                    groupNames.subList(1, groupNames.size).toTypedArray(),
                    null,
                    { position: Int, _: String ->
                        setGroup(groups.filterNot { it.sortName.isNullOrEmpty() }[position + 1])
                    },
                    0,
                    0,
                    Gravity.CENTER
                ).show()
        }
    }

    /**
     * Updates the id sent on confirm and the label shown, keeping the two in step for the chosen
     * item; a null id or name becomes an empty string.
     */
    private fun setGroup(item: ConsumerSortItem) {
        group = item
        groupId = item.sortId ?: ""
        templateGroup = item.sortName ?: ""
        tvTemplateGroup.text = templateGroup
    }

    /**
     * Shows this popup without opening the keyboard or focusing an EditText, and without the popup
     * covering the keyboard area.
     */
    fun showDialog() {
        XPopup.Builder(mContext)
            .autoOpenSoftInput(false)
            .isCoverSoftInput(false)
            .autoFocusEditText(false)
            .asCustom(this)
            .show()
    }
}
