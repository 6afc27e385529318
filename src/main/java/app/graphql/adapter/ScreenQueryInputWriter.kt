/*
 * Writes the five variables of GetTelnoNixQuery as JSON pairs, in a fixed order, into an object
 * the caller has already opened. screenId and accountNumber use the non-null string adapter, and
 * propertyId and ledgerNumber use the nullable one. maxVersionSupported uses the Int adapter.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.GetTelnoNixQuery
import app.graphql.api.Adapters

public object ScreenQueryInputWriter {
  public fun toJson(
    writer: JsonWriter,
    value: GetTelnoNixQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("screenId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.screenId)
    writer.name("accountNumber")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
    writer.name("propertyId")
    // The name is written even when propertyId or ledgerNumber is null; the value then goes
    // through the nullable adapter.
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.propertyId)
    writer.name("ledgerNumber")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.ledgerNumber)
    writer.name("maxVersionSupported")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.maxVersionSupported)
  }
}
