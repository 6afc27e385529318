/*
 * Writes the OctoHeatPumpBulkUpdateSensorDisplayNameMutation variables into an already open JSON
 * object: the account number, the euid and a list of sensor rename inputs.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.OctoHeatPumpBulkUpdateSensorDisplayNameMutation
import adapters4.SensorRenameInputAdapter

object AccountUpdateWriter {

    fun writeValue(writer: JsonWriter, value: OctoHeatPumpBulkUpdateSensorDisplayNameMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        writer.name("euid")
        StringAdapter.toJson(writer, customScalarAdapters, value.euid)
        // The list adapter itself is not nullable, so updates is always written as an array, while
        // each element goes through SensorRenameInputAdapter and may be a JSON null.
        writer.name("updates")
        (SensorRenameInputAdapter.obj().nullable()).list().toJson(writer, customScalarAdapters, value.updates)
    }
}
