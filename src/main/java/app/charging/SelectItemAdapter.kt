package app.charging

import M4.C_2
import M4.a_2
import M4.b_2
import M4.n_2
import Q4.f_2
import Q4.g_2

/**
 * Reads a step's type name and id, then fills one slot for each fragment whose type test passes
 * for that name.
 */
object SelectItemAdapter : a_2<OnboardingStep> {
    override fun b(reader: f_2, customScalarAdapters: C_2): OnboardingStep {
        var typename: String? = null
        var id: String? = null
        while (true) {
            // Only "__typename" and "id" are read in this loop. Fragment fields are left to the
            // fragment adapters below.
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> typename = b_2.a.b(reader, customScalarAdapters)
                1 -> id = b_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing "__typename" throws IllegalStateException, because every fragment test below
        // needs it.
        check(typename != null) {
            "__typename was not found"
        }
        // Every slot starts as null and stays null unless its own test passes.
        var onSelectDeviceType: OnboardingStep.OnSelectDeviceType? = null
        var onSelectVehicleMake: OnboardingStep.OnSelectVehicleMake? = null
        var onSelectVehicleVariant: OnboardingStep.OnSelectVehicleVariant? = null
        var onSelectChargePointMake: OnboardingStep.OnSelectChargePointMake? = null
        var onSelectChargePointVariant: OnboardingStep.OnSelectChargePointVariant? = null
        var onAuthFlow: OnboardingStep.OnAuthFlow? = null
        var onFentaNiaOnboardingDeviceRegistration: OnboardingStep.OnFentaNiaOnboardingDeviceRegistration? = null
        // Each matching fragment re-reads the object from its start
        if (n_2.b(n_2.f("SelectDeviceType"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.L()
            onSelectDeviceType = SecondAlternateOptionSelectionAdapter.b(reader, customScalarAdapters)
        }
        // These are separate ifs, not else-ifs, so one typename can set more than one slot.
        if (n_2.b(n_2.f("SelectVehicleMake"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.L()
            onSelectVehicleMake = ThirdOptionSelectionAdapter.b(reader, customScalarAdapters)
        }
        if (n_2.b(n_2.f("SelectVehicleVariant"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.L()
            onSelectVehicleVariant = VehicleOptionsAdapter.b(reader, customScalarAdapters)
        }
        if (n_2.b(n_2.f("SelectChargePointMake"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.L()
            onSelectChargePointMake = OptionSelectionAdapter.b(reader, customScalarAdapters)
        }
        if (n_2.b(n_2.f("SelectChargePointVariant"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.L()
            onSelectChargePointVariant = AlternateOptionSelectionAdapter.b(reader, customScalarAdapters)
        }
        if (n_2.b(n_2.f("AuthFlow"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.L()
            onAuthFlow = AuthorizationConfigAdapter.b(reader, customScalarAdapters)
        }
        if (n_2.b(n_2.f("FentaNiaOnboardingDeviceRegistration"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.L()
            onFentaNiaOnboardingDeviceRegistration = DeviceRegisteredAdapter.b(reader, customScalarAdapters)
        }
        return OnboardingStep(
            typename = typename,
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
     * "__typename" and "id" come first. Each non-null fragment adapter then writes its own names
     * into the same object, in the same order as the reads in b.
     */
    override fun a(writer: g_2, customScalarAdapters: C_2, value: OnboardingStep) {
        writer.N("__typename")
        b_2.a.a(writer, customScalarAdapters, value.typename)
        writer.N("id")
        b_2.i.a(writer, customScalarAdapters, value.id)
        if (value.onSelectDeviceType != null) {
            SecondAlternateOptionSelectionAdapter.a(writer, customScalarAdapters, value.onSelectDeviceType)
        }
        if (value.onSelectVehicleMake != null) {
            ThirdOptionSelectionAdapter.a(writer, customScalarAdapters, value.onSelectVehicleMake)
        }
        if (value.onSelectVehicleVariant != null) {
            VehicleOptionsAdapter.a(writer, customScalarAdapters, value.onSelectVehicleVariant)
        }
        if (value.onSelectChargePointMake != null) {
            OptionSelectionAdapter.a(writer, customScalarAdapters, value.onSelectChargePointMake)
        }
        if (value.onSelectChargePointVariant != null) {
            AlternateOptionSelectionAdapter.a(writer, customScalarAdapters, value.onSelectChargePointVariant)
        }
        if (value.onAuthFlow != null) {
            AuthorizationConfigAdapter.a(writer, customScalarAdapters, value.onAuthFlow)
        }
        if (value.onFentaNiaOnboardingDeviceRegistration != null) {
            DeviceRegisteredAdapter.a(writer, customScalarAdapters, value.onFentaNiaOnboardingDeviceRegistration)
        }
    }

    /**
     * The indices 0 and 1 in the when loop depend on this order.
     */
    private val RESPONSE_NAMES = listOf("__typename", "id")
}
