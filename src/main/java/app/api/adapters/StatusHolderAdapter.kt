package app.api.adapters

import app.electricity.query.GetFentaNiaThermostatTelemetryQuery.OnFentaNiaThermostat
import app.electricity.query.GetFentaNiaThermostatTelemetryQuery.Status

/**
 * Reads the FentaNiaThermostat fragment from the reader that SmartThermostatDeviceAdapter has
 * rewound.
 */
object StatusHolderAdapter : M4.a_2<OnFentaNiaThermostat> {
  private val RESPONSE_NAMES = listOf(
    "status"
  )

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      OnFentaNiaThermostat {
    var _status: Status? = null
    while(true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> _status = M4.b_2.c(DeviceStatusAdapter, true).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // status is the one field here that must be present, and its absence is reported by name.
    if (_status == null) {
      M4.f_2.a(reader, "status")
    }
    return OnFentaNiaThermostat(
      status = _status
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: OnFentaNiaThermostat
  ) {
    writer.N("status")
    M4.b_2.c(DeviceStatusAdapter, true).a(writer, customScalarAdapters, value.status)
  }
}
