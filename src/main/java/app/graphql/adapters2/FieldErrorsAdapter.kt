/*
 * Converts CreateGasMeterReadingMutation.OnSerializerFieldErrorsType between JSON and its model.
 * It holds an optional field name plus an optional list of Error1 entries, each parsed by
 * ErrorResultAdapter2. No key is required, so missing keys simply leave null values, and toJson
 * writes both keys in the same order.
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

public object FieldErrorsAdapter : Adapter<CreateGasMeterReadingMutation.OnSerializerFieldErrorsType> {
  private val RESPONSE_FIELDS: List<String> = listOf(
    "field",
    "errors"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateGasMeterReadingMutation.OnSerializerFieldErrorsType {
    var _field: String? = null
    var _errors: List<CreateGasMeterReadingMutation.Error1>? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _field = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers each error object before passing it on, so the inner adapter may read
        // it more than once. The list may be null, but its elements may not.
        1 -> _errors =
            (ErrorResultAdapter2.obj(true).list()).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CreateGasMeterReadingMutation.OnSerializerFieldErrorsType(
      field = _field,
      errors = _errors
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateGasMeterReadingMutation.OnSerializerFieldErrorsType,
  ) {
    writer.name("field")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.field)
    writer.name("errors")
    (ErrorResultAdapter2.obj(true).list()).nullable().toJson(writer, customScalarAdapters, value.errors)
  }
}
