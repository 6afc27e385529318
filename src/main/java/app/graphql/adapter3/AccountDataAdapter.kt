package app.graphql.adapter3

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import graphql.operations.GetPrepayLedgersQuery

/**
 * The AccountData adapter.
 */
object AccountDataAdapter : a_2<GetPrepayLedgersQuery.Data> {
	override fun b(reader: f_2, customScalarAdapters: C_2): GetPrepayLedgersQuery.Data {
		var account: GetPrepayLedgersQuery.Account? = null
		while (true) {
			when (reader.c3(RESPONSE_KEYS)) {
				// Root of the ledger tree: account, properties, meter points, meters, ledgers. A
				// missing account leaves Data.account null.
				0 -> account = b_2.b(b_2.d(AccountPropertiesAdapter)).b(reader, customScalarAdapters)
				else -> break
			}
		}
		return GetPrepayLedgersQuery.Data(
			account = account
		)
	}

	override fun a(writer: g_2, customScalarAdapters: C_2, value: GetPrepayLedgersQuery.Data) {
		writer.N("account")
		b_2.b(b_2.d(AccountPropertiesAdapter)).a(writer, customScalarAdapters, value.account)
	}

	private val RESPONSE_KEYS =
		listOf("account")
}
