/*
 * Reads and writes the single required url field of a deeplink action.
 */
package app.action.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object DeeplinkActionAdapter : Adapter<Action.OnDeeplinkActionType> {
  private val RESPONSE_NAMES = listOf("url")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): app.action.model.Action.OnDeeplinkActionType {
    var url: kotlin.String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing url fails through missingField, which throws with the field name, so the
    // constructor below only ever gets a non-null url.
    if (url == null) {
      missingField(reader, "url")
    }

    return Action.OnDeeplinkActionType(
      url = url
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Action.OnDeeplinkActionType,
  ) {
    // Writes only the name and value; the caller, such as ActionAdapter, opens and closes the
    // surrounding object.
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
