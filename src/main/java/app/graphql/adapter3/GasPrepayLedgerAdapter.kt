package app.graphql.adapter3

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.payments.ledger.PaymentLedgerDataAdapter
import graphql.operations.GetPrepayLedgersQuery

/**
 * The GasPrepayLedger adapter.
 */
object GasPrepayLedgerAdapter : a_2<GetPrepayLedgersQuery.PrepayLedgers1> {
	override fun b(reader: f_2, customScalarAdapters: C_2): GetPrepayLedgersQuery.PrepayLedgers1 {
		var typename: kotlin.String? = null

		// Only __typename is collected here; the payment ledger fields are left for the fragment
		// read below.
		while (true) {
			when (reader.c3(RESPONSE_KEYS)) {
				0 -> typename = b_2.a.b(reader, customScalarAdapters)
				else -> break
			}
		}

		// The fragment is read from the same object again
		reader.L()
		// __typename is checked only after this read, so a missing typename is reported after the
		// ledger has been parsed.
		val paymentLedger = PaymentLedgerDataAdapter.b(reader, customScalarAdapters)

		return GetPrepayLedgersQuery.PrepayLedgers1(
			typename = typename ?: M4.f_2.a(reader, "__typename"),
			paymentLedger = paymentLedger
		)
	}

	override fun a(writer: g_2, customScalarAdapters: C_2, value: GetPrepayLedgersQuery.PrepayLedgers1) {
		writer.N("__typename")
		b_2.a.a(writer, customScalarAdapters, value.typename)
		// No key name is written before this call, unlike __typename above.
		PaymentLedgerDataAdapter.a(writer, customScalarAdapters, value.paymentLedger)
	}

	private val RESPONSE_KEYS: List<String> = listOf("__typename")
}
