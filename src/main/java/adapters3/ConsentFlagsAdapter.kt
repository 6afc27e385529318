/*
 * Converts the consentData object of UpdateMeterConsentsMutation, which holds two optional Boolean
 * flags for daily and half-hourly consumption collection. Both flags use NullableBooleanAdapter,
 * so reading never demands either key, and writing emits both keys on every call, with JSON null
 * for an unset flag.
 */
package adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.agreements.UpdateMeterConsentsMutation

object ConsentFlagsAdapter : Adapter<UpdateMeterConsentsMutation.ConsentData> {
    /**
     * The indexes here match the when branches in fromJson: 0 is the daily flag and 1 the
     * half-hourly flag. Reordering this list means reordering those branches as well.
     */
    private val FIELD_NAMES = listOf("collectDailyConsumptionData", "collectHalfHourlyConsumptionData")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMeterConsentsMutation.ConsentData {
        var collectDailyConsumptionData: Boolean? = null
        var collectHalfHourlyConsumptionData: Boolean? = null
        loop@while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> collectDailyConsumptionData = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> collectHalfHourlyConsumptionData = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // There are no missingField checks, so a payload of only collectDailyConsumptionData true
        // yields true for the daily flag and null for the other.
        return UpdateMeterConsentsMutation.ConsentData(
            collectDailyConsumptionData = collectDailyConsumptionData, 
            collectHalfHourlyConsumptionData = collectHalfHourlyConsumptionData
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateMeterConsentsMutation.ConsentData) {
        writer.name("collectDailyConsumptionData")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.collectDailyConsumptionData)

        writer.name("collectHalfHourlyConsumptionData")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.collectHalfHourlyConsumptionData)
    }
}
