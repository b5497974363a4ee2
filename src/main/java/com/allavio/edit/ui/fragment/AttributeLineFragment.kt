/*
 * Shows and edits the properties of a selected line graphic: line type, thickness, orientation,
 * rotation and two-colour printing. Data comes in through the shared EditViewModel's
 * selectBaseGraphical, which fresh uses to update the widgets. User edits go out through
 * OnFragmentInteractionListener, which the host must implement (checked in onAttach). initView has
 * to run before loadData and fresh, because both use lateinit views and holders that only initView
 * assigns. LineTypeHolder and LineOrientationHolder convert between button-group positions or
 * labels and the values sent to the listener.
 */
package com.allavio.edit.ui.fragment

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.GraphicalLine
import com.allavio.base.ui.widget.KImageGroupNew
import com.allavio.base.ui.widget.LongClickButton
import com.allavio.base.utils.FormatUtils
import com.allavio.edit.attribute.LineOrientationHolder
import com.allavio.edit.attribute.LineTypeHolder
import com.allavio.edit.rule.LineThicknessRule
import com.allavio.edit.rule.RotationRule
import com.allavio.edit.ui.activity.edit.EditViewModel
import com.allavio.edit.ui.ext.setProgressNotNoticeChange
import com.allavio.event.BuriedPointUtils
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import hprt.com.evteren.R
import hprt.com.evteren.databinding.EditFragmentAttributeLineBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AttributeLineFragment :
    BaseVBFragment<EditFragmentAttributeLineBinding>(R.layout.edit_fragment_attribute_line) {
    /**
     * sharedViewModel makes this the host's EditViewModel instance, so a selection made elsewhere
     * in the editor reaches this panel.
     */
    private val editViewModel: EditViewModel by sharedViewModel()
    /**
     * Looks views up by id from the binding root and builds the holders and group adapters; every
     * later method depends on these lateinit fields.
     */
    override fun initView() {
        kbgLineType = mBinding.root.findViewById(R.id.edit_k_btn_group_line_type)
        kbgLineOrientation = mBinding.root.findViewById(R.id.edit_k_btn_group_line_orientation)

        tvLineThickness = mBinding.root.findViewById(R.id.edit_tv_line_thickness)
        sbLineThickness = mBinding.root.findViewById(R.id.edit_sb_line_thickness)

        lbClockwise = mBinding.root.findViewById(R.id.edit_lb_clockwise)
        lbAnClockwise = mBinding.root.findViewById(R.id.edit_lb_anticlockwise)
        llRotationArea = mBinding.root.findViewById(R.id.edit_ll_rotation_area)

        ivDoubleColorMapping = mBinding.root.findViewById(R.id.edit_tv_double_color_mapping)
        ivDefaultColor = mBinding.root.findViewById(R.id.edit_iv_default_color)
        ivDoubleColor = mBinding.root.findViewById(R.id.edit_iv_double_color)

        // The holders are assigned before setAdapter so that the adapter callbacks below find them
        // initialised.
        lineTypeHolder = LineTypeHolder(context)
        lineOrientationHolder = LineOrientationHolder(context)

        // The count comes from lineTypes while the images come from lineRes, so both lists must
        // have the same length and order or getView can index past the end.
        kbgLineType.setAdapter(object : KImageGroupNew.KImageAdapter {
            override fun getCount(): Int {
                return lineTypeHolder.lineTypes.size
            }

            override fun getView(position: Int): Int {
                return lineTypeHolder.lineRes[position]
            }

            override fun getText(position: Int): String {
                return lineTypeHolder.lineTypes[position]
            }
        })

        // The count comes from drawableRes while the labels come from lineOrientation; these two
        // lists must line up position by position.
        kbgLineOrientation.setAdapter(object : KImageGroupNew.KImageAdapter {
            override fun getCount(): Int {
                return lineOrientationHolder.drawableRes.size
            }

            override fun getView(position: Int): Int {
                return lineOrientationHolder.drawableRes[position]
            }

            override fun getText(position: Int): String {
                return lineOrientationHolder.lineOrientation[position]
            }
        })


        // Progress is a thickness level from 0 to 80, not a width; LineThicknessRule converts a
        // level to px for the model and to mm for the label.
        sbLineThickness.max = 80f
    }

    override fun initData() {
        loadData()
    }

    /**
     * Updates the widgets from a selected graphic and ignores anything that is not a
     * GraphicalLine. Line type is chosen by the size of dashList: null or fewer than 2 entries
     * gives solid, exactly 2 (such as dash and gap) gives dashed, and 3 or more gives dotted.
     */
    private fun fresh(baseGraphical: BaseGraphical) {
        if (baseGraphical !is GraphicalLine) return
        //设置线类型
        val dashList = baseGraphical.dashList
        if (dashList != null) {
            if (dashList.size > 2) {
                //点线
                kbgLineType.setItemPosition(lineTypeHolder.dottedIndex)
            } else if (dashList.size == 2) {
                //虚线
                kbgLineType.setItemPosition(lineTypeHolder.dashedIndex)
            } else {
                //实线
                kbgLineType.setItemPosition(lineTypeHolder.solidIndex)
            }
        } else {
            //实线
            kbgLineType.setItemPosition(lineTypeHolder.solidIndex)
        }
        //设置线粗细
        val pxThicknessByLevel =
            LineThicknessRule.getLevelByThicknessPx(baseGraphical.lineWidth)
        // The px width is first turned into a level, and the mm label is computed from that same
        // level, so the label shows the level's value rather than the raw px width.
        sbLineThickness.setProgressNotNoticeChange(pxThicknessByLevel)
        tvLineThickness.text =
            FormatUtils.formatFloatStr(LineThicknessRule.getMMThicknessRuleRule(pxThicknessByLevel))

        //设置线方向
        setLineOrientationView(baseGraphical.lineOrientation)
    }

    /**
     * Maps a stored angle to an orientation button: 0 is horizontal, 90 vertical, 45 left and -45
     * right. Only the two diagonals show the rotation buttons. Any other angle leaves both widgets
     * as they are.
     */
    private fun setLineOrientationView(lineOrientation: Int) {
        when (lineOrientation) {
            0 -> {
                llRotationArea.visibility = View.GONE
                kbgLineOrientation.setItemPosition(lineOrientationHolder.horizontalIndex)
            }
            90 -> {
                llRotationArea.visibility = View.GONE
                kbgLineOrientation.setItemPosition(lineOrientationHolder.verticalIndex)
            }
            45 -> {
                llRotationArea.visibility = View.VISIBLE
                kbgLineOrientation.setItemPosition(lineOrientationHolder.leftIndex)
            }
            -45 -> {
                llRotationArea.visibility = View.VISIBLE
                kbgLineOrientation.setItemPosition(lineOrientationHolder.rightIndex)
            }
        }
    }

    override fun startObserve() {
        // The observer is bound to this fragment's lifecycle; a null selection is skipped, so the
        // panel keeps showing the last line.
        editViewModel.selectBaseGraphical.observe(this) {
            it ?: return@observe
            fresh(it)
        }
    }

    /**
     * Registers every listener and resets double colour to off; each call registers the listeners
     * again.
     */
    fun loadData() {
        // The position is mapped to a line-type value by the holder. curStr!! throws if the group
        // reports a null label.
        kbgLineType.setOnItemClickListener { curStr, position ->
            if (onFragmentInteractionListener != null) {
                BuriedPointUtils.editLineType(curStr!!)
                onFragmentInteractionListener?.modifyLineType(
                    lineTypeHolder.getLineTypeBySelect(
                        position
                    )
                )
            }
        }

        // The label is converted to an angle, for example the left diagonal to 45. The rotation
        // row is shown or hidden whether or not a listener is attached.
        kbgLineOrientation.setOnItemClickListener { curStr, _ ->
            val lineOrientationBySelectText =
                lineOrientationHolder.getLineOrientationBySelectText(curStr)
            //如果是左斜右斜显示 旋转角度
            when (lineOrientationBySelectText) {
                45,
                -45,
                -> llRotationArea.visibility = View.VISIBLE
                else -> llRotationArea.visibility = View.GONE
            }
            if (onFragmentInteractionListener != null) {
                BuriedPointUtils.editLineOrientation(curStr!!)
                onFragmentInteractionListener?.modifyLineOrientation(lineOrientationBySelectText)
            }
        }

        // Each seek step updates the mm label and sends the px width for that level. Releasing the
        // bar reports the end of the drag through modifyLineThicknessStop.
        sbLineThickness.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                val mmThicknessRuleRule =
                    LineThicknessRule.getMMThicknessRuleRule(seekParams.progress)
                tvLineThickness.text = FormatUtils.formatFloatStr(mmThicknessRuleRule)
                //修改属性显示
                if (onFragmentInteractionListener != null) {
                    onFragmentInteractionListener!!.modifyLineThickness(
                        LineThicknessRule.getPxThicknessByLevel(seekParams.progress)
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                if (onFragmentInteractionListener != null) {
                    onFragmentInteractionListener!!.modifyLineThicknessStop()
                }
            }
        })

        // Holding a rotation button calls the step method repeatedly, and a single tap calls it
        // once through clickWithTrigger.
        lbClockwise.setLongClickRepeatListener { //顺时针
            rotationAngleClockWise()
        }
        lbAnClockwise.setLongClickRepeatListener { //逆时针
            rotationAngleAnClockWise()
        }
        lbClockwise.clickWithTrigger(10) {
            rotationAngleClockWise()
        }
        lbAnClockwise.clickWithTrigger(10) {
            rotationAngleAnClockWise()
        }

        // Opens the double-colour tip screen by its ARouter path rather than by a class reference.
        ivDoubleColorMapping.clickWithTrigger {
            ARouter.getInstance().build("/EditModule/DoubleColorPrintTipActivity").navigation()
        }

        // Both colour icons flip the same flag, so a tap on either icon toggles the state. The
        // listener receives "#FF0000" when double colour is on and null when it is off.
        ivDefaultColor.clickWithTrigger {
            changeDoubleColorState(!doubleColor)
            onFragmentInteractionListener?.modifyDoubleColor(if (doubleColor) {
                "#FF0000"
            } else {
                null
            })
        }

        ivDoubleColor.clickWithTrigger {
            changeDoubleColorState(!doubleColor)
            onFragmentInteractionListener?.modifyDoubleColor(if (doubleColor) {
                "#FF0000"
            } else {
                null
            })
        }

        //初始化设为不开启
        changeDoubleColorState(false)
    }

    /**
     * Held only in this fragment; fresh never reads it from the graphic, so it is not restored
     * when another line is selected.
     */
    private var doubleColor = false
    /**
     * Keeps exactly one of the two colour icons selected, matching the flag.
     */
    private fun changeDoubleColorState(dbColor: Boolean) {
        this.doubleColor = dbColor
        if (dbColor) {
            ivDefaultColor.isSelected = false
            ivDoubleColor.isSelected = true
        } else {
            ivDefaultColor.isSelected = true
            ivDoubleColor.isSelected = false
        }
    }

    /**
     * Direction of the last rotation. A press in the opposite direction first reports
     * modifyRotationDirection and flips this flag, without rotating. For example, after clockwise
     * steps, the first anticlockwise tap only switches direction and the second one rotates by
     * RotationRule.anClockwise().
     */
    private var clockwise = true

    /**
     * 逆时钟旋转
     */
    private fun rotationAngleAnClockWise() {
        if (onFragmentInteractionListener != null) {
            if (clockwise) {
                onFragmentInteractionListener?.modifyRotationDirection()
                clockwise = false
            } else {
                rotationAngleChange(RotationRule.anClockwise())
            }
        }
    }

    /**
     * 顺时钟旋转
     */
    private fun rotationAngleClockWise() {
        if (onFragmentInteractionListener != null) {
            if (!clockwise) {
                onFragmentInteractionListener?.modifyRotationDirection()
                clockwise = true
            } else {
                rotationAngleChange(RotationRule.clockwise())
            }
        }
    }

    /**
     * Sends the step with isFragmentClick set to true, marking it as coming from this panel's
     * buttons.
     */
    private fun rotationAngleChange(rotationAngle: Int) {
        //通知修改旋转角度
        onFragmentInteractionListener?.modifyRotation(rotationAngle, true)
    }

    /**
     * Set in onAttach and cleared in onDetach; the null checks make callbacks after detach do
     * nothing.
     */
    private var onFragmentInteractionListener: OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface fails at attach time instead of when a
        // control is first used.
        if (context is OnFragmentInteractionListener) {
            onFragmentInteractionListener = context
        } else {
            throw RuntimeException("$context must implement AttributeLineFragment.OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        onFragmentInteractionListener = null
    }

    /**
     * The host's contract: thickness is sent in px, orientation as an angle, and modifyDoubleColor
     * receives null to turn two-colour printing off.
     */
    interface OnFragmentInteractionListener {
        fun modifyLineType(lineType: Int)
        fun modifyLineOrientation(lineOrientation: Int)
        fun modifyLineThickness(widthInPx: Float)
        fun modifyLineThicknessStop()
        fun modifyRotation(rotationAngle: Int, isFragmentClick: Boolean)
        fun modifyRotationDirection()
        fun modifyDoubleColor(doubleColor: String?)
    }

    /**
     * All views below are assigned in initView; reading one before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ivDefaultColor: ImageView
    private lateinit var ivDoubleColor: ImageView
    private lateinit var ivDoubleColorMapping: TextView
    private lateinit var kbgLineType: KImageGroupNew //线类型（虚线，实线等等）
    private lateinit var kbgLineOrientation: KImageGroupNew //线方向
    private lateinit var sbLineThickness: IndicatorSeekBar //线大小，bar
    private lateinit var tvLineThickness: TextView //线大小
    private lateinit var lbClockwise: LongClickButton //顺时钟
    private lateinit var lbAnClockwise: LongClickButton //逆时钟
    private lateinit var llRotationArea: LinearLayout //旋转布局

    private lateinit var lineTypeHolder: LineTypeHolder
    private lateinit var lineOrientationHolder: LineOrientationHolder
}
