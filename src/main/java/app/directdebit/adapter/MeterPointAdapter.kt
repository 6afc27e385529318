package app.directdebit.adapter

import app.billing.graphql.GetProductAgreementsForPropertyQuery.ActiveAgreement
import app.billing.graphql.GetProductAgreementsForPropertyQuery.MeterPoint
import app.billing.graphql.GetProductAgreementsForPropertyQuery.Register

// Converts a meter point between JSON and its Kotlin object
object MeterPointAdapter : M4.a_2<MeterPoint> {
    /**
     * Branch numbers in b follow this order: id 0, activeAgreement 1, registers 2, __typename 3.
     */
    private val RESPONSE_NAMES =
        listOf(
            "id",
            "activeAgreement",
            "registers",
            "__typename",
        )

    // Parse JSON into Kotlin object
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2,
    ): MeterPoint {
        var id: String? = null
        var activeAgreement: ActiveAgreement? = null
        var registers: kotlin.collections.List<Register>? = null
        var typename: String? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                // Parse meter point ID (nullable string)
                0 -> id = M4.b_2.i.b(reader, customScalarAdapters)
                // Parse active agreement (nullable)
                1 -> activeAgreement = M4.b_2.b(M4.b_2.d(AgreementAdapter, false, 1, null)).b(reader, customScalarAdapters)
                // Parse registers list (required)
                2 -> registers = M4.b_2.a(M4.b_2.d(RegisterAdapter, false, 1, null)).b(reader, customScalarAdapters)
                // Parse __typename field (GraphQL internal field)
                3 -> typename = M4.b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only registers and __typename are required. A meter point with no id or no active
        // agreement still parses, with those left null.
        if (registers == null) {
            M4.f_2.a(reader, "registers")
        }
        if (typename == null) {
            M4.f_2.a(reader, "__typename")
        }
        return MeterPoint(
            id = id,
            activeAgreement = activeAgreement,
            registers = registers,
            typename = typename,
        )
    }

    // Convert Kotlin object back to JSON
    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: MeterPoint,
    ) {
        writer.N("id")
        M4.b_2.i.a(writer, customScalarAdapters, value.id)
        writer.N("activeAgreement")
        // The agreement is written through AgreementAdapter, so its field order and nullability
        // rules apply inside this object.
        M4.b_2.b(M4.b_2.d(AgreementAdapter, false, 1, null)).a(writer, customScalarAdapters, value.activeAgreement)
        writer.N("registers")
        // Registers are written in list order, each through RegisterAdapter.
        M4.b_2.a(M4.b_2.d(RegisterAdapter, false, 1, null)).a(writer, customScalarAdapters, value.registers)
        writer.N("__typename")
        M4.b_2.a.a(writer, customScalarAdapters, value.typename)
    }
}
