/*
 * Writes an IndustryConsentDataPerSupplyPointInput as request JSON: the supply point id as a
 * string, then the consent data as a nested object produced by ConsumptionCollectionInputAdapter.
 * Reading is unsupported and throws.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.schema2.IndustryConsentDataPerSupplyPointInput

object SupplyPointConsentInputAdapter : Adapter<IndustryConsentDataPerSupplyPointInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): IndustryConsentDataPerSupplyPointInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IndustryConsentDataPerSupplyPointInput
    ) {
        // Both fields are written unconditionally, unlike the Optional fields inside the consent
        // data.
        writer.name("supplyPointId")
        StringAdapter.toJson(writer, customScalarAdapters, value.supplyPointId
        )
        writer.name("consentData")
        // obj() opens and closes a nested JSON object around the fields, because the inner adapter
        // writes only names and values.
        ConsumptionCollectionInputAdapter.obj()
            .toJson(writer, customScalarAdapters, value.consentData)
    }
}
