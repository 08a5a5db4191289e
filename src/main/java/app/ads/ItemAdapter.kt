package app.ads

/**
 * <h3 style="color:#000000;">Generic list abstraction for dataset operations.</h3>
 *
 * <p style="color:#000000;">
 * Defines a minimal adapter interface for managing item collections,
 * including replacement, removal, size inspection, and diff strategy control.
 * </p>
 */
interface ItemAdapter<T> {

    /**
     * <h3 style="color:#000000;">Replaces dataset content.</h3>
     *
     * <p style="color:#000000;">
     * Updates the internal collection with a new list of items.
     * </p>
     */
    fun setItems(itemList: List<T>?)

    /**
     * <h3 style="color:#000000;">Configures diff comparison strategy.</h3>
     *
     * <p style="color:#000000;">
     * Sets the callback used to detect changes between dataset updates.
     * </p>
     */
    fun setDiffCallback(diffCallback: DiffCallback<T>?)

    /**
     * <h3 style="color:#000000;">Removes an item by index.</h3>
     *
     * <p style="color:#000000;">
     * Deletes a specific entry from the collection at the given position.
     * </p>
     */
    fun removeAt(position: Int)

    /**
     * <h3 style="color:#000000;">Returns current diff strategy.</h3>
     *
     * <p style="color:#000000;">
     * Provides access to the configured diff callback instance.
     * </p>
     */
    fun getDiffCallback(): DiffCallback<T>?

    /**
     * <h3 style="color:#000000;">Returns dataset size.</h3>
     *
     * <p style="color:#000000;">
     * Provides the number of items currently stored in the collection.
     * </p>
     */
    fun getItemCount(): Int
}
