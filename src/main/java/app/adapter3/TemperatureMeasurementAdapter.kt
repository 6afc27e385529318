package app.adapter3

import adapters4.EnumValueAdapter
import app.energy.control.TemperatureUnit

/**
 * Follows the same reading rules as TemperatureAdapter but builds TemperatureMeasurement.
 */
object TemperatureMeasurementAdapter : M4.a_2<TemperatureMeasurement> {
	private val RESPONSE_NAMES: List<String> = listOf("value", "unit")
	override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): TemperatureMeasurement {
		var value: Double? = null
		var unit: TemperatureUnit? = null
		while (true) {
			when (reader.c3(RESPONSE_NAMES)) {
				0 -> value = M4.b_2.j.b(reader, customScalarAdapters)
				1 -> unit = EnumValueAdapter.b(reader, customScalarAdapters)
				else -> {
					// Only unit is checked; a missing value is passed on as null.
					if (unit == null) {M4.f_2.a(reader, "unit") }
					return TemperatureMeasurement(value, unit)
				}
			}
		}
	}

	/**
	 * Writes value then unit, the same order as RESPONSE_NAMES.
	 */
	override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: TemperatureMeasurement) {
		writer.N("value")
		M4.b_2.j.a(writer, customScalarAdapters, value.value)
		writer.N("unit")
		EnumValueAdapter.a(writer, customScalarAdapters, value.unit)}
}
