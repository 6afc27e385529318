/*
 * Converts the top-level data of CyvoNexEventMutation, whose one nullable cyvoNexEvent object is
 * read and written by ActionFieldAdapter. That adapter in turn hands the action field to
 * TypenameValueAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.CyvoNexEventMutation

object ScreenEventAdapter : Adapter<CyvoNexEventMutation.Data> {
    private val RESPONSE_NAMES = listOf("cyvoNexEvent")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CyvoNexEventMutation.Data {
        var cyvoNexEvent: CyvoNexEventMutation.CyvoNexEvent? = null
        // Plain obj() is enough at this level because ActionFieldAdapter reads its fields only
        // once and never rewinds. The buffered copy is made one level down, for action.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // cyvoNexEvent is not required and stays null when absent. A repeated entry
            // replaces the earlier one.
            cyvoNexEvent = ActionFieldAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return CyvoNexEventMutation.Data(cyvoNexEvent = cyvoNexEvent)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CyvoNexEventMutation.Data
    ) {
        writer.name("cyvoNexEvent")
        // Mirrors fromJson: a null cyvoNexEvent is written as JSON null, and any other value as a
        // nested object.
        ActionFieldAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.cyvoNexEvent)
    }
}
