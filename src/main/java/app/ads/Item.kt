package app.ads

/**
 * One entry of an [ItemList].
 */
interface Item
