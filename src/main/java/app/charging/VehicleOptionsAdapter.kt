package app.charging

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2

object VehicleOptionsAdapter : a_2<OnboardingStep.OnSelectVehicleVariant> {
    override fun b(reader: f_2, customScalarAdapters: C_2): OnboardingStep.OnSelectVehicleVariant {
        var id: String? = null
        var selectedOptionId: String? = null
        var options: List<OnboardingStep.Option2?>? = null
        while (true) {
            // c3 gives the position of the matched name in RESPONSE_NAMES. Any other result ends
            // the loop, and fields that never appeared stay null.
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> id = b_2.i.b(reader, customScalarAdapters)
                1 -> selectedOptionId = b_2.i.b(reader, customScalarAdapters)
                2 -> options =
                    b_2.b(b_2.a(b_2.b(b_2.c(VehicleVariantListItemAdapter, true)))).b(
                        reader,
                        customScalarAdapters,
                    )

                else -> break
            }
        }
        return OnboardingStep.OnSelectVehicleVariant(
            id = id,
            selectedOptionId = selectedOptionId,
            options = options,
        )
    }

    /**
     * All three names are always written, even when their values are null.
     */
    override fun a(writer: g_2, customScalarAdapters: C_2, value: OnboardingStep.OnSelectVehicleVariant) {
        writer.N("id")
        b_2.i.a(writer, customScalarAdapters, value.id)
        writer.N("selectedOptionId")
        b_2.i.a(writer, customScalarAdapters, value.selectedOptionId)
        writer.N("options")
        b_2.b(b_2.a(b_2.b(b_2.c(VehicleVariantListItemAdapter, true)))).a(
            writer,
            customScalarAdapters,
            value.options,
        )
    }

    /**
     * This order sets the indices 0, 1 and 2 used in b, so reordering it means changing the when
     * branches too.
     */
    private val RESPONSE_NAMES = listOf("id", "selectedOptionId", "options")
}
