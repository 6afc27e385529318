package app.api.adapters

import app.electricity.query.GetFentaNiaThermostatTelemetryQuery.OnFentaNiaThermostatStatus
import app.electricity.query.GetFentaNiaThermostatTelemetryQuery.Status

object DeviceStatusAdapter : M4.a_2<Status> {
  private val RESPONSE_NAMES = listOf(
    "__typename"
  )

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): Status {
    var _typename: String? = null
    var _onFentaNiaThermostatStatus: OnFentaNiaThermostatStatus? = null
    while(true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> _typename = M4.b_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // The typename is required before the fragment match, so its absence throws rather than
    // yielding a bare Status.
    if (_typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // The FentaNiaThermostatStatus fragment is read again from the start when the typename matches
    do {
      if (M4.n_2.b(M4.n_2.f("FentaNiaThermostatStatus"), customScalarAdapters.c, _typename, customScalarAdapters.d, null)) {
        reader.L()
        _onFentaNiaThermostatStatus = ThermostatStatusAdapter.b(reader, customScalarAdapters)
      }
    } while (false)
    // When the typename differs, Status carries only typename, and onFentaNiaThermostatStatus
    // stays null.
    return Status(
      typename = _typename,
      onFentaNiaThermostatStatus = _onFentaNiaThermostatStatus
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: Status
  ) {
    writer.N("__typename")
    M4.b_2.a.a(writer, customScalarAdapters, value.typename)
    // Fragment fields follow __typename in the same object and are omitted when absent.
    if (value.onFentaNiaThermostatStatus != null) {
      ThermostatStatusAdapter.a(writer, customScalarAdapters, value.onFentaNiaThermostatStatus)
    }
  }
}
