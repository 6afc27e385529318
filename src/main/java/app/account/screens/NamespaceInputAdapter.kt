/*
 * Serializes NamespaceInput as JSON object fields for sending only. The namespace field is always
 * written; value is written only when Optional.Present. The caller supplies the surrounding
 * beginObject and endObject.
 */
package app.account.screens

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import app.banking.NamespaceInput

public object NamespaceInputAdapter : Adapter<NamespaceInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NamespaceInput {
    // This type is only written, never read, so decoding throws IllegalStateException.
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NamespaceInput,
  ) {
    writer.name("namespace")
    StringAdapter.toJson(writer, customScalarAdapters, value.namespace)
    // For example, value = Present("x") adds "value": "x", Present(null) adds "value": null, and
    // Absent adds nothing beyond the namespace pair.
    if (value.value is Optional.Present) {
      writer.name("value")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.value)
    }
  }
}
