package app.query3

import M4.t
import M4.v_2
import M4.z_2
import app.energy.control.BooleanType
import app.energy.control.FloatType
import app.energy.control.IntType
import app.energy.control.SensorConnectivityTypeHolder
import app.energy.control.SensorStatusTypeHolder
import app.energy.control.SensorTelemetryType
import app.energy.control.StringType

/**
 * No level of this list has __typename, unlike SensorsSelections.
 */
object SensorTelemetrySelections {
    private val onlineSelections: List<z_2> = listOf(
        t.a_2("online", BooleanType.booleanType).c()
    )

    /**
     * Temperature and voltage are floats, and humidity is an int percentage.
     */
    private val telemetrySelections: List<z_2> = listOf(
        t.a_2("temperatureInCelsius", FloatType.floatType).c(),
        t.a_2("humidityPercentage", IntType.intType).c(),
        t.a_2("voltage", FloatType.floatType).c()
    )

    private val connectivitySelections: List<z_2> = listOf(
        t.a_2("code", StringType.stringType).c(),
        t.a_2("connectivity", SensorConnectivityTypeHolder.sensorConnectivityType).e(onlineSelections).c(),
        t.a_2("telemetry", SensorTelemetryType.type).e(telemetrySelections).c()
    )
    
    /**
     * Each sensor entry gives its code, with connectivity and telemetry nested below it.
     */
    val selections: List<z_2> = listOf(
        t.a_2("sensors", v_2.a(SensorStatusTypeHolder.sensorStatusType)).a("sensorTelemetry").e(connectivitySelections).c()
    )

}
