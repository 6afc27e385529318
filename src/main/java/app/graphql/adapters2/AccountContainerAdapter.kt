package app.graphql.adapters2

import account.tariffcodes.GetQuabeNoDiscountApplicationsQuery.Account
import account.tariffcodes.GetQuabeNoDiscountApplicationsQuery.Data

internal object AccountContainerAdapter : M4.a_2<Data> {
  private val RESPONSE_NAMES = listOf("account")

  /**
   * Top-level data of the warm home discount query. A missing account leaves null.
   */
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): Data {
    var account: Account? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // Account fields, including the __typename check, are handled by
        // QuabeNoDiscountAccountAdapter.
        0 -> account = M4.b_2.b(M4.b_2.c(QuabeNoDiscountAccountAdapter,)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
            account = account
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: Data) {
    writer.N("account")
    M4.b_2.b(M4.b_2.c(QuabeNoDiscountAccountAdapter,)).a(writer, customScalarAdapters, value.account)
  }
}
