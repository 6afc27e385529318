/*
 * Maps one consumption interval, with start and end instants and a numeric value, between JSON and
 * GasReadingsQuery.Node. Every field is optional, so an interval of only {"value": 1.5} decodes to
 * startAt and endAt null and value 1.5.
 */
package app.graphql.adapters2

import app.graphql.adapters.DateTimeAdapter
import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GasReadingsQuery

object IntervalAdapter : Adapter<GasReadingsQuery.Node> {
    private val RESPONSE_NAMES = listOf("startAt", "endAt", "value")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GasReadingsQuery.Node {
        var startAt: kotlin.time.Instant? = null
        var endAt: kotlin.time.Instant? = null
        var value: Double? = null

        // Index 0 is startAt, 1 is endAt and 2 is value. The loop stops on any other selectName
        // result.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> startAt = Adapters.nullable(DateTimeAdapter).fromJson(reader, customScalarAdapters)
                1 -> endAt = Adapters.nullable(DateTimeAdapter).fromJson(reader, customScalarAdapters)
                2 -> value = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GasReadingsQuery.Node(
            startAt = startAt,
            endAt = endAt,
            value = value,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GasReadingsQuery.Node,
    ) {
        writer.name("startAt")
        Adapters.nullable(DateTimeAdapter).toJson(writer, customScalarAdapters, value.startAt)

        writer.name("endAt")
        Adapters.nullable(DateTimeAdapter).toJson(writer, customScalarAdapters, value.endAt)

        // Here value is the Node parameter, so value.value is the interval's reading and not the
        // node itself. The local var of the same name in fromJson is a separate variable.
        writer.name("value")
        Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
