package app.charging

import M4.C_2
import M4.a_2
import M4.b_2
import M4.n_2
import Q4.f_2
import Q4.g_2

/**
 * A list entry whose only own field is its type name. The entry's data lives in the fragment slot.
 */
object VehicleMakeListItemAdapter : a_2<OnboardingStep.Option1> {
    override fun b(reader: f_2, customScalarAdapters: C_2): OnboardingStep.Option1 {
        var typename: String? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> typename = b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws IllegalStateException when the entry has no "__typename", because the fragment
        // test below needs it.
        check(typename != null) {
            "__typename was not found"
        }
        var onSelectVehicleMakeListItem: OnboardingStep.OnSelectVehicleMakeListItem? = null
        // On a non-matching name, onSelectVehicleMakeListItem stays null and only the type name is
        // kept.
        if (n_2.b(n_2.f("SelectVehicleMakeListItem"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.L()
            onSelectVehicleMakeListItem = VehicleMakeRefAdapter.b(reader, customScalarAdapters)
        }
        return OnboardingStep.Option1(typename = typename, onSelectVehicleMakeListItem = onSelectVehicleMakeListItem)
    }

    /**
     * When the fragment is null, nothing but "__typename" is written.
     */
    override fun a(writer: g_2, customScalarAdapters: C_2, value: OnboardingStep.Option1) {
        writer.N("__typename")
        b_2.a.a(writer, customScalarAdapters, value.typename)
        if (value.onSelectVehicleMakeListItem != null) {
            VehicleMakeRefAdapter.a(writer, customScalarAdapters, value.onSelectVehicleMakeListItem)
        }
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
