package app.graphql.adapter

import app.account.models.GetAccountBillingDetailsQuery

public object BillingDetailsAdapter : M4.a_2<GetAccountBillingDetailsQuery.Account> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "billingName",
      "billingAddressPostcode",
      "billingAddressLine1",
      "billingAddressLine2",
      "billingAddressLine3",
      "billingAddressLine4",
      "billingAddressLine5",
      "number",
      "__typename"
      )

  public override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      GetAccountBillingDetailsQuery.Account {
    // All billing fields stay null when absent. For example, an address sent with only two lines
    // leaves billingAddressLine3 to billingAddressLine5 null.
    var billingName: String? = null
    var billingAddressPostcode: String? = null
    var billingAddressLine1: String? = null
    var billingAddressLine2: String? = null
    var billingAddressLine3: String? = null
    var billingAddressLine4: String? = null
    var billingAddressLine5: String? = null
    var number: String? = null
    var __typename: String? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> billingName = M4.b_2.i.b(reader, customScalarAdapters)
        1 -> billingAddressPostcode = M4.b_2.i.b(reader, customScalarAdapters)
        2 -> billingAddressLine1 = M4.b_2.i.b(reader, customScalarAdapters)
        3 -> billingAddressLine2 = M4.b_2.i.b(reader, customScalarAdapters)
        4 -> billingAddressLine3 = M4.b_2.i.b(reader, customScalarAdapters)
        5 -> billingAddressLine4 = M4.b_2.i.b(reader, customScalarAdapters)
        6 -> billingAddressLine5 = M4.b_2.i.b(reader, customScalarAdapters)
        7 -> number = M4.b_2.i.b(reader, customScalarAdapters)
        8 ->
            __typename = M4.b_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only typename has a fallback: a missing __typename is taken from M4.f_2.a.
    return GetAccountBillingDetailsQuery.Account(
        billingName = billingName,
        billingAddressPostcode = billingAddressPostcode,
        billingAddressLine1 = billingAddressLine1,
        billingAddressLine2 = billingAddressLine2,
        billingAddressLine3 = billingAddressLine3,
        billingAddressLine4 = billingAddressLine4,
        billingAddressLine5 = billingAddressLine5,
        number = number,
        typename = __typename ?: M4.f_2.a(reader, "__typename")
    )
  }

  public override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    `value`: GetAccountBillingDetailsQuery.Account
  ) {
    // Output follows the same nine-key order as RESPONSE_NAMES, with the postcode before the
    // address lines.
    writer.N("billingName")
    M4.b_2.i.a(writer, customScalarAdapters, value.billingName)
    writer.N("billingAddressPostcode")
    M4.b_2.i.a(writer, customScalarAdapters,
        value.billingAddressPostcode)
    writer.N("billingAddressLine1")
    M4.b_2.i.a(writer, customScalarAdapters, value.billingAddressLine1)
    writer.N("billingAddressLine2")
    M4.b_2.i.a(writer, customScalarAdapters, value.billingAddressLine2)
    writer.N("billingAddressLine3")
    M4.b_2.i.a(writer, customScalarAdapters, value.billingAddressLine3)
    writer.N("billingAddressLine4")
    M4.b_2.i.a(writer, customScalarAdapters, value.billingAddressLine4)
    writer.N("billingAddressLine5")
    M4.b_2.i.a(writer, customScalarAdapters, value.billingAddressLine5)
    writer.N("number")
    M4.b_2.i.a(writer, customScalarAdapters, value.number)
    writer.N("__typename")
    M4.b_2.a.a(writer, customScalarAdapters, value.typename)
  }
}
