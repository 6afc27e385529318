/*
 * Converts the cyvoNexEvent object of CyvoNexEventMutation, which holds one nullable action field
 * read and written by TypenameValueAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.CyvoNexEventMutation

object ActionFieldAdapter : Adapter<CyvoNexEventMutation.CyvoNexEvent> {
    private val RESPONSE_NAMES = listOf("action")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CyvoNexEventMutation.CyvoNexEvent {
        var action: CyvoNexEventMutation.Action? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // obj(true) buffers the action object. TypenameValueAdapter needs this buffered copy
            // because it rewinds the reader to go over the same fields a second time.
            action = TypenameValueAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        }
        return CyvoNexEventMutation.CyvoNexEvent(action = action)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CyvoNexEventMutation.CyvoNexEvent
    ) {
        writer.name("action")
        // Uses the same obj(true) wrapper as the read, so the written shape matches what fromJson
        // expects; a null action is written as JSON null.
        TypenameValueAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.action)
    }
}
