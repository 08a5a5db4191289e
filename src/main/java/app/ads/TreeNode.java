/*
 * Immutable tree node holding a key, a child list and a parent link.
 */
package app.ads;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TreeNode {
    public final NodeKey key;
    public final List children;
    public final TreeNode parent;

    /**
     * Key and children must be non-null or the checks throw, while parent is not checked; the
     * child list is stored and returned as passed, so callers share it.
     */
    public TreeNode(NodeKey key, List children, TreeNode parent) {
        Intrinsics.checkNotNullParameter(key, "");
        Intrinsics.checkNotNullParameter(children, "");
        this.key = key;
        this.children = children;
        this.parent = parent;
    }

    public final List getChildren() {
        return this.children;
    }

    public final NodeKey getKey() {
        return this.key;
    }

    public final TreeNode getParent() {
        return this.parent;
    }
}
