package app.graphql.adapters3

import app.schema4.WaterFiltersInput
import M4.Adapter
import M4.Adapters
import M4.CustomScalarAdapters
import M4.Optional
import Q4.JsonReader
import Q4.JsonWriter

/**
 * Water filters add excludeQuarantined and excludeHeld to the shared fields and have no reading
 * direction.
 */
object WaterFilterInputAdapter : Adapter<WaterFiltersInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): WaterFiltersInput {
        // Reading throws IllegalStateException because this input is only ever written.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: WaterFiltersInput,
    ) {
        // Each field is written only when Present. The check order here differs from the
        // electricity adapter and sets this output's key order.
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
        if (value.deviceId is Optional.Present) {
            writer.N("deviceId")
            Adapters.e(Adapters.i).toJson(
                writer,
                customScalarAdapters,
                value.deviceId,
            )
        }
        // The two exclusion flags follow the same rule: when absent, no key is written.
        if (value.excludeQuarantined is Optional.Present) {
            writer.N("excludeQuarantined")
            Adapters.e(Adapters.l).toJson(
                writer,
                customScalarAdapters,
                value.excludeQuarantined,
            )
        }
        if (value.excludeHeld is Optional.Present) {
            writer.N("excludeHeld")
            Adapters.e(Adapters.l).toJson(
                writer,
                customScalarAdapters,
                value.excludeHeld,
            )
        }
    }
}
