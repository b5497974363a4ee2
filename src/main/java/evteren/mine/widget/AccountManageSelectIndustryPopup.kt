/*
 * Popup for choosing an industry from a list and, for the item whose id is 0, typing a
 * description. setData fills the list, moves the current selection to index 0 and resets
 * selectPos. The spinner opens an attached list whose positions index mDataList directly, and
 * confirm passes the selected item and the trimmed text to the callback. setData only updates the
 * views after onViewCreated has stored mBinding, so it should be called once the content view
 * exists.
 */
package evteren.mine.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation

import com.blankj.utilcode.util.ConvertUtils
import com.evbelor.lib.mvvm.binding.isVisible
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.IndustryItem

import hprt.com.evteren.R
import hprt.com.evteren.databinding.UserAccountManageSelectIndustryPopupBinding

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class AccountManageSelectIndustryPopup(
    context: Context,
    private val callback: (item: IndustryItem, description: String) -> Unit
) : BasePopupWindow(context) {

    /**
     * Index into mDataList of the current choice; it stays 0 after setData because the selected
     * item is moved to the front.
     */
    private var selectPos: Int = 0
    private var mDataList = mutableListOf<IndustryItem>()
    private var mBinding: UserAccountManageSelectIndustryPopupBinding? = null

    init {
        setContentView(R.layout.user_account_manage_select_industry_popup)
        setKeyboardAdaptive(true)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val binding = UserAccountManageSelectIndustryPopupBinding.bind(contentView)
        binding.apply {
            // 键盘弹出时以确认按钮为参照进行适配
            setKeyboardAdaptionMode(tvConfirm, 589824)
            tvCancel.clickWithTrigger {
                dismiss()
            }
            tvConfirm.clickWithTrigger {
                val description = etInput.text.toString().trim()
                // When the chosen item is the one whose id is 0, confirm needs a non-empty
                // description, otherwise nothing happens. mDataList must be non-empty here.
                if (mDataList[selectPos].id != 0 || description.isNotEmpty()) {
                    dismiss()
                    callback.invoke(mDataList[selectPos], description)
                }
            }
            spIndustry.clickWithTrigger {
                // Names are built in mDataList order, so the position the attach list reports
                // indexes mDataList directly.
                val list = mutableListOf<String>()
                for (i in mDataList) {
                    list.add(i.name)
                }
                XPopup.Builder(context)
                    .hasShadowBg(false)
                    .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                    .isCenterHorizontal(true)
                    .popupPosition(PopupPosition.Bottom)
                    .popupWidth(ConvertUtils.dp2px(280f))
                    .atView(spIndustry)
                    .asAttachList(
                        list.toTypedArray(),
                        null,
                        { position, text ->
                            selectPos = position
                            spIndustry.text = text
                            // The description box appears only for the item with id 0, matching
                            // the check on confirm.
                            etInput.isVisible(mDataList[position].id == 0)
                        },
                        0,
                        0,
                        Gravity.LEFT
                    )
                    .show()
            }
            mBinding = this
        }
    }

    fun setData(dataList: MutableList<IndustryItem>, selectId: Int): AccountManageSelectIndustryPopup {
        mDataList.clear()
        mDataList.addAll(dataList)
        mBinding?.apply {
            // Example: ids [3, 0, 5] with selectId 5 find index 2, show that name, and reorder the
            // list to [5, 3, 0]; an unknown id falls back to the first item.
            selectPos = mDataList.indexOfFirst { it.id == selectId }
            if (selectPos == -1) {
                selectPos = 0
            }
            // Guards an empty list, where removeAt(0) would throw.
            if (mDataList.size > selectPos) {
                spIndustry.text = mDataList[selectPos].name
                val item = mDataList.removeAt(selectPos)
                mDataList.add(0, item)
            }
            selectPos = 0
            // Visibility follows selectId, not whether an item with that id was found; in that
            // case the box is prefilled with the user's stored extra industry text.
            etInput.isVisible(selectId == 0)
            if (selectId == 0) {
                etInput.setText(App.userEntity.value?.userDetail?.industryExtra ?: "")
            }
        }
        return this
    }

    override fun onCreateShowAnimation(): Animation {
        // Both show and dismiss use a 200 ms fade.
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow().apply {
            duration = 200
        }
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss().apply {
            duration = 200
        }
    }

    override fun onDestroy() {
        // Once the binding is dropped, later setData calls only replace the list.
        mBinding = null
        super.onDestroy()
    }
}
