package serialization

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule

/**
 * Looks up a serializer for [baseClass] built from the given [subclasses] serializers.
 * [classifierProvider] is handed to the lookup to supply a classifier when it needs one.
 */
public fun polymorphicSerializer(
        baseClass: KClass<Any>,
        subclasses: List<KSerializer<Any?>>,
        classifierProvider: () -> KClassifier?,
    ): KSerializer<out Any>?{
    // The nullable result is returned unchanged, so callers must handle null themselves.
    return SerializerLookup.polymorphicSerializer(baseClass, subclasses, classifierProvider)
}

/**
 * Looks up the serializer associated with this class.
 */
public fun <T : Any> KClass<T>.serializerOrNull(): KSerializer<T>?{
    return SerializerLookup.serializerOrNull(this)
}

/**
 * Looks up a serializer for [type] in this [SerializersModule].
 */
public fun SerializersModule.serializerOrNull(type: KType): KSerializer<Any>?{
    // The explicit label passes the module receiver, not the type, as the first argument.
    return SerializerLookup.serializerOrNull(this@serializerOrNull, type)
}

/**
 * Looks up the cached serializer for this class.
 */
public fun <T : Any> KClass<T>.cachedSerializer(): KSerializer<T>?{
    return SerializerLookup.cachedSerializer(this)
}

/**
 * Looks up a nullable serializer for [type] in this [SerializersModule].
 */
public fun SerializersModule.nullable(type: KType): KSerializer<Any?>?{
    return SerializerLookup.nullable(this@nullable, type)
}

/**
 * Looks up the serializers matching the list of [types] in this [SerializersModule].
 */
public fun SerializersModule.serializer(types: List<KType>, isNullable: Boolean): List<KSerializer<Any?>>?{
    // isNullable is forwarded as given, and the whole list may come back null.
    return SerializerLookup.serializer(this@serializer, types, isNullable)
}
