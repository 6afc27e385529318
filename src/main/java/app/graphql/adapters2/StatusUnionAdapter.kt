package app.graphql.adapters2

import account.tariffcodes.HeatPumpSensorsQuery
import app.adapter3.HeatpumpSensorTelemetry
import app.adapter3.HeatpumpSensorTelemetryAdapter

object StatusUnionAdapter : M4.a_2<HeatPumpSensorsQuery.OctoHeatPumpControllerStatus> {
	private val RESPONSE_NAMES = listOf("__typename")
	override fun b(
		reader: Q4.f_2,
		customScalarAdapters: M4.C_2,
	): HeatPumpSensorsQuery.OctoHeatPumpControllerStatus {
		var typename: String? = null
		var octoHeatPumpTelemetry: HeatpumpSensorTelemetry? = null

		// Only __typename is in RESPONSE_NAMES, so the loop stops at the first other field.
		loop@ while (true) {
			when (reader.c3(RESPONSE_NAMES)) {
				0 -> typename = M4.b_2.a.b(reader, customScalarAdapters)
				else -> break@loop
			}
		}
		// the fragment's fields are read from this same object
		reader.L()
		// Telemetry is parsed before the __typename check, so that check runs only after the
		// fragment is read.
		octoHeatPumpTelemetry = HeatpumpSensorTelemetryAdapter.b(reader, customScalarAdapters)
		if (typename == null) M4.f_2.a(reader, "__typename")

		return HeatPumpSensorsQuery.OctoHeatPumpControllerStatus(typename, octoHeatPumpTelemetry)
	}

	override fun a(
		writer: Q4.g_2,
		customScalarAdapters: M4.C_2,
		value: HeatPumpSensorsQuery.OctoHeatPumpControllerStatus,
	) {
		writer.N("__typename")
		M4.b_2.a.a(writer, customScalarAdapters, value.typename)
		// Telemetry fields are written straight after __typename, with no key of their own.
		HeatpumpSensorTelemetryAdapter.a(writer, customScalarAdapters, value.heatpumpSensorTelemetry)
	}
}
