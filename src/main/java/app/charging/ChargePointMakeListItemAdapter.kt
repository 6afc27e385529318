/*
 * Converts between OnboardingStep.Option3 and a JSON object that carries __typename. fromJson
 * first scans the object for __typename alone. If the value is SelectChargePointMakeListItem, it
 * rewinds and has ChargePointMakeRefAdapter read the same object into
 * onSelectChargePointMakeListItem. toJson writes __typename and then, when that field is set, lets
 * ChargePointMakeRefAdapter add its own fields to the same object.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes


object ChargePointMakeListItemAdapter : Adapter<OnboardingStep.Option3> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnboardingStep.Option3 {
        var typename: String? = null
        while (true) {
            // The else branch ends the loop as soon as selectName returns no index of
            // RESPONSE_NAMES, so index 0 is the only case that stores anything.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename throws IllegalStateException with this message. Passing the check
        // also lets typename be handed on below as a non-null String.
        check(typename != null) {
            "__typename was not found"
        }
        var onSelectChargePointMakeListItem: OnboardingStep.OnSelectChargePointMakeListItem? = null
        // True only when typename is SelectChargePointMakeListItem. For any other typename,
        // onSelectChargePointMakeListItem stays null and an Option3 is still returned.
        if (possibleTypes("SelectChargePointMakeListItem").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onSelectChargePointMakeListItem = ChargePointMakeRefAdapter.fromJson(reader, customScalarAdapters)
        }
        return OnboardingStep.Option3(__typename = typename, onSelectChargePointMakeListItem = onSelectChargePointMakeListItem)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnboardingStep.Option3) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No name is written for the nested value, because its fields are merged flat into the
        // object that already holds __typename.
        if (value.onSelectChargePointMakeListItem != null) {
            ChargePointMakeRefAdapter.toJson(writer, customScalarAdapters, value.onSelectChargePointMakeListItem)
        }
    }

    private val RESPONSE_NAMES = listOf("__typename")
}

/**
 * Lets the adapter read __typename under the name typename.
 */
private val OnboardingStep.Option3.typename: String get() = __typename
