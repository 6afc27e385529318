/*
 * Converts the response data of SetZonePrimarySensorMutation, holding one nullable
 * octoHeatPumpSetZonePrimarySensor object whose transactionId TransactionIdAdapter2 handles.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.SetZonePrimarySensorMutation

object ZonePrimarySensorAdapter : Adapter<SetZonePrimarySensorMutation.Data> {
    private val FIELD_NAMES = listOf("octoHeatPumpSetZonePrimarySensor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetZonePrimarySensorMutation.Data {
        var octoHeatPumpSetZonePrimarySensor: SetZonePrimarySensorMutation.OctoHeatPumpSetZonePrimarySensor? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj opens and closes the nested object around TransactionIdAdapter2, which only
                // reads the fields, and nullable maps a JSON null to null.
                0 -> octoHeatPumpSetZonePrimarySensor = TransactionIdAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent key is not reported; it yields Data with a null result, the same as a JSON
        // null.
        return SetZonePrimarySensorMutation.Data(octoHeatPumpSetZonePrimarySensor = octoHeatPumpSetZonePrimarySensor)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetZonePrimarySensorMutation.Data) {
        writer.name("octoHeatPumpSetZonePrimarySensor")
        TransactionIdAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.octoHeatPumpSetZonePrimarySensor)
    }

}
