/*
 * Serializes Kotlin Uuid values for kotlinx.serialization as plain strings: encoding writes the
 * Uuid's string form and decoding parses a decoded string back. The descriptor declares a
 * primitive string kind, so formats treat the value as one string field.
 */
package app.ads;

import kotlin.uuid.Uuid;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class UuidSerializer implements KSerializer {
    public static final UuidSerializer INSTANCE = new UuidSerializer();
    public static final SerialDescriptor DESCRIPTOR = new PrimitiveSerialDescriptor("kotlin.uuid.Uuid", PrimitiveKind.STRING.INSTANCE);

    @Override
    public Uuid deserialize(Decoder decoder) {
        // Uuid parsing throws when the decoded string is not a valid UUID form.
        return Uuid.Companion.parse(decoder.decodeString());
    }

    public void serializeUuid(Encoder encoder, Uuid uuid) {
        encoder.encodeString(uuid.toString());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // The generic entry point casts before delegating, so passing a non-Uuid value fails with
        // ClassCastException.
        Uuid uuid = (Uuid) value;
        serializeUuid(encoder, uuid);
    }
}
