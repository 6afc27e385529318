package serialization.json

import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeToSequence
import serialization.converter.serializerForTypeInfo

/**
 * Deserializes the JSON array content of [channel] into a lazy [Sequence] of elements using the provided [Json].
 *
 * @param json The [Json] instance used for decoding.
 * @param channel The [ByteReadChannel] containing the JSON array data.
 * @param typeInfo The type of the whole collection; its type argument describes the elements.
 * @return A [Sequence] of deserialized elements.
 */
suspend fun deserializeSequence(
    json: Json,
    channel: ByteReadChannel,
    typeInfo: TypeInfo,
): Sequence<Any?> = withContext(Dispatchers.IO) {
    val stream = channel.toInputStream()
    // Element type of the requested collection type.
    val elementTypeInfo = typeInfo.argumentTypeInfo()
    // typeInfo must carry a type argument. For example, List<User> gives User's serializer.
    val serializer = serializerForTypeInfo(json.serializersModule, elementTypeInfo)
    // The sequence is lazy, so elements are decoded only as it is iterated. In the default mode,
    // either a top-level array or whitespace-separated values are accepted.
    json.decodeToSequence(stream, serializer)
}
