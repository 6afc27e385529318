/*
 * Writes the three variables of GetCyvoNexQuery as name/value pairs in a fixed order and leaves
 * the enclosing object to the caller.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.GetCyvoNexQuery
import app.account.screens.KeyValueInputAdapter

object ScreenVariablesAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: GetCyvoNexQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("screenId")
        StringAdapter.toJson(writer, customScalarAdapters, value.screenId)
        // params may be null as a whole and may hold null entries; KeyValueInputAdapter writes
        // each non-null entry as an object.
        writer.name("params")
        ((KeyValueInputAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.params)
        writer.name("maxSupportedVersion")
        IntAdapter.toJson(writer, customScalarAdapters, value.maxSupportedVersion)
    }
}
