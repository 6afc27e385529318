/*
 * Writes the accountNumber variable of GetKonbiniPaymentLinkQuery as one name/value pair into a
 * JSON object that the caller has already opened, using StringAdapter.
 */
package app.adapters

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.GetKonbiniPaymentLinkQuery

object AccountNumberVariablesAdapter {
    fun writeVariables(writer: JsonWriter, value: GetKonbiniPaymentLinkQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
    }
}
