package app.directdebit.adapter

import app.billing.graphql.GetProductAgreementsForPropertyQuery.MeterPoint
import app.billing.graphql.GetProductAgreementsForPropertyQuery.Property

// Converts a property between JSON and its Kotlin object
object PropertyAdapter : M4.a_2<Property> {
    /**
     * meterPoints comes before id here, unlike the other adapters. The branch numbers in b follow
     * this order.
     */
    private val RESPONSE_NAMES =
        listOf(
            "meterPoints",
            "id",
            "__typename",
        )

    // Parse JSON into Kotlin object
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2,
    ): Property {
        var meterPoints: kotlin.collections.List<MeterPoint>? = null
        var id: String? = null
        var typename: String? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                // Parse meter points list (nullable)
                0 -> meterPoints = M4.b_2.b(M4.b_2.a(M4.b_2.d(MeterPointAdapter, false, 1, null))).b(reader, customScalarAdapters)
                // Parse property ID (nullable)
                1 -> id = M4.b_2.i.b(reader, customScalarAdapters)
                // Parse __typename field (GraphQL internal field)
                2 -> typename = M4.b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only __typename is required. An absent meterPoints field leaves null rather than an
        // empty list.
        if (typename == null) {
            M4.f_2.a(reader, "__typename")
        }
        return Property(
            meterPoints = meterPoints,
            id = id,
            typename = typename,
        )
    }

    // Convert Kotlin object back to JSON
    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: Property,
    ) {
        writer.N("meterPoints")
        // Each meter point is written by MeterPointAdapter, which in turn writes its agreement and
        // registers.
        M4.b_2.b(M4.b_2.a(M4.b_2.d(MeterPointAdapter, false, 1, null))).a(writer, customScalarAdapters, value.meterPoints)
        writer.N("id")
        M4.b_2.i.a(writer, customScalarAdapters, value.id)
        writer.N("__typename")
        M4.b_2.a.a(writer, customScalarAdapters, value.typename)
    }
}
