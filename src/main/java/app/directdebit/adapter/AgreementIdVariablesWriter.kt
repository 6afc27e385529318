package app.directdebit.adapter

import app.billing.graphql.WelvaRiaQuery

// Writes query variables to JSON
object AgreementIdVariablesWriter {
    // Convert Kotlin object to JSON request
    fun writeVariables(
        writer: Q4.g_2,
        value: WelvaRiaQuery,
        customScalarAdapters: M4.C_2,
        withDefaultValues: Boolean,
    ) {
        // Add agreement ID variable to the request
        writer.N("agreementId")
        // withDefaultValues is ignored. agreementId is the only variable and is always written.
        M4.b_2.a.a(writer, customScalarAdapters, value.agreementId)
    }
}
