/*
 * Converts the property object of GetElectricityAgreementForMeterQuery: a list of meter points
 * parsed by AgreementMeterPointAdapter, an optional id and a required __typename. fromJson removes
 * null meter points before building Property, so the Kotlin object holds only real entries. toJson
 * writes the list back through the same nullable chain used for reading.
 */
package app.api.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.api.FieldErrors
import app.electricity.query.GetElectricityAgreementForMeterQuery
import app.util.MissingFieldException

object PropertyMeterPointsAdapter : Adapter<GetElectricityAgreementForMeterQuery.Property> {
  private val fieldNames = listOf("meterPoints", "id", "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetElectricityAgreementForMeterQuery.Property {
    var meterPoints:
        List<app.electricity.query.GetElectricityAgreementForMeterQuery.MeterPoint?>? =
        null
    var id: String? = null
    var __typename: String? = null
    loop@ while(true) {
      when (reader.selectName(fieldNames)) {
        // Both the list and each element may be null; null elements are read, then dropped when the
        // Property is built.
        0 -> meterPoints =
            AgreementMeterPointAdapter.obj(
            false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        // id may be null; only __typename is checked after the loop.
        1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing __typename is reported by name through FieldErrors.missingField before
    // MissingFieldException is thrown.
    if(__typename == null) {
      FieldErrors.missingField(reader, "__typename")
      throw MissingFieldException()
    }

    // The ?. call keeps an absent list null, while a present one loses its null entries. For
    // example, [a, null, b] becomes [a, b], and an array of only nulls becomes an empty list.
    return app.electricity.query.GetElectricityAgreementForMeterQuery.Property(meterPoints?.filterNotNull(), id,
        __typename)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: app.electricity.query.GetElectricityAgreementForMeterQuery.Property,
  ) {
    writer.name("meterPoints")
    // Because nulls were dropped on reading, writing a parsed Property emits no null entries, even
    // though this adapter chain would accept them.
    AgreementMeterPointAdapter.obj(
        false).nullable().list().nullable().toJson(writer, customScalarAdapters, `value`.meterPoints)
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.id)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.__typename)
  }
}
