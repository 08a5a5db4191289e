/*
 * Abstract SerialKind base whose constructors all pass null to the superclass, with a nested
 * Singleton offering one shared INSTANCE.
 */
package app.ads;

public abstract class DefaultSerialBase extends SerialKind {
    public DefaultSerialBase(DefaultConstructorMarker marker) {
        this();
    }

    public DefaultSerialBase() {
        super(null);
    }

    public static final class Singleton extends DefaultSerialBase {
        public static final Singleton INSTANCE = new Singleton();

        public Singleton() {
            super(null);
        }
    }

}
