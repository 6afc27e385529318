package app.graphql.adapters2

import account.tariffcodes.HeatPumpSensorsQuery.Configuration
import adapters4.CodeValueAdapter
import adapters4.TagValueAdapter
import app.adapter3.HeatpumpSensorConfigurationAdapter
import app.energy.control.ZoneType
import app.energy.control.ZoneType2

internal object ZoneAdapter : M4.a_2<Configuration> {
  private val RESPONSE_NAMES = listOf("__typename", "zoneType", "code")

  /**
   * typename, zoneType and code come from the loop, and the fragment's fields go into
   * heatpumpSensorConfiguration. Only __typename is required.
   */
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): Configuration {
    var typename: String? = null
    var zoneType: ZoneType2? = null
    var code: ZoneType? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> typename = M4.b_2.a.b(reader, customScalarAdapters)
        1 -> zoneType = M4.b_2.b(TagValueAdapter,).b(reader, customScalarAdapters)
        2 -> code = M4.b_2.b(CodeValueAdapter).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment's fields
    reader.L()
    // Order matters: the fragment adapter runs on the same reader after L and after the loop,
    // before the __typename check.
    val heatpumpSensorConfiguration = HeatpumpSensorConfigurationAdapter.b(reader, customScalarAdapters)
    if (typename == null) {
      M4.f_2.a(reader, "__typename")
    }
    return Configuration(
            typename = typename,
            zoneType = zoneType,
            code = code,
            heatpumpSensorConfiguration = heatpumpSensorConfiguration
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: Configuration) {
    writer.N("__typename")
    M4.b_2.a.a(writer, customScalarAdapters, value.typename)
    writer.N("zoneType")
    M4.b_2.b(TagValueAdapter,).a(writer, customScalarAdapters, value.zoneType)
    writer.N("code")
    M4.b_2.b(CodeValueAdapter).a(writer, customScalarAdapters, value.code)
    // This is called with no key before it, unlike every field above.
    HeatpumpSensorConfigurationAdapter.a(writer, customScalarAdapters, value.heatpumpSensorConfiguration)
  }
}
