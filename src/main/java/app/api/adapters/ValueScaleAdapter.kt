package app.api.adapters

import adapters.TemperatureScaleAdapter
import app.electricity.query.GetFentaNiaThermostatTelemetryQuery.CurrentTemperature
import app.energy.TemperatureScale

object ValueScaleAdapter : M4.a_2<CurrentTemperature> {
  /**
   * Branch numbers in b are positions in this list, so reordering it means renumbering the when.
   */
  private val RESPONSE_NAMES = listOf(
    "value",
    "scale"
  )

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      CurrentTemperature {
    var _value: Double? = null
    var _scale: TemperatureScale? = null
    while(true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> _value = M4.b_2.j.b(reader, customScalarAdapters)
        1 -> _scale = M4.b_2.b(TemperatureScaleAdapter).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // No required-field check runs before this, so an empty object yields a CurrentTemperature
    // with both fields null.
    return CurrentTemperature(
      value = _value,
      scale = _scale
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: CurrentTemperature
  ) {
    writer.N("value")
    M4.b_2.j.a(writer, customScalarAdapters, value.value)
    writer.N("scale")
    M4.b_2.b(TemperatureScaleAdapter).a(writer, customScalarAdapters, value.scale)
  }
}
