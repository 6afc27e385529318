/*
 * Serializes an electricity filter input into the fields of a JSON object for an Apollo GraphQL
 * request; it is write-only, so fromJson always throws. toJson emits only name/value pairs and no
 * braces, because the obj() wrapper in MeterFiltersInputAdapter opens and closes the object around
 * it. Each field is written only when it is Optional.Present, so absent fields are left out
 * entirely, while a present null is written as JSON null. Enum fields go through the reading enum
 * adapters in this package, and string fields go through NullableStringAdapter.
 */
package app.graphql.adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import app.schema4.ElectricityFiltersInput

object ElectricityFilterInputAdapter : Adapter<ElectricityFiltersInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ElectricityFiltersInput {
        // Input objects are only sent and never read from a response, so reaching this path throws
        // IllegalStateException.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ElectricityFiltersInput,
    ) {
        // Example: with readingFrequencyType Absent and deviceId Present("D1"), this key is
        // skipped and "deviceId":"D1" is written later. Present(null) would instead write this key
        // followed by null.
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
        if (value.deviceId is Optional.Present) {
            writer.name("deviceId")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.deviceId,
            )
        }
        if (value.readingDirection is Optional.Present) {
            writer.name("readingDirection")
            ReadingDirectionAdapter.nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.readingDirection,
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
    }
}
