// Stand-in for the BRV library (com.drake.brv.BindingAdapter): a RecyclerView adapter whose rows are chosen by the
// model's class, bound through data binding (variable BRV.modelId) and wired with click, check and expand handlers.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.annotaion.AnimationType
import com.drake.brv.item.ItemAttached
import com.drake.brv.item.ItemBind
import com.drake.brv.item.ItemExpand
import com.drake.brv.utils.BRV

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    var rv: RecyclerView? = null
        internal set

    /** model class to layout */
    val typePool = LinkedHashMap<Class<*>, Int>()

    inline fun <reified M> addType(layout: Int) {
        typePool[M::class.java] = layout
    }

    private var onCreate: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onChecked: ((position: Int, checked: Boolean, allChecked: Boolean) -> Unit)? = null
    private var onToggle: ((position: Int, toggleMode: Boolean, end: Boolean) -> Unit)? = null
    private val clickPool = HashMap<Int, Pair<BindingViewHolder.(Int) -> Unit, Boolean>>()
    private val longClickPool = HashMap<Int, BindingViewHolder.(Int) -> Unit>()

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreate = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clickPool[i] = block to false
    }

    fun onLongClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) longClickPool[i] = block
    }

    fun Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickPool[this] = block to false
    }

    /** like onClick, but taps closer than [clickThrottle] ms apart are dropped */
    fun Int.onFastClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickPool[this] = block to true
    }

    fun Int.onLongClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        longClickPool[this] = block
    }

    var clickThrottle: Long = 500

    // <editor-fold desc="models">
    private var _models: MutableList<Any?>? = null
    val headers = ArrayList<Any?>()
    val footers = ArrayList<Any?>()

    var models: List<Any?>?
        get() = _models
        @JvmName("assignModels")
        set(value) {
            _models = when (value) {
                null -> null
                is ArrayList<*> -> @Suppress("UNCHECKED_CAST") (value as MutableList<Any?>)
                else -> value.toMutableList()
            }
            checkedPosition.clear()
            prepareModels(_models)
            notifyDataSetChanged()
        }

    fun setModels(models: List<Any?>?) {
        this.models = models
    }

    /** the models as a mutable list (created when empty) */
    val mutable: MutableList<Any?>
        get() = _models ?: ArrayList<Any?>().also { _models = it }

    @Suppress("PropertyName")
    val _data: MutableList<Any?>?
        get() = _models

    val modelCount: Int get() = _models?.size ?: 0

    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val list = if (models is ArrayList<*>) models else models.toMutableList()
        prepareModels(list)
        val target = mutable
        val at = if (index < 0 || index > target.size) target.size else index
        target.addAll(at, list)
        notifyItemRangeInserted(headers.size + at, list.size)
    }

    fun addFooter(model: Any?, index: Int = -1, animation: Boolean = false) {
        val at = if (index < 0 || index > footers.size) footers.size else index
        footers.add(at, model)
        notifyItemInserted(headers.size + modelCount + at)
    }

    /** replaces the models, notifying only the changes that DiffUtil finds */
    fun setDifferModels(newModels: List<Any?>?, detectMoves: Boolean = true, commitCallback: Runnable? = null) {
        val old = _models?.toList() ?: emptyList()
        val new = newModels?.toMutableList() ?: ArrayList()
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(o: Int, n: Int) = old[o] == new[n]
            override fun areContentsTheSame(o: Int, n: Int) = old[o] == new[n]
        }, detectMoves)
        _models = new
        prepareModels(new)
        if (headers.isEmpty()) result.dispatchUpdatesTo(this) else notifyDataSetChanged()
        commitCallback?.run()
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = getItem(position) as M

    @Suppress("UNCHECKED_CAST")
    fun <M> getModelOrNull(position: Int): M? = getItem(position) as? M

    private fun getItem(position: Int): Any? = when {
        position < headers.size -> headers[position]
        position < headers.size + modelCount -> _models!![position - headers.size]
        else -> footers.getOrNull(position - headers.size - modelCount)
    }

    /** numbers the expandable groups of a list */
    private fun prepareModels(list: List<Any?>?) {
        list?.forEachIndexed { i, m -> if (m is ItemExpand) m.itemGroupPosition = i }
    }

    override fun getItemCount(): Int = headers.size + modelCount + footers.size

    override fun getItemViewType(position: Int): Int {
        val model = getItem(position) ?: throw IllegalStateException("no model at $position")
        var cls: Class<*>? = model.javaClass
        while (cls != null) {
            typePool[cls]?.let { return it }
            cls = cls.superclass
        }
        for ((type, layout) in typePool) if (type.isInstance(model)) return layout
        throw NoSuchElementException("addType<${model.javaClass.simpleName}> is missing")
    }
    // </editor-fold>

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        rv = recyclerView
        itemTouchHelper?.attachToRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val binding = if ((view.tag as? String)?.startsWith("layout/") == true) {
            DataBindingUtil.bind<ViewDataBinding>(view)
        } else null
        val holder = BindingViewHolder(view, binding)
        for ((id, click) in clickPool) {
            val target = if (id == view.id) view else view.findViewById<View>(id) ?: continue
            var last = 0L
            target.setOnClickListener {
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                if (click.second) {
                    val now = System.currentTimeMillis()
                    if (now - last < clickThrottle) return@setOnClickListener
                    last = now
                }
                click.first.invoke(holder, id)
            }
        }
        for ((id, click) in longClickPool) {
            val target = if (id == view.id) view else view.findViewById<View>(id) ?: continue
            target.setOnLongClickListener {
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener false
                click.invoke(holder, id)
                true
            }
        }
        onCreate?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder) {
        val model = holder._data
        if (model is ItemAttached) model.onViewAttachedToWindow(holder)
        animation?.let { holder.itemView.startAnimation(it.create(holder.itemView)) }
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder) {
        val model = holder._data
        if (model is ItemAttached) model.onViewDetachedFromWindow(holder)
    }

    // <editor-fold desc="animation, drag">
    private var animation: AnimationType? = null

    fun setAnimation(type: AnimationType) {
        animation = type
    }

    var itemTouchHelper: ItemTouchHelper? = null
        set(value) {
            field = value
            rv?.let { value?.attachToRecyclerView(it) }
        }
    // </editor-fold>

    // <editor-fold desc="check">
    /** only one model can be checked at a time */
    var singleMode = false
        set(value) {
            field = value
            if (value && checkedPosition.size > 1) {
                val keep = checkedPosition.first()
                checkedPosition.toList().forEach { if (it != keep) setChecked(it, false) }
            }
        }

    private val checkedPosition = ArrayList<Int>()

    val checkedCount: Int get() = checkedPosition.size

    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        onChecked = block
    }

    fun onToggle(block: (position: Int, toggleMode: Boolean, end: Boolean) -> Unit) {
        onToggle = block
    }

    var toggleMode = false
        private set

    /** switches toggle mode and tells every row through onToggle */
    fun toggle(toggleMode: Boolean = !this.toggleMode) {
        this.toggleMode = toggleMode
        val count = itemCount
        for (i in 0 until count) onToggle?.invoke(i, toggleMode, i == count - 1)
    }

    fun setChecked(position: Int, checked: Boolean) {
        if (position < 0 || position >= itemCount) return
        if (checkedPosition.contains(position) == checked) return
        if (checked && singleMode) {
            checkedPosition.toList().forEach { setChecked(it, false) }
        }
        if (checked) checkedPosition.add(position) else checkedPosition.remove(position)
        onChecked?.invoke(position, checked, checkedPosition.size == modelCount)
    }

    fun isChecked(position: Int): Boolean = checkedPosition.contains(position)
    // </editor-fold>

    // <editor-fold desc="expand">
    /** expanding one group collapses the others of the same level */
    var singleExpandMode = false

    /** shows the sublist of the group at [position]; returns the number of rows added */
    fun expand(position: Int, scrollTop: Boolean = false, depth: Int = 0): Int {
        val model = getModelOrNull<Any>(position) as? ItemExpand ?: return 0
        if (model.itemExpand) return 0
        var at = position
        if (singleExpandMode) {
            val list = _models ?: return 0
            list.toList().forEachIndexed { i, m ->
                if (m is ItemExpand && m !== model && m.itemExpand && sameLevel(list, i, position)) {
                    val removed = collapse(headers.size + list.indexOf(m))
                    if (list.indexOf(m) + headers.size < at) at -= removed
                }
            }
        }
        model.itemExpand = true
        notifyItemChanged(at)
        val sub = model.itemSublist?.toMutableList() ?: return 0
        if (sub.isEmpty()) return 0
        prepareModels(sub)
        mutable.addAll(at - headers.size + 1, sub)
        notifyItemRangeInserted(at + 1, sub.size)
        if (scrollTop) rv?.scrollToPosition(at)
        return sub.size
    }

    /** hides the rows of the group at [position], nested open groups included; returns the number removed */
    fun collapse(position: Int, depth: Int = 0): Int {
        val model = getModelOrNull<Any>(position) as? ItemExpand ?: return 0
        if (!model.itemExpand) return 0
        model.itemExpand = false
        notifyItemChanged(position)
        val list = _models ?: return 0
        var count = 0
        model.itemSublist?.forEach { child ->
            val i = list.indexOf(child)
            if (i >= 0) {
                if (child is ItemExpand && child.itemExpand) collapse(headers.size + i)
                list.removeAt(i)
                notifyItemRemoved(headers.size + i)
                count++
            }
        }
        return count
    }

    fun expandOrCollapse(position: Int, scrollTop: Boolean = false, depth: Int = 0): Int {
        val model = getModelOrNull<Any>(position) as? ItemExpand ?: return 0
        return if (model.itemExpand) collapse(position, depth) else expand(position, scrollTop, depth)
    }

    /** two groups are on the same level when neither lies inside the other's open sublist */
    private fun sameLevel(list: List<Any?>, a: Int, b: Int): Boolean {
        val ma = list[a]; val mb = list[b - headers.size]
        val pa = list.firstOrNull { it is ItemExpand && it.itemSublist?.contains(ma) == true }
        val pb = list.firstOrNull { it is ItemExpand && it.itemSublist?.contains(mb) == true }
        return pa === pb
    }
    // </editor-fold>

    inner class BindingViewHolder(itemView: View, private val viewBinding: ViewDataBinding?) :
        RecyclerView.ViewHolder(itemView) {

        val context: Context = itemView.context
        val adapter: BindingAdapter get() = this@BindingAdapter

        @Suppress("PropertyName")
        var _data: Any? = null
            private set

        /** position of the model in [models] (headers not counted) */
        val modelPosition: Int get() = layoutPosition - headers.size

        internal fun bind(model: Any?) {
            _data = model
            viewBinding?.let {
                it.setVariable(BRV.modelId, model)
                it.executePendingBindings()
            }
            if (model is ItemBind) model.onBind(this)
            onBind?.invoke(this)
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        @Suppress("UNCHECKED_CAST")
        fun <M> getModelOrNull(): M? = _data as? M

        @Suppress("UNCHECKED_CAST")
        fun <B : ViewBinding> getBinding(): B = viewBinding as B

        @Suppress("UNCHECKED_CAST")
        fun <B : ViewBinding> getBindingOrNull(): B? = viewBinding as? B

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById(id)

        fun expand(scrollTop: Boolean = false, depth: Int = 0): Int = adapter.expand(layoutPosition, scrollTop, depth)

        fun collapse(depth: Int = 0): Int = adapter.collapse(layoutPosition, depth)

        fun expandOrCollapse(scrollTop: Boolean = false, depth: Int = 0): Int =
            adapter.expandOrCollapse(layoutPosition, scrollTop, depth)
    }
}
