/*
 * Drives the attribute panel for a selected shape: line type, line thickness, fill, shape kind,
 * corner radius and double colour. initView binds the widgets and fills both image groups from the
 * holders, initData wires every widget listener, and startObserve pushes the selected shape into
 * the widgets through fresh. User edits travel outward only through OnFragmentInteractionListener,
 * which is the host context captured in onAttach and cleared in onDetach. fresh writes through
 * no-event setters, so syncing from the model does not echo changes back to the host.
 */
package com.allavio.edit.ui.fragment

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.kyleduo.switchbutton.SwitchButton
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.GraphicalShape
import com.allavio.base.ui.widget.KImageGroupNew
import com.allavio.base.ui.widget.LongClickImageView
import com.allavio.base.utils.FormatUtils
import com.allavio.base.utils.UnitHelper
import com.allavio.edit.attribute.GraphShapeHolder
import com.allavio.edit.attribute.LineTypeHolder
import com.allavio.edit.rule.LineThicknessRule
import com.allavio.edit.ui.activity.edit.EditViewModel
import com.allavio.edit.ui.ext.setProgressNotNoticeChange
import com.allavio.event.BuriedPointUtils
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import hprt.com.evteren.R
import hprt.com.evteren.databinding.EditFragmentAttributeShapeBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import kotlin.math.min

/**
 * The host context must implement OnFragmentInteractionListener, or onAttach fails.
 */
class AttributeShapeFragment : BaseVBFragment<EditFragmentAttributeShapeBinding>(R.layout.edit_fragment_attribute_shape) {
    private lateinit var swFillGraph: SwitchButton
    private lateinit var sbLineThickness: IndicatorSeekBar
    private lateinit var tvLineThickness: TextView
    private lateinit var kbgLineType: KImageGroupNew
    private lateinit var kbgGraphShape: KImageGroupNew
    private lateinit var ivDefaultColor: ImageView
    private lateinit var ivDoubleColor: ImageView
    private lateinit var ivDoubleColorMapping: TextView
    private lateinit var lvFilletSub: LongClickImageView
    private lateinit var lvFilletAdd: LongClickImageView
    private lateinit var tvFillet: TextView
    private lateinit var llFillet: LinearLayout
    private lateinit var sbFillet: IndicatorSeekBar
    private lateinit var graphShapeHolder: GraphShapeHolder
    private lateinit var lineTypeHolder: LineTypeHolder
    private var onFragmentInteractionListener: OnFragmentInteractionListener? = null
    private val editViewModel: EditViewModel by sharedViewModel()
    /**
     * Mirrors which of the two colour images is selected; changeDoubleColorState is the single
     * writer, and fresh resets it from the model's doubleColor string.
     */
    private var doubleColor = false

    override fun initView() {
        // Widgets are looked up by id from the binding root, so each id must exist in the inflated
        // layout or the lateinit field stays unusable.
        with(mBinding.root) {
            swFillGraph = findViewById(R.id.edit_sw_fill_graph)
            sbLineThickness = findViewById(R.id.edit_sb_line_thickness)
            tvLineThickness = findViewById(R.id.edit_tv_line_thickness)
            kbgLineType = findViewById(R.id.edit_k_btn_group_line_type)
            kbgGraphShape = findViewById(R.id.edit_k_btn_group_graph_shape)
            ivDoubleColorMapping = findViewById(R.id.edit_tv_double_color_mapping)
            ivDefaultColor = findViewById(R.id.edit_iv_default_color)
            ivDoubleColor = findViewById(R.id.edit_iv_double_color)
            lvFilletSub = findViewById(R.id.edit_lv_fillet_sub)
            lvFilletAdd = findViewById(R.id.edit_lv_fillet_add)
            tvFillet = findViewById(R.id.edit_tv_fillet)
            llFillet = findViewById(R.id.edit_ll_fillet)
            sbFillet = findViewById(R.id.edit_sb_fillet)
        }

        // The holders supply parallel label and drawable arrays, and the adapters index both by
        // the same position; counts come from the label lists, so each drawable array must be at
        // least as long as its label list.
        with(context) {
            graphShapeHolder = GraphShapeHolder(this)
            lineTypeHolder = LineTypeHolder(this)
        }

        with(kbgLineType) {
            setAdapter(object : KImageGroupNew.KImageAdapter {
                override fun getCount(): Int = lineTypeHolder.lineTypes.size

                override fun getView(position: Int): Int = lineTypeHolder.lineRes[position]

                override fun getText(position: Int): String = lineTypeHolder.lineTypes[position]
            })
        }

        with(kbgGraphShape) {
            setAdapter(object : KImageGroupNew.KImageAdapter {
                override fun getCount(): Int = graphShapeHolder.graphShapes.size

                override fun getView(position: Int): Int = graphShapeHolder.drawableRes[position]

                override fun getText(position: Int): String = graphShapeHolder.graphShapes[position]
            })
        }
        //线粗
        sbLineThickness.max = 80f
        // The corner row starts hidden and is shown only when the shape kind is 2, either on click
        // or in fresh.
        llFillet.visibility = View.GONE
    }

