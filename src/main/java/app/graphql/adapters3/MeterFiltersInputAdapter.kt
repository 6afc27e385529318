/*
 * Serializes the top-level utility filter input by nesting up to three per-utility filter objects
 * under the keys electricityFilters, gasFilters and waterFilters. Each nested adapter is wrapped
 * in obj(), which writes beginObject and endObject around that adapter's bare fields. It is then
 * wrapped in nullable(), so a present null becomes JSON null, and in present(), which unwraps the
 * Optional. Absent sub-filters are left out of the request, and like the others this type cannot
 * be read back from JSON.
 */
package app.graphql.adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import app.schema4.UtilityFiltersInput

object MeterFiltersInputAdapter : Adapter<UtilityFiltersInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UtilityFiltersInput {
        // Throws IllegalStateException if an adapter chain tries to parse this type.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UtilityFiltersInput,
    ) {
        if (value.electricityFilters is Optional.Present) {
            writer.name("electricityFilters")
            (ElectricityFilterInputAdapter.obj().nullable()).present().toJson(
                writer,
                customScalarAdapters,
                value.electricityFilters,
            )
        }
        if (value.gasFilters is Optional.Present) {
            writer.name("gasFilters")
            (GasFilterInputAdapter.obj().nullable()).present().toJson(
                writer,
                customScalarAdapters,
                value.gasFilters,
            )
        }
        if (value.waterFilters is Optional.Present) {
            writer.name("waterFilters")
            (WaterFilterInputAdapter.obj().nullable()).present().toJson(
                writer,
                customScalarAdapters,
                value.waterFilters,
            )
        }
    }
}
