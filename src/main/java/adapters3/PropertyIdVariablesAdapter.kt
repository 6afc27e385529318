/*
 * Writes the meters query's single variable, propertyId, as a string field into a JSON object the
 * caller has already opened.
 */
package adapters3

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.agreements.GetMetersForPropertyQuery

object PropertyIdVariablesAdapter {
  fun writeVariables(writer: JsonWriter, value: GetMetersForPropertyQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues : Boolean) {
    writer.name("propertyId")
    StringAdapter.toJson(writer, customScalarAdapters, value.propertyId)
  }
}
