package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaDeviceStateQuery

object AccountDeviceVariablesAdapter {
    fun writeVariables(
        writer: Q4.g_2,
        value: GetFentaNiaDeviceStateQuery,
        customScalarAdapters: M4.C_2,
        withDefaultValues: Boolean
    ) {
        // Keys must match the query's declared variable names, including the capital ID in
        // deviceID.
        writer.N("accountNumber")
        M4.b_2.a.a(writer, customScalarAdapters, value.accountNumber)

        writer.N("deviceID")
        M4.b_2.a.a(writer, customScalarAdapters, value.deviceID)
    }
}
