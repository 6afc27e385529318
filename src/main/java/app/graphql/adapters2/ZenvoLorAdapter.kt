/*
 * Reads and writes the top-level Data of the events query. Data holds one nullable zenvoLor
 * object, whose contents AccountEventsAdapter handles, wrapped in obj() for the braces and
 * nullable() for JSON null.
 */
package app.graphql.adapters2

import account.tariffcodes.ZenvoLorEventsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Top-level data for the saving sessions query. A zenvoLor field that is absent or null
 * leaves the value null.
 */
object ZenvoLorAdapter : Adapter<ZenvoLorEventsQuery.Data> {
  /**
   * Index 0 of this list is the only branch in fromJson, and any other result ends the loop.
   */
  private val RESPONSE_FIELDS = listOf("zenvoLor")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ZenvoLorEventsQuery.Data {
    var zenvoLor: ZenvoLorEventsQuery.ZenvoLor? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> zenvoLor = AccountEventsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ZenvoLorEventsQuery.Data(
      zenvoLor = zenvoLor
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ZenvoLorEventsQuery.Data) {
    writer.name("zenvoLor")
    // The key is written on every call, as JSON null when zenvoLor is null. So reading an absent
    // key and writing it back produces an explicit null.
    AccountEventsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.zenvoLor)
  }
}
