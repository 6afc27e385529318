package app.graphql.adapters3

import app.schema4.UtilityFiltersInput
import M4.Adapter
import M4.Adapters
import M4.CustomScalarAdapters
import M4.Optional
import Q4.JsonReader
import Q4.JsonWriter

/**
 * Serializes UtilityFiltersInput by nesting each utility's filter object under its own key.
 */
object MeterFiltersInputAdapter : Adapter<UtilityFiltersInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UtilityFiltersInput {
        // This is an input-only type, so reading one throws IllegalStateException.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UtilityFiltersInput,
    ) {
        // An absent utility is skipped entirely. A present one goes to that utility's adapter, so
        // changes to its fields belong there.
        if (value.electricityFilters is Optional.Present) {
            writer.N("electricityFilters")
            Adapters.e(Adapters.b(Adapters.d(ElectricityFilterInputAdapter))).toJson(
                writer,
                customScalarAdapters,
                value.electricityFilters,
            )
        }
        if (value.gasFilters is Optional.Present) {
            writer.N("gasFilters")
            Adapters.e(Adapters.b(Adapters.d(GasFilterInputAdapter))).toJson(
                writer,
                customScalarAdapters,
                value.gasFilters,
            )
        }
        if (value.waterFilters is Optional.Present) {
            writer.N("waterFilters")
            Adapters.e(Adapters.b(Adapters.d(WaterFilterInputAdapter))).toJson(
                writer,
                customScalarAdapters,
                value.waterFilters,
            )
        }
    }
}
