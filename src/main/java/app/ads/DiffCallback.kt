package app.ads

/**
 * <h3 style="color:#000000;">Generic item comparison callback for UI data updates.</h3>
 *
 * <p style="color:#000000;">
 * Defines a contract for handling changes between two data sets.
 * Each callback receives both old and new positions along with their corresponding data items.
 * </p>
 *
 */
interface DiffCallback<T> {
    /**
     * Positions are passed separately because an item's index can differ between the old and new
     * sets.
     */
    fun onItemChanged(oldItemPosition: Int, oldItem: T, newItemPosition: Int, newItem: T)
}
