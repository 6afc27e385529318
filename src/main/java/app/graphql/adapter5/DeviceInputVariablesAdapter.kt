/*
 * Writes the input variable of the deauthentication mutation. The nested object is passed to
 * DeviceIdInputAdapter wrapped in obj(), which adds the object braces around that adapter's
 * fields.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.adapters2.DeviceIdInputAdapter
import app.flex.graphql.DeauthenticateFentaNiaDeviceMutation

object DeviceInputVariablesAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: DeauthenticateFentaNiaDeviceMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("input")
        DeviceIdInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
