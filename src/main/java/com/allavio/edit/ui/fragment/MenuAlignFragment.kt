/*
 * Shows an editor's alignment, distribution, nudge and select-all controls and forwards each tap
 * to the host that implements OnFragmentInteractionListener. onAttach requires the host to
 * implement the listener and stores it, initView wires every control to it, and onDetach clears
 * it, so handlers check for null and do nothing once detached. Two three-item image groups offer
 * horizontal and vertical alignment, and four arrow buttons move by one step per click and again
 * on each long-press repeat. The host pushes state back through the public methods: showMultiMode
 * and showSingleMode enable or dim the distribution controls, and the change methods set the
 * select-all label and the checked alignment item.
 */
package com.allavio.edit.ui.fragment

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.VibrateUtils
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.allavio.base.ui.widget.KImageGroupNew
import hprt.com.evteren.R
import hprt.com.evteren.databinding.EditFragmentMenuAlignBinding

class MenuAlignFragment : BaseVBFragment<EditFragmentMenuAlignBinding>(R.layout.edit_fragment_menu_align) {
    /**
     * Assigned in onAttach and nulled in onDetach; every handler checks it first, so a tap
     * arriving after detach is ignored.
     */
    private var onFragmentInteractionListener: OnFragmentInteractionListener? = null
    /**
     * Assigned in initView by the id the binding also exposes as menuAlignSelectAllTv, so
     * changeSelectAllText called before initView throws UninitializedPropertyAccessException.
     */
    private lateinit var tvSelectAll: TextView
    companion object {
        /**
         * Used both as the vibration length in milliseconds for VibrateUtils and as the argument
         * given to clickWithTrigger on the nudge and fine-tune buttons.
         */
        const val  VIBRATE_TIME = 10L
    }

