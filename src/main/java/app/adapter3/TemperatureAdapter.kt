/*
 * Converts a Temperature between JSON and its two fields, value and unit, which are read in any
 * order inside an object the caller opens. fromJson requires unit and allows value to be null.
 */
package app.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import adapters4.EnumValueAdapter
import app.energy.control.TemperatureUnit

object TemperatureAdapter : Adapter<Temperature> {
	private val RESPONSE_NAMES: List<String> = listOf("value", "unit")
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Temperature {
		var value: Double? = null
		var unit: TemperatureUnit? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// A JSON null here leaves value null rather than failing.
				0 -> value = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
				1 -> unit = EnumValueAdapter.fromJson(reader, customScalarAdapters)
				else -> {
					// missingField throws, so unit is non-null when the constructor is called, and
					// input of {"value": 21.5} alone would fail.
					if (unit == null) {missingField(reader, "unit") }
					return Temperature(value, unit)
				}
			}
		}
	}

	/**
	 * Both fields are written every time, with value written as JSON null when it is absent.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Temperature) {
		writer.name("value")
		NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)
		writer.name("unit")
		EnumValueAdapter.toJson(writer, customScalarAdapters, value.unit)}
}
