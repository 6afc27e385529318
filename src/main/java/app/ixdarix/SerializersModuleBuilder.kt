package app.ixdarix

import serialization.b_2
import serialization.c_2
import serialization.r_2
import vk.d_2

interface SerializersModuleBuilder {

    fun <T : Any> contextual(kClass: d_2<T>, serializer: c_2<T>) {
        // Wraps the fixed serializer in a provider that ignores the type argument serializers, so
        // both overloads register through the same path.
        contextual(kClass) { serializer }
    }

    fun <T : Any> contextual(kClass: d_2<T>, provider: (typeArgumentsSerializers: List<c_2<*>>) -> c_2<*>)

    fun <Base : Any, Sub : Base> polymorphic(baseClass: d_2<Base>, actualClass: d_2<Sub>, actualSerializer: c_2<Sub>)

    fun <Base : Any> polymorphicDefaultSerializer(baseClass: d_2<Base>, defaultSerializerProvider: (value: Base) -> r_2<Base>?)

    fun <Base : Any> polymorphicDefaultDeserializer(baseClass: d_2<Base>, defaultDeserializerProvider: (serializedClassName: String?) -> b_2<Base>?)
}
