/*
 * Decodes and encodes OnboardingStep.Option2, an item of the options list read by
 * VehicleOptionsAdapter. A first pass reads __typename only. When it equals
 * SelectVehicleVariantListItem, the reader is rewound and VehicleVariantItemAdapter reads the same
 * object into onSelectVehicleVariantListItem. Output is __typename followed, if present, by that
 * adapter's fields in the same object.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes


object VehicleVariantListItemAdapter : Adapter<OnboardingStep.Option2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnboardingStep.Option2 {
        var typename: String? = null
        while (true) {
            // The loop keeps only __typename and exits on the else case of selectName.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An item without __typename makes fromJson throw IllegalStateException.
        check(typename != null) {
            "__typename was not found"
        }
        var onSelectVehicleVariantListItem: OnboardingStep.OnSelectVehicleVariantListItem? = null
        // The rewind works because VehicleOptionsAdapter wraps this adapter with obj(true). A
        // typename other than SelectVehicleVariantListItem leaves the nested field null.
        if (possibleTypes("SelectVehicleVariantListItem").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onSelectVehicleVariantListItem = VehicleVariantItemAdapter.fromJson(reader, customScalarAdapters)
        }
        return OnboardingStep.Option2(__typename = typename, onSelectVehicleVariantListItem = onSelectVehicleVariantListItem)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnboardingStep.Option2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // VehicleVariantItemAdapter writes id and vehicleVariant next to __typename, not under a
        // separate key.
        if (value.onSelectVehicleVariantListItem != null) {
            VehicleVariantItemAdapter.toJson(writer, customScalarAdapters, value.onSelectVehicleVariantListItem)
        }
    }

    private val RESPONSE_NAMES = listOf("__typename")
}

/**
 * Gives toJson the name typename for __typename.
 */
private val OnboardingStep.Option2.typename: String get() = __typename
