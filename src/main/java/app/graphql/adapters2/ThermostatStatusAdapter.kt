package app.graphql.adapters2

import account.tariffcodes.OctoHeatPumpGetBelmeTiaConfigurationQuery.AllowableMaximumTemperatureRange
import account.tariffcodes.OctoHeatPumpGetBelmeTiaConfigurationQuery.AllowableMinimumTemperatureRange
import account.tariffcodes.OctoHeatPumpGetBelmeTiaConfigurationQuery.CurrentRange
import account.tariffcodes.OctoHeatPumpGetBelmeTiaConfigurationQuery.WeatherCompensated

/**
 * The reader and the writer use the same adapter chain for each field, so a change on one side
 * must be made on the other.
 */
internal object ThermostatStatusAdapter : M4.a_2<WeatherCompensated> {
  private val RESPONSE_NAMES = listOf("enabled", "allowableMinimumTemperatureRange", "allowableMaximumTemperatureRange", "current")

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): WeatherCompensated {
    var enabled: Boolean? = null
    var allowableMinimumTemperatureRange: AllowableMinimumTemperatureRange? = null
    var allowableMaximumTemperatureRange: AllowableMaximumTemperatureRange? = null
    var current: CurrentRange? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> enabled = M4.b_2.f.b(reader, customScalarAdapters)
        // Both range fields pass true as the second argument to c, but current does not.
        1 -> allowableMinimumTemperatureRange = M4.b_2.c(SecondaryUnionAdapter, true).b(reader, customScalarAdapters)
        2 -> allowableMaximumTemperatureRange = M4.b_2.c(ResultUnionAdapter, true).b(reader, customScalarAdapters)
        3 -> current = M4.b_2.c(WeatherAdapter,).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // All four fields are required. The loop leaves on any index outside 0 to 3, and only then are
    // the fields checked, in list order.
    if (enabled == null) {
      M4.f_2.a(reader, "enabled")
    }
    if (allowableMinimumTemperatureRange == null) {
      M4.f_2.a(reader, "allowableMinimumTemperatureRange")
    }
    if (allowableMaximumTemperatureRange == null) {
      M4.f_2.a(reader, "allowableMaximumTemperatureRange")
    }
    if (current == null) {
      M4.f_2.a(reader, "current")
    }
    return WeatherCompensated(
            enabled = enabled,
            allowableMinimumTemperatureRange = allowableMinimumTemperatureRange,
            allowableMaximumTemperatureRange = allowableMaximumTemperatureRange,
            current = current
    )
  }

  /**
   * Fields are written in the same order that the reader lists them.
   */
  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: WeatherCompensated) {
    writer.N("enabled")
    M4.b_2.f.a(writer, customScalarAdapters, value.enabled)
    writer.N("allowableMinimumTemperatureRange")
    M4.b_2.c(SecondaryUnionAdapter, true).a(writer, customScalarAdapters, value.allowableMinimumTemperatureRange)
    writer.N("allowableMaximumTemperatureRange")
    M4.b_2.c(ResultUnionAdapter, true).a(writer, customScalarAdapters, value.allowableMaximumTemperatureRange)
    writer.N("current")
    M4.b_2.c(WeatherAdapter,).a(writer, customScalarAdapters, value.current)
  }
}
