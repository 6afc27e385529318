package app.action.model

object CloseActionAdapter : M4.Adapter<Action.OnCloseActionType> {
  private val RESPONSE_NAMES = listOf("id")

  override fun fromJson(
    reader: Q4.JsonReader,
    customScalarAdapters: M4.CustomScalarAdapters,
  ): app.action.model.Action.OnCloseActionType {
    var id: kotlin.String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // id is optional. If it is absent or null, it stays null and no missingField check
        // follows.
        0 -> id = M4.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Action.OnCloseActionType(
      id = id
    )
  }

  override fun toJson(
    writer: Q4.JsonWriter,
    customScalarAdapters: M4.CustomScalarAdapters,
    value: Action.OnCloseActionType,
  ) {
    // "id" is always written, as null when value.id is null.
    writer.name("id")
    M4.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
