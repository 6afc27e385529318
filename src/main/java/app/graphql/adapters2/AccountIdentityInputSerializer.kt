/*
 * Writes the variables of OctoHeatPumpGetBelmeTiaConfigurationQuery as name and value pairs into a
 * JSON object that the caller has already opened.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.OctoHeatPumpGetBelmeTiaConfigurationQuery

public object AccountIdentityInputSerializer {
  public fun toJson(
    writer: JsonWriter,
    value: OctoHeatPumpGetBelmeTiaConfigurationQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writes accountNumber and then euid, both through StringAdapter, the adapter used for __typename.
    writer.name("accountNumber")
    // StringAdapter takes a non-null String, so accountNumber is always written as a JSON string
    // and never as null.
    StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
    writer.name("euid")
    StringAdapter.toJson(writer, customScalarAdapters, value.euid)
  }
}
