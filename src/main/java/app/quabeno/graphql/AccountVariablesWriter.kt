package app.quabeno.graphql

import M4.C_2
import M4.b_2
import Q4.g_2
import app.brinovel.LordeRioStatusQuery

object AccountVariablesWriter {
    /**
     * Writes accountNumber then property, each name before its value.
     */
    fun write(writer: g_2, value: LordeRioStatusQuery, customScalarAdapters: C_2, withDefaultValues: Boolean) {
        writer.N("accountNumber")
        b_2.i.a(writer, customScalarAdapters, value.accountNumber)

        writer.N("property")
        b_2.k.a(writer, customScalarAdapters, value.property)
    }
}
