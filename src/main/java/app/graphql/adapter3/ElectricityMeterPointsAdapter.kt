package app.graphql.adapter3

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import graphql.operations.GetPrepayLedgersQuery

/**
 * The ElectricityMeterPoints adapter.
 */
object ElectricityMeterPointsAdapter : a_2<GetPrepayLedgersQuery.ElectricityMeterPoint> {
	override fun b(reader: f_2, customScalarAdapters: C_2): GetPrepayLedgersQuery.ElectricityMeterPoint {
		var meters: List<GetPrepayLedgersQuery.Meter?>? = null
		while (true) {
			when (reader.c3(RESPONSE_KEYS)) {
				// The result is an optional list of optional meters, each read by
				// ElectricityMeterAdapter into the Meter type.
				0 -> meters = b_2.b(b_2.a(b_2.b(b_2.d(ElectricityMeterAdapter)))).b(reader, customScalarAdapters)
				else -> break
			}
		}
		return GetPrepayLedgersQuery.ElectricityMeterPoint(
			meters = meters
		)
	}

	override fun a(writer: g_2, customScalarAdapters: C_2, value: GetPrepayLedgersQuery.ElectricityMeterPoint) {
		writer.N("meters")
		b_2.b(b_2.a(b_2.b(b_2.d(ElectricityMeterAdapter)))).a(writer, customScalarAdapters, value.meters)
	}

	private val RESPONSE_KEYS: List<String> = listOf(
		"meters"
	)
}
