package app.graphql.adapter5

import app.adapters2.ThermostatScheduleAdapter
import app.flex.graphql.SetFentaNiaDevicePreferencesMutation

object PreferencesVariablesAdapter {
    fun writeVariables(
        writer: Q4.g_2,
        value: SetFentaNiaDevicePreferencesMutation,
        customScalarAdapters: M4.C_2,
        withDefaultValues: Boolean,
    ) {
        // Writes the mutation's input under "input", the variable name the mutation declares.
        writer.N("input")
        M4.b_2.d(ThermostatScheduleAdapter.instance, false).a(writer, customScalarAdapters, value.input)
    }
}
