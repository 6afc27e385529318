/*
 * Writes the product details query's variables as one required "slug" string from the query
 * object, with no other keys.
 */
package app.graphql.adapter6

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.model.GetFentaNiaProductDetailsQuery

object ProductDetailsSerializer {
  fun serialize(writer: JsonWriter, value: GetFentaNiaProductDetailsQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("slug")
    StringAdapter.toJson(writer, customScalarAdapters, value.slug)
  }
}
