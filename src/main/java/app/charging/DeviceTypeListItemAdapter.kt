package app.charging

import M4.C_2
import M4.a_2
import M4.b_2
import M4.n_2
import Q4.f_2
import Q4.g_2

/**
 * Option holds its type name plus a single fragment slot for device type entries.
 */
object DeviceTypeListItemAdapter : a_2<OnboardingStep.Option> {
    override fun b(reader: f_2, customScalarAdapters: C_2): OnboardingStep.Option {
        var typename: String? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> typename = b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // An entry lacking "__typename" throws IllegalStateException before any fragment is tried.
        check(typename != null) {
            "__typename was not found"
        }
        var onSelectDeviceTypeListItem: OnboardingStep.OnSelectDeviceTypeListItem? = null
        // A non-matching name leaves onSelectDeviceTypeListItem null.
        if (n_2.b(n_2.f("SelectDeviceTypeListItem"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.L()
            onSelectDeviceTypeListItem = IdAdapter.b(reader, customScalarAdapters)
        }
        return OnboardingStep.Option(typename = typename, onSelectDeviceTypeListItem = onSelectDeviceTypeListItem)
    }

    /**
     * Only "__typename" is written when the fragment slot is null.
     */
    override fun a(writer: g_2, customScalarAdapters: C_2, value: OnboardingStep.Option) {
        writer.N("__typename")
        b_2.a.a(writer, customScalarAdapters, value.typename)
        if (value.onSelectDeviceTypeListItem != null) {
            IdAdapter.a(writer, customScalarAdapters, value.onSelectDeviceTypeListItem)
        }
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