    override fun initView() {
        val binding = mBinding
        val root = binding.root

        tvSelectAll = root.findViewById(R.id.menu_align_select_all_tv)

        // Three items: index 0, 1 and 2 map to left, center and right drawables, and any other
        // index returns 0, meaning no drawable; the label is just the index as text.
        binding.editKigAlignArea.adapter = object : KImageGroupNew.KImageAdapter {
            override fun getText(index: Int): String {
                return index.toString()
            }

            override fun getCount(): Int {
                return 3
            }

            override fun getView(index: Int): Int {
                return when (index) {
                    0 -> R.drawable.base_svg_menu_align_horizontal_left_justified
                    1 -> R.drawable.base_svg_menu_align_horizontal_center_justified
                    2 -> R.drawable.base_svg_menu_align_horizontal_right_justified
                    else -> 0
                }
            }
        }
        // Calls the listener for the tapped position, then clears every other item so at most the
        // tapped one stays checked. For example, tapping 1 clears items 0 and 2. The tapped item's
        // own state is left to the group, and a position outside 0..2 calls nothing and clears all
        // three.
        binding.editKigAlignArea.setOnItemClickListener { _, position ->
            when (position) {
                0 -> onFragmentInteractionListener?.horizontalLeftJustified()
                1 -> onFragmentInteractionListener?.horizontalCenterJustified()
                2 -> onFragmentInteractionListener?.horizontalRightJustified()
            }
            // Reading the adapter back makes the loop bound follow getCount (3), so adding an item
            // only needs changes in the adapter and the when above.
            val adapter: KImageGroupNew.KImageAdapter = binding.editKigAlignArea.adapter
            for (i in 0 until adapter.getCount()) {
                if (i != position) {
                    binding.editKigAlignArea.setItemPositionState(i, false)
                }
            }
        }

        // Mirrors the horizontal group: index 0, 1 and 2 are top, center and bottom, and other
        // indexes get 0.
        binding.editKigAlignArea2.adapter = object : KImageGroupNew.KImageAdapter {
            override fun getText(index: Int): String {
                return index.toString()
            }

            override fun getCount(): Int {
                return 3
            }

            override fun getView(index: Int): Int {
                return when (index) {
                    0 -> R.drawable.base_svg_menu_align_vertical_top_justified
                    1 -> R.drawable.base_svg_menu_align_vertical_center_justified
                    2 -> R.drawable.base_svg_menu_align_vertical_bottom_justified
                    else -> 0
                }
            }
        }
        // Same clear-the-others rule as the horizontal group, so each group keeps its own single
        // choice independently.
        binding.editKigAlignArea2.setOnItemClickListener { _, position ->
            when (position) {
                0 -> onFragmentInteractionListener?.verticalTopJustified()
                1 -> onFragmentInteractionListener?.verticalCenterJustified()
                2 -> onFragmentInteractionListener?.verticalBottomJustified()
            }
            val adapter: KImageGroupNew.KImageAdapter = binding.editKigAlignArea2.adapter
            for (i in 0 until adapter.getCount()) {
                if (i != position) {
                    binding.editKigAlignArea2.setItemPositionState(i, false)
                }
            }

        }

        // Declared as lateinit below initView; it is only assigned and used inside initView.
        ivVerticalTopDistribution = root.findViewById(R.id.edit_iv_vertical_top_distribution)
        ivVerticalTopDistribution.clickWithTrigger {
            onFragmentInteractionListener?.verticalTopDistribution()
        }

        ivHorizontalLeftDistribution = root.findViewById(R.id.edit_iv_horizontal_left_distribution)

        ivHorizontalLeftDistribution.clickWithTrigger {
            onFragmentInteractionListener?.horizontalLeftDistribution()
        }


        // Each arrow button vibrates and moves once per click, and again on every repeat while
        // held. The vibration is skipped when no listener is attached, so the user gets no
        // feedback for a move that cannot happen.
        mBinding.editIvOperationLeft.apply {
            clickWithTrigger(VIBRATE_TIME){
                if (onFragmentInteractionListener != null) {
                    VibrateUtils.vibrate(VIBRATE_TIME)
                    onFragmentInteractionListener!!.moveLeft()
                }
            }
            setLongClickRepeatListener {
                if (onFragmentInteractionListener != null) {
                    VibrateUtils.vibrate(VIBRATE_TIME)
                    onFragmentInteractionListener!!.moveLeft()
                }
            }
        }
        mBinding.editIvOperationUp.apply {
            clickWithTrigger(VIBRATE_TIME){
                if (onFragmentInteractionListener != null) {
                    VibrateUtils.vibrate(VIBRATE_TIME)
                    onFragmentInteractionListener!!.moveUp()
                }
            }
            setLongClickRepeatListener {
                if (onFragmentInteractionListener != null) {
                    VibrateUtils.vibrate(VIBRATE_TIME)
                    onFragmentInteractionListener!!.moveUp()
                }
            }
        }

        mBinding.editIvOperationRight.apply {
            clickWithTrigger(VIBRATE_TIME) {
                if(onFragmentInteractionListener != null){
                    VibrateUtils.vibrate(VIBRATE_TIME)
                    onFragmentInteractionListener!!.moveRight()
                }
            }
            setLongClickRepeatListener {
                if (onFragmentInteractionListener != null) {
                    VibrateUtils.vibrate(VIBRATE_TIME)
                    onFragmentInteractionListener!!.moveRight()
                }
            }
        }
        mBinding.editIvOperationDown.apply {
            clickWithTrigger(VIBRATE_TIME) {
                if(onFragmentInteractionListener != null){
                    VibrateUtils.vibrate(VIBRATE_TIME)
                    onFragmentInteractionListener!!.moveDown()
                }
            }
            setLongClickRepeatListener {
                if (onFragmentInteractionListener != null) {
                    VibrateUtils.vibrate(VIBRATE_TIME)
                    onFragmentInteractionListener!!.moveDown()
                }
            }
        }

        // Toggles using the current label as state. If it reads the select-all text, the label
        // becomes reverse-select and true is sent; otherwise the label goes back and false is
        // sent. Nothing changes while detached.
        mBinding.menuAlignSelectAllTv.clickWithTrigger {
            onFragmentInteractionListener?.run {//选择全部
                val selectAll: Boolean
                // Resolves to the fragment's getString, because the listener receiver of run has
                // no such method.
                val string = getString(R.string.base_select_all)
                if (string == tvSelectAll.text.toString()) {
                    tvSelectAll.setText(R.string.base_reverse_select)
                    selectAll = true
                } else {
                    tvSelectAll.setText(R.string.base_select_all)
                    selectAll = false
                }
                selectAllGraphical(selectAll)
            }
        }

        // Add buttons rely on the interface default step of 1, while the matching sub buttons pass
        // -1.
        mBinding.editIvHorizontalLeftDistributionAdd.clickWithTrigger(VIBRATE_TIME) {
            onFragmentInteractionListener?.horizontalLeftDistributionAddOrSub()
        }
        mBinding.editIvHorizontalLeftDistributionSub.clickWithTrigger(VIBRATE_TIME) {
            onFragmentInteractionListener?.horizontalLeftDistributionAddOrSub(-1)
        }
        mBinding.editIvVerticalTopDistributionAdd.clickWithTrigger(VIBRATE_TIME) {
            onFragmentInteractionListener?.verticalTopDistributionAddOrSub()
        }
        mBinding.editIvVerticalTopDistributionSub.clickWithTrigger(VIBRATE_TIME) {
            onFragmentInteractionListener?.verticalTopDistributionAddOrSub(-1)
        }
    }
    private lateinit var ivVerticalTopDistribution:ImageView
    private lateinit var ivHorizontalLeftDistribution:ImageView

    /**
     * Re-enables the distribution rows, their buttons and their fine-tune buttons, and restores
     * full opacity. When the inherited init flag is false, the call does nothing and the request
     * is not stored for later.
     */
    fun showMultiMode() {
        if (init) {
            mBinding.llMutiSelect.isEnabled = true
            mBinding.llVerticalTopDistribution.isEnabled = true
            mBinding.llHorizontalLeftDistribution.isEnabled = true
            mBinding.llVerticalTopDistribution.alpha = 1f
            mBinding.llHorizontalLeftDistribution.alpha = 1f
            mBinding.editIvHorizontalLeftDistribution.isEnabled = true
            mBinding.editIvVerticalTopDistribution.isEnabled = true
            //加减
            mBinding.editIvHorizontalLeftDistributionSub.isEnabled = true
            mBinding.editIvVerticalTopDistributionSub.isEnabled = true
            mBinding.editIvHorizontalLeftDistributionAdd.isEnabled = true
            mBinding.editIvVerticalTopDistributionAdd.isEnabled = true
        }
    }

