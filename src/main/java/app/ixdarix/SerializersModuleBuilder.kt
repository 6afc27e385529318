/*
 * Declares registration hooks for building a kotlinx.serialization module: contextual serializers
 * by class, polymorphic subclasses, and default serializer and deserializer lookups for a base
 * class.
 */
package app.ixdarix

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlin.reflect.KClass

interface SerializersModuleBuilder {

    /**
     * Wraps the fixed serializer in a provider that ignores the type-argument serializers and
     * forwards to the provider overload, so implementers only write that overload.
     */
    fun <T : Any> contextual(kClass: KClass<T>, serializer: KSerializer<T>) {
        contextual(kClass) { serializer }
    }

    fun <T : Any> contextual(kClass: KClass<T>, provider: (typeArgumentsSerializers: List<KSerializer<*>>) -> KSerializer<*>)

    fun <Base : Any, Sub : Base> polymorphic(baseClass: KClass<Base>, actualClass: KClass<Sub>, actualSerializer: KSerializer<Sub>)

    fun <Base : Any> polymorphicDefaultSerializer(baseClass: KClass<Base>, defaultSerializerProvider: (value: Base) -> SerializationStrategy<Base>?)

    fun <Base : Any> polymorphicDefaultDeserializer(baseClass: KClass<Base>, defaultDeserializerProvider: (serializedClassName: String?) -> DeserializationStrategy<Base>?)
}
