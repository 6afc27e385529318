package app.charging

/**
 * One problem entry: __typename plus whichever of the two inline fragments its type satisfies.
 */
public object ChargingResultAdapter : M4.a_2<ChargeHistoryFragment.Problem> {
  public override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      ChargeHistoryFragment.Problem {
    var __typename: String? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> __typename = M4.b_2.a.b(reader, customScalarAdapters)

        else -> break
      }
    }
    // The fragment checks below need __typename, so a missing one throws IllegalStateException.
    val __typename_ = checkNotNull(__typename) { "__typename was not found" }
    // Each matching inline fragment re-reads the same object
    val onFentaNiaChargingError = if (M4.n_2.b(M4.n_2.f("FentaNiaChargingError"),
        customScalarAdapters.c, __typename_, customScalarAdapters.d, null))   {
      reader.L()
      ErrorCauseAdapter.b(reader, customScalarAdapters)
    } else null
    // This check runs independently of the error case, so both fragments may be set; if neither
    // matches, only __typename is kept.
    val onFentaNiaChargingTruncation = if (M4.n_2.b(M4.n_2.f("FentaNiaChargingTruncation"),
        customScalarAdapters.c, __typename_, customScalarAdapters.d, null))   {
      reader.L()
      TruncationAdapter.b(reader, customScalarAdapters)
    } else null
    return ChargeHistoryFragment.Problem(
      __typename = __typename_,
      onFentaNiaChargingError = onFentaNiaChargingError,
      onFentaNiaChargingTruncation = onFentaNiaChargingTruncation
    )
  }

  public override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: ChargeHistoryFragment.Problem,
  ) {
    writer.N("__typename")
    M4.b_2.a.a(writer, customScalarAdapters, value.__typename)

    // Fragment fields follow __typename in the same object and are written only for fragments that
    // are set.
    value.onFentaNiaChargingError?.let { it ->
      ErrorCauseAdapter.a(writer, customScalarAdapters, it)
    }
    value.onFentaNiaChargingTruncation?.let { it ->
      TruncationAdapter.a(writer, customScalarAdapters, it)
    }
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
