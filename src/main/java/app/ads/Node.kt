/*
 * A node exposing a string value, attributes, children, items and a next node; toWrapper boxes it
 * in NodeWrapper.
 */
package app.ads

interface Node {
    fun next(): @JvmSuppressWildcards Node
    val value: String
    fun attributes(): Attributes
    fun children(): @JvmSuppressWildcards List<Node>
    fun items(): ItemList
    fun toWrapper(): NodeWrapper = NodeWrapper(this)

    class NodeWrapper(val node: Node)
}
