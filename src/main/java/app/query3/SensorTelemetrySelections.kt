/*
 * Builds the selection set for live sensor status: each sensor's code, whether it is online, and
 * its temperature, humidity and voltage telemetry. The innermost lists feed connectivity and
 * telemetry, which sit under each sensor. The sensors list is aliased, so results are read under
 * sensorTelemetry instead of sensors.
 */
package app.query3

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import app.energy.control.BooleanType
import app.energy.control.FloatType
import app.energy.control.IntType
import app.energy.control.SensorConnectivityTypeHolder
import app.energy.control.SensorStatusTypeHolder
import app.energy.control.SensorTelemetryType
import app.energy.control.StringType

object SensorTelemetrySelections {
    private val onlineSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("online", BooleanType.booleanType).build()
    )

    private val telemetrySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("temperatureInCelsius", FloatType.floatType).build(),
        CompiledField.Builder("humidityPercentage", IntType.intType).build(),
        CompiledField.Builder("voltage", FloatType.floatType).build()
    )

    /**
     * These are the fields of each sensor. connectivity and telemetry are nullable objects, so a
     * sensor may report a code with no readings.
     */
    private val connectivitySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("code", StringType.stringType).build(),
        CompiledField.Builder("connectivity", SensorConnectivityTypeHolder.sensorConnectivityType).selections(onlineSelections).build(),
        CompiledField.Builder("telemetry", SensorTelemetryType.type).selections(telemetrySelections).build()
    )
    
    /**
     * sensors is list() without notNull(), so both the list and each entry in it may be null.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("sensors", SensorStatusTypeHolder.sensorStatusType.list()).alias("sensorTelemetry").selections(connectivitySelections).build()
    )

}
