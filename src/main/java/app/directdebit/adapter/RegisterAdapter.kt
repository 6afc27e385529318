package app.directdebit.adapter

import app.billing.graphql.GetProductAgreementsForPropertyQuery.Register

// Converts a register between JSON and its Kotlin object
object RegisterAdapter : M4.a_2<Register> {
    private val RESPONSE_NAMES =
        listOf(
            "isFeedIn",
        )

    // Parse JSON into Kotlin object
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2,
    ): Register {
        // This is nullable only so that a missing isFeedIn can be detected after the loop.
        var isFeedIn: Boolean? = null
        // Loop through all fields in the response
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                // Parse boolean flag indicating if this is a feed-in register
                0 -> isFeedIn = M4.b_2.f.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // isFeedIn is the only field and it is required. Register carries no __typename, unlike
        // its parent MeterPoint.
        if (isFeedIn == null) {
            M4.f_2.a(reader, "isFeedIn")
        }
        return Register(
            isFeedIn = isFeedIn,
        )
    }

    // Convert Kotlin object back to JSON
    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: Register,
    ) {
        writer.N("isFeedIn")
        M4.b_2.f.a(writer, customScalarAdapters, value.isFeedIn)
    }
}
