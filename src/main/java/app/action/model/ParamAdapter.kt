/*
 * Parses and writes one element of the screen action params list. It has the same key/value fields
 * and checks as Param1Adapter but builds Action.Param. ScreenActionAdapter uses it inside obj(),
 * nullable() and list().
 */
package app.action.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ParamAdapter : Adapter<Action.Param> {
  private val RESPONSE_NAMES = listOf("key", "value")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): app.action.model.Action.Param {
    var key: kotlin.String? = null
    var value: kotlin.String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both strings are required: an element such as {"key":"a"} with no value throws through
    // missingField at the value check.
    if (key == null) {
      missingField(reader, "key")
    }
    if (value == null) {
      missingField(reader, "value")
    }

    return Action.Param(
      key = key,
      value = value
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Action.Param,
  ) {
    // There is no beginObject here; obj() in ScreenActionAdapter wraps these pairs in an object.
    writer.name("key")
    StringAdapter.toJson(writer, customScalarAdapters, value.key)

    writer.name("value")
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
