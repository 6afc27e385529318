/*
 * Converts the action object of CyvoNexEventMutation by reading it twice: once for __typename,
 * then again after a rewind so that ActionAdapter can read the fragment from the start.
 * ActionFieldAdapter supplies the buffered reader this needs by wrapping this adapter with
 * obj(true).
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.account.models.CyvoNexEventMutation
import app.action.model.ActionAdapter

object TypenameValueAdapter : Adapter<CyvoNexEventMutation.Action> {
    private val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CyvoNexEventMutation.Action {
        var typename: String? = null
        // Captures only __typename; a repeated key overwrites the earlier value, and the loop ends
        // when selectName returns anything but 0.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Rewinds to read the fragment fields from the same object.
        reader.rewind()
        // The fragment is parsed even when __typename was absent. The check after it then throws,
        // so no Action is ever built with a null typename.
        val action = ActionAdapter.fromJson(reader, customScalarAdapters)
        if (typename == null) {
            // Reports the missing required field and throws.
            missingField(reader, "__typename")
        }
        return CyvoNexEventMutation.Action(__typename = typename, action = action)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CyvoNexEventMutation.Action
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // Called without writer.name, so the fragment's fields land flat in the same object as
        // __typename. This matches how fromJson reads both from one object.
        ActionAdapter.toJson(writer, customScalarAdapters, value.action)
    }
}
