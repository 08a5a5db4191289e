package app.ads;

/**
 * Declares an empty abstract class with no fields, methods or constructors.
 */
public abstract class ColorFilterBase {

}
