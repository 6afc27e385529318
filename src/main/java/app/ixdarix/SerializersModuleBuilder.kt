package app.ixdarix

import serialization.b_2
import serialization.c_2
import serialization.r_2
import kotlin.reflect.KClass

interface SerializersModuleBuilder {

    fun <T : Any> contextual(kClass: KClass<T>, serializer: c_2<T>) {
        // Wraps the fixed serializer in a provider that ignores the type argument serializers, so
        // both overloads register through the same path.
        contextual(kClass) { serializer }
    }

    fun <T : Any> contextual(kClass: KClass<T>, provider: (typeArgumentsSerializers: List<c_2<*>>) -> c_2<*>)

    fun <Base : Any, Sub : Base> polymorphic(baseClass: KClass<Base>, actualClass: KClass<Sub>, actualSerializer: c_2<Sub>)

    fun <Base : Any> polymorphicDefaultSerializer(baseClass: KClass<Base>, defaultSerializerProvider: (value: Base) -> r_2<Base>?)

    fun <Base : Any> polymorphicDefaultDeserializer(baseClass: KClass<Base>, defaultDeserializerProvider: (serializedClassName: String?) -> b_2<Base>?)
}
