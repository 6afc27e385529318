/*
 * Serializes OwnerInput as JSON object fields, both of them optional. ownerType goes through
 * ClientKindAdapter, wrapped so that nulls and Optional are handled, and ownerId is written as a
 * nullable string. Each key appears only when its Optional is Present, and the caller opens and
 * closes the object.
 */
package app.account.screens

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import app.banking.OwnerInput

public object OwnerInputAdapter : Adapter<OwnerInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OwnerInput {
    // Decoding is not supported for this input type and always throws.
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OwnerInput,
  ) {
    if (value.ownerType is Optional.Present) {
      writer.name("ownerType")
      // present() unwraps the Optional and nullable() writes JSON null for a Present(null). Any
      // other value reaches ClientKindAdapter, which writes its rawValue.
      ClientKindAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.ownerType)
    }
    if (value.ownerId is Optional.Present) {
      writer.name("ownerId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.ownerId)
    }
  }
}
