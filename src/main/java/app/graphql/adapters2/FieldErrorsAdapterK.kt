/*
 * Reads and writes the OnSerializerFieldErrorsType entry of the electricity meter reading
 * mutation: an optional field name and an optional list of errors parsed by ErrorResultAdapter.
 * Keys may come in any order, and the loop ends when no further listed key is found.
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

object FieldErrorsAdapterK : Adapter<CreateElectricityMeterReadingMutation.OnSerializerFieldErrorsType> {
  private val RESPONSE_NAMES: List<String> = listOf("field", "errors")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateElectricityMeterReadingMutation.OnSerializerFieldErrorsType {
    var field: String? = null
    var errors: List<CreateElectricityMeterReadingMutation.Error1>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> field = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Each error object is buffered by obj(true) and decoded by ErrorResultAdapter. The list
        // may be JSON null, but its elements are not wrapped in nullable.
        1 -> errors = ErrorResultAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // For {"field": "x"} with no errors key, the result has field "x" and errors null.
    return CreateElectricityMeterReadingMutation.OnSerializerFieldErrorsType(
    field = field,
    errors = errors
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateElectricityMeterReadingMutation.OnSerializerFieldErrorsType) {
    writer.name("field")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.field)
    writer.name("errors")
    // The errors are written back with the same wrapper chain, and a null list becomes JSON null.
    ErrorResultAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.errors)
  }
}
