package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaDevicesOnboardingWizardsQuery

/**
 * Data for the onboarding-wizards query. The devices list may be null, but its element type is
 * non-null, unlike the dispatch list.
 */
object DevicesDataAdapter3 : M4.a_2<GetFentaNiaDevicesOnboardingWizardsQuery.Data> {
    private val RESPONSE_KEYS = listOf("devices")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetFentaNiaDevicesOnboardingWizardsQuery.Data {
        var devices: List<GetFentaNiaDevicesOnboardingWizardsQuery.Device>? = null

        while (true) {
            when (reader.c3(RESPONSE_KEYS)) {
                // Each element is read by OnboardingAccountAdapter.
                0 -> devices = M4.b_2.b(M4.b_2.a(M4.b_2.d(OnboardingAccountAdapter, false))).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetFentaNiaDevicesOnboardingWizardsQuery.Data(devices)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetFentaNiaDevicesOnboardingWizardsQuery.Data) {
        writer.N("devices")
        M4.b_2.b(M4.b_2.a(M4.b_2.d(OnboardingAccountAdapter, false))).a(writer, customScalarAdapters, value.devices)
    }
}
