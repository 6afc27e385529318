package app.action.model

object DeeplinkActionAdapter : M4.Adapter<Action.OnDeeplinkActionType> {
  private val RESPONSE_NAMES = listOf("url")

  override fun fromJson(
    reader: Q4.JsonReader,
    customScalarAdapters: M4.CustomScalarAdapters,
  ): app.action.model.Action.OnDeeplinkActionType {
    var url: kotlin.String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = M4.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing url is rejected, not defaulted. missingField does not return, so url is non-null
    // below.
    if (url == null) {
      M4.missingField(reader, "url")
    }

    return Action.OnDeeplinkActionType(
      url = url
    )
  }

  override fun toJson(
    writer: Q4.JsonWriter,
    customScalarAdapters: M4.CustomScalarAdapters,
    value: Action.OnDeeplinkActionType,
  ) {
    // Writes only the field, not the object around it.
    writer.name("url")
    M4.StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
