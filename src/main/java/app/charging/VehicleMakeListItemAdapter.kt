/*
 * Handles OnboardingStep.Option1, a list entry tagged by __typename. fromJson reads __typename and
 * then, only for SelectVehicleMakeListItem, rewinds so that VehicleMakeRefAdapter can parse the
 * same object into onSelectVehicleMakeListItem. toJson writes __typename and then lets
 * VehicleMakeRefAdapter add its fields when that value is present.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes


object VehicleMakeListItemAdapter : Adapter<OnboardingStep.Option1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnboardingStep.Option1 {
        var typename: String? = null
        while (true) {
            // Only __typename is looked for in this pass; selectName's else result stops the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws IllegalStateException when the object lacks __typename, so an Option1 always
        // carries a typename.
        check(typename != null) {
            "__typename was not found"
        }
        var onSelectVehicleMakeListItem: OnboardingStep.OnSelectVehicleMakeListItem? = null
        // Example: typename SelectVehicleMakeListItem fills onSelectVehicleMakeListItem; typename
        // SelectVehicleVariantListItem leaves it null.
        if (possibleTypes("SelectVehicleMakeListItem").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onSelectVehicleMakeListItem = VehicleMakeRefAdapter.fromJson(reader, customScalarAdapters)
        }
        return OnboardingStep.Option1(__typename = typename, onSelectVehicleMakeListItem = onSelectVehicleMakeListItem)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnboardingStep.Option1) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Nothing extra is written for a null onSelectVehicleMakeListItem, so the output then
        // holds __typename alone.
        if (value.onSelectVehicleMakeListItem != null) {
            VehicleMakeRefAdapter.toJson(writer, customScalarAdapters, value.onSelectVehicleMakeListItem)
        }
    }

    private val RESPONSE_NAMES = listOf("__typename")
}

/**
 * Reads __typename under the name typename.
 */
private val OnboardingStep.Option1.typename: String get() = __typename
