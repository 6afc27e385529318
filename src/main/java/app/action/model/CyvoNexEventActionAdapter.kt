package app.action.model

import M4.list
import M4.nullable
import M4.obj

object CyvoNexEventActionAdapter :
  M4.Adapter<Action.OnCyvoNexEventActionType> {
  private val RESPONSE_NAMES = listOf("eventId", "params")

  override fun fromJson(
    reader: Q4.JsonReader,
    customScalarAdapters: M4.CustomScalarAdapters,
  ): app.action.model.Action.OnCyvoNexEventActionType {
    var eventId: kotlin.String? = null
    var params: kotlin.collections.List<app.action.model.Action.Param1?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> eventId = M4.StringAdapter.fromJson(reader, customScalarAdapters)
        // The list itself is required, but its elements may be null. Each non-null element is read
        // by Param1Adapter.
        1 -> params =
          Param1Adapter.obj().nullable().list()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField never returns normally, which is why eventId and params can be passed as
    // non-null below.
    if (eventId == null) {
      M4.missingField(reader, "eventId")
    }
    if (params == null) {
      M4.missingField(reader, "params")
    }

    return Action.OnCyvoNexEventActionType(
      eventId = eventId,
      params = params
    )
  }

  override fun toJson(
    writer: Q4.JsonWriter,
    customScalarAdapters: M4.CustomScalarAdapters,
    value: Action.OnCyvoNexEventActionType,
  ) {
    writer.name("eventId")
    M4.StringAdapter.toJson(writer, customScalarAdapters, value.eventId)

    writer.name("params")
    Param1Adapter.obj().nullable().list()
      .toJson(writer, customScalarAdapters, value.params)
  }
}
