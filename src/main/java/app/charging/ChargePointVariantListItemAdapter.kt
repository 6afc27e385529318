package app.charging

import M4.C_2
import M4.a_2
import M4.b_2
import M4.n_2
import Q4.f_2
import Q4.g_2

/**
 * Option4 holds its type name plus one fragment slot for charge point variant entries.
 */
object ChargePointVariantListItemAdapter : a_2<OnboardingStep.Option4> {
    override fun b(reader: f_2, customScalarAdapters: C_2): OnboardingStep.Option4 {
        var typename: String? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> typename = b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without "__typename", this throws IllegalStateException, since the fragment test depends
        // on the name.
        check(typename != null) {
            "__typename was not found"
        }
        var onSelectChargePointVariantListItem: OnboardingStep.OnSelectChargePointVariantListItem? = null
        // When the name does not match, onSelectChargePointVariantListItem remains null and only
        // the type name survives.
        if (n_2.b(n_2.f("SelectChargePointVariantListItem"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.L()
            onSelectChargePointVariantListItem = ChargePointVariantRefAdapter.b(reader, customScalarAdapters)
        }
        return OnboardingStep.Option4(typename = typename, onSelectChargePointVariantListItem = onSelectChargePointVariantListItem)
    }

    /**
     * The fragment's names follow "__typename" only when its slot is non-null.
     */
    override fun a(writer: g_2, customScalarAdapters: C_2, value: OnboardingStep.Option4) {
        writer.N("__typename")
        b_2.a.a(writer, customScalarAdapters, value.typename)
        if (value.onSelectChargePointVariantListItem != null) {
            ChargePointVariantRefAdapter.a(writer, customScalarAdapters, value.onSelectChargePointVariantListItem)
        }
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
