package recycler

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list whose rows are view bindings. [viewType] picks, for each item, the index into [inflaters]
 * of the row layout to use; [bind] fills a row with its item and position.
 */
class BindingListAdapter<T : Any>(
    private val inflaters: List<(LayoutInflater, ViewGroup, Boolean) -> ViewBinding>,
    areItemsTheSame: (T, T) -> Boolean,
    private val bind: (ViewBinding, T, Int) -> Unit,
    areContentsTheSame: (T, T) -> Boolean = { old, new -> old == new },
    private val viewType: (T) -> Int = { 0 },
) : ListAdapter<T, BindingListAdapter.BindingViewHolder>(Diff(areItemsTheSame, areContentsTheSame)) {

    class BindingViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private class Diff<T : Any>(
        val itemsSame: (T, T) -> Boolean,
        val contentsSame: (T, T) -> Boolean,
    ) : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = itemsSame(oldItem, newItem)

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T) = contentsSame(oldItem, newItem)
    }

    /** The position the screen marks as selected (the one playing, say), -1 for none. */
    var selectedPosition = -1
        @JvmName("assignSelectedPosition") set

    var selectedIndex: Int
        get() = selectedPosition
        set(value) {
            selectedPosition = value
        }

    /** Moves the selection to [position] and redraws the rows it left and reached. */
    fun setSelectedPosition(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        if (old in 0 until itemCount) notifyItemChanged(old)
        if (position in 0 until itemCount) notifyItemChanged(position)
    }

    override fun getItemViewType(position: Int): Int = viewType(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(inflaters[viewType](LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        bind(holder.binding, getItem(position), position)
    }
}
