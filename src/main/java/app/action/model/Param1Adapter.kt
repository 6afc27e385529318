package app.action.model

/**
 * Reads the params elements of OnCyvoNexEventActionType. Both key and value are required
 * strings.
 */
object Param1Adapter : M4.Adapter<Action.Param1> {
  private val RESPONSE_NAMES = listOf("key", "value")

  override fun fromJson(
    reader: Q4.JsonReader,
    customScalarAdapters: M4.CustomScalarAdapters,
  ): app.action.model.Action.Param1 {
    var key: kotlin.String? = null
    var value: kotlin.String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> key = M4.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> value = M4.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only a field left unset ends in missingField. An empty string passes.
    if (key == null) {
      M4.missingField(reader, "key")
    }
    if (value == null) {
      M4.missingField(reader, "value")
    }

    return Action.Param1(
      key = key,
      value = value
    )
  }

  override fun toJson(
    writer: Q4.JsonWriter,
    customScalarAdapters: M4.CustomScalarAdapters,
    value: Action.Param1,
  ) {
    // Writes only the two fields. No object is opened here.
    writer.name("key")
    M4.StringAdapter.toJson(writer, customScalarAdapters, value.key)

    writer.name("value")
    M4.StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
