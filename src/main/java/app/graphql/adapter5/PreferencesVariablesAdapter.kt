/*
 * Writes the input variable of the preferences mutation. The nested object is passed to
 * ThermostatScheduleAdapter wrapped in obj(), which opens and closes that object around its
 * fields. This runs inside an object the caller has already opened.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.adapters2.ThermostatScheduleAdapter
import app.flex.graphql.SetFentaNiaDevicePreferencesMutation

object PreferencesVariablesAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: SetFentaNiaDevicePreferencesMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("input")
        ThermostatScheduleAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
