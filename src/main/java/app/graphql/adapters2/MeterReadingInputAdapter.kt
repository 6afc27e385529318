package app.graphql.adapters2

import account.tariffcodes.CreateGasMeterReadingMutation

/**
 * Writes the variables of CreateGasMeterReadingMutation in a fixed order: mpxn, readAt, reading,
 * serialNumber.
 */
object MeterReadingInputAdapter {
    fun write(
        writer: Q4.g_2,
        value: CreateGasMeterReadingMutation,
        customScalarAdapters: M4.C_2,
        withDefaultValues: Boolean,
    ) {
        writer.N("mpxn")
        M4.b_2.a.a(writer, customScalarAdapters, value.mpxn)
        writer.N("readAt")
        // readAt alone goes through K4.a_2 rather than an M4.b_2 member.
        K4.a_2.a(writer, customScalarAdapters, value.readAt)
        writer.N("reading")
        M4.b_2.b.a(writer, customScalarAdapters, value.reading)
        writer.N("serialNumber")
        M4.b_2.a.a(writer, customScalarAdapters, value.serialNumber)
    }
}
