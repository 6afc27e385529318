/*
 * Decodes and encodes an OnboardingStep, whose JSON object holds __typename, an optional id and
 * fields that depend on the concrete type. fromJson reads __typename and id first. It then tests
 * the typename against seven type names in turn; on a match it rewinds the reader and hands the
 * whole object to that type's adapter, storing the result in the matching on… field. toJson
 * mirrors this: __typename and id come first, followed by the fields of every non-null on… value,
 * written flat into the same object.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes


object SelectItemAdapter : Adapter<OnboardingStep> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnboardingStep {
        var typename: String? = null
        var id: String? = null
        while (true) {
            // Index 0 is __typename and 1 is id, following RESPONSE_NAMES. Every other name is
            // left for a type-specific adapter to read after a rewind.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // __typename is the only required field. Without it fromJson throws IllegalStateException,
        // while a missing id just leaves id null.
        check(typename != null) {
            "__typename was not found"
        }
        // All seven start null. The checks below set at most one of them, because each one tests
        // for a single type name and no two of those names are the same.
        var onSelectDeviceType: OnboardingStep.OnSelectDeviceType? = null
        var onSelectVehicleMake: OnboardingStep.OnSelectVehicleMake? = null
        var onSelectVehicleVariant: OnboardingStep.OnSelectVehicleVariant? = null
        var onSelectChargePointMake: OnboardingStep.OnSelectChargePointMake? = null
        var onSelectChargePointVariant: OnboardingStep.OnSelectChargePointVariant? = null
        var onAuthFlow: OnboardingStep.OnAuthFlow? = null
        var onFentaNiaOnboardingDeviceRegistration: OnboardingStep.OnFentaNiaOnboardingDeviceRegistration? = null
        // Each matching fragment re-reads the object from its start
        if (possibleTypes("SelectDeviceType").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onSelectDeviceType = SecondAlternateOptionSelectionAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("SelectVehicleMake").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onSelectVehicleMake = ThirdOptionSelectionAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("SelectVehicleVariant").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onSelectVehicleVariant = VehicleOptionsAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("SelectChargePointMake").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onSelectChargePointMake = OptionSelectionAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("SelectChargePointVariant").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onSelectChargePointVariant = AlternateOptionSelectionAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("AuthFlow").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            // AuthorizationConfigAdapter receives the reader positioned at the start of the
            // object, like every other branch here.
            onAuthFlow = AuthorizationConfigAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("FentaNiaOnboardingDeviceRegistration").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFentaNiaOnboardingDeviceRegistration = DeviceRegisteredAdapter.fromJson(reader, customScalarAdapters)
        }
        // __typename and id always come from the first pass; the on… values come from the rewound
        // reads.
        return OnboardingStep(
            __typename = typename,
            id = id,
            onSelectDeviceType = onSelectDeviceType,
            onSelectVehicleMake = onSelectVehicleMake,
            onSelectVehicleVariant = onSelectVehicleVariant,
            onSelectChargePointMake = onSelectChargePointMake,
            onSelectChargePointVariant = onSelectChargePointVariant,
            onAuthFlow = onAuthFlow,
            onFentaNiaOnboardingDeviceRegistration = onFentaNiaOnboardingDeviceRegistration,
        )
    }

    /**
     * Writes into an object the caller has already opened. Each on… adapter adds its own names at
     * the same level rather than nesting them under a key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnboardingStep) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // id is written even when null, giving an explicit JSON null.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        // Checked in the same order as in fromJson. A value with no on… field set produces only
        // __typename and id.
        if (value.onSelectDeviceType != null) {
            SecondAlternateOptionSelectionAdapter.toJson(writer, customScalarAdapters, value.onSelectDeviceType)
        }
        if (value.onSelectVehicleMake != null) {
            ThirdOptionSelectionAdapter.toJson(writer, customScalarAdapters, value.onSelectVehicleMake)
        }
        if (value.onSelectVehicleVariant != null) {
            VehicleOptionsAdapter.toJson(writer, customScalarAdapters, value.onSelectVehicleVariant)
        }
        if (value.onSelectChargePointMake != null) {
            OptionSelectionAdapter.toJson(writer, customScalarAdapters, value.onSelectChargePointMake)
        }
        if (value.onSelectChargePointVariant != null) {
            AlternateOptionSelectionAdapter.toJson(writer, customScalarAdapters, value.onSelectChargePointVariant)
        }
        if (value.onAuthFlow != null) {
            AuthorizationConfigAdapter.toJson(writer, customScalarAdapters, value.onAuthFlow)
        }
        if (value.onFentaNiaOnboardingDeviceRegistration != null) {
            DeviceRegisteredAdapter.toJson(writer, customScalarAdapters, value.onFentaNiaOnboardingDeviceRegistration)
        }
    }

    /**
     * Only these two names are read in the first pass, and their positions are the indexes matched
     * in fromJson.
     */
    private val RESPONSE_NAMES = listOf("__typename", "id")
}

/**
 * Lets the code above use typename for the __typename property.
 */
private val OnboardingStep.typename: String get() = __typename
