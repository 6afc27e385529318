/*
 * Reads and writes an event action: a required eventId string and a required params list. Each
 * element of that list is a key/value object or null.
 */
package app.action.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj


object CyvoNexEventActionAdapter :
  Adapter<Action.OnCyvoNexEventActionType> {
  private val RESPONSE_NAMES = listOf("eventId", "params")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): app.action.model.Action.OnCyvoNexEventActionType {
    var eventId: kotlin.String? = null
    var params: kotlin.collections.List<app.action.model.Action.Param1?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> eventId = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj() reads each element as a nested JSON object, nullable() lets an element be JSON
        // null, and list() reads the array. For example, [{"key":"a","value":"b"}, null] gives a
        // two-element list whose second element is null.
        1 -> params =
          Param1Adapter.obj().nullable().list()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws, which is why eventId and params count as non-null in the constructor
    // below. eventId is checked first, so it is the one reported when both are missing.
    if (eventId == null) {
      missingField(reader, "eventId")
    }
    if (params == null) {
      missingField(reader, "params")
    }

    return Action.OnCyvoNexEventActionType(
      eventId = eventId,
      params = params
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Action.OnCyvoNexEventActionType,
  ) {
    writer.name("eventId")
    StringAdapter.toJson(writer, customScalarAdapters, value.eventId)

    writer.name("params")
    Param1Adapter.obj().nullable().list()
      .toJson(writer, customScalarAdapters, value.params)
  }
}
