package app.graphql.adapters3

import app.schema4.ElectricityFiltersInput
import M4.Adapter
import M4.Adapters
import M4.CustomScalarAdapters
import M4.Optional
import Q4.JsonReader
import Q4.JsonWriter

/**
 * Serializes the electricity filter input. Each field is written only when set, so unset fields
 * leave no key in the output.
 */
object ElectricityFilterInputAdapter : Adapter<ElectricityFiltersInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ElectricityFiltersInput {
        // Input objects are only ever sent and never read back, so reading one throws
        // IllegalStateException.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ElectricityFiltersInput,
    ) {
        // An absent Optional writes nothing at all. These checks run in a fixed order, and that
        // order fixes the key order in the output.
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
        // Enum-valued fields are handed to their own adapter, which writes the enum's rawValue.
        if (value.readingDirection is Optional.Present) {
            writer.N("readingDirection")
            Adapters.e(Adapters.b(ReadingDirectionAdapter)).toJson(
                writer,
                customScalarAdapters,
                value.readingDirection,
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
        if (value.readingQuality is Optional.Present) {
            writer.N("readingQuality")
            Adapters.e(Adapters.b(ReadingQualityAdapter)).toJson(
                writer,
                customScalarAdapters,
                value.readingQuality,
            )
        }
    }
}
