package app.graphql.adapter3

import M4.C_2
import M4.a_2
import M4.b_2
import kotlin.time.Instant
import Q4.f_2
import Q4.g_2
import graphql.operations.GetPrepayBalanceQuery

/**
 * The PrepayBalanceSnapshot adapter.
 */
object PrepayBalanceSnapshotAdapter : a_2<GetPrepayBalanceQuery.PrepayBalanceSnapshot> {
	/**
	 * All three fields are required; each missing one reaches the fallback call with its own key
	 * name. Amounts are Int values named in pence, so 1250 would be 12.50.
	 */
	override fun b(reader: f_2, customScalarAdapters: C_2): GetPrepayBalanceQuery.PrepayBalanceSnapshot {
		var creditInPence: kotlin.Int? = null
		var debtInPence: kotlin.Int? = null
		var timestamp: Instant? = null

		while (true) {
			// Branches 0, 1 and 2 follow RESPONSE_KEYS order: credit, debt, timestamp.
			when (reader.c3(RESPONSE_KEYS)) {
				0 -> creditInPence = b_2.b.b(reader, customScalarAdapters)
				1 -> debtInPence = b_2.b.b(reader, customScalarAdapters)
				2 -> timestamp = J4.a_2.b(reader, customScalarAdapters)
				else -> break
			}
		}
		return GetPrepayBalanceQuery.PrepayBalanceSnapshot(
			creditInPence = creditInPence ?: M4.f_2.a(reader, "creditInPence"),
			debtInPence = debtInPence ?: M4.f_2.a(reader, "debtInPence"),
			timestamp = timestamp ?: M4.f_2.a(reader, "timestamp")
		)
	}

	override fun a(writer: g_2, customScalarAdapters: C_2, value: GetPrepayBalanceQuery.PrepayBalanceSnapshot) {
		writer.N("creditInPence")
		b_2.b.a(writer, customScalarAdapters, value.creditInPence)
		writer.N("debtInPence")
		b_2.b.a(writer, customScalarAdapters, value.debtInPence)
		writer.N("timestamp")
		J4.a_2.a(writer, customScalarAdapters, value.timestamp)
	}

	private val RESPONSE_KEYS: List<String> = listOf(
		"creditInPence",
		"debtInPence",
		"timestamp"
	)
}
