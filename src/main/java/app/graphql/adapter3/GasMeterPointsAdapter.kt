package app.graphql.adapter3

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import graphql.operations.GetPrepayLedgersQuery

/**
 * The GasMeterPoints adapter.
 */
object GasMeterPointsAdapter : a_2<GetPrepayLedgersQuery.GasMeterPoint> {
	override fun b(reader: f_2, customScalarAdapters: C_2): GetPrepayLedgersQuery.GasMeterPoint {
		var meters: List<GetPrepayLedgersQuery.Meter1?>? = null
		while (true) {
			when (reader.c3(RESPONSE_KEYS)) {
				// Gas meters use Meter1 and GasMeterAdapter; the electricity types would not fit
				// this list's element type.
				0 -> meters = b_2.b(b_2.a(b_2.b(b_2.d(GasMeterAdapter)))).b(reader, customScalarAdapters)
				else -> break
			}
		}
		return GetPrepayLedgersQuery.GasMeterPoint(
			meters = meters
		)
	}

	override fun a(writer: g_2, customScalarAdapters: C_2, value: GetPrepayLedgersQuery.GasMeterPoint) {
		writer.N("meters")
		b_2.b(b_2.a(b_2.b(b_2.d(GasMeterAdapter)))).a(writer, customScalarAdapters, value.meters)
	}

	private val RESPONSE_KEYS: List<String> = listOf(
		"meters"
	)
}
