/*
 * Writes the single loadZone variable of GetWholesaleRateForLoadZoneQuery through LoadZoneAdapter
 * into a JSON object the caller has already opened; withDefaultValues is not read.
 */
package app.api.adapters

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import adapters.LoadZoneAdapter
import app.electricity.query.GetWholesaleRateForLoadZoneQuery

object LoadZoneInputAdapter {
  @Suppress("UNUSED_PARAMETER")
  fun write(
    writer: JsonWriter,
    value: GetWholesaleRateForLoadZoneQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("loadZone")
    LoadZoneAdapter.toJson(writer, customScalarAdapters, value.loadZone)
  }
}
