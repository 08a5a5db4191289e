/*
 * A RecyclerView adapter that PowerSpinnerView uses as its list. It keeps the entities, binds each
 * title to a TextView row and tracks index as the selection. A row click goes through
 * notifyItemSelected, which updates index, tells the spinner and then the listener.
 */
package app.ads

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvofen.xytx.film.bean.HomeTabInfoEntity
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener
import com.skydoves.powerspinner.PowerSpinnerInterface
import com.skydoves.powerspinner.PowerSpinnerView

/** The film types of the 求片 spinner, one title per row; a tapped row becomes the selection. */
class FilmTypeSpinnerAdapter(override val spinnerView: PowerSpinnerView) :
    RecyclerView.Adapter<FilmTypeSpinnerAdapter.TypeViewHolder>(), PowerSpinnerInterface<HomeTabInfoEntity> {

    override var index: Int = spinnerView.selectedIndex
    override var onSpinnerItemSelectedListener: OnSpinnerItemSelectedListener<HomeTabInfoEntity>? = null
    private val items = mutableListOf<HomeTabInfoEntity>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(AppLayouts.look_film_category_item, parent, false)
        // The inflated root must be a TextView; any other root throws ClassCastException here.
        val holder = TypeViewHolder(view as TextView)
        view.setOnClickListener {
            // Reads the position at click time, so it stays right after the list changes;
            // NO_POSITION during removal is ignored.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) notifyItemSelected(position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
        holder.textView.text = items[position].title
    }

    override fun setItems(itemList: List<HomeTabInfoEntity>) {
        items.clear()
        items.addAll(itemList)
        // A new list drops the old selection; -1 means nothing is selected.
        index = -1
        notifyDataSetChanged()
    }

    override fun notifyItemSelected(index: Int) {
        if (index == -1) return
        val oldIndex = this.index
        this.index = index
        spinnerView.notifyItemSelected(index, items[index].title)
        // oldIndex is -1 after setItems, so a first pick of row 2 reports (-1, null, 2, items[2]).
        onSpinnerItemSelectedListener?.onItemSelected(oldIndex, items.getOrNull(oldIndex), index, items[index])
    }

    override fun getItemCount() = items.size

    class TypeViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
