/*
 * Binds a list of items to RecyclerView rows through data binding: each row's layout is inflated,
 * the item goes into one binding variable, extra variables come from an optional map, and the row
 * (or a CardView root's first child) gets click and long-click listeners that report position and
 * item. List changes go through updateList, which diffs old against new and dispatches the
 * updates. Listener setters return the adapter so they can be chained.
 */
package ru.brisarex.recyclerview

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.brisarex.model.ISamable

open class RecyclerBindingAdapter<T : ISamable>(
    @LayoutRes private val holderLayout: Int,
    private val variableId: Int,
    items: List<T>
) : androidx.recyclerview.widget.RecyclerView.Adapter<RecyclerBindingAdapter.BindingHolder>() {

    private var onItemClickListener: OnItemClickListener<T>? = null
    private var onItemLongClickListener: OnItemLongClickListener<T>? = null
    private var onBindViewHolderListener: OnBindViewHolderListener<T>? = null

    /**
     * Pairs of variable id and value, set on every row's binding after the item; stays null when
     * the primary constructor is used.
     */
    private var clickHandlers: Map<Int, Any>? = null

    /**
     * Declared before the init block, so it is already an empty list when updateList runs there;
     * the first diff then reports every passed item as an insertion.
     */
    var items: List<T> = ArrayList()

    class BindingHolder(v: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(v) {
        // Nullable, so every use of the binding below goes through a safe call.
        val binding = DataBindingUtil.bind<ViewDataBinding>(v)
        var timer: CountDownTimer? = null
    }

    init {
        updateList(items)
    }

    constructor(
        holderLayout: Int, variableId: Int, items: List<T>,
        clickId: Int, clickHandler: Any
    ) : this(holderLayout, variableId, items) {
        this.clickHandlers = hashMapOf(clickId to clickHandler)
    }

    constructor(
        holderLayout: Int, variableId: Int, items: List<T>,
        clickHandlers: Map<Int, Any>
    ) : this(holderLayout, variableId, items) {
        this.clickHandlers = clickHandlers
    }

    /**
     * The default ignores viewType and returns the single constructor layout; subclasses override
     * it to pick a layout per view type.
     */
    protected open fun getHolderResId(viewType: Int): Int {
        return holderLayout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(getHolderResId(viewType), parent, false)
        return BindingHolder(view)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        // The listeners below capture this item, so it stays correct only until the row is
        // rebound; the position is read from the holder at click time, as moved rows keep theirs.
        val samable = items[position]

        holder.binding?.setVariable(variableId, samable)
        // Applies the item at once rather than on the next frame, so the row is laid out with its
        // new data before it is shown.
        holder.binding?.executePendingBindings()
        // For CardView roots the listeners go on the card's first child
        if (holder.binding?.root is CardView) {
            (holder.binding?.root as CardView).getChildAt(0)
                .setOnClickListener { _ -> onItemClickListener?.onItemClick(holder.adapterPosition, samable) }
            (holder.binding?.root as CardView).getChildAt(0)
                .setOnLongClickListener { _ ->
                    onItemLongClickListener?.onItemLongClick(
                        holder.adapterPosition,
                        samable
                    ) ?: false
                }
        } else {
            holder.binding?.root?.setOnClickListener { _ -> onItemClickListener?.onItemClick(holder.adapterPosition, samable) }
            // Returns false when no long-click listener is set, so the event is not consumed.
            holder.binding?.root?.setOnLongClickListener { _ ->
                onItemLongClickListener?.onItemLongClick(
                    holder.adapterPosition,
                    samable
                ) ?: false
            }
        }
        // Each map entry becomes a further binding variable, letting the layout reach the given
        // handler objects.
        clickHandlers?.forEach { (key, value) ->
            holder.binding?.setVariable(key, value)
        }

        // Runs last, so the callback sees the finished binding and can override anything set
        // above.
        onBindViewHolderListener?.onBindViewHolder(holder, position, samable)
    }

    override fun getItemCount(): Int {
        return items.size
    }


    interface OnItemLongClickListener<T> {
        fun onItemLongClick(position: Int, item: T): Boolean
    }

    interface OnItemClickListener<T> {
        fun onItemClick(position: Int, item: T)
    }

    interface OnBindViewHolderListener<T> {
        fun onBindViewHolder(holder: BindingHolder, position: Int, item: T)
    }

    /**
     * Each setter replaces any earlier listener.
     */
    fun setOnBindViewHolderListener(onBindViewHolderListener: OnBindViewHolderListener<T>): RecyclerBindingAdapter<T> {
        this.onBindViewHolderListener = onBindViewHolderListener
        return this
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<T>): RecyclerBindingAdapter<T> {
        this.onItemClickListener = onItemClickListener
        return this
    }

    fun setItemLongClickListener(onItemLongClickListener: OnItemLongClickListener<T>): RecyclerBindingAdapter<T> {
        this.onItemLongClickListener = onItemLongClickListener
        return this
    }

    private fun createDiffCallback(oldList: List<T>, newList: List<T>): DiffUtil.Callback {
        return AppDiffCallback(oldList, newList)
    }

    fun updateList(newList: List<T>) {
        val oldItems = this.items
        // Assigned before dispatching, so getItemCount already reports the new size while
        // RecyclerView applies the updates.
        this.items = newList
        // The diff runs synchronously on the calling thread. Example: an old list of 3 and a new
        // list of 5 give the diff's insert events, then a range change over positions 0 to 4.
        val result = DiffUtil.calculateDiff(createDiffCallback(oldItems, newList))
        result.dispatchUpdatesTo(this)
        // When the size changes, every row from 0 is rebound.
        if (oldItems.size != this.items.size) {
            notifyItemRangeChanged(0, this.items.size)
        }
    }


}
