package serialization.converter

import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer

/**
 * The serializer for [typeInfo], looked up in [module] (contextual serializers first, then the
 * type's own): by its full Kotlin type when known, else by its class.
 */
fun serializerForTypeInfo(module: SerializersModule, typeInfo: TypeInfo): KSerializer<*> =
    typeInfo.kotlinType?.let { module.serializer(it) } ?: module.serializer(typeInfo.type.java)
