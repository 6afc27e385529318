/*
 * Serializes PlatformTokenInput as a single required string field. The JSON key differs from the
 * Kotlin property name, and the caller must open and close the enclosing object.
 */
package app.account.screens

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import banking.PlatformTokenInput

public object PlatformTokenInputAdapter : Adapter<PlatformTokenInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlatformTokenInput {
    // Decoding this input type is not supported and throws IllegalStateException.
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlatformTokenInput,
  ) {
    // The key written here is not the property name platformToken, so the two must be kept matched
    // by hand.
    writer.name("krakenToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.platformToken)
  }
}
