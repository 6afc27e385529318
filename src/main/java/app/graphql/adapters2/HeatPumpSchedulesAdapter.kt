/*
 * Turns the data of SetZoneSchedulesMutation into its Data object and back. The single optional
 * octoHeatPumpSetZoneSchedules field is passed to TransactionAdapter, which holds the transaction
 * id.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.nullable
import account.tariffcodes.SetZoneSchedulesMutation

// octoHeatPumpSetZoneSchedules
object HeatPumpSchedulesAdapter : Adapter<SetZoneSchedulesMutation.Data> {
    private val RESPONSE_FIELDS = listOf("octoHeatPumpSetZoneSchedules")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetZoneSchedulesMutation.Data {
        var octoHeatPumpSetZoneSchedules: SetZoneSchedulesMutation.OctoHeatPumpSetZoneSchedules? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // A null payload or a missing field leaves octoHeatPumpSetZoneSchedules null; only
                // a JSON object reaches TransactionAdapter.
                0 -> octoHeatPumpSetZoneSchedules = nullable(notNull(TransactionAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Nothing is required at this level, so a mutation that returns no payload still yields
        // Data.
        return SetZoneSchedulesMutation.Data(
                octoHeatPumpSetZoneSchedules = octoHeatPumpSetZoneSchedules
        )
    }

    /**
     * Writes the field name first and then the value or null, inside an object the caller has
     * already opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetZoneSchedulesMutation.Data) {
        writer.name("octoHeatPumpSetZoneSchedules")
        nullable(notNull(TransactionAdapter)).toJson(writer, customScalarAdapters, value.octoHeatPumpSetZoneSchedules)
    }
}
