package app.graphql.adapter2

import app.energy.graphql.GetWoFNumberOfSpinsQuery

object AccountNumberInputAdapter {
    /**
     * Writes accountNumber as the only variable; withDefaultValues is not used.
     */
    fun serializeVariables(writer: Q4.g_2, value: GetWoFNumberOfSpinsQuery, customScalarAdapters: M4.C_2, withDefaultValues: Boolean) {
        writer.N("accountNumber")
        M4.b_2.a.a(writer, customScalarAdapters, value.accountNumber)
    }
}
