package app.ads;

/**
 * The key of a {@link TreeNode}.
 */
public interface NodeKey {
}
