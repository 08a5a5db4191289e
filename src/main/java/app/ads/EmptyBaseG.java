package app.ads;

/**
 * Declares no members, so subclasses inherit nothing from it.
 */
public abstract class EmptyBaseG {
}
