/*
 * Writes the accountNumber variable of GetAccountPaymentInstructionsQuery as one name/value pair
 * into a JSON object that the caller has already opened.
 */
package app.adapters

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.GetAccountPaymentInstructionsQuery

object AccountNumberInputAdapter {
    fun writeVariables(writer: JsonWriter, value: GetAccountPaymentInstructionsQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // StringAdapter writes the value as a plain JSON string.
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
    }
}
