package app.charging

public object ChargingLocationAdapter : M4.a_2<ChargeHistoryFragment.OnPublicChargingSession> {
  public override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      ChargeHistoryFragment.OnPublicChargingSession {
    var location: String? = null
    var operatorImageUrl: String? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> location = M4.b_2.a.b(reader, customScalarAdapters)

        1 -> operatorImageUrl = M4.b_2.i.b(reader,
            customScalarAdapters)

        else -> break
      }
    }
    // location is required; operatorImageUrl uses a different scalar adapter and may stay null.
    return ChargeHistoryFragment.OnPublicChargingSession(
      location = location ?: M4.f_2.a(reader, "location"),
      operatorImageUrl = operatorImageUrl
    )
  }

  public override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: ChargeHistoryFragment.OnPublicChargingSession,
  ) {
    writer.N("location")
    M4.b_2.a.a(writer, customScalarAdapters, value.location)

    writer.N("operatorImageUrl")
    M4.b_2.i.a(writer, customScalarAdapters, value.operatorImageUrl)
  }

  /**
   * Order must match the when indexes: location is 0, operatorImageUrl is 1.
   */
  private val RESPONSE_NAMES: List<String> = listOf("location", "operatorImageUrl")
}
