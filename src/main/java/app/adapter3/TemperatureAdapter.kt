package app.adapter3

import adapters4.EnumValueAdapter
import app.energy.control.TemperatureUnit

object TemperatureAdapter : M4.a_2<Temperature> {
	private val RESPONSE_NAMES: List<String> = listOf("value", "unit")
	override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): Temperature {
		var value: Double? = null
		var unit: TemperatureUnit? = null
		while (true) {
			// Branch 0 matches "value" and 1 matches "unit"; any other result ends reading.
			when (reader.c3(RESPONSE_NAMES)) {
				0 -> value = M4.b_2.j.b(reader, customScalarAdapters)
				1 -> unit = EnumValueAdapter.b(reader, customScalarAdapters)
				else -> {
					// unit is checked because Temperature takes it as non-null; value may stay
					// null.
					if (unit == null) {M4.f_2.a(reader, "unit") }
					return Temperature(value, unit)
				}
			}
		}
	}

	override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: Temperature) {
		writer.N("value")
		M4.b_2.j.a(writer, customScalarAdapters, value.value)
		writer.N("unit")
		EnumValueAdapter.a(writer, customScalarAdapters, value.unit)}
}
