/*
 * Converts CreateGasMeterReadingMutation.ReadingError between JSON and its model. It holds an
 * optional field name and an optional list of Error entries, each parsed through
 * ErrorUnionAdapter. Neither key is required, so absent keys give null, and toJson always writes
 * both keys.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import mutations.CreateGasMeterReadingMutation

public object ValidationErrorsAdapter : Adapter<CreateGasMeterReadingMutation.ReadingError> {
  private val RESPONSE_FIELDS: List<String> = listOf(
    "field",
    "errors"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateGasMeterReadingMutation.ReadingError {
    // With {"errors": []} the result is field = null and an empty, non-null errors list.
    var _field: String? = null
    var _errors: List<CreateGasMeterReadingMutation.Error>? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _field = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers each element before ErrorUnionAdapter sees it, which lets that adapter
        // read an element more than once. The list may be null, but its entries may not.
        1 -> _errors =
            (ErrorUnionAdapter.obj(true).list()).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CreateGasMeterReadingMutation.ReadingError(
      field = _field,
      errors = _errors
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateGasMeterReadingMutation.ReadingError,
  ) {
    writer.name("field")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.field)
    writer.name("errors")
    (ErrorUnionAdapter.obj(true).list()).nullable().toJson(writer, customScalarAdapters, value.errors)
  }
}
