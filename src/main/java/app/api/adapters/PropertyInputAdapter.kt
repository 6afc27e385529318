/*
 * Writes the variables of the plan details query, which consist only of propertyId written as a
 * string; the caller must have opened the surrounding JSON object already.
 */
package app.api.adapters

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.electricity.query.GetPlanDetailsQuery

object PropertyInputAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: GetPlanDetailsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("propertyId")
        StringAdapter.toJson(writer, customScalarAdapters, value.propertyId)
    }
}
