package app.api.adapters

import app.electricity.query.GetFentaNiaThermostatTelemetryQuery

object DeviceInputAdapter {
  @Suppress("UNUSED_PARAMETER")
  fun write(
    writer: Q4.g_2,
    value: GetFentaNiaThermostatTelemetryQuery,
    customScalarAdapters: M4.C_2,
    withDefaultValues: Boolean
  ) {
    writer.N("accountNumber")
    M4.b_2.a.a(writer, customScalarAdapters, value.accountNumber)
    // The wire key is spelled deviceID while the property is deviceId.
    writer.N("deviceID")
    M4.b_2.i.a(writer, customScalarAdapters, value.deviceId)
  }
}
