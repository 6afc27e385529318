package app.adapter3

import app.adapter3.GasMeter.SmartGasMeter

object SmartGasMeterAdapter : M4.a_2<SmartGasMeter> {
  /**
   * Only the fields read in the loop are listed. The device fields are read separately by
   * DeviceAdapter2.
   */
  private val RESPONSE_NAMES = listOf(
    "__typename",
    "deviceId"
  )

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): SmartGasMeter {
    var __typename: String? = null
    var deviceId: String? = null
    var device: Device? = null

    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> {
          __typename = M4.b_2.a.b(reader, customScalarAdapters)
        }

        1 -> {
          deviceId = M4.b_2.a.b(reader, customScalarAdapters)
        }

        else -> break
      }
    }
    // The device fields are read from the same object, so the reader goes back to its start
    reader.L()
    // device has no null check. Its value comes entirely from DeviceAdapter2.
    device = DeviceAdapter2.b(reader, customScalarAdapters)

    if (__typename == null) {
      M4.f_2.a(reader, "__typename")
    }
    if (deviceId == null) {
      M4.f_2.a(reader, "deviceId")
    }

    return SmartGasMeter(
      __typename = __typename,
      deviceId = deviceId,
      device = device,
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: SmartGasMeter,
  ) {
    writer.N("__typename")
    M4.b_2.a.a(writer, customScalarAdapters, value.__typename)
    writer.N("deviceId")
    M4.b_2.a.a(writer, customScalarAdapters, value.deviceId)
    // No field name precedes the device fields, so they sit at the same level as deviceId,
    // matching how b reads them.
    DeviceAdapter2.a(writer, customScalarAdapters, value.device)
  }
}
