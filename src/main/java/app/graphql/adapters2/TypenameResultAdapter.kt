/*
 * Parses the AllowableRange type of OctoHeatPumpGetBelmeTiaConfigurationQuery in two passes: a
 * loop picks out __typename, then a rewind lets RangeAdapter read its own fields from the
 * beginning of the same object into temperatureRange. Writing is flat as well: __typename comes
 * first, then RangeAdapter's fields in the same object rather than under a nested name.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.StringAdapter
import account.tariffcodes.OctoHeatPumpGetBelmeTiaConfigurationQuery
import app.adapter3.RangeAdapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*

object TypenameResultAdapter : Adapter<OctoHeatPumpGetBelmeTiaConfigurationQuery.AllowableRange> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OctoHeatPumpGetBelmeTiaConfigurationQuery.AllowableRange {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the fragment's fields from the start of the same object
        reader.rewind()
        val temperatureRange = RangeAdapter.fromJson(reader, customScalarAdapters)

        // missingField is checked only after RangeAdapter has run, so a missing __typename throws
        // even when the range fields parsed successfully.
        return OctoHeatPumpGetBelmeTiaConfigurationQuery.AllowableRange(
            __typename = __typename ?: missingField(reader, "__typename"),
            temperatureRange = temperatureRange,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OctoHeatPumpGetBelmeTiaConfigurationQuery.AllowableRange,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        RangeAdapter.toJson(writer, customScalarAdapters, value.temperatureRange)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
