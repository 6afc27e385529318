/*
 * Reads the gas meter's prepay ledgers object by first scanning for __typename, then rewinding the
 * same buffered object so PaymentLedgerDataAdapter can read the fragment fields from the start.
 * This needs the obj(true) wrapper from GasMeterAdapter. Writing puts __typename first and lets
 * the fragment adapter add its fields to the same object.
 */
package app.graphql.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.payments.ledger.PaymentLedgerDataAdapter
import graphql.operations.GetPrepayLedgersQuery

/**
 * The GasPrepayLedger adapter.
 */
object GasPrepayLedgerAdapter : Adapter<GetPrepayLedgersQuery.PrepayLedgers1> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPrepayLedgersQuery.PrepayLedgers1 {
		var typename: kotlin.String? = null

		while (true) {
			when (reader.selectName(RESPONSE_KEYS)) {
				0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}

		// The fragment is read from the same object again
		reader.rewind()
		val paymentLedger = PaymentLedgerDataAdapter.fromJson(reader, customScalarAdapters)

		// The typename check comes after the fragment read, so a missing __typename fails only
		// once the whole object has been consumed.
		return GetPrepayLedgersQuery.PrepayLedgers1(
			__typename = typename ?: missingField(reader, "__typename"),
			paymentLedger = paymentLedger
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPrepayLedgersQuery.PrepayLedgers1) {
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		PaymentLedgerDataAdapter.toJson(writer, customScalarAdapters, value.paymentLedger)
	}

	private val RESPONSE_KEYS: List<String> = listOf("__typename")
}
