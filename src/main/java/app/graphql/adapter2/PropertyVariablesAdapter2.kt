/*
 * Writes the query's one variable, propertyId, as a name and string value into a JSON writer that
 * the caller has already opened as an object.
 */
package app.graphql.adapter2

import app.energy.graphql.GetElectricityAgreementsForPropertyQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * PropertyVariables.
 */
object PropertyVariablesAdapter2 {
  fun writeVariables(writer: JsonWriter, value: GetElectricityAgreementsForPropertyQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("propertyId")
    StringAdapter.toJson(writer, customScalarAdapters, value.propertyId)
  }
}
