package app.api.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.electricity.query.GetElectricityAgreementForMeterQuery.Agreement
import app.electricity.query.GetElectricityAgreementForMeterQuery.MeterPoint

object MeterPointAdapter : Adapter<MeterPoint> {
  private val RESPONSE_NAMES = listOf(
    "agreements",
    "id",
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MeterPoint {
    // Both the list and its elements may be null, as the nested adapter chain reflects.
    var _agreements: List<Agreement?>? = null
    var _id: String? = null
    var _typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _agreements = ((AgreementAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
        1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        // Here __typename is an ordinary required field, read at index 2 with no fragment match or
        // reader rewind.
        2 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id and __typename must be present. agreements may be missing.
    if (_id == null) {
      missingField(reader, "id")
    }

    if (_typename == null) {
      missingField(reader, "__typename")
    }
    return MeterPoint(
      agreements = _agreements,
      id = _id,
      typename = _typename
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MeterPoint
  ) {
    writer.name("agreements")
    ((AgreementAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.agreements)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
  }
}
