/*
 * Converts one reading node of GetSmartElectricityReadingsQuery, made of a start instant, an end
 * instant and a numeric value, between JSON and Node. The two times go through DateTimeAdapter
 * wrapped in nullable, and the value goes through nullableDoubleAdapter. Every field is optional.
 */
package app.graphql.adapters2

import app.graphql.adapters.DateTimeAdapter
import kotlin.time.Instant
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import account.tariffcodes.GetSmartElectricityReadingsQuery

object RangeAdapter : Adapter<GetSmartElectricityReadingsQuery.Node> {
    private val RESPONSE_FIELDS = listOf("startAt", "endAt", "value")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSmartElectricityReadingsQuery.Node {
        var startAt: Instant? = null
        var endAt: Instant? = null
        var value: Double? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // nullable lets a JSON null time skip DateTimeAdapter and yield null. Any non-null
                // value is converted by DateTimeAdapter into an Instant.
                0 -> startAt = nullable(DateTimeAdapter).fromJson(reader, customScalarAdapters)
                1 -> endAt = nullable(DateTimeAdapter).fromJson(reader, customScalarAdapters)
                2 -> value = nullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No field is checked, so a reading with only a value, or even an empty object, still
        // builds a Node with the other fields null.
        return GetSmartElectricityReadingsQuery.Node(
                startAt = startAt, endAt = endAt, value = value
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSmartElectricityReadingsQuery.Node) {
        writer.name("startAt")
        nullable(DateTimeAdapter).toJson(writer, customScalarAdapters, value.startAt)
        writer.name("endAt")
        nullable(DateTimeAdapter).toJson(writer, customScalarAdapters, value.endAt)
        writer.name("value")
        nullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
