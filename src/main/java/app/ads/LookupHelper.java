package app.ads;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.AbstractPolymorphicSerializer;
import kotlinx.serialization.internal.AbstractPolymorphicSerializerKt;

/**
 * Both lookups pass a miss to throwSubtypeNotRegistered with the receiver's base class and then
 * call ThrowHelper.throwNothingValue; null is returned only if those calls return.
 */
public abstract class LookupHelper {
    /**
     * name is not null-checked here and is passed to findPolymorphicSerializerOrNull and
     * throwSubtypeNotRegistered as given.
     */
    public static final DeserializationStrategy resolveNamed(AbstractPolymorphicSerializer receiver, CompositeDecoder key, String name) {
        Intrinsics.checkNotNullParameter(receiver, "");
        Intrinsics.checkNotNullParameter(key, "");

        DeserializationStrategy value = receiver.findPolymorphicSerializerOrNull(key, name);
        if (value != null) {
            return value;
        }
        AbstractPolymorphicSerializerKt.throwSubtypeNotRegistered(name, receiver.getBaseClass());
        ThrowHelper.throwNothingValue();
        return null;
    }

    public static final SerializationStrategy resolveTyped(AbstractPolymorphicSerializer receiver, Encoder key, Object value) {
        Intrinsics.checkNotNullParameter(receiver, "");
        Intrinsics.checkNotNullParameter(key, "");
        Intrinsics.checkNotNullParameter(value, "");

        SerializationStrategy result = receiver.findPolymorphicSerializerOrNull(key, value);
        if (result != null) {
            return result;
        }
        // The miss is reported by the runtime class of value, not by the key.
        AbstractPolymorphicSerializerKt.throwSubtypeNotRegistered(Reflection.getOrCreateKotlinClass(value.getClass()), receiver.getBaseClass());
        ThrowHelper.throwNothingValue();
        return null;
    }
}
