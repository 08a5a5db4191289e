/*
 * Type info for an array of the given element type, reported as kotlin.Array.
 */
package app.ads;

public final class ArrayTypeInfo extends TypeInfo {

    public ArrayTypeInfo(KClassRef elementType) {
        super(elementType, null);
    }

    @Override
    public String getTypeName() {
        return "kotlin.Array";
    }

}
