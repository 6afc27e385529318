/*
 * Converts the OctoHeatPumpSetZonePrimarySensor payload of SetZonePrimarySensorMutation, which has
 * a single transactionId; ZonePrimarySensorAdapter uses it for the mutation's result field.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.SetZonePrimarySensorMutation

object TransactionIdAdapter2 : Adapter<SetZonePrimarySensorMutation.OctoHeatPumpSetZonePrimarySensor> {
    private val FIELD_NAMES = listOf("transactionId")

    /**
     * transactionId is read through NullableStringAdapter and is never checked after the loop, so the result
     * may hold a null ID.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetZonePrimarySensorMutation.OctoHeatPumpSetZonePrimarySensor {
        var transactionId: kotlin.String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // A JSON null and an absent key both leave transactionId null, and nothing
                // afterwards tells the two cases apart.
                0 -> transactionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return SetZonePrimarySensorMutation.OctoHeatPumpSetZonePrimarySensor(transactionId)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetZonePrimarySensorMutation.OctoHeatPumpSetZonePrimarySensor) {
        // The key is always written, so a null ID is sent as an explicit JSON null, and reading
        // that back gives the same null.
        writer.name("transactionId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.transactionId)
    }

}
