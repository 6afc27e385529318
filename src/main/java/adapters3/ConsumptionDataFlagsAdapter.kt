/*
 * Converts the consents object of the meter-consents query, two optional flags for collecting
 * daily and half-hourly consumption data, between JSON and GetMeterConsentsQuery.Consents.
 */
package adapters3

import app.agreements.GetMeterConsentsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ConsumptionDataFlagsAdapter : Adapter<GetMeterConsentsQuery.Consents> {
    private val RESPONSE_FIELDS: List<String> = listOf(
        "collectDailyConsumptionData",
        "collectHalfHourlyConsumptionData"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetMeterConsentsQuery.Consents {
        var collectDailyConsumptionData: Boolean? = null
        var collectHalfHourlyConsumptionData: Boolean? = null
        // An absent key and a key set to null both leave the flag null. For example,
        // {"collectDailyConsumptionData": true} gives true for the daily flag and null for the
        // half-hourly flag.
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> collectDailyConsumptionData = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> collectHalfHourlyConsumptionData = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetMeterConsentsQuery.Consents(
            collectDailyConsumptionData = collectDailyConsumptionData,
            collectHalfHourlyConsumptionData = collectHalfHourlyConsumptionData
        )
    }

    /**
     * Both keys are always written, and a null flag comes out as JSON null. So an input that
     * omitted a key keeps a null value after a round trip, but the key is no longer absent.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMeterConsentsQuery.Consents
    ) {
        writer.name("collectDailyConsumptionData")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.collectDailyConsumptionData)
        writer.name("collectHalfHourlyConsumptionData")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.collectHalfHourlyConsumptionData)
    }
}
