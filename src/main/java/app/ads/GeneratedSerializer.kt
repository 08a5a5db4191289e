package app.ads

/**
 * Serializer that exposes the serializers of its parts.
 */
interface GeneratedSerializer<T> : Serializer<T> {
    /**
     * Serializers of the child elements
     */
    fun childSerializers(): Array<Serializer<*>>

    /**
     * Serializers for type parameters of this class, empty by default
     */
    fun typeParametersSerializers(): Array<Serializer<*>> = SerializerArrays.EMPTY
}
