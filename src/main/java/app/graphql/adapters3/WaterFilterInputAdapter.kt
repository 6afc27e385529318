/*
 * Writes a water filter input as bare name/value pairs for the object that
 * MeterFiltersInputAdapter opens with obj(); reading it from JSON is not supported and throws.
 * Besides the supply point, register, device, frequency and quality filters it shares with the
 * electricity type, it carries two boolean flags, excludeQuarantined and excludeHeld, written with
 * NullableBooleanAdapter. Keys appear in the order of the if blocks, so readingQuality comes
 * before deviceId here, unlike in the electricity adapter.
 */
package app.graphql.adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import app.schema4.WaterFiltersInput

object WaterFilterInputAdapter : Adapter<WaterFiltersInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): WaterFiltersInput {
        // Any attempt to parse this input type ends here with IllegalStateException.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: WaterFiltersInput,
    ) {
        if (value.readingFrequencyType is Optional.Present) {
            writer.name("readingFrequencyType")
            ReadingFrequencyTypeAdapter.nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.readingFrequencyType,
            )
        }
        if (value.marketSupplyPointId is Optional.Present) {
            writer.name("marketSupplyPointId")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.marketSupplyPointId,
            )
        }
        if (value.registerId is Optional.Present) {
            writer.name("registerId")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.registerId,
            )
        }
        if (value.readingQuality is Optional.Present) {
            writer.name("readingQuality")
            ReadingQualityAdapter.nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.readingQuality,
            )
        }
        if (value.deviceId is Optional.Present) {
            writer.name("deviceId")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.deviceId,
            )
        }
        // Example: excludeQuarantined Present(false) writes "excludeQuarantined":false, while
        // Absent writes nothing for it. False and absent are therefore distinct in the request.
        if (value.excludeQuarantined is Optional.Present) {
            writer.name("excludeQuarantined")
            NullableBooleanAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.excludeQuarantined,
            )
        }
        if (value.excludeHeld is Optional.Present) {
            writer.name("excludeHeld")
            NullableBooleanAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.excludeHeld,
            )
        }
    }
}
