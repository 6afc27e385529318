/*
 * Parses the heat pump controller status in two steps. It first reads __typename, then rewinds the
 * object and passes all of it to HeatpumpSensorTelemetryAdapter, which fills in the telemetry. The
 * rewind works only because HeatPumpControllerAdapter wraps this adapter in obj(true). On write,
 * __typename goes first and the telemetry adapter adds its fields to the same open object.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import account.tariffcodes.HeatPumpSensorsQuery
import app.adapter3.HeatpumpSensorTelemetry
import app.adapter3.HeatpumpSensorTelemetryAdapter

object StatusUnionAdapter : Adapter<HeatPumpSensorsQuery.OctoHeatPumpControllerStatus> {
	private val RESPONSE_NAMES = listOf("__typename")
	override fun fromJson(
		reader: JsonReader,
		customScalarAdapters: CustomScalarAdapters,
	): HeatPumpSensorsQuery.OctoHeatPumpControllerStatus {
		var typename: String? = null
		var octoHeatPumpTelemetry: HeatpumpSensorTelemetry? = null

		loop@ while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break@loop
			}
		}
		// the fragment's fields are read from this same object
		reader.rewind()
		// The telemetry is parsed before the typename check, so a missing __typename is reported
		// only after the fragment has been read.
		octoHeatPumpTelemetry = HeatpumpSensorTelemetryAdapter.fromJson(reader, customScalarAdapters)
		if (typename == null) missingField(reader, "__typename")

		return HeatPumpSensorsQuery.OctoHeatPumpControllerStatus(typename, octoHeatPumpTelemetry)
	}

	override fun toJson(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: HeatPumpSensorsQuery.OctoHeatPumpControllerStatus,
	) {
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		HeatpumpSensorTelemetryAdapter.toJson(writer, customScalarAdapters, value.heatpumpSensorTelemetry)
	}
}
