/*
 * Writes an account input, accountNumber followed by status, into a JSON object the caller has
 * opened.
 */
package app.graphql.adapter

import app.account.models.GetTalleTecInstructionsQuery
import app.account.screens.ProviderKindAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable

object AccountStatusInputAdapter {
    fun writeAccountInput(
        writer: JsonWriter,
        value: GetTalleTecInstructionsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        writer.name("status")
        // status goes out as a JSON array through ProviderKindAdapter; nullable() allows single
        // null entries, but the list itself has no nullable wrapper, so it must be non-null.
        ProviderKindAdapter.nullable().list().toJson(writer,
            customScalarAdapters, value.status)
    }
}
