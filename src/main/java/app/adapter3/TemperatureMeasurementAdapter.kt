/*
 * Reads and writes a TemperatureMeasurement as the body of a JSON object with value and unit,
 * following the same rules as TemperatureAdapter: unit is required and value may be null. The
 * order of fields in the input does not matter.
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

object TemperatureMeasurementAdapter : Adapter<TemperatureMeasurement> {
	private val RESPONSE_NAMES: List<String> = listOf("value", "unit")
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TemperatureMeasurement {
		var value: Double? = null
		var unit: TemperatureUnit? = null
		while (true) {
			// Following RESPONSE_NAMES, index 0 is value and index 1 is unit, and any other result
			// ends reading.
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> value = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
				1 -> unit = EnumValueAdapter.fromJson(reader, customScalarAdapters)
				else -> {
					// For input {"value": null}, unit is still null at this point, so missingField
					// throws instead of the method returning.
					if (unit == null) {missingField(reader, "unit") }
					return TemperatureMeasurement(value, unit)
				}
			}
		}
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TemperatureMeasurement) {
		writer.name("value")
		NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)
		writer.name("unit")
		EnumValueAdapter.toJson(writer, customScalarAdapters, value.unit)}
}
