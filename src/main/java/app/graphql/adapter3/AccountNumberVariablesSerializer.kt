/*
 * Writes the accountNumber variable of a GetPrepayLedgersQuery as a single named string field.
 * Only the name and value are written, so the surrounding object must already be open on the
 * writer.
 */
package app.graphql.adapter3

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import graphql.operations.GetPrepayLedgersQuery

/**
 * The account number variables serializer.
 */
object AccountNumberVariablesSerializer {
	fun serializeVariables(writer: JsonWriter, value: GetPrepayLedgersQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
		writer.name("accountNumber")
		StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
	}
}
