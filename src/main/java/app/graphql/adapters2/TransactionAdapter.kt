/*
 * Parses and writes the payload of SetZoneSchedulesMutation's octoHeatPumpSetZoneSchedules field,
 * which carries one optional transactionId. HeatPumpSchedulesAdapter calls it for that field.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.SetZoneSchedulesMutation

object TransactionAdapter : Adapter<SetZoneSchedulesMutation.OctoHeatPumpSetZoneSchedules> {
    private val RESPONSE_FIELDS = listOf("transactionId")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetZoneSchedulesMutation.OctoHeatPumpSetZoneSchedules {
        var transactionId: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // The id is read with nullableStringAdapter, so a null or absent transactionId
                // yields null rather than an exception.
                0 -> transactionId = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Unlike TransactionIdAdapter3, this adapter requires no field.
        return SetZoneSchedulesMutation.OctoHeatPumpSetZoneSchedules(
                transactionId = transactionId
        )
    }

    /**
     * The transactionId key is written even when the id is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetZoneSchedulesMutation.OctoHeatPumpSetZoneSchedules) {
        writer.name("transactionId")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.transactionId)
    }
}
