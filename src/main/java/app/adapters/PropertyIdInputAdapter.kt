/*
 * Writes the propertyId variable of GetMetersForPropertyQuery as one name/value pair into a JSON
 * object that the caller has already opened, using StringAdapter so the value is a plain string.
 */
package app.adapters

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.GetMetersForPropertyQuery

object PropertyIdInputAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: GetMetersForPropertyQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("propertyId")
        StringAdapter.toJson(writer, customScalarAdapters, value.propertyId)
    }
}
