/*
 * Writes the variables of SetZoneSchedulesMutation into an already open JSON object: accountNumber
 * and euid as non-null strings, then zoneScheduleParameters as a nested object.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.StringAdapter
import account.tariffcodes.SetZoneSchedulesMutation
import adapters4.ZoneSchedulesInputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object ZoneScheduleVariablesAdapter {

    fun serializeVariables(writer: JsonWriter, value: SetZoneSchedulesMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)

        writer.name("euid")
        StringAdapter.toJson(writer, customScalarAdapters, value.euid)

        writer.name("zoneScheduleParameters")
        // obj() adds the braces around the input object. Because there is no nullable() wrapper,
        // zoneScheduleParameters must be non-null.
        ZoneSchedulesInputAdapter.obj()
            .toJson(writer, customScalarAdapters, value.zoneScheduleParameters)
    }
}
