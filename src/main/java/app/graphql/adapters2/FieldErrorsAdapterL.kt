/*
 * Converts a ReadingError of the electricity meter reading mutation, a field name plus a list of
 * errors parsed by ErrorResponseAdapter, to and from JSON. Both keys are optional and default to
 * null when not sent.
 */
package app.graphql.adapters2

import account.tariffcodes.CreateElectricityMeterReadingMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object FieldErrorsAdapterL : Adapter<CreateElectricityMeterReadingMutation.ReadingError> {
  private val RESPONSE_NAMES: List<String> = listOf("field", "errors")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateElectricityMeterReadingMutation.ReadingError {
    var field: String? = null
    var errors: List<CreateElectricityMeterReadingMutation.Error>? = null
    // The loop continues while selectName matches field or errors and ends on any other result, so
    // the key order in the JSON does not matter.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> field = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers each error object before ErrorResponseAdapter decodes it. Only the
        // list itself may be null.
        1 -> errors = ErrorResponseAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The parsed values are passed through unchanged, with no filtering of the errors list.
    return CreateElectricityMeterReadingMutation.ReadingError(
    field = field,
    errors = errors
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateElectricityMeterReadingMutation.ReadingError) {
    writer.name("field")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.field)
    writer.name("errors")
    // The errors are written under the same key and with the same chain used for reading.
    ErrorResponseAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.errors)
  }
}
