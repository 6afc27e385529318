/*
 * Parses and writes one element of the event params list. CyvoNexEventActionAdapter wraps it with
 * obj(), nullable() and list(), so this adapter only sees the inside of a non-null element object.
 */
package app.action.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Reads the params elements of OnCyvoNexEventActionType. Both key and value are required
 * strings.
 */
object Param1Adapter : Adapter<Action.Param1> {
  /**
   * Index 0 or 1 in this list picks which branch of the when below stores the string.
   */
  private val RESPONSE_NAMES = listOf("key", "value")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): app.action.model.Action.Param1 {
    var key: kotlin.String? = null
    var value: kotlin.String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // key is checked before value, so an element missing both reports only key.
    if (key == null) {
      missingField(reader, "key")
    }
    if (value == null) {
      missingField(reader, "value")
    }

    return Action.Param1(
      key = key,
      value = value
    )
  }

  /**
   * Writes key, then value, with no enclosing object; obj() in the list adapter supplies one.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Action.Param1,
  ) {
    writer.name("key")
    StringAdapter.toJson(writer, customScalarAdapters, value.key)

    writer.name("value")
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
