/*
 * Two callbacks that return nothing, so each one has to start its own load.
 */
package app.ads

/**
 * What a list screen does when RefreshHelper starts a refresh (page 1) or a load of the next page.
 */
interface PagingCallback {
    fun onRefresh()

    fun onLoadMore()
}
