package app.graphql.adapters2

import account.tariffcodes.OctoHeatPumpGetBelmeTiaConfigurationQuery

public object AccountIdentityInputSerializer {
  public fun toJson(
    writer: Q4.g_2,
    value: OctoHeatPumpGetBelmeTiaConfigurationQuery,
    customScalarAdapters: M4.C_2,
    withDefaultValues: Boolean,
  ) {
    // Writes accountNumber and then euid, both through M4.b_2.a, the adapter used for __typename.
    writer.N("accountNumber")
    M4.b_2.a.a(writer, customScalarAdapters, value.accountNumber)
    writer.N("euid")
    M4.b_2.a.a(writer, customScalarAdapters, value.euid)
  }
}
