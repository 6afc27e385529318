package app.directdebit.adapter

import app.billing.graphql.GetProductAgreementsForPropertyQuery

// Writes query variables to JSON
object PropertyIdVariablesWriter {
    // Convert Kotlin object to JSON request
    fun writeVariables(
        writer: Q4.g_2,
        value: GetProductAgreementsForPropertyQuery,
        customScalarAdapters: M4.C_2,
        withDefaultValues: Boolean,
    ) {
        // Add property ID variable to the request
        writer.N("propertyId")
        // withDefaultValues is not read. propertyId is the only variable and is always written.
        M4.b_2.a.a(writer, customScalarAdapters, value.propertyId)
    }
}
