/*
 * Writes the single deviceId variable of the planned-dispatches query as a string entry inside an
 * object the caller has already opened.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.flex.graphql.FlexPlannedDispatchesQuery

object DeviceIdVariablesAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: FlexPlannedDispatchesQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("deviceId")
        StringAdapter.toJson(writer, customScalarAdapters, value.deviceId)
    }
}
