package app.graphql.adapter3

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import graphql.operations.GetPrepayLedgersQuery

/**
 * The ElectricityMeter adapter.
 */
object ElectricityMeterAdapter : a_2<GetPrepayLedgersQuery.Meter> {
	override fun b(reader: f_2, customScalarAdapters: C_2): GetPrepayLedgersQuery.Meter {
		var serialNumber: kotlin.String? = null
		var fuelType: kotlin.String? = null
		var prepayLedgers: GetPrepayLedgersQuery.PrepayLedgers? = null
		while (true) {
			when (reader.c3(RESPONSE_KEYS)) {
				0 -> serialNumber = b_2.a.b(reader, customScalarAdapters)
				1 -> fuelType = b_2.i.b(reader, customScalarAdapters)
				// Electricity ledgers go through ElectricityPrepayLedgerAdapter, which reads
				// __typename and then the payment ledger fragment from one object.
				2 -> prepayLedgers = b_2.b(b_2.c(ElectricityPrepayLedgerAdapter, true)).b(reader, customScalarAdapters)
				else -> break
			}
		}
		// serialNumber alone has a fallback; fuelType and prepayLedgers are passed through as null
		// when their keys never arrive.
		return GetPrepayLedgersQuery.Meter(
			serialNumber = serialNumber ?: M4.f_2.a(reader, "serialNumber"),
			fuelType = fuelType,
			prepayLedgers = prepayLedgers
		)
	}

	override fun a(writer: g_2, customScalarAdapters: C_2, value: GetPrepayLedgersQuery.Meter) {
		writer.N("serialNumber")
		b_2.a.a(writer, customScalarAdapters, value.serialNumber)
		writer.N("fuelType")
		b_2.i.a(writer, customScalarAdapters, value.fuelType)
		writer.N("prepayLedgers")
		b_2.b(b_2.c(ElectricityPrepayLedgerAdapter, true)).a(writer, customScalarAdapters, value.prepayLedgers)
	}

	private val RESPONSE_KEYS: List<String> = listOf(
		"serialNumber",
		"fuelType",
		"prepayLedgers"
	)
}
