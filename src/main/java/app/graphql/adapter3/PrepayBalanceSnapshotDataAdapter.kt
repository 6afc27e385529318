package app.graphql.adapter3

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import graphql.operations.GetPrepayBalanceQuery

/**
 * The GetPrepayBalanceSnapshotData adapter.
 */
object PrepayBalanceSnapshotDataAdapter : a_2<GetPrepayBalanceQuery.Data> {
	override fun b(reader: f_2, customScalarAdapters: C_2): GetPrepayBalanceQuery.Data {
		var prepayBalanceSnapshot: GetPrepayBalanceQuery.PrepayBalanceSnapshot? = null
		while (true) {
			when (reader.c3(RESPONSE_KEYS)) {
				// A missing key leaves the snapshot null, while its inner fields are all required
				// by PrepayBalanceSnapshotAdapter.
				0 -> prepayBalanceSnapshot = b_2.b(b_2.d(PrepayBalanceSnapshotAdapter)).b(reader, customScalarAdapters)
				else -> break
			}
		}
		return GetPrepayBalanceQuery.Data(
			prepayBalanceSnapshot = prepayBalanceSnapshot
		)
	}

	/**
	 * Uses the same key and nested adapter as b.
	 */
	override fun a(writer: g_2, customScalarAdapters: C_2, value: GetPrepayBalanceQuery.Data) {
		writer.N("prepayBalanceSnapshot")
		b_2.b(b_2.d(PrepayBalanceSnapshotAdapter)).a(writer, customScalarAdapters, value.prepayBalanceSnapshot)
	}

	private val RESPONSE_KEYS =
		listOf("prepayBalanceSnapshot")
}
