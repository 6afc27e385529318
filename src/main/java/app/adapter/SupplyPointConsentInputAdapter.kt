package app.adapter

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.schema2.IndustryConsentDataPerSupplyPointInput

object SupplyPointConsentInputAdapter : a_2<IndustryConsentDataPerSupplyPointInput> {
    override fun b(
        reader: f_2,
        customScalarAdapters: C_2
    ): IndustryConsentDataPerSupplyPointInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: IndustryConsentDataPerSupplyPointInput
    ) {
        // These two fields are always written. Only the fields inside the consent data can be left
        // out.
        writer.N("supplyPointId")
        b_2.a.a(
            writer, customScalarAdapters, value.supplyPointId
        )
        writer.N("consentData")
        // Consent data goes through the adapter above, which skips absent fields.
        b_2.d(ConsumptionCollectionInputAdapter, false, 1, null)
            .a(writer, customScalarAdapters, value.consentData)
    }
}
