/*
 * Writes the single accountNumber variable of GetActiveReferralSchemeQuery as a name and string
 * value, into a JSON object the caller has already opened.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.StringAdapter
import app.account.models.GetActiveReferralSchemeQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

object AccountNumberSerializer {
    fun writeVariables(writer: JsonWriter, value: GetActiveReferralSchemeQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
    }

    /**
     * Delegates to writeVariables, so both entry points produce the same output.
     */
    fun serializeVariables(writer: JsonWriter, value: GetActiveReferralSchemeQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean): Unit =
        writeVariables(writer, value, customScalarAdapters, withDefaultValues)
}
