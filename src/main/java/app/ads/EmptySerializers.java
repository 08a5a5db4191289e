/*
 * Holds one shared zero-length KSerializer array, used when a descriptor has no child serializers.
 */
package app.ads;

import kotlinx.serialization.KSerializer;

public abstract class EmptySerializers {
    public static final KSerializer[] empty = new KSerializer[0];

}
