/*
 * Holds two adapters for meter point objects from two different queries.
 * AgreementMeterPointAdapter reads a meter point together with its agreements list, passing each
 * element to AgreementAdapter and dropping null elements. MeterPointAdapter reads a meter point of
 * the load-zone query and treats loadZone, id and __typename as required. Both collect fields in
 * any order, by index into their name lists, and check required fields only after the loop.
 */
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
import app.api.FieldErrors
import app.energy.LoadZoneChoices
import app.electricity.query.GetLoadZoneForPropertyQuery
import app.util.MissingFieldException
import adapters.EnumAdapter3 as LoadZoneChoicesAdapter

object AgreementMeterPointAdapter : Adapter<MeterPoint> {
  /**
   * The when branches below use these positions as indexes, so the order of names must match them.
   */
  private val RESPONSE_NAMES = listOf(
    "agreements",
    "id",
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MeterPoint {
    var _agreements: List<Agreement?>? = null
    var _id: String? = null
    var _typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Both the list and its elements are nullable: a JSON null for the whole field gives null,
        // and null elements inside the array are accepted at this stage.
        0 -> _agreements = ((AgreementAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
        1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (_id == null) {
      missingField(reader, "id")
    }

    if (_typename == null) {
      missingField(reader, "__typename")
    }
    // filterNotNull drops null elements, so [a, null, b] becomes [a, b], while a null list stays
    // null through ?.
    return MeterPoint(
      agreements = _agreements?.filterNotNull(),
      id = _id,
      __typename = _typename
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MeterPoint
  ) {
    // The nullable-list adapter that reads agreements also writes them, so a null list is written
    // as JSON null.
    writer.name("agreements")
    ((AgreementAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.agreements)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}

public object MeterPointAdapter : Adapter<GetLoadZoneForPropertyQuery.LoadZoneMeterPoint> {
  private val fieldNames = listOf("loadZone", "id", "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLoadZoneForPropertyQuery.LoadZoneMeterPoint {
    var loadZone: LoadZoneChoices? = null
    var id: String? = null
    var __typename: String? = null
    loop@ while(true) {
      when (reader.selectName(fieldNames)) {
        0 -> loadZone = LoadZoneChoicesAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Required fields are checked in the order loadZone, id, __typename. The explicit throw ends
    // the parse whether or not FieldErrors.missingField returns, so a payload lacking both id and
    // __typename reports only id.
    if(loadZone == null) {
      FieldErrors.missingField(reader, "loadZone")
      throw MissingFieldException()
    }

    if(id == null) {
      FieldErrors.missingField(reader, "id")
      throw MissingFieldException()
    }

    if(__typename == null) {
      FieldErrors.missingField(reader, "__typename")
      throw MissingFieldException()
    }

    return app.electricity.query.GetLoadZoneForPropertyQuery.LoadZoneMeterPoint(loadZone, id,
        __typename)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLoadZoneForPropertyQuery.LoadZoneMeterPoint,
  ) {
    // The three fields are written in the same order as fieldNames.
    writer.name("loadZone")
    LoadZoneChoicesAdapter.toJson(writer, customScalarAdapters, `value`.loadZone)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.id)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.__typename)
  }
}
