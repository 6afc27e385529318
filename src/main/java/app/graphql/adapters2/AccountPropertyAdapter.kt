package app.graphql.adapters2

import account.tariffcodes.GetSmartMeterInstallationInterestForPropertyQuery

/**
 * The account field is read through Smets2InterestAdapter and the property field through
 * SmetsTimeslotsAdapter.
 */
public object AccountPropertyAdapter :
    M4.a_2<GetSmartMeterInstallationInterestForPropertyQuery.Data> {
  private val RESPONSE_FIELDS: List<String> = listOf(
    "account",
    "property"
  )

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      GetSmartMeterInstallationInterestForPropertyQuery.Data {
    var _account: GetSmartMeterInstallationInterestForPropertyQuery.Account? = null
    var _property: GetSmartMeterInstallationInterestForPropertyQuery.Property? = null
    while (true) {
      when (reader.c3(RESPONSE_FIELDS)) {
        0 -> _account =
            M4.b_2.b(M4.b_2.d(Smets2InterestAdapter)).b(reader,
                customScalarAdapters)
        1 -> _property =
            M4.b_2.b(M4.b_2.d(SmetsTimeslotsAdapter)).b(reader,
                customScalarAdapters)
        else -> break
      }
    }
    // Neither field is checked after the loop, so either may be null.
    return GetSmartMeterInstallationInterestForPropertyQuery.Data(
      account = _account,
      property = _property
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    `value`: GetSmartMeterInstallationInterestForPropertyQuery.Data,
  ) {
    // Each write repeats its read chain, keeping the names and adapters paired the same way.
    writer.N("account")
    M4.b_2.b(M4.b_2.d(Smets2InterestAdapter)).a(writer, customScalarAdapters,
        value.account)
    writer.N("property")
    M4.b_2.b(M4.b_2.d(SmetsTimeslotsAdapter)).a(writer, customScalarAdapters,
        value.property)
  }
}
