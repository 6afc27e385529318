/*
 * Converts the response data of UpdateMeterConsentsMutation. Its one field,
 * updateIndustryConsentData, is an optional object handed to ConsentDataAdapter, which in turn
 * hands consentData to ConsentFlagsAdapter.
 */
package adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.agreements.UpdateMeterConsentsMutation

object UpdateIndustryConsentAdapter : Adapter<UpdateMeterConsentsMutation.Data> {
    private val FIELD_NAMES = listOf("updateIndustryConsentData")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMeterConsentsMutation.Data {
        var updateIndustryConsentData: UpdateMeterConsentsMutation.UpdateIndustryConsentData? = null
        loop@while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                // nullable() accepts a JSON null here, but a present object must contain
                // consentData, or ConsentDataAdapter throws through missingField.
                0 -> updateIndustryConsentData = ConsentDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return UpdateMeterConsentsMutation.Data(
            updateIndustryConsentData = updateIndustryConsentData
        )
    }

    /**
     * The key is written on every call, as JSON null when value.updateIndustryConsentData is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateMeterConsentsMutation.Data) {
        writer.name("updateIndustryConsentData")
        ConsentDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.updateIndustryConsentData)
    }
}
