/*
 * Writes a WofSpinsAllowedQuery's accountNumber as one "accountNumber" name with its string value.
 * JsonWriter accepts a name only inside an object, so the caller must already have begun that
 * object.
 */
package app.selvenex.adapters

import com.apollographql.apollo.api.StringAdapter
import app.graphql.queries.WofSpinsAllowedQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object AccountNumberWriter {
    fun writeAccountNumber(
        writer: JsonWriter,
        value: WofSpinsAllowedQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
    }
}
