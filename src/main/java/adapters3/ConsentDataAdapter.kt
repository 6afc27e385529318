/*
 * Converts the updateIndustryConsentData object from the response of UpdateMeterConsentsMutation.
 * Its single field, consentData, is required and is read and written by ConsentFlagsAdapter. It
 * sits below UpdateIndustryConsentAdapter and above ConsentFlagsAdapter.
 */
package adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import app.agreements.UpdateMeterConsentsMutation

object ConsentDataAdapter : Adapter<UpdateMeterConsentsMutation.UpdateIndustryConsentData> {
    private val FIELD_NAMES = listOf("consentData")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMeterConsentsMutation.UpdateIndustryConsentData {
        var consentData: UpdateMeterConsentsMutation.ConsentData? = null
        loop@while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                // No nullable() wrapper is applied, so consentData is treated as a required object
                // and not an optional one.
                0 -> consentData = ConsentFlagsAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // An absent consentData key makes missingField throw, so the constructor below only ever
        // receives a non-null value.
        if (consentData == null) {
            missingField(reader, "consentData")
        }
        return UpdateMeterConsentsMutation.UpdateIndustryConsentData(
            consentData = consentData
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateMeterConsentsMutation.UpdateIndustryConsentData) {
        writer.name("consentData")
        ConsentFlagsAdapter.obj().toJson(writer, customScalarAdapters, value.consentData)
    }
}
