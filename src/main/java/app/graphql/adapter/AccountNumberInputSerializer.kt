package app.graphql.adapter

import app.account.models.GetCommsDeliveryPreferenceQuery

/**
 * Writes the query's variables as a single "accountNumber" entry: the name first, then the value.
 */
public object AccountNumberInputSerializer {
  public fun writeAccountNumber(
    writer: Q4.g_2,
    value: GetCommsDeliveryPreferenceQuery,
    customScalarAdapters: M4.C_2,
    withDefaultValues: Boolean
  ) {
    writer.N("accountNumber")
    M4.b_2.a.a(writer, customScalarAdapters, value.accountNumber)
  }
}
