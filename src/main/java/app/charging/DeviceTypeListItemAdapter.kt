/*
 * Decodes and encodes OnboardingStep.Option using a two-step read. The first step collects
 * __typename only. Then, if the typename is SelectDeviceTypeListItem, the reader is rewound and
 * IdAdapter parses the same object into onSelectDeviceTypeListItem. toJson writes __typename and
 * then lets IdAdapter append its fields to the same object whenever onSelectDeviceTypeListItem is
 * non-null.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes


object DeviceTypeListItemAdapter : Adapter<OnboardingStep.Option> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnboardingStep.Option {
        var typename: String? = null
        while (true) {
            // selectName is asked only for __typename; any result other than 0 falls to else and
            // ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Stops decoding with IllegalStateException when __typename is absent, since the type test
        // below depends on it.
        check(typename != null) {
            "__typename was not found"
        }
        var onSelectDeviceTypeListItem: OnboardingStep.OnSelectDeviceTypeListItem? = null
        // Matches only the typename SelectDeviceTypeListItem. Any other typename yields an Option
        // whose onSelectDeviceTypeListItem is null.
        if (possibleTypes("SelectDeviceTypeListItem").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onSelectDeviceTypeListItem = IdAdapter.fromJson(reader, customScalarAdapters)
        }
        return OnboardingStep.Option(__typename = typename, onSelectDeviceTypeListItem = onSelectDeviceTypeListItem)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnboardingStep.Option) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // IdAdapter's output shares the object opened by the caller, so its names sit next to
        // __typename.
        if (value.onSelectDeviceTypeListItem != null) {
            IdAdapter.toJson(writer, customScalarAdapters, value.onSelectDeviceTypeListItem)
        }
    }

    private val RESPONSE_NAMES = listOf("__typename")
}

/**
 * Exposes __typename as typename for toJson.
 */
private val OnboardingStep.Option.typename: String get() = __typename
