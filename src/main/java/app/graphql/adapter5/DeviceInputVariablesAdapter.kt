package app.graphql.adapter5

import app.adapters2.DeviceIdInputAdapter
import app.flex.graphql.DeauthenticateFentaNiaDeviceMutation

object DeviceInputVariablesAdapter {
    fun writeVariables(
        writer: Q4.g_2,
        value: DeauthenticateFentaNiaDeviceMutation,
        customScalarAdapters: M4.C_2,
        withDefaultValues: Boolean
    ) {
        // The key must match the variable name declared by the mutation.
        writer.N("input")
        M4.b_2.d(DeviceIdInputAdapter, false).a(writer, customScalarAdapters, value.input)
    }
}
