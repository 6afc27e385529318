/*
 * Converts a sensor's telemetry readings to and from HeatpumpSensorTelemetry.Telemetry. Two
 * readings go through NullableDoubleAdapter and humidityPercentage goes through
 * NullableIntAdapter. fromJson gathers whichever of the three appear and then builds the data
 * class. toJson writes all three names in list order, null values included.
 */
package app.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TelemetryAdapter : Adapter<HeatpumpSensorTelemetry.Telemetry> {
    /**
     * Position in this list is the branch number used in fromJson: 0 is temperatureInCelsius, 1 is
     * humidityPercentage and 2 is voltage.
     */
    val RESPONSE_NAMES = listOf("temperatureInCelsius", "humidityPercentage", "voltage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeatpumpSensorTelemetry.Telemetry {
        var temperatureInCelsius: Double? = null
        var humidityPercentage: Int? = null
        var voltage: Double? = null

        // Keys may come in any order. For example, {"voltage":3.1,"temperatureInCelsius":21.5}
        // yields temperature 21.5, humidity null and voltage 3.1.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> temperatureInCelsius = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> humidityPercentage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> voltage = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return HeatpumpSensorTelemetry.Telemetry(
            temperatureInCelsius = temperatureInCelsius,
            humidityPercentage = humidityPercentage,
            voltage = voltage
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HeatpumpSensorTelemetry.Telemetry) {
        writer.name("temperatureInCelsius")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.temperatureInCelsius)
        writer.name("humidityPercentage")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.humidityPercentage)
        writer.name("voltage")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.voltage)
    }
}
