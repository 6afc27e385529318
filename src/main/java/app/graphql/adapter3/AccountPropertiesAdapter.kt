package app.graphql.adapter3

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import graphql.operations.GetPrepayLedgersQuery

/**
 * The AccountProperties adapter.
 */
object AccountPropertiesAdapter : a_2<GetPrepayLedgersQuery.Account> {
	override fun b(reader: f_2, customScalarAdapters: C_2): GetPrepayLedgersQuery.Account {
		var properties: List<GetPrepayLedgersQuery.Property?>? = null
		while (true) {
			when (reader.c3(RESPONSE_KEYS)) {
				// properties may be absent, and each entry may be null; every non-null entry is
				// read by MeterPointsAdapter.
				0 -> properties = b_2.b(b_2.a(b_2.b(b_2.d(MeterPointsAdapter)))).b(reader, customScalarAdapters)
				else -> break
			}
		}
		return GetPrepayLedgersQuery.Account(
			properties = properties
		)
	}

	override fun a(writer: g_2, customScalarAdapters: C_2, value: GetPrepayLedgersQuery.Account) {
		writer.N("properties")
		b_2.b(b_2.a(b_2.b(b_2.d(MeterPointsAdapter)))).a(writer, customScalarAdapters, value.properties)
	}

	private val RESPONSE_KEYS: List<String> = listOf(
		"properties"
	)
}
