/*
 * Serialises the variables of SetZonePrimarySensorMutation: accountNumber and euid as strings,
 * then operationParameters through ZoneSensorInputAdapter. The names are written without
 * beginObject, so the caller must have opened the variables object first.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.notNull
import account.tariffcodes.SetZonePrimarySensorMutation
import adapters4.ZoneSensorInputAdapter

object OperationParametersWriter {
    fun write(writer: JsonWriter, value: SetZonePrimarySensorMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("accountNumber")
        stringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        writer.name("euid")
        stringAdapter.toJson(writer, customScalarAdapters, value.euid)
        // notNull wraps the input adapter because operationParameters is written as a required
        // value.
        writer.name("operationParameters")
        notNull(ZoneSensorInputAdapter).toJson(writer, customScalarAdapters, value.operationParameters)
    }
}
