/*
 * Writes the mutation's input variable as a nested JSON object; obj() adds the braces around the
 * fields that EventAdapter writes.
 */
package app.graphql.adapters2

import account.tariffcodes.JoinZenvoLorEventMutation
import adapters4.EventAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object InputWriter {
    fun write(writer: JsonWriter, value: JoinZenvoLorEventMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("input")
        EventAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
