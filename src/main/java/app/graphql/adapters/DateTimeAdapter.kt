/*
 * Maps a JSON string to kotlin.time.Instant with Instant.parse and back with toString, so a value
 * written here parses again to the same instant.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import kotlin.time.Instant

/**
 * The DateTime scalar: an ISO-8601 instant string read and written as [Instant].
 */
object DateTimeAdapter : Adapter<Instant> {
    /**
     * Throws when the text is not an ISO-8601 instant.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Instant =
        Instant.parse(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Instant) {
        writer.value(value.toString())
    }
}
