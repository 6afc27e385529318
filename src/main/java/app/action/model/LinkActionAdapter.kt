/*
 * Reads and writes the required url field of a link action. The field shape matches
 * DeeplinkActionAdapter, but the result is OnLinkActionType.
 */
package app.action.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object LinkActionAdapter : Adapter<Action.OnLinkActionType> {
  private val RESPONSE_NAMES = listOf("url")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): app.action.model.Action.OnLinkActionType {
    var url: kotlin.String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent url throws through missingField rather than building an action with a null url.
    if (url == null) {
      missingField(reader, "url")
    }

    return Action.OnLinkActionType(
      url = url
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Action.OnLinkActionType,
  ) {
    // Writes only the url pair, into an object the caller has already begun.
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
