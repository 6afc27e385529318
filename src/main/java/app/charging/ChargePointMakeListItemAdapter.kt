package app.charging

import M4.C_2
import M4.a_2
import M4.b_2
import M4.n_2
import Q4.f_2
import Q4.g_2

/**
 * Option3 holds its type name plus one fragment slot for charge point make entries.
 */
object ChargePointMakeListItemAdapter : a_2<OnboardingStep.Option3> {
    override fun b(reader: f_2, customScalarAdapters: C_2): OnboardingStep.Option3 {
        var typename: String? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> typename = b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Parsing stops with IllegalStateException when "__typename" is absent, because the type
        // test cannot run without it.
        check(typename != null) {
            "__typename was not found"
        }
        var onSelectChargePointMakeListItem: OnboardingStep.OnSelectChargePointMakeListItem? = null
        // A different type name leaves onSelectChargePointMakeListItem null, and the entry still
        // returns.
        if (n_2.b(n_2.f("SelectChargePointMakeListItem"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.L()
            onSelectChargePointMakeListItem = ChargePointMakeRefAdapter.b(reader, customScalarAdapters)
        }
        return OnboardingStep.Option3(typename = typename, onSelectChargePointMakeListItem = onSelectChargePointMakeListItem)
    }

    /**
     * A null fragment slot adds nothing after "__typename".
     */
    override fun a(writer: g_2, customScalarAdapters: C_2, value: OnboardingStep.Option3) {
        writer.N("__typename")
        b_2.a.a(writer, customScalarAdapters, value.typename)
        if (value.onSelectChargePointMakeListItem != null) {
            ChargePointMakeRefAdapter.a(writer, customScalarAdapters, value.onSelectChargePointMakeListItem)
        }
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
