package app.graphql.adapters2

import account.tariffcodes.GetQuabeNoDiscountApplicationsQuery.Account
import account.tariffcodes.GetQuabeNoDiscountApplicationsQuery.QuabeNoDiscount

/**
 * Maps the account object of the warm home discount query. The branch numbers in b line up with
 * the order of RESPONSE_NAMES.
 */
internal object QuabeNoDiscountAccountAdapter : M4.a_2<Account> {
  private val RESPONSE_NAMES = listOf("quabeNoDiscount", "number", "__typename")

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): Account {
    var quabeNoDiscount: QuabeNoDiscount? = null
    var number: String? = null
    var typename: String? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> quabeNoDiscount = M4.b_2.b(M4.b_2.c(ApplicationsAdapter,)).b(reader, customScalarAdapters)
        1 -> number = M4.b_2.i.b(reader, customScalarAdapters)
        2 -> typename = M4.b_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only __typename is checked here, so quabeNoDiscount and number may stay null.
    if (typename == null) {
      M4.f_2.a(reader, "__typename")
    }
    return Account(
            quabeNoDiscount = quabeNoDiscount,
            number = number,
            typename = typename
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: Account) {
    // Keys are written in RESPONSE_NAMES order, whatever their values.
    writer.N("quabeNoDiscount")
    M4.b_2.b(M4.b_2.c(ApplicationsAdapter,)).a(writer, customScalarAdapters, value.quabeNoDiscount)
    writer.N("number")
    M4.b_2.i.a(writer, customScalarAdapters, value.number)
    writer.N("__typename")
    M4.b_2.a.a(writer, customScalarAdapters, value.typename)
  }
}
