/*
 * Writes the variables of UpdateSmartMeterDataPreferenceMutation, which are a single input object,
 * into a JSON object the caller has already opened.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import account.tariffcodes.UpdateSmartMeterDataPreferenceMutation
import adapters4.ReadingConfigAdapter

public object SmartMeterInputSerializer {
  public fun toJson(
    writer: JsonWriter,
    value: UpdateSmartMeterDataPreferenceMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("input")
    // Here obj() has no nullable() wrapper, so value.input is written as an object by
    // ReadingConfigAdapter, between its own braces.
    ReadingConfigAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
