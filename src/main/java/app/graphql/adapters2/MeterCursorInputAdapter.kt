package app.graphql.adapters2

import account.tariffcodes.GetGasReadingsQuery

/**
 * Writes accountNumber, meterId and cursor. Only cursor uses M4.b_2.i, as endCursor does in
 * PageInfoAdapter.
 */
object MeterCursorInputAdapter {
    fun write(
        writer: Q4.g_2,
        value: GetGasReadingsQuery,
        customScalarAdapters: M4.C_2,
        withDefaultValues: Boolean,
    ) {
        writer.N("accountNumber")
        M4.b_2.a.a(writer, customScalarAdapters, value.accountNumber)
        writer.N("meterId")
        M4.b_2.a.a(writer, customScalarAdapters, value.meterId)
        writer.N("cursor")
        M4.b_2.i.a(writer, customScalarAdapters, value.cursor)
    }
}
