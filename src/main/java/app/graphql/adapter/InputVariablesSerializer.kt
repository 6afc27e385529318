/*
 * Writes the input variable of UpdateUserDetailsMutation into a JSON object the caller has already
 * opened.
 */
package app.graphql.adapter

import app.account.models.UpdateUserDetailsMutation
import app.account.screens.ProfileInputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object InputVariablesSerializer {
    fun writeVariables(writer: JsonWriter, value: UpdateUserDetailsMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("input")
        // obj() opens and closes a nested object around the fields that ProfileInputAdapter
        // writes.
        ProfileInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
