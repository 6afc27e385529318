/*
 * Writes the variables of OctoHeatPumpBulkUpdateZoneDisplayNameMutation, which are the euid and
 * the list of rename updates, into a JSON object the caller has already opened.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.nullable
import account.tariffcodes.OctoHeatPumpBulkUpdateZoneDisplayNameMutation
import adapters4.ZoneRenameInputAdapter

object UpdatesWriter {
    fun write(writer: JsonWriter, value: OctoHeatPumpBulkUpdateZoneDisplayNameMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("euid")
        stringAdapter.toJson(writer, customScalarAdapters, value.euid)
        writer.name("updates")
        // Each update goes through ZoneRenameInputAdapter, and a null element in updates is
        // written as JSON null.
        list(nullable(notNull(ZoneRenameInputAdapter))).toJson(writer, customScalarAdapters, value.updates)
    }
}
