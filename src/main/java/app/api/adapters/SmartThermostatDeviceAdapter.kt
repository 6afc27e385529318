package app.api.adapters

import app.electricity.query.GetFentaNiaThermostatTelemetryQuery.Device
import app.electricity.query.GetFentaNiaThermostatTelemetryQuery.OnFentaNiaThermostat

object SmartThermostatDeviceAdapter : M4.a_2<Device> {
  private val RESPONSE_NAMES = listOf(
    "__typename",
    "id"
  )

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): Device {
    var _typename: String? = null
    var _id: String? = null
    var _onFentaNiaThermostat: OnFentaNiaThermostat? = null
    while(true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> _typename = M4.b_2.a.b(reader, customScalarAdapters)
        1 -> _id = M4.b_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename throws at once, unlike id, because the fragment match below cannot run
    // without it.
    if (_typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // The FentaNiaThermostat fragment is read again from the start when the typename matches
    do {
      if (M4.n_2.b(M4.n_2.f("FentaNiaThermostat"), customScalarAdapters.c, _typename, customScalarAdapters.d, null)) {
        reader.L()
        _onFentaNiaThermostat = StatusHolderAdapter.b(reader, customScalarAdapters)
      }
    } while (false)
    // A missing id is reported by field name through M4.f_2.a.
    if (_id == null) {
      M4.f_2.a(reader, "id")
    }
    return Device(
      typename = _typename,
      id = _id,
      onFentaNiaThermostat = _onFentaNiaThermostat
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: Device
  ) {
    writer.N("__typename")
    M4.b_2.a.a(writer, customScalarAdapters, value.typename)
    writer.N("id")
    M4.b_2.a.a(writer, customScalarAdapters, value.id)
    // Fragment fields go into the same object after id, with no key of their own. Nothing is
    // written when the fragment is absent.
    if (value.onFentaNiaThermostat != null) {
      StatusHolderAdapter.a(writer, customScalarAdapters, value.onFentaNiaThermostat)
    }
  }
}
