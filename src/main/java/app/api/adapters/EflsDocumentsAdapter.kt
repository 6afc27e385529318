/*
 * Reads and writes the top-level data of GetElectricityFactLabelsQuery. Its one field, efls, is a
 * list of Efl objects, and each element is parsed and written through EflsDocumentAdapter.
 */
package app.api.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.electricity.query.GetElectricityFactLabelsQuery

object EflsDocumentsAdapter : Adapter<GetElectricityFactLabelsQuery.Data> {
  private val fieldNames = listOf("efls")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetElectricityFactLabelsQuery.Data {
    var efls: List<app.electricity.query.GetElectricityFactLabelsQuery.Efl?>? = null
    loop@ while(true) {
      when (reader.selectName(fieldNames)) {
        // Read the chain from the inside out: obj wraps EflsDocumentAdapter for one JSON object,
        // nullable allows a null element, list reads the array, and the outer nullable allows a
        // null efls. For example, [{"url":"a"}, null] gives a two-item list whose second item is
        // null.
        0 -> efls =
            EflsDocumentAdapter.obj(
            false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return app.electricity.query.GetElectricityFactLabelsQuery.Data(efls)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: app.electricity.query.GetElectricityFactLabelsQuery.Data,
  ) {
    writer.name("efls")
    // This is the same chain as in fromJson, so null elements and a null list are written back
    // unchanged.
    EflsDocumentAdapter.obj(
        false).nullable().list().nullable().toJson(writer, customScalarAdapters, `value`.efls)
  }
}
