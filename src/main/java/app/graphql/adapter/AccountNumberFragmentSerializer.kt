package app.graphql.adapter

import app.account.models.GetPaymentSchedulesQuery

/**
 * Writes GetPaymentSchedulesQuery's variables as a single "accountNumber" entry.
 */
public object AccountNumberFragmentSerializer {
  public fun writeAccountNumber(
    writer: Q4.g_2,
    value: GetPaymentSchedulesQuery,
    customScalarAdapters: M4.C_2,
    withDefaultValues: Boolean
  ) {
    writer.N("accountNumber")
    M4.b_2.a.a(writer, customScalarAdapters, value.accountNumber)
  }
}
