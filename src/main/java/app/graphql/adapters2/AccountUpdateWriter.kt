package app.graphql.adapters2

import account.tariffcodes.OctoHeatPumpBulkUpdateSensorDisplayNameMutation
import adapters4.SensorRenameInputAdapter

object AccountUpdateWriter {

    /**
     * Writes accountNumber, euid, then the updates list. Each entry in the list goes through
     * SensorRenameInputAdapter.
     */
    fun writeValue(writer: Q4.g_2, value: OctoHeatPumpBulkUpdateSensorDisplayNameMutation, customScalarAdapters: M4.C_2, withDefaultValues: Boolean) {
        writer.N("accountNumber")
        M4.b_2.a.a(writer, customScalarAdapters, value.accountNumber)
        writer.N("euid")
        M4.b_2.a.a(writer, customScalarAdapters, value.euid)
        writer.N("updates")
        M4.b_2.a(M4.b_2.b(M4.b_2.d(SensorRenameInputAdapter, false, 1, null))).a(writer, customScalarAdapters, value.updates)
    }
}
