package app.energy4

import app.meterreadings.GetGasReadingsForRegisterQuery

object AccountPdrAdapter {
    /**
     * Writes accountNumber, then pdr, both through the same M4.b_2.a adapter.
     */
    fun serializeVariables(
        writer: Q4.g_2,
        value: GetGasReadingsForRegisterQuery,
        customScalarAdapters: M4.C_2,
        withDefaultValues: Boolean
    ) {
        writer.N("accountNumber")
        M4.b_2.a.a(writer, customScalarAdapters, value.accountNumber)
        writer.N("pdr")
        M4.b_2.a.a(writer, customScalarAdapters, value.pdr)
    }
}
