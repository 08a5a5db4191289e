package app.ads;

/**
 * Extends the typed descriptor with an accessor and const, lateinit and var flags.
 */
public interface PropertyDescriptor extends TypedDescriptor {

    Accessor getAccessor();

    boolean isConst();

    boolean isLateInit();

    boolean isVar();
}
