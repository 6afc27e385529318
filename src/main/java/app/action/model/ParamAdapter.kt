package app.action.model

/**
 * Same shape as Param1Adapter, but for OnScreenActionType params. Param and Param1 are separate
 * types and can't be swapped.
 */
object ParamAdapter : M4.Adapter<Action.Param> {
  private val RESPONSE_NAMES = listOf("key", "value")

  override fun fromJson(
    reader: Q4.JsonReader,
    customScalarAdapters: M4.CustomScalarAdapters,
  ): app.action.model.Action.Param {
    var key: kotlin.String? = null
    var value: kotlin.String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> key = M4.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> value = M4.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // key and value must both be set. missingField never returns, so both are non-null below.
    if (key == null) {
      M4.missingField(reader, "key")
    }
    if (value == null) {
      M4.missingField(reader, "value")
    }

    return Action.Param(
      key = key,
      value = value
    )
  }

  override fun toJson(
    writer: Q4.JsonWriter,
    customScalarAdapters: M4.CustomScalarAdapters,
    value: Action.Param,
  ) {
    writer.name("key")
    M4.StringAdapter.toJson(writer, customScalarAdapters, value.key)

    writer.name("value")
    M4.StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
