package app.charging

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2

object VehicleVariantItemAdapter : a_2<OnboardingStep.OnSelectVehicleVariantListItem> {
    override fun b(reader: f_2, customScalarAdapters: C_2): OnboardingStep.OnSelectVehicleVariantListItem {
        var id: String? = null
        var vehicleVariant: OnboardingStep.VehicleVariant? = null
        while (true) {
            // Branch numbers follow RESPONSE_NAMES: 0 is "id" and 1 is "vehicleVariant". A field
            // that is missing leaves null in the result.
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> id = b_2.i.b(reader, customScalarAdapters)
                1 -> vehicleVariant = b_2.b(b_2.c(ModelsAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return OnboardingStep.OnSelectVehicleVariantListItem(id = id, vehicleVariant = vehicleVariant)
    }

    override fun a(writer: g_2, customScalarAdapters: C_2, value: OnboardingStep.OnSelectVehicleVariantListItem) {
        writer.N("id")
        b_2.i.a(writer, customScalarAdapters, value.id)
        writer.N("vehicleVariant")
        // This uses the same adapter chain around ModelsAdapter as b, so writing and reading stay
        // symmetric.
        b_2.b(b_2.c(ModelsAdapter, false)).a(writer, customScalarAdapters, value.vehicleVariant)
    }

    private val RESPONSE_NAMES = listOf("id", "vehicleVariant")
}
