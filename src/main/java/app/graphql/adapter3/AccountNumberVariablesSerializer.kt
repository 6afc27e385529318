package app.graphql.adapter3

import M4.C_2
import M4.b_2
import Q4.g_2
import graphql.operations.GetPrepayLedgersQuery

/**
 * The account number variables serializer.
 */
object AccountNumberVariablesSerializer {
	/**
	 * Writes accountNumber as the query's sole top-level variable.
	 */
	fun serializeVariables(writer: g_2, value: GetPrepayLedgersQuery, customScalarAdapters: C_2, withDefaultValues: Boolean) {
		writer.N("accountNumber")
		b_2.a.a(writer, customScalarAdapters, value.accountNumber)
	}
}
