package app.charging

public object SessionNodeTypenameAdapter : M4.a_2<ChargeHistoryFragment.Node> {
  public override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      ChargeHistoryFragment.Node {
    var __typename: String? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> __typename = M4.b_2.a.b(reader, customScalarAdapters)

        else -> break
      }
    }
    // Read the same object again for the session fields
    reader.L()
    // Session fields are read for every node, whatever __typename holds, because no type check
    // guards this call.
    val onDeviceChargingSession = ChargingSessionAdapter.b(reader, customScalarAdapters)
    return ChargeHistoryFragment.Node(
      __typename = __typename ?: M4.f_2.a(reader, "__typename"),
      onDeviceChargingSession = onDeviceChargingSession
    )
  }

  public override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: ChargeHistoryFragment.Node,
  ) {
    writer.N("__typename")
    M4.b_2.a.a(writer, customScalarAdapters, value.__typename)

    ChargingSessionAdapter.a(writer, customScalarAdapters, value.onDeviceChargingSession)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
