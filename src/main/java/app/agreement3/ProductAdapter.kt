package app.agreement3

import M4.C_2
import Q4.f_2
import Q4.g_2

internal object ProductAdapter : M4.a_2<AgreementInfo.Product> {

    /**
     * Branch 0 in b matches displayName's position in this list.
     */
    private val RESPONSE_NAMES = listOf("displayName")

    override fun b(reader: f_2, customScalarAdapters: C_2): AgreementInfo.Product {
        // Stays null unless branch 0 runs.
        var displayName: String? = null

        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> displayName = M4.b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        return AgreementInfo.Product(
                // A missing displayName is reported as a missing-field error.
                displayName = displayName ?: M4.f_2.a(reader, "displayName")
        )
    }

    /**
     * displayName is written every time, since Product never holds a null one.
     */
    override fun a(writer: g_2, customScalarAdapters: C_2, value: AgreementInfo.Product) {
        writer.N("displayName")
        M4.b_2.a.a(writer, customScalarAdapters, value.displayName)
    }
}
