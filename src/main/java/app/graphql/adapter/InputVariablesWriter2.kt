/*
 * Writes LoginMutation's single variable, input, into a JSON object the caller has already begun.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.account.models.LoginMutation
import app.account.screens.LoginInputAdapter

object InputVariablesWriter2 {
    fun writeVariables(
        writer: JsonWriter,
        value: LoginMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("input")
        // obj() opens and closes a nested object around LoginInputAdapter's output, so the input
        // appears as its own object under the "input" key.
        LoginInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
