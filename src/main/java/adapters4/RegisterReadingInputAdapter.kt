/*
 * Writes a ReadingInputType as request JSON, and reading one back is rejected with
 * IllegalStateException. registerId, register and reading are each checked on their own, so any
 * combination may appear, always in that order.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import app.energy.control.ReadingInputType

object RegisterReadingInputAdapter : Adapter<ReadingInputType> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): ReadingInputType = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReadingInputType,
  ) {
    // Optional fields are only written when a value is present
    if (value.registerId is Optional.Present) {
      // Fields failing the Optional.Present check get no key at all, so the output holds zero to three
      // entries.
      writer.name("registerId")
      // present() unwraps the Optional, and the nullable adapter then writes either the string or
      // a JSON null for a Present(null).
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.registerId)
    }
    if (value.register is Optional.Present) {
      writer.name("register")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.register)
    }
    if (value.reading is Optional.Present) {
      writer.name("reading")
      // reading is an integer, so NullableIntAdapter writes a JSON number; for example,
      // Present(42) gives "reading": 42.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.reading)
    }
  }
}
