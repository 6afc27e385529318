package app.graphql.adapter2

import app.energy.graphql.GetElectricityMeterRegistersQuery

/**
 * Writes accountNumber then meterId, both with the same string adapter.
 */
internal object AccountMeterWriter {
  internal fun write(
    writer: Q4.g_2,
    value: GetElectricityMeterRegistersQuery,
    customScalarAdapters: M4.C_2,
    withDefaultValues: Boolean
  ) {
    writer.N("accountNumber")
    M4.b_2.a.a(writer, customScalarAdapters, value.accountNumber)
    writer.N("meterId")
    M4.b_2.a.a(writer, customScalarAdapters, value.meterId)
  }
}
