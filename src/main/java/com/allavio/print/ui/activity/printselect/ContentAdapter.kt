/*
 * Binds rows of ExcelPrintData into a vertical list. Each row has a select toggle, a print-count
 * editor with minus and plus buttons, and a horizontally scrolling strip of cell values. Every
 * bound holder is remembered in mViewHolderList, so a scroll in any row's
 * CustomHorizontalScrollView is copied to the others. The last offset is kept in offestX so rows
 * laid out later start at the same position. Print counts are written straight into the data
 * objects and held between 1 and SelectDataBottomDialog.MAX_NUM. Nothing binds until setDatas is
 * called, because the item count is zero while datas is null.
 */
package com.allavio.print.ui.activity.printselect

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.allavio.base.data.bean.ExcelPrintData
import com.allavio.base.ui.widget.LongClickImageView

import hprt.com.evteren.R

class ContentAdapter(private val context: Context) :
    RecyclerView.Adapter<ContentAdapter.ItemViewHolder>() {

    private var datas: List<ExcelPrintData>? = null

    override fun getItemCount(): Int {
        return datas?.size ?: 0
    }

    /**
     * The last horizontal offset reported by any row. It can be read from outside but is only set
     * by the scroll callback, and newly laid-out rows use it as their starting scroll.
     */
    var offestX = 0
        private set

    /**
     * Holders are added once, on their first bind, and are never removed, so this list grows to
     * the number of holders RecyclerView creates. viewHolderCacheList exposes this same list.
     */
    private val mViewHolderList: MutableList<ItemViewHolder> = ArrayList()

    private var onContentScrollListener: OnContentScrollListener? = null
    private var onContentCheckListener: OnContentCheckListener? = null
    private var onEditTextChangeListener: OnEditTextChangeListener? = null

    val viewHolderCacheList: List<ItemViewHolder>
        get() = mViewHolderList

    fun setOnContentScrollListener(onContentScrollListener: OnContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener
    }

    fun setOnContentCheckListener(onContentCheckListener: OnContentCheckListener) {
        this.onContentCheckListener = onContentCheckListener
    }

    fun setOnEditTextChangeListener(onEditTextChangeListener: OnEditTextChangeListener) {
        this.onEditTextChangeListener = onEditTextChangeListener
    }

    /**
     * Replaces the whole list and redraws every row. The adapter keeps the caller's list and
     * changes the printCount and select fields of its items in place.
     */
    fun setDatas(datas: List<ExcelPrintData>) {
        this.datas = datas
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ItemViewHolder {
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.print_range_select_item, viewGroup, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = datas!![position]
        // The previous bind's watcher is detached before setText, so writing this row's count does
        // not run the old watcher against another row's data object.
        holder.textWatcher?.let { holder.etNum.removeTextChangedListener(it) }
        holder.etNum.setText(data.printCount.toString())
        // The index shown is one-based: position 0 displays "1".
        holder.tvIdx.text = (position + 1).toString()

        val watcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val s = text.toString()
                if (s.isNotEmpty()) {
                    // Text longer than five characters is not parsed. The count is forced to
                    // MAX_NUM and the field is rewritten, with the cursor moved to the end.
                    if (s.length > 5) {
                        //MAX
                        data.printCount = SelectDataBottomDialog.MAX_NUM
                        holder.etNum.setText(data.printCount.toString())
                        // 切换光标位置到末尾
                        holder.etNum.setSelection(holder.etNum.text.length)
                    } else {
                        // The text is known to be non-empty here, so this branch parses it. For
                        // example, "12345" becomes 12345 and is then clamped to MAX_NUM if it is
                        // larger.
                        data.printCount = if (text.isNullOrEmpty()) {
                            1
                        } else {
                            text.toString().toInt()
                        }
                        if (data.printCount > SelectDataBottomDialog.MAX_NUM) {
                            data.printCount = SelectDataBottomDialog.MAX_NUM
                        }
                    }
                } else {
                    // Clearing the field sets the stored count to 1 but leaves the field itself
                    // empty.
                    data.printCount = 1
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        }

        // The watcher listens only while the field has focus, so setText calls made while it is
        // unfocused, such as during binding, skip the parsing path.
        holder.etNum.setOnFocusChangeListener { _, gainFocus ->
            if (gainFocus) {
                holder.etNum.addTextChangedListener(watcher)
            } else {
                holder.etNum.removeTextChangedListener(watcher)
            }
        }
        // Stored so that the next bind of this holder can detach the watcher before it calls
        // setText.
        holder.textWatcher = watcher
        // A holder rebound while its field already has focus gets no focus-change event, so the
        // watcher is attached directly here.
        if (holder.etNum.hasFocus()) {
            holder.etNum.addTextChangedListener(watcher)
        }

        // Drawable level 30 shows the checked state and 0 the unchecked one. The same mapping is
        // reapplied after each toggle.
        holder.tvCheck.background.level = if (data.select) 30 else 0
        holder.tvCheck.clickWithTrigger {
            data.select = !data.select
            holder.tvCheck.background.level = if (data.select) 30 else 0
            onContentCheckListener?.onCheck(position, data.select)
        }


        // Minus stops at 1 and plus stops at MAX_NUM. These tap handlers pass a 100 ms delay to
        // clickWithTrigger.
        holder.liSub.clickWithTrigger(delay = 100L) {
            if (data.printCount > 1) {
                data.printCount -= 1
                holder.etNum.setText(data.printCount.toString())
            }
        }

        holder.liAdd.clickWithTrigger(delay = 100L) {
            if (data.printCount < SelectDataBottomDialog.MAX_NUM) {
                data.printCount += 1
                holder.etNum.setText(data.printCount.toString())
            }
        }

        // Holding the button applies the same bounded step on each repeat as a single tap does.
        holder.liSub.setLongClickRepeatListener {
            if (data.printCount > 1) {
                data.printCount -= 1
                holder.etNum.setText(data.printCount.toString())
            }
        }

        holder.liAdd.setLongClickRepeatListener {
            if (data.printCount < SelectDataBottomDialog.MAX_NUM) {
                data.printCount += 1
                holder.etNum.setText(data.printCount.toString())
            }
        }

        // A new horizontal adapter is built on every bind to show this row's showList cells side
        // by side.
        val rightScrollAdapter: RightScrollAdapter
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        holder.rvItemRight!!.layoutManager = linearLayoutManager
        holder.rvItemRight!!.setHasFixedSize(true)
        rightScrollAdapter = RightScrollAdapter(context)
        rightScrollAdapter.setDatas(data.showList)
        holder.rvItemRight!!.adapter = rightScrollAdapter

        if (!mViewHolderList.contains(holder)) {
            mViewHolderList.add(holder)
        }
        // Keep every row's horizontal scroll position in sync
        holder.horItemScrollview!!.setOnCustomScrollChangeListener(object :
            CustomHorizontalScrollView.OnCustomScrollChangeListener {
            override fun onCustomScrollChange(
                listener: CustomHorizontalScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Walks every remembered holder, including ones that are detached or now showing
                // other rows. The source row is skipped because it is already at scrollX.
                val size = mViewHolderList.size
                for (i in 0 until size) {
                    val viewHolder = mViewHolderList[i]
                    if (viewHolder !== holder) {
                        viewHolder.horItemScrollview!!.scrollTo(scrollX, 0)
                    }
                }
                if (onContentScrollListener != null) {
                    onContentScrollListener!!.onScroll(scrollX)
                }
                // Stored after the listener is notified, so rows laid out later can start at this
                // offset.
                offestX = scrollX
            }
        })


        // A listener is added on every bind and removes itself on the next layout; isLayoutFinish
        // limits the initial scroll to offestX to once per holder.
        holder.horItemScrollview!!.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                holder.horItemScrollview!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // isLayoutFinish is never reset, so a recycled holder is not scrolled here again.
                // It keeps whatever offset the sync loop last gave it.
                if (holder.isLayoutFinish == false) {
                    holder.horItemScrollview!!.scrollTo(offestX, 0)
                    holder.isLayoutFinish = true
                }
            }
        })
    }

    interface OnContentScrollListener {
        fun onScroll(offestX: Int)
    }

    interface OnContentCheckListener {
        fun onCheck(pos: Int, check: Boolean)
    }

    interface OnEditTextChangeListener {
        fun onEditTextChange(pos: Int, content: String)
    }

    /**
     * The nullable rvItem and horScrollview views are dereferenced with !! during binding, so the
     * row layout must contain both.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvCheck: TextView = itemView.findViewById(R.id.tvCheck)
        var liSub: LongClickImageView = itemView.findViewById(R.id.liSub)
        var etNum: EditText = itemView.findViewById(R.id.etNum)
        var tvIdx: TextView = itemView.findViewById(R.id.tvIdx)
        var liAdd: LongClickImageView = itemView.findViewById(R.id.liAdd)

        var rvItemRight: RecyclerView? = itemView.findViewById(R.id.rvItem)
        var horItemScrollview: CustomHorizontalScrollView? = itemView.findViewById(R.id.horScrollview)


        /**
         * Becomes true after the first global layout has scrolled this holder to offestX.
         */
        var isLayoutFinish = false

        var textWatcher: TextWatcher? = null
    }
}
