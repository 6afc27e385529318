package app.graphql.adapter

import app.account.models.GetPendingPaymentsQuery

/**
 * Root Data for GetPendingPaymentsQuery. The nested "account" object goes to
 * PaymentAccountAdapter, wrapped identically on read and write.
 */
public object AccountFieldAdapter : M4.a_2<GetPendingPaymentsQuery.PendingPaymentsData> {
  private val RESPONSE_NAMES: List<String> = listOf("account")

  public override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      GetPendingPaymentsQuery.PendingPaymentsData {
    // Null when "account" is absent.
    var account: GetPendingPaymentsQuery.PendingPaymentsAccount? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> account =
            M4.b_2.b(M4.b_2.c(PaymentAccountAdapter)).b(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return GetPendingPaymentsQuery.PendingPaymentsData(
        account = account
    )
  }

  public override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    `value`: GetPendingPaymentsQuery.PendingPaymentsData
  ) {
    writer.N("account")
    M4.b_2.b(M4.b_2.c(PaymentAccountAdapter)).a(writer, customScalarAdapters,
        value.account)
  }
}
