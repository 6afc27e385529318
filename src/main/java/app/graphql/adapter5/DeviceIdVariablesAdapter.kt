package app.graphql.adapter5

import app.flex.graphql.FlexPlannedDispatchesQuery

object DeviceIdVariablesAdapter {
    fun writeVariables(
        writer: Q4.g_2,
        value: FlexPlannedDispatchesQuery,
        customScalarAdapters: M4.C_2,
        withDefaultValues: Boolean
    ) {
        // The key must match the query's declared variable name.
        writer.N("deviceId")
        M4.b_2.a.a(writer, customScalarAdapters, value.deviceId)
    }
}
