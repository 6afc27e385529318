/*
 * Parses and writes the Data of GetSmartMeterTelemetryQuery, whose smartMeterTelemetry field is an
 * optional array of optional snapshot objects. UsageSnapshotAdapter handles each snapshot one by
 * one. fromJson drops null elements but keeps a null or absent array as null. toJson writes the
 * list back with the same adapter chain.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.GetSmartMeterTelemetryQuery

object SmartMeterTelemetryAdapter : Adapter<GetSmartMeterTelemetryQuery.Data> {
    /**
     * With one name, branch 0 is smartMeterTelemetry and any other selectName result ends the
     * loop.
     */
    private val RESPONSE_NAMES = listOf("smartMeterTelemetry")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetSmartMeterTelemetryQuery.Data {
        // The adapter chain reads from the inside out: each element is an object that may be null,
        // the elements form a list, and the list itself may be null.
        var smartMeterTelemetry: List<GetSmartMeterTelemetryQuery.SmartMeterTelemetry?>? = null
        while (true) {
            when (
                reader.selectName(
                    RESPONSE_NAMES,
                )
            ) {
                // The chain b(a(b(c(UsageSnapshotAdapter)))) must match a exactly. Unlike
                // EdgesAdapter, this list has an outer IntAdapter.
                0 ->
                    smartMeterTelemetry =
                        ((UsageSnapshotAdapter.obj().nullable()).list()).nullable()
                            .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The safe-call ?.filterNotNull keeps the null cases apart. A missing or null array stays
        // null, [s1, null, s2] becomes a two-element list, and [] stays empty.
        return GetSmartMeterTelemetryQuery.Data(smartMeterTelemetry = smartMeterTelemetry?.filterNotNull())
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSmartMeterTelemetryQuery.Data,
    ) {
        // The outer nullable() writes JSON null when the field is null, and otherwise an array of
        // snapshot objects.
        writer.name("smartMeterTelemetry")
        ((UsageSnapshotAdapter.obj().nullable()).list()).nullable()
            .toJson(writer, customScalarAdapters, value.smartMeterTelemetry)
    }
}
