package app.graphql.adapter3

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import graphql.operations.GetPrepayLedgersQuery

/**
 * The MeterPoints adapter.
 */
object MeterPointsAdapter : a_2<GetPrepayLedgersQuery.Property> {
	/**
	 * Electricity and gas point lists are independent and both optional, so a property can carry
	 * either, both or neither.
	 */
	override fun b(reader: f_2, customScalarAdapters: C_2): GetPrepayLedgersQuery.Property {
		var electricityMeterPoints: List<GetPrepayLedgersQuery.ElectricityMeterPoint?>? = null
		var gasMeterPoints: List<GetPrepayLedgersQuery.GasMeterPoint?>? = null
		while (true) {
			when (reader.c3(RESPONSE_KEYS)) {
				// Branch 0 is electricity and 1 is gas, matching RESPONSE_KEYS; reordering the
				// list without the branches swaps the lists.
				0 -> electricityMeterPoints = b_2.b(b_2.a(b_2.b(b_2.d(ElectricityMeterPointsAdapter)))).b(reader, customScalarAdapters)
				1 -> gasMeterPoints = b_2.b(b_2.a(b_2.b(b_2.d(GasMeterPointsAdapter)))).b(reader, customScalarAdapters)
				else -> break
			}
		}
		return GetPrepayLedgersQuery.Property(
			electricityMeterPoints = electricityMeterPoints,
			gasMeterPoints = gasMeterPoints
		)
	}

	override fun a(writer: g_2, customScalarAdapters: C_2, value: GetPrepayLedgersQuery.Property) {
		writer.N("electricityMeterPoints")
		b_2.b(b_2.a(b_2.b(b_2.d(ElectricityMeterPointsAdapter)))).a(writer, customScalarAdapters, value.electricityMeterPoints)
		writer.N("gasMeterPoints")
		b_2.b(b_2.a(b_2.b(b_2.d(GasMeterPointsAdapter)))).a(writer, customScalarAdapters, value.gasMeterPoints)
	}

	private val RESPONSE_KEYS: List<String> = listOf(
		"electricityMeterPoints",
		"gasMeterPoints"
	)
}
