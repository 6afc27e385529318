/*
 * Holds a sensor telemetry list as HeatpumpSensorTelemetryAdapter parses it. The list, each entry
 * and every nested field may be null, matching the nullable adapters used.
 */
package app.adapter3

import com.apollographql.apollo.api.Fragment

data class HeatpumpSensorTelemetry(
    val sensorTelemetry: List<SensorTelemetry?>?
) : Fragment.Data {

    data class SensorTelemetry(
        val code: String?,
        val connectivity: Connectivity?,
        val telemetry: Telemetry?
    )

    data class Connectivity(
        val online: Boolean?
    )

    data class Telemetry(
        val temperatureInCelsius: Double?,
        val humidityPercentage: Int?,
        val voltage: Double?
    )
}
