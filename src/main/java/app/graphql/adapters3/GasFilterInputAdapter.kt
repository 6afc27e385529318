package app.graphql.adapters3

import app.schema4.GasFiltersInput
import M4.Adapter
import M4.Adapters
import M4.CustomScalarAdapters
import M4.Optional
import Q4.JsonReader
import Q4.JsonWriter

/**
 * Gas filters carry a subset of the electricity fields, with no reading direction or reading
 * quality.
 */
object GasFilterInputAdapter : Adapter<GasFiltersInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GasFiltersInput {
        // This adapter only writes, so reading an input object throws IllegalStateException.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GasFiltersInput,
    ) {
        // A field left absent is omitted rather than written, so its key does not appear.
        if (value.readingFrequencyType is Optional.Present) {
            writer.N("readingFrequencyType")
            Adapters.e(Adapters.b(ReadingFrequencyTypeAdapter)).toJson(
                writer,
                customScalarAdapters,
                value.readingFrequencyType,
            )
        }
        if (value.marketSupplyPointId is Optional.Present) {
            writer.N("marketSupplyPointId")
            Adapters.e(Adapters.i).toJson(
                writer,
                customScalarAdapters,
                value.marketSupplyPointId,
            )
        }
        if (value.deviceId is Optional.Present) {
            writer.N("deviceId")
            Adapters.e(Adapters.i).toJson(
                writer,
                customScalarAdapters,
                value.deviceId,
            )
        }
        if (value.registerId is Optional.Present) {
            writer.N("registerId")
            Adapters.e(Adapters.i).toJson(
                writer,
                customScalarAdapters,
                value.registerId,
            )
        }
    }
}
