package app.ads

import com.dorvofen.xytx.film.bean.SearchTypeEntity

/**
 * <h3 style="color:#000000;">Callback for search type selection.</h3>
 *
 * <p style="color:#000000;">
 * Notifies the listener when a specific type is selected from a list.
 * </p>
 *
 */
interface SearchTypeSelectListener {

    /**
     * Called when a search type item is selected.
     *
     * @param position  index of the selected item in the list
     * @param entity    selected SearchTypeEntity object containing type information
     */
    fun onItemSelected(position: Int, entity: SearchTypeEntity)
}
