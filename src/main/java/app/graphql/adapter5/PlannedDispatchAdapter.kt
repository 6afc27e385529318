/*
 * Converts one planned dispatch, made up of a start instant, an end instant and a charging type,
 * between JSON and Kotlin. The instants go through DateTimeAdapter and the type through
 * AlertLevelAdapter, and all three are required. FlexPlannedDispatchesDataAdapter applies it to
 * each non-null list entry through obj().
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.adapters2.AlertLevelAdapter
import app.energy2.FentaNiaChargingType
import app.flex.graphql.FlexPlannedDispatchesQuery
import app.graphql.time.DateTimeAdapter

object PlannedDispatchAdapter : Adapter<FlexPlannedDispatchesQuery.FlexPlannedDispatch> {
    private val RESPONSE_KEYS = listOf("start", "end", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FlexPlannedDispatchesQuery.FlexPlannedDispatch {
        var start: kotlin.time.Instant? = null
        var end: kotlin.time.Instant? = null
        var type: FentaNiaChargingType? = null

        // Keys may arrive in any order, such as type before start, and a repeated key keeps its
        // last value.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> start = DateTimeAdapter.fromJson(reader, customScalarAdapters)
                1 -> end = DateTimeAdapter.fromJson(reader, customScalarAdapters)
                2 -> type = AlertLevelAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField throws on the first absent field, so a dispatch lacking start, end or type
        // fails the parse. No check compares start with end.
        if (start == null) { missingField(reader, "start") }
        if (end == null) { missingField(reader, "end") }
        if (type == null) { missingField(reader, "type") }

        return FlexPlannedDispatchesQuery.FlexPlannedDispatch(start, end, type)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FlexPlannedDispatchesQuery.FlexPlannedDispatch) {
        writer.name("start")
        DateTimeAdapter.toJson(writer, customScalarAdapters, value.start)

        writer.name("end")
        DateTimeAdapter.toJson(writer, customScalarAdapters, value.end)

        writer.name("type")
        AlertLevelAdapter.toJson(writer, customScalarAdapters, value.type)
    }
}
