package app.charging

import M4.C_2
import M4.a_2
import M4.b_2
import M4.n_2
import Q4.f_2
import Q4.g_2

/**
 * Each element of the options list in VehicleOptionsAdapter goes through here. Only the type name
 * is read directly.
 */
object VehicleVariantListItemAdapter : a_2<OnboardingStep.Option2> {
    override fun b(reader: f_2, customScalarAdapters: C_2): OnboardingStep.Option2 {
        var typename: String? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> typename = b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // An entry without "__typename" throws IllegalStateException instead of producing an
        // Option2.
        check(typename != null) {
            "__typename was not found"
        }
        var onSelectVehicleVariantListItem: OnboardingStep.OnSelectVehicleVariantListItem? = null
        // If the name does not match, onSelectVehicleVariantListItem stays null.
        if (n_2.b(n_2.f("SelectVehicleVariantListItem"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.L()
            onSelectVehicleVariantListItem = VehicleVariantItemAdapter.b(reader, customScalarAdapters)
        }
        return OnboardingStep.Option2(typename = typename, onSelectVehicleVariantListItem = onSelectVehicleVariantListItem)
    }

    /**
     * The fragment's fields are written only when the slot is non-null, after "__typename".
     */
    override fun a(writer: g_2, customScalarAdapters: C_2, value: OnboardingStep.Option2) {
        writer.N("__typename")
        b_2.a.a(writer, customScalarAdapters, value.typename)
        if (value.onSelectVehicleVariantListItem != null) {
            VehicleVariantItemAdapter.a(writer, customScalarAdapters, value.onSelectVehicleVariantListItem)
        }
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
