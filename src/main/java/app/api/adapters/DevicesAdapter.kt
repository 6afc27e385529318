package app.api.adapters

import app.electricity.query.GetFentaNiaThermostatTelemetryQuery

object DevicesAdapter : M4.a_2<GetFentaNiaThermostatTelemetryQuery.Data> {
  private val RESPONSE_NAMES = listOf(
    "devices"
  )

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      GetFentaNiaThermostatTelemetryQuery.Data {
    var _devices: List<GetFentaNiaThermostatTelemetryQuery.Device>? = null
    while(true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // The same nested adapter chain appears in a. Change both together or written data will
        // not read back.
        0 -> _devices = M4.b_2.b(M4.b_2.a(M4.b_2.c(SmartThermostatDeviceAdapter, true))).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without devices produces Data with devices left null.
    return GetFentaNiaThermostatTelemetryQuery.Data(
      devices = _devices
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: GetFentaNiaThermostatTelemetryQuery.Data
  ) {
    writer.N("devices")
    M4.b_2.b(M4.b_2.a(M4.b_2.c(SmartThermostatDeviceAdapter, true))).a(writer, customScalarAdapters, value.devices)
  }
}
