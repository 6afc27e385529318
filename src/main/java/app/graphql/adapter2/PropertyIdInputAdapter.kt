/*
 * Writes the gas agreements query's single variable, propertyId, as a JSON string under that name;
 * the caller must already have opened the enclosing object.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.graphql.GetGasAgreementsForPropertyQuery

object PropertyIdInputAdapter {
    fun serializeVariables(writer: JsonWriter, value: GetGasAgreementsForPropertyQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("propertyId")
        StringAdapter.toJson(writer, customScalarAdapters, value.propertyId)
    }
}
