package app.ads

import kotlinx.serialization.KSerializer

/**
 * Serializer that exposes the serializers of its parts.
 */
interface GeneratedSerializer<T> : KSerializer<T> {
    /**
     * Serializers of the child elements
     */
    fun childSerializers(): Array<KSerializer<*>>

    /**
     * Serializers for type parameters of this class, empty by default
     */
    fun typeParametersSerializers(): Array<KSerializer<*>> = EmptySerializers.empty
}
