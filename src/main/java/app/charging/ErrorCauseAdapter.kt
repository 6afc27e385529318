package app.charging

import app.adapters2.ThermostatStateAdapter
import app.energy2.FentaNiaChargingErrorCause

/**
 * Fields of a problem whose type is FentaNiaChargingError; cause is read and written with
 * ThermostatStateAdapter.
 */
public object ErrorCauseAdapter : M4.a_2<ChargeHistoryFragment.OnFentaNiaChargingError> {
  public override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      ChargeHistoryFragment.OnFentaNiaChargingError {
    var cause: FentaNiaChargingErrorCause? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> cause = ThermostatStateAdapter.b(reader, customScalarAdapters)

        else -> break
      }
    }
    // cause is the only field, and a missing one goes through M4.f_2.a.
    return ChargeHistoryFragment.OnFentaNiaChargingError(
      cause = cause ?: M4.f_2.a(reader, "cause")
    )
  }

  public override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: ChargeHistoryFragment.OnFentaNiaChargingError,
  ) {
    writer.N("cause")
    ThermostatStateAdapter.a(writer, customScalarAdapters, value.cause)
  }

  private val RESPONSE_NAMES: List<String> = listOf("cause")
}
