package app.ads;

/**
 * It is abstract with no members; it adds no behavior.
 */
public abstract class EmptyBaseB {
}