    /**
     * Counterpart of showMultiMode: disables the same views and dims both rows to half opacity,
     * and it is also skipped while init is false.
     */
    fun showSingleMode() {
        if (init) {
            mBinding.llMutiSelect.isEnabled = false
            mBinding.llVerticalTopDistribution.isEnabled = false
            mBinding.llHorizontalLeftDistribution.isEnabled = false
            mBinding.llVerticalTopDistribution.alpha = 0.5f
            mBinding.llHorizontalLeftDistribution.alpha = 0.5f
            mBinding.editIvHorizontalLeftDistribution.isEnabled = false
            mBinding.editIvVerticalTopDistribution.isEnabled = false
            mBinding.editIvHorizontalLeftDistributionSub.isEnabled = false
            mBinding.editIvVerticalTopDistributionSub.isEnabled = false
            mBinding.editIvHorizontalLeftDistributionAdd.isEnabled = false
            mBinding.editIvVerticalTopDistributionAdd.isEnabled = false
        }
    }

    /**
     * true shows the reverse-select label, so the next tap of that button sends
     * selectAllGraphical(false); false shows select-all, so the next tap sends true.
     */
    fun changeSelectAllText(isSelectAll: Boolean) {
        tvSelectAll.setText(if (isSelectAll) R.string.base_reverse_select else R.string.base_select_all)
    }

    /**
     * Clears all three items, then checks the one whose label matches state, using the same left,
     * center and right order as the adapter; any other string leaves all three unchecked. It does
     * not call the listener.
     */
    fun changeAlignHorizontalAreaItemState(state:String){
        mBinding.editKigAlignArea.setItemPositionState(0, false)
        mBinding.editKigAlignArea.setItemPositionState(1, false)
        mBinding.editKigAlignArea.setItemPositionState(2, false)
        when(state){
            "水平居左" -> mBinding.editKigAlignArea.setItemPositionState(0, true)
            "水平居右" -> mBinding.editKigAlignArea.setItemPositionState(2, true)
            "水平居中" -> mBinding.editKigAlignArea.setItemPositionState(1, true)
        }
    }
    /**
     * Same as the horizontal version, for the vertical group in top, center and bottom order.
     */
    fun changeAlignVerticalAreaItemState(state:String){
        mBinding.editKigAlignArea2.setItemPositionState(0, false)
        mBinding.editKigAlignArea2.setItemPositionState(1, false)
        mBinding.editKigAlignArea2.setItemPositionState(2, false)
        when(state){
            "垂直居上" -> mBinding.editKigAlignArea2.setItemPositionState(0, true)
            "垂直居下" -> mBinding.editKigAlignArea2.setItemPositionState(2, true)
            "垂直居中" -> mBinding.editKigAlignArea2.setItemPositionState(1, true)
        }
    }

    /**
     * The host context must implement the listener; otherwise attaching throws a RuntimeException,
     * so a misconfigured host fails immediately instead of silently ignoring taps.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onFragmentInteractionListener = if (context is OnFragmentInteractionListener) {
            context
        } else {
            throw RuntimeException(
                "$context must implement OnFragmentInteractionListener." +
                        "OnFragmentInteractionListener"
            )
        }
    }

    /**
     * Dropping the reference here means later taps reach no host, because every handler checks for
     * null.
     */
    override fun onDetach() {
        super.onDetach()
        onFragmentInteractionListener = null
    }

    /**
     * Callbacks the host implements; each is called only from a tap in initView, and never by the
     * public state methods.
     */
    interface OnFragmentInteractionListener {
        //左
        fun horizontalLeftJustified()
        //中
        fun horizontalCenterJustified()
        //右
        fun horizontalRightJustified()
        //上
        fun verticalTopJustified()
        //中
        fun verticalCenterJustified()
        //下
        fun verticalBottomJustified()
        //垂直平均
        fun verticalTopDistribution()
        //水平平均
        fun horizontalLeftDistribution()

        //操作
        fun moveLeft()
        fun moveUp()
        fun moveRight()
        fun moveDown()

        /**
         * Receives true when the label read select-all before the tap, and false otherwise.
         */
        fun selectAllGraphical(selectAll: Boolean)
        //微调
        fun horizontalLeftDistributionAddOrSub(value:Int = 1)
        /**
         * value is the step sent by the fine-tune buttons: 1 by default from add and -1 from sub.
         */
        fun verticalTopDistributionAddOrSub(value: Int = 1)
    }

    /**
     * Nothing to load; all state comes in through the public methods above.
     */
    override fun initData() {
    }

    /**
     * Nothing is observed; updates come only from the host calling this fragment's methods.
     */
    override fun startObserve() {
    }

}
