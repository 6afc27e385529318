/*
 * Converts EnergyMeasurement to and from JSON. The value field goes through NullableDoubleAdapter
 * and the unit field through ReferenceValueAdapter, and fromJson fails via missingField when unit
 * is absent.
 */
package app.adapter3

import adapters4.ReferenceValueAdapter
import app.energy.control.EnergyUnit
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object EnergyMeasurementAdapter : Adapter<EnergyMeasurement> {
    private val RESPONSE_NAMES = listOf("value", "unit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EnergyMeasurement {
        var value: Double? = null
        var unit: EnergyUnit? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableDoubleAdapter turns a JSON null into a null value instead of failing, so
                // a measurement with no known amount still decodes.
                0 -> value = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> unit = ReferenceValueAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only unit is required; an absent value key leaves value null, the same as an explicit
        // JSON null.
        if (unit == null) missingField(reader, "unit")
        return EnergyMeasurement(
            value = value,
            unit = unit
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EnergyMeasurement) {
        writer.name("value")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)
        writer.name("unit")
        ReferenceValueAdapter.toJson(writer, customScalarAdapters, value.unit)
    }
}
