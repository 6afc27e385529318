package app.graphql.adapters2

import account.tariffcodes.GetLivePaymentAdequacyQuery

public object AccountNumberInputSerializer {
  public fun toJson(
    writer: Q4.g_2,
    value: GetLivePaymentAdequacyQuery,
    customScalarAdapters: M4.C_2,
    withDefaultValues: Boolean,
  ) {
    // accountNumber is the only variable written, under that key.
    writer.N("accountNumber")
    M4.b_2.a.a(writer, customScalarAdapters, value.accountNumber)
  }
}
