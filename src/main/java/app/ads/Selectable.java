package app.ads;

/**
 * Empty abstract class with no members beyond those inherited from Object.
 */
public abstract class Selectable {
}
