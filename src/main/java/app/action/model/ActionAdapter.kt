/*
 * Parses and writes the Action fragment. fromJson first reads only __typename. Then, for every
 * action kind whose type condition matches, it rewinds the reader and hands the whole object to
 * that kind's adapter. toJson writes __typename and then lets each non-null sub-object add its
 * fields to the same JSON object, so nested adapters never open objects of their own.
 */
package app.action.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes


object ActionAdapter : Adapter<Action> {
  /**
   * Only __typename is selected in this first pass; the per-kind adapters pick up the other fields
   * after a rewind.
   */
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): Action {
    var _typename: kotlin.String? = null
    // The loop ends as soon as selectName returns anything but 0, so __typename is the only value
    // this pass keeps.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename stops parsing here with an IllegalStateException, because every type
    // condition below needs it.
    check(_typename != null) { "__typename was not found" }

    // Every matching type condition re-reads the object from its start.
    var onScreenActionType: Action.OnScreenActionType? = null
    // The condition is checked against the type name and the skip and defer settings in
    // customScalarAdapters. For example, __typename "LinkActionType" matches only the
    // LinkActionType check, so onLinkActionType is set and the other four stay null.
    if (possibleTypes("ScreenActionType").evaluate(
        customScalarAdapters.falseVariables,
        _typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null
      )
    ) {
      // The rewind is needed because the first loop has already moved the reader past fields the
      // nested adapter must read.
      reader.rewind()
      onScreenActionType = ScreenActionAdapter.fromJson(reader, customScalarAdapters)
    }

    var onDeeplinkActionType: Action.OnDeeplinkActionType? = null
    if (possibleTypes("DeeplinkActionType").evaluate(
        customScalarAdapters.falseVariables,
        _typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null
      )
    ) {
      reader.rewind()
      onDeeplinkActionType = DeeplinkActionAdapter.fromJson(reader, customScalarAdapters)
    }

    var onCyvoNexEventActionType: Action.OnCyvoNexEventActionType? = null
    if (possibleTypes("CyvoNexEventActionType").evaluate(
        customScalarAdapters.falseVariables,
        _typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null
      )
    ) {
      reader.rewind()
      onCyvoNexEventActionType =
        CyvoNexEventActionAdapter.fromJson(reader, customScalarAdapters)
    }

    var onLinkActionType: Action.OnLinkActionType? = null
    if (possibleTypes("LinkActionType").evaluate(
        customScalarAdapters.falseVariables,
        _typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null
      )
    ) {
      reader.rewind()
      onLinkActionType = LinkActionAdapter.fromJson(reader, customScalarAdapters)
    }

    var onCloseActionType: Action.OnCloseActionType? = null
    if (possibleTypes("CloseActionType").evaluate(
        customScalarAdapters.falseVariables,
        _typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null
      )
    ) {
      reader.rewind()
      onCloseActionType = CloseActionAdapter.fromJson(reader, customScalarAdapters)
    }

    return Action(
      __typename = _typename,
      onScreenActionType = onScreenActionType,
      onDeeplinkActionType = onDeeplinkActionType,
      onCyvoNexEventActionType = onCyvoNexEventActionType,
      onLinkActionType = onLinkActionType,
      onCloseActionType = onCloseActionType
    )
  }

  /**
   * Writes fields only and opens or closes no object, so the caller must already have begun the
   * JSON object.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: app.action.model.Action,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // Each sub-adapter writes its pairs with no wrapping object, so they sit flat beside
    // __typename, the same flat shape fromJson reads.
    if (value.onScreenActionType != null) {
      ScreenActionAdapter.toJson(writer, customScalarAdapters, value.onScreenActionType)
    }
    if (value.onDeeplinkActionType != null) {
      DeeplinkActionAdapter.toJson(writer, customScalarAdapters, value.onDeeplinkActionType)
    }
    if (value.onCyvoNexEventActionType != null) {
      CyvoNexEventActionAdapter.toJson(
        writer,
        customScalarAdapters,
        value.onCyvoNexEventActionType
      )
    }
    if (value.onLinkActionType != null) {
      LinkActionAdapter.toJson(writer, customScalarAdapters, value.onLinkActionType)
    }
    if (value.onCloseActionType != null) {
      CloseActionAdapter.toJson(writer, customScalarAdapters, value.onCloseActionType)
    }
  }
}
