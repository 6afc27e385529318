/*
 * Reads and writes one field-error entry of the electricity meter reading mutation: an optional
 * field name and an optional list of errors decoded by SerializerErrorAdapter. fromJson and toJson
 * use the same key names and the same wrapper chain, so the JSON shape is symmetric.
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

object FieldErrorsAdapterJ : Adapter<CreateElectricityMeterReadingMutation.OnSerializerFieldErrorsType1> {
  private val RESPONSE_NAMES: List<String> = listOf("field", "errors")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateElectricityMeterReadingMutation.OnSerializerFieldErrorsType1 {
    var field: String? = null
    var errors: List<CreateElectricityMeterReadingMutation.Error2>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> field = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers each error object before SerializerErrorAdapter reads it. Only the
        // list is wrapped in nullable, not its elements, so no null-filtering step follows.
        1 -> errors = SerializerErrorAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A key that never appeared leaves its variable null, and the constructor takes the null as it
    // is.
    return CreateElectricityMeterReadingMutation.OnSerializerFieldErrorsType1(
    field = field,
    errors = errors
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateElectricityMeterReadingMutation.OnSerializerFieldErrorsType1) {
    writer.name("field")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.field)
    writer.name("errors")
    // The write side must keep the same obj(true).list().nullable() chain as the read side, or
    // written JSON would no longer parse back.
    SerializerErrorAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.errors)
  }
}
