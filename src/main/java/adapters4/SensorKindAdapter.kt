package adapters4

import M4.C_2
import M4.a_2
import Q4.f_2
import Q4.g_2
import app.energy.control.PropertiesElectricityMeterMeterType

object SensorKindAdapter : a_2<PropertiesElectricityMeterMeterType> {
  /**
   * Reading goes through knownValueOf; a null from P() throws NullPointerException before the
   * lookup.
   */
  override fun b(
    reader: f_2,
    customScalarAdapters: C_2,
  ): PropertiesElectricityMeterMeterType = PropertiesElectricityMeterMeterType.knownValueOf(reader.P()!!)

  override fun a(
    writer: g_2,
    customScalarAdapters: C_2,
    value: PropertiesElectricityMeterMeterType,
  ) {
    writer.R(value.rawValue)
  }
}
