/*
 * Serializes an IndustryConsentDataInput into JSON object fields for a GraphQL request, writing
 * each of its two boolean fields only when its Optional holds a value. Reading is not supported,
 * because the type appears only as request input.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import app.schema2.IndustryConsentDataInput

object ConsumptionCollectionInputAdapter : Adapter<IndustryConsentDataInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IndustryConsentDataInput {
        // Input types are sent but never parsed from a response, so reading one always throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IndustryConsentDataInput) {
        // Only values that are present get written out
        if (value.collectDailyConsumptionData is Optional.Present) {
            // An Optional.Absent field writes neither its name nor a value, so the field is
            // omitted; Optional.Present(null) still writes the name followed by JSON null.
            writer.name("collectDailyConsumptionData")
            NullableBooleanAdapter.present()
                .toJson(writer, customScalarAdapters, value.collectDailyConsumptionData)
        }
        if (value.collectHalfHourlyConsumptionData is Optional.Present) {
            writer.name("collectHalfHourlyConsumptionData")
            NullableBooleanAdapter.present()
                .toJson(writer, customScalarAdapters, value.collectHalfHourlyConsumptionData)
        }
    }
}
