/*
 * Serialises the variables of GetMetersForPropertyQuery: the propertyId string, written under the
 * name propertyId.
 */
package app.api.adapters

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.electricity.query.GetMetersForPropertyQuery

/**
 * Writer for operation variables (propertyId).
 */
internal object PropertyQueryVariablesAdapter {

    /**
     * Emits only the pair and no enclosing object, so the caller must have begun one before this
     * is called.
     */
    fun writeVariables(
        writer: JsonWriter,
        value: GetMetersForPropertyQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("propertyId")
        StringAdapter.toJson(writer, customScalarAdapters, value.propertyId)
    }

}
