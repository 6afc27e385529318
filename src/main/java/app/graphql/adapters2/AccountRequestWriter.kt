/*
 * Writes the SetZoneModeMutation variables as JSON fields: the account number and euid as plain
 * strings, and the operation parameters as a nested object through ThermostatSettingsInputAdapter.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import account.tariffcodes.SetZoneModeMutation
import adapters4.ThermostatSettingsInputAdapter

object AccountRequestWriter {

    /**
     * Writes only names and values, so the caller must already have opened the enclosing JSON
     * object and must close it afterwards.
     */
    fun writeValue(writer: JsonWriter, value: SetZoneModeMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        writer.name("euid")
        StringAdapter.toJson(writer, customScalarAdapters, value.euid)
        writer.name("operationParameters")
        ThermostatSettingsInputAdapter.obj().toJson(writer, customScalarAdapters, value.operationParameters)
    }
}
