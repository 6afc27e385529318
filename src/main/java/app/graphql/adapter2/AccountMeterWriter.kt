/*
 * Writes the query's accountNumber and meterId as two name/value pairs into a JSON object that the
 * caller must already have opened and will close, since no beginObject or endObject call happens
 * here.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.graphql.GetElectricityMeterRegistersQuery

internal object AccountMeterWriter {
  internal fun write(
    writer: JsonWriter,
    value: GetElectricityMeterRegistersQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("accountNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
    writer.name("meterId")
    StringAdapter.toJson(writer, customScalarAdapters, value.meterId)
  }
}
