package app.graphql.adapter3

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import graphql.operations.GetPrepayLedgersQuery

/**
 * The GasMeter adapter.
 */
object GasMeterAdapter : a_2<GetPrepayLedgersQuery.Meter1> {
	override fun b(reader: f_2, customScalarAdapters: C_2): GetPrepayLedgersQuery.Meter1 {
		var serialNumber: kotlin.String? = null
		var fuelType: kotlin.String? = null
		var prepayLedgers: GetPrepayLedgersQuery.PrepayLedgers1? = null
		while (true) {
			when (reader.c3(RESPONSE_KEYS)) {
				0 -> serialNumber = b_2.a.b(reader, customScalarAdapters)
				1 -> fuelType = b_2.i.b(reader, customScalarAdapters)
				// Gas ledgers are read by GasPrepayLedgerAdapter, which takes __typename and then
				// the payment ledger fragment from the same object.
				2 -> prepayLedgers = b_2.b(b_2.c(GasPrepayLedgerAdapter, true)).b(reader, customScalarAdapters)
				else -> break
			}
		}
		// Only serialNumber is required; fuelType and prepayLedgers stay null when the response
		// omits them.
		return GetPrepayLedgersQuery.Meter1(
			serialNumber = serialNumber ?: M4.f_2.a(reader, "serialNumber"),
			fuelType = fuelType,
			prepayLedgers = prepayLedgers
		)
	}

	override fun a(writer: g_2, customScalarAdapters: C_2, value: GetPrepayLedgersQuery.Meter1) {
		writer.N("serialNumber")
		b_2.a.a(writer, customScalarAdapters, value.serialNumber)
		writer.N("fuelType")
		b_2.i.a(writer, customScalarAdapters, value.fuelType)
		writer.N("prepayLedgers")
		b_2.b(b_2.c(GasPrepayLedgerAdapter, true)).a(writer, customScalarAdapters, value.prepayLedgers)
	}

	private val RESPONSE_KEYS: List<String> = listOf(
		"serialNumber",
		"fuelType",
		"prepayLedgers"
	)
}
