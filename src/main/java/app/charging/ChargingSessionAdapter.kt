package app.charging

/**
 * Reads the shared session fields, then the fields of each inline fragment whose type condition
 * __typename satisfies.
 */
public object ChargingSessionAdapter : M4.a_2<ChargeHistoryFragment.OnDeviceChargingSession> {
  public override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      ChargeHistoryFragment.OnDeviceChargingSession {
    var __typename: String? = null
    var start: kotlin.time.Instant? = null
    var end: kotlin.time.Instant? = null
    var stateOfChargeChange: Double? = null
    var stateOfChargeFinal: Double? = null
    var energyAdded: ChargeHistoryFragment.EnergyAdded? = null
    var cost: ChargeHistoryFragment.Cost? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> __typename = M4.b_2.a.b(reader, customScalarAdapters)

        1 -> start = J4.a_2.b(reader, customScalarAdapters)

        2 -> end = J4.a_2.b(reader, customScalarAdapters)

        3 -> stateOfChargeChange = M4.b_2.j.b(reader,
            customScalarAdapters)

        4 -> stateOfChargeFinal = M4.b_2.j.b(reader,
            customScalarAdapters)

        5 -> energyAdded = M4.b_2.b(M4.b_2.c(QuantityAdapter, false)).b(reader,
            customScalarAdapters)

        6 -> cost = M4.b_2.b(M4.b_2.c(MoneyAdapter, false)).b(reader,
            customScalarAdapters)

        else -> break
      }
    }
    // The type checks below need __typename, so a missing one throws IllegalStateException instead
    // of using a fallback.
    val __typename_ = checkNotNull(__typename) { "__typename was not found" }
    // Each matching inline fragment re-reads the same object
    val onFentaNiaChargingSession = if (M4.n_2.b(M4.n_2.f("FentaNiaChargingSession"),
        customScalarAdapters.c, __typename_, customScalarAdapters.d, null))   {
      reader.L()
      ErrorDetailsAdapter.b(reader, customScalarAdapters)
    } else null
    // This check runs separately from the FentaNia one, so both fragments can be set at once,
    // each from its own re-read.
    val onPublicChargingSession = if (M4.n_2.b(M4.n_2.f("PublicChargingSession"),
        customScalarAdapters.c, __typename_, customScalarAdapters.d, null))   {
      reader.L()
      ChargingLocationAdapter.b(reader, customScalarAdapters)
    } else null
    // Only start and end are required; the charge figures, energy and cost stay null when absent.
    return ChargeHistoryFragment.OnDeviceChargingSession(
      __typename = __typename_,
      start = start ?: M4.f_2.a(reader, "start"),
      end = end ?: M4.f_2.a(reader, "end"),
      stateOfChargeChange = stateOfChargeChange,
      stateOfChargeFinal = stateOfChargeFinal,
      energyAdded = energyAdded,
      cost = cost,
      onFentaNiaChargingSession = onFentaNiaChargingSession,
      onPublicChargingSession = onPublicChargingSession
    )
  }

  public override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: ChargeHistoryFragment.OnDeviceChargingSession,
  ) {
    writer.N("__typename")
    M4.b_2.a.a(writer, customScalarAdapters, value.__typename)

    writer.N("start")
    J4.a_2.a(writer, customScalarAdapters, value.start)

    writer.N("end")
    J4.a_2.a(writer, customScalarAdapters, value.end)

    writer.N("stateOfChargeChange")
    M4.b_2.j.a(writer, customScalarAdapters, value.stateOfChargeChange)

    writer.N("stateOfChargeFinal")
    M4.b_2.j.a(writer, customScalarAdapters, value.stateOfChargeFinal)

    writer.N("energyAdded")
    M4.b_2.b(M4.b_2.c(QuantityAdapter, false)).a(writer, customScalarAdapters,
        value.energyAdded)

    writer.N("cost")
    M4.b_2.b(M4.b_2.c(MoneyAdapter, false)).a(writer, customScalarAdapters, value.cost)

    // Fragment fields follow the base fields in the same object, with no key of their own, and are
    // written only when set.
    value.onFentaNiaChargingSession?.let { it ->
      ErrorDetailsAdapter.a(writer, customScalarAdapters, it)
    }
    value.onPublicChargingSession?.let { it ->
      ChargingLocationAdapter.a(writer, customScalarAdapters, it)
    }
  }

  /**
   * Positions must match the when indexes, from __typename at 0 to cost at 6.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "start", "end",
      "stateOfChargeChange", "stateOfChargeFinal", "energyAdded", "cost")
}
