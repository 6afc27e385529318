/*
 * Reads and writes the fields of a close action, whose single id field may be absent or null.
 */
package app.action.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CloseActionAdapter : Adapter<Action.OnCloseActionType> {
  private val RESPONSE_NAMES = listOf("id")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): app.action.model.Action.OnCloseActionType {
    var id: kotlin.String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // There is no missingField check here, unlike the other action adapters, so an object
        // without id gives OnCloseActionType(id = null) instead of failing.
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Action.OnCloseActionType(
      id = id
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Action.OnCloseActionType,
  ) {
    // A null id is written as an explicit JSON null under the name id.
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
