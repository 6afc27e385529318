/*
 * Parses and writes a screen action made of a required screenId, a required params list of
 * nullable key/value objects, and a required allowBack flag. fromJson collects whichever of the
 * three names appear, then rejects the object if any of them is missing. toJson writes them back
 * in the same order.
 */
package app.action.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj


object ScreenActionAdapter : Adapter<Action.OnScreenActionType> {
  /**
   * The position of each name is the index the when below switches on: 0 is screenId, 1 is params,
   * 2 is allowBack.
   */
  private val RESPONSE_NAMES = listOf("screenId", "params", "allowBack")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): app.action.model.Action.OnScreenActionType {
    var screenId: kotlin.String? = null
    var params: kotlin.collections.List<app.action.model.Action.Param?>? = null
    var allowBack: kotlin.Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> screenId = StringAdapter.fromJson(reader, customScalarAdapters)
        // Same list shape as the params of OnCyvoNexEventActionType: the list is required,
        // but its elements may be null.
        1 -> params =
          ParamAdapter.obj().nullable().list()
            .fromJson(reader, customScalarAdapters)
        // allowBack has no default, so false must be sent explicitly; an absent field fails the
        // check below.
        2 -> allowBack = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Checks run in field order, so an object missing both screenId and allowBack reports only
    // screenId.
    if (screenId == null) {
      missingField(reader, "screenId")
    }
    if (params == null) {
      missingField(reader, "params")
    }
    if (allowBack == null) {
      missingField(reader, "allowBack")
    }

    return Action.OnScreenActionType(
      screenId = screenId,
      params = params,
      allowBack = allowBack
    )
  }

  /**
   * Writes the three pairs with no enclosing object, relying on the caller to have opened one.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Action.OnScreenActionType,
  ) {
    writer.name("screenId")
    StringAdapter.toJson(writer, customScalarAdapters, value.screenId)

    writer.name("params")
    ParamAdapter.obj().nullable().list()
      .toJson(writer, customScalarAdapters, value.params)

    writer.name("allowBack")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.allowBack)
  }
}
