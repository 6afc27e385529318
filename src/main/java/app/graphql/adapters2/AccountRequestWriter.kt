package app.graphql.adapters2

import account.tariffcodes.SetZoneModeMutation
import adapters4.ThermostatSettingsInputAdapter

object AccountRequestWriter {

    /**
     * Writes the three mutation variables in a fixed order: accountNumber, euid, then
     * operationParameters.
     */
    fun writeValue(writer: Q4.g_2, value: SetZoneModeMutation, customScalarAdapters: M4.C_2, withDefaultValues: Boolean) {
        writer.N("accountNumber")
        M4.b_2.a.a(writer, customScalarAdapters, value.accountNumber)
        writer.N("euid")
        M4.b_2.a.a(writer, customScalarAdapters, value.euid)
        writer.N("operationParameters")
        M4.b_2.d(ThermostatSettingsInputAdapter, false, 1, null).a(writer, customScalarAdapters, value.operationParameters)
    }
}
