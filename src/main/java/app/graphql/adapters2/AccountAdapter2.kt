package app.graphql.adapters2

import account.tariffcodes.GasReadingsQuery

internal object AccountAdapter2 : M4.a_2<GasReadingsQuery.Data> {
  private val RESPONSE_NAMES = listOf("account")

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      GasReadingsQuery.Data {
    var account: GasReadingsQuery.Account? = null
    loop@ while(true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // account stays null when the field is absent. The return below gives it no M4.f_2.a
        // fallback, unlike the required fields elsewhere.
        0 -> account = M4.b_2.b(M4.b_2.c(PropertiesAdapter, false)).b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return GasReadingsQuery.Data(
      account = account
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: GasReadingsQuery.Data
  ) {
    writer.N("account")
    M4.b_2.b(M4.b_2.c(PropertiesAdapter, false)).a(writer, customScalarAdapters, value.account)
  }
}
