package J4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import kotlin.time.Instant

/**
 * The adapter of the GraphQL DateTime scalar, an ISO-8601 instant such as "2024-05-01T12:30:00Z".
 * The generated adapters name it `a_2` (and read its instance as `a_2.a`) or `DateTimeAdapter`.
 */
object a_2 : Adapter<Instant> {
    val a: a_2 get() = this

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Instant =
        Instant.parse(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Instant) {
        writer.value(value.toString())
    }
}

typealias DateTimeAdapter = a_2
