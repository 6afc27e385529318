package app.directdebit.adapter

import app.billing.graphql.GetProductAgreementsForPropertyQuery.ActiveAgreement

// Converts the active agreement between JSON and its Kotlin object
object AgreementAdapter : M4.a_2<ActiveAgreement> {
    /**
     * Each name's position in this list is its branch number in b. Reordering or inserting a name
     * means renumbering the when branches to match.
     */
    private val RESPONSE_NAMES =
        listOf(
            "id",
            "validFrom",
            "validTo",
            "displayName",
            "__typename",
        )

    // Parse JSON into Kotlin object
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2,
    ): ActiveAgreement {
        var id: String? = null
        var validFrom: kotlinx.datetime.LocalDate? = null
        var validTo: kotlinx.datetime.LocalDate? = null
        var displayName: String? = null
        var typename: String? = null
        while (true) {
            // Fields may arrive in any order. The loop ends at the first result that is not 0 to
            // 4.
            when (reader.c3(RESPONSE_NAMES)) {
                // Parse agreement ID (nullable string)
                0 -> id = M4.b_2.i.b(reader, customScalarAdapters)
                // Parse valid from date (required)
                1 -> validFrom = K4.a_2.a.b(reader, customScalarAdapters)
                // Parse valid to date (nullable)
                2 -> validTo = M4.b_2.b(K4.a_2.a).b(reader, customScalarAdapters)
                // Parse display name (required)
                3 -> displayName = M4.b_2.a.b(reader, customScalarAdapters)
                // Parse __typename field (GraphQL internal field)
                4 -> typename = M4.b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // The checks run only after the loop, so a required field is caught wherever it would have
        // appeared. id and validTo are not checked and may stay null.
        if (validFrom == null) {
            M4.f_2.a(reader, "validFrom")
        }
        if (displayName == null) {
            M4.f_2.a(reader, "displayName")
        }
        if (typename == null) {
            M4.f_2.a(reader, "__typename")
        }
        return ActiveAgreement(
            id = id,
            validFrom = validFrom,
            validTo = validTo,
            displayName = displayName,
            typename = typename,
        )
    }

    // Convert Kotlin object back to JSON
    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: ActiveAgreement,
    ) {
        writer.N("id")
        M4.b_2.i.a(writer, customScalarAdapters, value.id)
        writer.N("validFrom")
        K4.a_2.a.a(writer, customScalarAdapters, value.validFrom)
        writer.N("validTo")
        // validTo uses the same date adapter as validFrom, wrapped as in its parse branch, so
        // writing matches reading.
        M4.b_2.b(K4.a_2.a).a(writer, customScalarAdapters, value.validTo)
        writer.N("displayName")
        M4.b_2.a.a(writer, customScalarAdapters, value.displayName)
        writer.N("__typename")
        M4.b_2.a.a(writer, customScalarAdapters, value.typename)
    }
}
