/*
 * Small contracts that a page-state view implements: text or a button beside an image, and a shift
 * down by a top margin.
 */
package app.ads

/** A state view that shows a message and an image. */
interface TextStyler {
    fun text(text: String)
    fun image(resId: Int)
}

/** A state view that shows an action button and an image. */
interface ButtonStyler {
    fun button(text: String)
    fun image(resId: Int)
}

/** A state view that can be pushed below the bars on top of it. */
interface InsetTarget {
    fun setTopMargin(margin: Int)
}
