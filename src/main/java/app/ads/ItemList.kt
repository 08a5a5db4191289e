/*
 * Collection of Item values that also allows lookup by integer position.
 */
package app.ads

interface ItemList : Collection<Item> {
    operator fun get(
        index: Int
    ): Item
}