    override fun initData() {
        loadData()
    }

    override fun startObserve() {
        // Only non-null values whose graphicalType is GRAPHICAL_SHAPE reach fresh; any other
        // selection leaves the widgets as they were.
        editViewModel.selectBaseGraphical.observeSticky(this) {
            if (it != null && it.graphicalType == BaseGraphical.GRAPHICAL_SHAPE) {
                fresh(it)
            }
        }
    }

    /**
     * 加载界面数据的方法
     */
    fun loadData() {
        //设置线形监听
        kbgLineType.setOnItemClickListener { item, position ->
            onFragmentInteractionListener?.modifyLineType(lineTypeHolder.getLineTypeBySelect(position))
        }
        //设置图形点击监听
        kbgGraphShape.setOnItemClickListener { text, position ->
            if (onFragmentInteractionListener != null) {
                // text is force-unwrapped, so a click that delivers null text throws here.
                BuriedPointUtils.editShapeSelect(text!!)
                // The shape id is resolved from the label text, not from the click position.
                val graphShape = graphShapeHolder.getGraphShapeBySelect(text)
                onFragmentInteractionListener!!.modifyGraphShape(graphShape)
                // Kind 2 is the rounded rectangle, the same code setGraphShape maps to
                // roundedRectangle, so only it exposes the corner controls.
                if (graphShape == 2) {
                    llFillet.visibility = View.VISIBLE
                } else {
                    llFillet.visibility = View.GONE
                }
            }
        }
        // 线粗调整
        sbLineThickness.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // One progress level is converted twice: to millimetres for the label and to
                // pixels for the host.
                val mmThickness = LineThicknessRule.getMMThicknessRuleRule(seekParams.progress)
                tvLineThickness.text = FormatUtils.formatFloatStr(mmThickness)
                onFragmentInteractionListener?.modifyLineThickness(
                    LineThicknessRule.getPxThicknessByLevel(
                        seekParams.progress
                    )
                )
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                // Fires once when the drag ends, after the stream of modifyLineThickness calls
                // made during onSeeking.
                onFragmentInteractionListener?.modifyLineThicknessStop()
            }
        })
        //填充监听
        swFillGraph.setOnCheckedChangeListener { buttonView, isChecked ->
            onFragmentInteractionListener?.let {
                // The tracking event fires only when fill is turned on; the host is told in both
                // directions.
                if (isChecked) {
                    BuriedPointUtils.editShapeSelectFill()
                }
                it.modifyShapeFilled(isChecked)
            }
        }
        // Opens the double-colour tip screen by its ARouter path.
        ivDoubleColorMapping.clickWithTrigger {
            ARouter.getInstance()
                .build("/EditModule/DoubleColorPrintTipActivity")
                .navigation()
        }
        // Both images flip the same flag, so either one toggles the state. For example, with the
        // flag false a click makes it true and sends "#FF0000"; the next click makes it false and
        // sends null to clear the colour.
        ivDefaultColor.clickWithTrigger {
            changeDoubleColorState(!doubleColor)
            onFragmentInteractionListener?.modifyDoubleColor(if (doubleColor) "#FF0000" else null)
        }
        ivDoubleColor.clickWithTrigger {
            changeDoubleColorState(!doubleColor)
            onFragmentInteractionListener?.modifyDoubleColor(if (doubleColor) "#FF0000" else null)
        }
        // Starts in single-colour state until fresh syncs it from a shape.
        changeDoubleColorState(false)
        //圆角增减
        lvFilletAdd.clickWithTrigger(10) {
            addFillet()
        }
        lvFilletSub.clickWithTrigger(10) {
            subFillet()
        }
        // Holding a button repeats the same one-step change that a single click makes.
        lvFilletSub.setLongClickRepeatListener {
            subFillet()
        }
        lvFilletAdd.setLongClickRepeatListener {
            addFillet()
        }
        sbFillet.setOnSeekChangeListener(object : OnSeekChangeListener {
            // The label shows the raw float progress, and both it and the host update only while a
            // listener is attached.
            override fun onSeeking(seekParams: SeekParams) {
                onFragmentInteractionListener?.let {
                    it.modifyShapeCorner(seekParams.progressFloat)
                    tvFillet.text = "${seekParams.progressFloat}"
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {

            }

        })
    }

    /**
     * Reads the current radius from the label text rather than from the slider; text that does not
     * parse counts as 0. Adds one millimetre converted to pixels and clamps the result to the
     * slider max, which fresh sets to half the shorter side. For example, on a 100×60 shape a
     * value already near 30 is capped at 30.
     */
    private fun addFillet() {
        var fillet = tvFillet.text.toString().toFloatOrNull() ?: 0f
        fillet += UnitHelper.mm2pxFloat(1f)
        if (fillet > sbFillet.max) {
            fillet = sbFillet.max
        }
        onFragmentInteractionListener?.let {
            it.modifyShapeCorner(fillet)
            tvFillet.text = "$fillet"
            // The no-event setter moves the slider without triggering its onSeeking, which would
            // otherwise send modifyShapeCorner a second time.
            sbFillet.setProgressNotNoticeChange(fillet)
        }
    }

    /**
     * Mirror of addFillet: steps down by one millimetre in pixels and floors the value at 0.
     */
    private fun subFillet() {
        var fillet = tvFillet.text.toString().toFloatOrNull() ?: 0f
        fillet -= UnitHelper.mm2pxFloat(1f)
        if (fillet < 0) {
            fillet = 0f
        }
        onFragmentInteractionListener?.let {
            it.modifyShapeCorner(fillet)
            tvFillet.text = "$fillet"
            sbFillet.setProgressNotNoticeChange(fillet)
        }
    }

    /**
     * Keeps the selected state of the two images mutually exclusive, with exactly one selected at
     * a time.
     */
    private fun changeDoubleColorState(dbColor: Boolean) {
        doubleColor = dbColor
        if (doubleColor) {
            ivDefaultColor.setSelected(false)
            ivDoubleColor.setSelected(true)
        } else {
            ivDefaultColor.setSelected(true)
            ivDoubleColor.setSelected(false)
        }
    }

    /**
     * 刷新页面
     */
    private fun fresh(baseGraphical: BaseGraphical) {
        // Selections of any other graphical class return early and leave the widgets untouched.
        if (baseGraphical !is GraphicalShape) {
            return
        }
        val graphicalShape = baseGraphical as GraphicalShape
        // The line type is inferred from the dash list size. More than two entries means dotted,
        // exactly two means dashed, and zero or one entry, or a null list, means solid.
        graphicalShape.dashList?.let {
            if (it.size > 2) {
                kbgLineType.setItemPosition(lineTypeHolder.dottedIndex)
            } else if (it.size == 2) {
                kbgLineType.setItemPosition(lineTypeHolder.dashedIndex)
            } else {
                kbgLineType.setItemPosition(lineTypeHolder.solidIndex)
            }
        } ?: let {
            kbgLineType.setItemPosition(lineTypeHolder.solidIndex)
        }
        //init fill
        swFillGraph.setCheckedNoEvent(graphicalShape.isFill)
        //init line thickness
        val lineThickness = LineThicknessRule.getLevelByThicknessPx(graphicalShape.lineWidth)
        sbLineThickness.setProgressNotNoticeChange(lineThickness)
        tvLineThickness.text = FormatUtils.formatFloatStr(LineThicknessRule.getMMThicknessRuleRule(lineThickness))
        //圆角矩形圆角大小
        tvFillet.text = graphicalShape.cornerRadius.toString()
        //init shape type
        setGraphShape(graphicalShape.shape)
        // Shows the corner row under the same kind-2 rule that applies on click.
        if (graphicalShape.shape == 2) {
            llFillet.visibility = View.VISIBLE
        } else {
            llFillet.visibility = View.GONE
        }
        sbFillet.setMin(0f)
        // The radius is capped at half the shorter side. For example, width 100 and height 60 give
        // min 60, so the slider max becomes 30.
        sbFillet.setMax(((min(graphicalShape.width, graphicalShape.height))).toFloat() / 2)
        // Set after the bounds; the no-event setter keeps this sync from calling
        // modifyShapeCorner.
        sbFillet.setProgressNotNoticeChange(graphicalShape.cornerRadius)
        // A null or empty doubleColor means single colour, and any other string selects double
        // colour.
        changeDoubleColorState(!TextUtils.isEmpty(graphicalShape.doubleColor))
    }

    /**
     * Maps the model's shape codes 1 to 5 onto holder positions. Any other code leaves the current
     * selection unchanged.
     */
    private fun setGraphShape(graphShape: Int) {
        when (graphShape) {
            1 -> {
                kbgGraphShape.setItemPosition(graphShapeHolder.rectangleIndex)
            }
            2 -> {
                kbgGraphShape.setItemPosition(graphShapeHolder.roundedRectangle)
            }
            3 -> {
                kbgGraphShape.setItemPosition(graphShapeHolder.ellipse)
            }
            4 -> {
                kbgGraphShape.setItemPosition(graphShapeHolder.diamond)
            }
            5 -> {
                kbgGraphShape.setItemPosition(graphShapeHolder.triangle)
            }
        }
    }

    /**
     * Implemented by the host context. Every user edit in this panel reaches the drawing only
     * through these callbacks.
     */
    interface OnFragmentInteractionListener {
        /**
         * 修改图形填充
         *
         * @param isFill 是否填充
         */
        fun modifyShapeFilled(isFill: Boolean)

        /**
         * 修改线形
         *
         * @param lineType 线形
         */
        fun modifyLineType(lineType: Int)

        /**
         * 修改线粗
         *
         * @param widthInPx 线宽
         */
        fun modifyLineThickness(widthInPx: Float)

        /**
         * 线粗停止滑动调整
         */
        fun modifyLineThicknessStop()

        /**
         * 修改图形类型
         *
         * @param graphShape 图形类型
         */
        fun modifyGraphShape(graphShape: Int)

        /**
         * 圆角调整
         *
         * @param filletValue 圆角值
         */
        fun modifyShapeCorner(filletValue: Float)

        /**
         * 图形双色更改
         *
         * @param doubleColor 图形双色
         */
        fun modifyDoubleColor(doubleColor: String?)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A context that does not implement the interface throws ClassCastException, which is
            // rethrown with a message naming the required interface.
            onFragmentInteractionListener = context as OnFragmentInteractionListener?
        } catch (e: ClassCastException) {
            throw RuntimeException(
                context.toString()
                        + " must implement AttributeShapeFragment.OnFragmentInteractionListener"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that late widget events, which use safe calls or check for null first, become
        // no-ops after detach.
        onFragmentInteractionListener = null
    }
}
