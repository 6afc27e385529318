/*
 * Writes the variables of the property agreements query into the caller's current JSON object as a
 * single propertyId entry, encoded through StringAdapter as a non-null string.
 */
package app.adapters

import app.graphql.operations.GetProductAgreementsForPropertyQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object PropertyIdWriter {
    fun writeVariables(
        writer: JsonWriter,
        value: GetProductAgreementsForPropertyQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("propertyId")
        StringAdapter.toJson(writer, customScalarAdapters, value.propertyId)
    }
}
