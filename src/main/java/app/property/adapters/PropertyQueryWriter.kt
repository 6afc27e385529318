/*
 * Writes the variables of GetZallaRiaQuery as name/value pairs: propertyId, timezone, the startAt
 * and endAt bounds, and a list of utility filters. The caller must already have opened the JSON
 * object and is the one that closes it.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.property.adapters

import J4.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import app.graphql.adapters3.MeterFiltersInputAdapter
import app.zallaria.GetZallaRiaQuery

object PropertyQueryWriter {
  fun write(
    writer: JsonWriter,
    `value`: GetZallaRiaQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("propertyId")
    StringAdapter.toJson(writer, customScalarAdapters, value.propertyId)

    writer.name("timezone")
    StringAdapter.toJson(writer, customScalarAdapters, value.timezone)

    writer.name("startAt")
    a_2.toJson(writer, customScalarAdapters, value.startAt)

    writer.name("endAt")
    a_2.toJson(writer, customScalarAdapters, value.endAt)

    writer.name("utilityFilters")
    // MeterFiltersInputAdapter writes each filter as a JSON object; neither the list nor its
    // elements have a nullable() layer.
    MeterFiltersInputAdapter.obj().list().toJson(writer, customScalarAdapters, value.utilityFilters)
  }
}
