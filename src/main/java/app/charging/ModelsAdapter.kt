package app.charging

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2

internal object ModelsAdapter : a_2<OnboardingStep.VehicleVariant> {
    override fun b(reader: f_2, customScalarAdapters: C_2): OnboardingStep.VehicleVariant {
        var models: List<OnboardingStep.VehicleModelYear?>? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                // This is the same nested chain used in a, so models read and written here keep
                // one shape. If "models" is absent, it stays null.
                0 -> models = b_2.b(b_2.a(b_2.b(b_2.c(VehicleModelYearAdapter, false)))).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return OnboardingStep.VehicleVariant(models = models)
    }

    /**
     * The name "models" is written even when the list is null.
     */
    override fun a(writer: g_2, customScalarAdapters: C_2, value: OnboardingStep.VehicleVariant) {
        writer.N("models")
        b_2.b(b_2.a(b_2.b(b_2.c(VehicleModelYearAdapter, false)))).a(writer, customScalarAdapters, value.models)
    }

    private val RESPONSE_NAMES = listOf("models")
}
