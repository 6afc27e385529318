package app.action.model

import M4.list
import M4.nullable
import M4.obj

object ScreenActionAdapter : M4.Adapter<Action.OnScreenActionType> {
  private val RESPONSE_NAMES = listOf("screenId", "params", "allowBack")

  override fun fromJson(
    reader: Q4.JsonReader,
    customScalarAdapters: M4.CustomScalarAdapters,
  ): app.action.model.Action.OnScreenActionType {
    var screenId: kotlin.String? = null
    var params: kotlin.collections.List<app.action.model.Action.Param?>? = null
    // Nullable so that an absent field can be told apart from false.
    var allowBack: kotlin.Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> screenId = M4.StringAdapter.fromJson(reader, customScalarAdapters)
        // Same list shape as the params of OnCyvoNexEventActionType: the list is required,
        // but its elements may be null.
        1 -> params =
          ParamAdapter.obj().nullable().list()
            .fromJson(reader, customScalarAdapters)
        // allowBack is required. A missing value fails instead of defaulting to false.
        2 -> allowBack = M4.BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // All three fields are required. missingField does not return, so the constructor gets
    // non-null values.
    if (screenId == null) {
      M4.missingField(reader, "screenId")
    }
    if (params == null) {
      M4.missingField(reader, "params")
    }
    if (allowBack == null) {
      M4.missingField(reader, "allowBack")
    }

    return Action.OnScreenActionType(
      screenId = screenId,
      params = params,
      allowBack = allowBack
    )
  }

  override fun toJson(
    writer: Q4.JsonWriter,
    customScalarAdapters: M4.CustomScalarAdapters,
    value: Action.OnScreenActionType,
  ) {
    writer.name("screenId")
    M4.StringAdapter.toJson(writer, customScalarAdapters, value.screenId)

    writer.name("params")
    ParamAdapter.obj().nullable().list()
      .toJson(writer, customScalarAdapters, value.params)

    writer.name("allowBack")
    M4.BooleanAdapter.toJson(writer, customScalarAdapters, value.allowBack)
  }
}
