package app.charging

public object MoneyAdapter : M4.a_2<ChargeHistoryFragment.Cost> {
  public override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      ChargeHistoryFragment.Cost {
    var amount: Double? = null
    var currency: String? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> amount = M4.b_2.c.b(reader, customScalarAdapters)

        1 -> currency = M4.b_2.a.b(reader, customScalarAdapters)

        else -> break
      }
    }
    // Both amount and currency are required; a missing one goes through M4.f_2.a instead of
    // leaving the field null.
    return ChargeHistoryFragment.Cost(
      amount = amount ?: M4.f_2.a(reader, "amount"),
      currency = currency ?: M4.f_2.a(reader, "currency")
    )
  }

  public override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: ChargeHistoryFragment.Cost,
  ) {
    writer.N("amount")
    M4.b_2.c.a(writer, customScalarAdapters, value.amount)

    writer.N("currency")
    M4.b_2.a.a(writer, customScalarAdapters, value.currency)
  }

  /**
   * Order must match the when indexes: amount is 0, currency is 1.
   */
  private val RESPONSE_NAMES: List<String> = listOf("amount", "currency")
}
