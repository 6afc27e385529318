/*
 * Writes CyvoNexEventMutation's single variable, input, into a JSON object the caller has already
 * begun.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.account.models.CyvoNexEventMutation
import app.account.screens.EventInputAdapter

object InputWriter {
    fun writeVariables(
        writer: JsonWriter,
        value: CyvoNexEventMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("input")
        // obj() opens and closes a nested object around EventInputAdapter's output, so the input
        // appears as its own object under the "input" key.
        EventInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
