/*
 * Adds getType to a kotlin-reflect descriptor interface and narrows an inherited method's return
 * type to Identifier.
 */
package app.ads;

public interface TypedDescriptor extends kotlin.reflect.jvm.internal.impl.descriptors.O000O0O00OO0O0OOO0O {
    @Override
    Identifier O000O0O00OO0O0OOOO0_4();

    TypeHolder getType();
}
