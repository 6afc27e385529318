package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaDevicesOnboardingWizardsQuery

/**
 * A device with its onboarding wizard. id and __typename are required, and the wizard may be
 * absent.
 */
object OnboardingAccountAdapter : M4.a_2<GetFentaNiaDevicesOnboardingWizardsQuery.Device> {
    /**
     * "__typename" is the GraphQL meta-field name and must keep its leading underscores.
     */
    private val RESPONSE_KEYS = listOf("id", "__typename", "onboardingWizard")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetFentaNiaDevicesOnboardingWizardsQuery.Device {
        var id: String? = null
        var typename: String? = null
        var onboardingWizard: GetFentaNiaDevicesOnboardingWizardsQuery.OnboardingWizard? = null

        while (true) {
            when (reader.c3(RESPONSE_KEYS)) {
                0 -> id = M4.b_2.a.b(reader, customScalarAdapters)
                1 -> typename = M4.b_2.a.b(reader, customScalarAdapters)
                2 -> onboardingWizard = M4.b_2.b(M4.b_2.d(IdAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // onboardingWizard gets no check here, so a device without one still parses. The wizard's
        // own id is checked by IdAdapter.
        if (id == null) { M4.f_2.a(reader, "id") }
        if (typename == null) { M4.f_2.a(reader, "__typename") }

        return GetFentaNiaDevicesOnboardingWizardsQuery.Device(id, typename, onboardingWizard)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetFentaNiaDevicesOnboardingWizardsQuery.Device) {
        writer.N("id")
        M4.b_2.a.a(writer, customScalarAdapters, value.id)

        writer.N("__typename")
        M4.b_2.a.a(writer, customScalarAdapters, value.typename)

        writer.N("onboardingWizard")
        M4.b_2.b(M4.b_2.d(IdAdapter, false)).a(writer, customScalarAdapters, value.onboardingWizard)
    }
}
