/*
 * Writes an OwnerInput as request JSON and rejects reading one. Each of its two Optional fields is
 * checked separately, so an Absent field leaves out its key, while a Present(null) still writes
 * the key with a JSON null.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import app.energy.control.OwnerInput

object OwnerInputAdapter : Adapter<OwnerInput> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): OwnerInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OwnerInput,
  ) {
    // Optional fields are only written when a value is present
    if (value.ownerType is Optional.Present) {
      writer.name("ownerType")
      // present() unwraps the Optional, and nullable() turns a null owner type into JSON null; a
      // non-null value goes to OwnerTypeAdapter as its raw string.
      OwnerTypeAdapter.nullable().present().toJson(writer, customScalarAdapters, value.ownerType)
    }
    if (value.ownerId is Optional.Present) {
      writer.name("ownerId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.ownerId)
    }
  }
}
