package app.graphql.adapters2

import account.tariffcodes.RecentGasMeterReadingsQuery

object AccountMeterInputAdapter {
  fun write(
	  writer: Q4.g_2,
	  value: RecentGasMeterReadingsQuery,
	  customScalarAdapters: M4.C_2,
	  withDefaultValues: Boolean,
  ) {
    // Both accountNumber and meterId are always written, in this order.
    writer.N("accountNumber")
    M4.b_2.a.a(writer, customScalarAdapters, value.accountNumber)

    writer.N("meterId")
    M4.b_2.a.a(writer, customScalarAdapters, value.meterId)

  }
}
