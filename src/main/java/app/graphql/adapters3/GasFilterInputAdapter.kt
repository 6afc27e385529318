/*
 * Writes a gas filter input as name/value pairs inside a JSON object that the caller opens, in the
 * order frequency type, supply point, device, register. Deserializing is unsupported and throws.
 * Only fields wrapped in Optional.Present reach the writer, so an unset filter leaves no key at
 * all. A present null is different: the nullable adapters write it as JSON null. Unlike the
 * electricity adapter, it has no direction or quality field.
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
import app.schema4.GasFiltersInput

object GasFilterInputAdapter : Adapter<GasFiltersInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GasFiltersInput {
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GasFiltersInput,
    ) {
        if (value.readingFrequencyType is Optional.Present) {
            // writer.name must come before the value call. The present() adapter then unwraps the
            // Optional, and nullable() writes null for a null enum.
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
        if (value.registerId is Optional.Present) {
            writer.name("registerId")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.registerId,
            )
        }
    }
}
