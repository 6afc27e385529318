package app.action.model

object LinkActionAdapter : M4.Adapter<Action.OnLinkActionType> {
  private val RESPONSE_NAMES = listOf("url")

  override fun fromJson(
    reader: Q4.JsonReader,
    customScalarAdapters: M4.CustomScalarAdapters,
  ): app.action.model.Action.OnLinkActionType {
    // Same shape as DeeplinkActionAdapter, but it builds OnLinkActionType. Both require url.
    var url: kotlin.String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = M4.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent url fails through missingField, which never returns, so url is non-null when the
    // object is built.
    if (url == null) {
      M4.missingField(reader, "url")
    }

    return Action.OnLinkActionType(
      url = url
    )
  }

  override fun toJson(
    writer: Q4.JsonWriter,
    customScalarAdapters: M4.CustomScalarAdapters,
    value: Action.OnLinkActionType,
  ) {
    writer.name("url")
    M4.StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
