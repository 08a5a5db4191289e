package app.ads;

import kotlin.uuid.Uuid;

public final class UuidSerializer implements Serializer {
    public static final UuidSerializer INSTANCE = new UuidSerializer();
    /**
     * The descriptor marks Uuid as a string primitive, so values travel through encodeString and
     * decodeString.
     */
    public static final Descriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.uuid.Uuid", PrimitiveKinds.Strings.INSTANCE);

    @Override
    public Uuid deserialize(Decoder decoder) {
        return Uuid.Companion.O000O0O00OO0OO0O0OO(decoder.decodeString());
    }

    public void serializeUuid(Encoder encoder, Uuid uuid) {
        encoder.encodeString(uuid.toString());
    }

    @Override
    public Descriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // The cast is unchecked, so a value that is not a Uuid throws ClassCastException.
        Uuid uuid = (Uuid) value;
        serializeUuid(encoder, uuid);
    }
}
