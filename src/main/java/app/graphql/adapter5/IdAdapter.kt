package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaDevicesOnboardingWizardsQuery

/**
 * The onboarding wizard object. Only its id is read, and that id is required.
 */
object IdAdapter : M4.a_2<GetFentaNiaDevicesOnboardingWizardsQuery.OnboardingWizard> {
    private val RESPONSE_KEYS = listOf("id")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetFentaNiaDevicesOnboardingWizardsQuery.OnboardingWizard {
        var id: String? = null

        while (true) {
            when (reader.c3(RESPONSE_KEYS)) {
                0 -> id = M4.b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // Runs after the loop, so the check sees the final value read.
        if (id == null) { M4.f_2.a(reader, "id") }

        return GetFentaNiaDevicesOnboardingWizardsQuery.OnboardingWizard(id)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetFentaNiaDevicesOnboardingWizardsQuery.OnboardingWizard) {
        writer.N("id")
        M4.b_2.a.a(writer, customScalarAdapters, value.id)
    }
}
