package app.api.adapters

import adapters.ThermostatModeAdapter
import app.electricity.query.GetFentaNiaThermostatTelemetryQuery.CurrentTemperature
import app.electricity.query.GetFentaNiaThermostatTelemetryQuery.OnFentaNiaThermostatStatus
import app.energy.ThermostatMode

/**
 * Reads the FentaNiaThermostatStatus fragment after DeviceStatusAdapter rewinds the reader on a
 * typename match.
 */
object ThermostatStatusAdapter : M4.a_2<OnFentaNiaThermostatStatus> {
  private val RESPONSE_NAMES = listOf(
    "mode",
    "currentTemperature"
  )

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      OnFentaNiaThermostatStatus {
    var _mode: ThermostatMode? = null
    var _currentTemperature: CurrentTemperature? = null
    while(true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> _mode = M4.b_2.b(ThermostatModeAdapter).b(reader, customScalarAdapters)
        // The wrapped chain here must match the one in a, so written values read back.
        1 -> _currentTemperature = M4.b_2.b(M4.b_2.c(ValueScaleAdapter, false)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are optional. No required-field check runs, so absent keys stay null.
    return OnFentaNiaThermostatStatus(
      mode = _mode,
      currentTemperature = _currentTemperature
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: OnFentaNiaThermostatStatus
  ) {
    writer.N("mode")
    M4.b_2.b(ThermostatModeAdapter).a(writer, customScalarAdapters, value.mode)
    writer.N("currentTemperature")
    M4.b_2.b(M4.b_2.c(ValueScaleAdapter, false)).a(writer, customScalarAdapters, value.currentTemperature)
  }
}
