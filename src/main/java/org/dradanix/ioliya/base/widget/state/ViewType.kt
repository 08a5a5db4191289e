/*
 * Lists the four display states a page can switch between, one at a time.
 */
package org.dradanix.ioliya.base.widget.state

/** The states a page switches between. */
enum class ViewType {
    CONTENT, ERROR, EMPTY, LOADING
}
