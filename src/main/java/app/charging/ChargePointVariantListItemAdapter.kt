/*
 * Reads and writes OnboardingStep.Option4, a list item identified by its __typename. The first
 * pass over the object looks only for __typename. When that value is
 * SelectChargePointVariantListItem, the reader is rewound and ChargePointVariantRefAdapter reads
 * the whole object again to fill onSelectChargePointVariantListItem. Writing follows the same
 * order: __typename first, then the nested adapter's fields when the value is present.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes


object ChargePointVariantListItemAdapter : Adapter<OnboardingStep.Option4> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnboardingStep.Option4 {
        var typename: String? = null
        while (true) {
            // Only __typename is matched here, and the loop exits on selectName's else case, which
            // covers every result other than index 0.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // __typename is mandatory. Without it fromJson throws IllegalStateException instead of
        // returning a partly built Option4.
        check(typename != null) {
            "__typename was not found"
        }
        var onSelectChargePointVariantListItem: OnboardingStep.OnSelectChargePointVariantListItem? = null
        // Example: typename SelectChargePointVariantListItem takes this branch; a typename such as
        // SelectChargePointMakeListItem skips it and leaves the nested field null.
        if (possibleTypes("SelectChargePointVariantListItem").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onSelectChargePointVariantListItem = ChargePointVariantRefAdapter.fromJson(reader, customScalarAdapters)
        }
        return OnboardingStep.Option4(__typename = typename, onSelectChargePointVariantListItem = onSelectChargePointVariantListItem)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnboardingStep.Option4) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // ChargePointVariantRefAdapter writes into the already open object rather than under a key
        // of its own.
        if (value.onSelectChargePointVariantListItem != null) {
            ChargePointVariantRefAdapter.toJson(writer, customScalarAdapters, value.onSelectChargePointVariantListItem)
        }
    }

    private val RESPONSE_NAMES = listOf("__typename")
}

/**
 * Maps typename onto the __typename property for use in toJson.
 */
private val OnboardingStep.Option4.typename: String get() = __typename
